/*
 * Loads the upgrade reasons once, when the view model is created. It runs the use case on the io
 * dispatcher inside viewModelScope and posts the result to reasons. postValue is used because the
 * write happens off the main thread.
 */
package com.solbetix.upgrade_pro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbetix.core.AllDispatchers
import com.solbetix.upgrade_pro.domain.UpgradeProPlusesData
import com.solbetix.upgrade_pro.interactors.UpgradeProReasonsLoadingUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class UpgradeProViewModel @Inject constructor(private val reasonsUseCase : UpgradeProReasonsLoadingUseCase) : ViewModel() {

    val reasons = MutableLiveData<UpgradeProPlusesData>()

    init {
        loadReasons()
    }

    private fun loadReasons() {
        viewModelScope.launch(AllDispatchers.io) {
            reasons.postValue(reasonsUseCase.load())
        }
    }

}
