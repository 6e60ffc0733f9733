/*
 * Holds a list of achievements together with counts of opened and closed ones.
 */
package com.solbetix.achievements.achievements.provider

import com.solbetix.achievements.Achievement

data class UserAchievements(val achievements: List<Achievement>,
                          val opened: Int,
                          val closed: Int)
