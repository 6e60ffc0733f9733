/*
 * Refreshes the remote configuration, then starts a pro status check only when the configuration
 * asks for one and the last check has expired. The completion callback records the check time, and
 * posts true only when the status changed.
 */
package com.solbetix.main_menu.interactors

import androidx.lifecycle.MutableLiveData

import com.solbetix.application_settings.RemoteConfiguration
import com.solbetix.upgrade_pro.UpgradeProStatus
import com.solbetix.upgrade_pro.data.UpdateProStatusLastCheck

import javax.inject.Inject

class PurchaseStatusUseCase @Inject constructor(
    private val checker: UpdateProStatusLastCheck,
    private val proStatus: UpgradeProStatus,
    private val remoteConfig: RemoteConfiguration,
) {
    var didProStatusChanged = MutableLiveData<Boolean>()

    fun checkStatus() {
        remoteConfig.updateConfiguration()

        if(remoteConfig.shouldCheckPurchaseStatus && checker.isExpired()) {
            // The callback is assigned before check() so that it is already in place when the
            // check finishes.
            proStatus.onFinishedUpdating = { changed ->
                checker.justChecked()
                if(changed) didProStatusChanged.postValue(true)
            }
            proStatus.check()
        }
    }
}
