/*
 * Storage contract for achievement progress. The Int-returning event methods hand back a count,
 * which AchievementsObserver passes to a notifier. isOpenedAchievement and achievementOpened let a
 * notifier open each achievement once.
 */
package com.solbetix.achievements

/**
 * Storage of the achievement counters and of which achievements are opened.
 */
interface AchievementsDatabaseLayer {
    val isAchievementsInitialised: Boolean
    fun initTable()
    fun applyVisibility(achievements: List<Achievement>)
    fun createdNewBookmark(): Int
    fun isOpenedAchievement(idAchievement: String): Boolean
    fun achievementOpened(idAchievement: String)
    fun flashCardSessionStarted()
    fun flashCardFlipped(): Int
    fun questionAnsweredRight(): Int
    fun questionAnsweredWrong(): Int
    fun wasResponseFast(): Boolean
    fun reset()
}
