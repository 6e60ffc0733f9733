/*
 * What AchievementsPresenter drives: a progress flag and the loaded achievements.
 */
package com.solbetix.achievements.achievements

import com.solbetix.achievements.achievements.provider.UserAchievements

interface AchievementsView {
    var isProgressVisible: Boolean
    fun showAchievements(userAchievements: UserAchievements)
}
