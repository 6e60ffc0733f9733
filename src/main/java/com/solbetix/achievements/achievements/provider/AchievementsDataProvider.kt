package com.solbetix.achievements.achievements.provider

/**
 * AchievementsPresenter updates its view from the callback, which relies on the main-thread
 * delivery.
 */
interface AchievementsDataProvider {
    /**
     * Calls onLoaded on the main thread with the achievements and their opened and closed counts.
     */
    fun loadAchievements(onLoaded: (UserAchievements) -> Unit)
}
