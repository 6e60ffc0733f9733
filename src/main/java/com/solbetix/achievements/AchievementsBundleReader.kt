/*
 * Parses achievement definitions from a raw text resource into an in-memory list, which is loaded
 * on the first lookup by id.
 */
package com.solbetix.achievements

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AchievementsBundleReader(private val context: Context) {
    val achievements: ArrayList<Achievement> = ArrayList()

    fun loadAchievements() {
        val inputStream = context.resources.openRawResource(R.raw.achievements_description)
        val reader = BufferedReader(InputStreamReader(inputStream))
        try {
            var line = reader.readLine()
            var localDescription = StringBuilder()
            // Non-empty lines are collected into a block until a blank line is read. A block's
            // first three lines become the image id, name and description. A block is stored only
            // when a blank line follows it.
            while (line != null) {
                if (line.isNotEmpty()) {
                    localDescription.append(line).append('\n')
                } else {
                    val descriptionArr =
                        localDescription.toString().split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    val achievement = Achievement()
                    achievement.imageId = descriptionArr[0]
                    achievement.name = descriptionArr[1]
                    achievement.description = descriptionArr[2]
                    achievements.add(achievement)

                    localDescription = StringBuilder()
                }
                line = reader.readLine()
            }
        } catch (e: IOException) {
            // On a read error, the achievements parsed so far are kept and the reader is still
            // closed.
            e.printStackTrace()
        } finally {
            reader.close()
        }
    }

    fun achievementWithId(id: String): Achievement? {
        // Loading happens lazily when the list is empty; the image id serves as the lookup key,
        // and null is returned when nothing matches.
        if (achievements.isEmpty()) loadAchievements()

        return achievements.firstOrNull { it.imageId == id }
    }
}
