/*
 * Shows a progress indicator, asks the provider for achievements, and in the callback hides the
 * indicator and hands the result to the view.
 */
package com.solbetix.achievements

import com.solbetix.achievements.achievements.AchievementsView
import com.solbetix.achievements.achievements.provider.AchievementsDataProvider

class AchievementsPresenter(
    private val provider: AchievementsDataProvider,
    private val view: AchievementsView,
) {
    fun loadAchievements() {
        view.isProgressVisible = true
        provider.loadAchievements { userAchievements ->
            view.isProgressVisible = false
            view.showAchievements(userAchievements)
        }
    }
}
