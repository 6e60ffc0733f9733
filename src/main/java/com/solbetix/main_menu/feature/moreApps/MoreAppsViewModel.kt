/*
 * Loads the upgrade list once when the view-model is created, on a background dispatcher, and
 * publishes it through LiveData. Link clicks open details and record an analytics event with the
 * click's source name.
 */
package com.solbetix.main_menu.feature.moreApps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbetix.core.AllDispatchers
import com.solbetix.main_menu.feature.moreApps.adapter.ApplicationUpgradesListItem
import com.solbetix.main_menu.interactors.MoreAppsAnalyticsUseCase
import com.solbetix.main_menu.interactors.MoreAppsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class MoreAppsViewModel @Inject constructor(
    private val useCase: MoreAppsUseCase,
    private val analytics: MoreAppsAnalyticsUseCase
) :
    ViewModel() {
    var upgrades = MutableLiveData<List<ApplicationUpgradesListItem>>()
    fun showDetails(url: String, sourceName: String) {
        useCase.showDetailsInGoogle(url)
        analytics.trackShowDetails(sourceName)
    }

    init {
        loadAppInfo()
    }

    private fun loadAppInfo() {
        // postValue is needed because this coroutine runs off the main thread; observers still
        // receive the value on the main thread.
        viewModelScope.launch(AllDispatchers.io) {
            upgrades.postValue(useCase.getUpgrades())
        }
    }
}
