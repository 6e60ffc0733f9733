package com.solbetix.achievements.achievements.provider

import androidx.fragment.app.FragmentActivity

/**
 * Loads through the activity-scoped view model and delivers its results while the activity lives.
 */
class AchievementsDataProviderArch(
    private val viewModel: AchievementsViewModel,
    private val activity: FragmentActivity,
) : AchievementsDataProvider {

    override fun loadAchievements(onLoaded: (UserAchievements) -> Unit) {
        // The observer is registered before loading so the posted result reaches onLoaded.
        // LiveData delivers it only while the activity is at least started.
        viewModel.userAchievements.observe(activity) { onLoaded(it) }
        viewModel.loadAchievements()
    }
}
