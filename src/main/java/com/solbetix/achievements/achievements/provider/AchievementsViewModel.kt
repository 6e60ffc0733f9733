/*
 * Loads achievements for display. The bundled list is read, each entry's open flag is filled from
 * preferences, and the list is posted to userAchievements together with its opened and closed
 * counts.
 */
package com.solbetix.achievements.achievements.provider

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solbetix.achievements.AchievementsBundleReader
import com.solbetix.achievements.AchievementsPreferencesImpl
import com.solbetix.core.AllDispatchers
import kotlinx.coroutines.launch

class AchievementsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Observers that subscribe later receive the last posted value.
     */
    val userAchievements = MutableLiveData<UserAchievements>()

    /**
     * Reads the bundled achievements and marks the ones the user opened, off the main thread.
     */
    fun loadAchievements() {
        // Work runs on the IO dispatcher, so the result must go out through postValue, because
        // setValue may be called only on the main thread.
        viewModelScope.launch(AllDispatchers.io) {
            val context = getApplication<Application>()
            val reader = AchievementsBundleReader(context)
            reader.loadAchievements()
            val achievements = reader.achievements
            AchievementsPreferencesImpl(context).applyVisibility(achievements)
            // The closed count is the remainder: 12 achievements with 5 opened give 5 opened and 7
            // closed.
            val opened = achievements.count { it.isOpen }
            userAchievements.postValue(UserAchievements(achievements, opened, achievements.size - opened))
        }
    }
}
