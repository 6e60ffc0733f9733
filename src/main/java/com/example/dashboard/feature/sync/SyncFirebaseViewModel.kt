package com.example.dashboard.feature.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.dashboard.interactors.FirebaseToLocalSyncUseCase
import com.solbetix.core.AllDispatchers
import com.solbetix.reporting.LogicIssuesReporter
import kotlinx.coroutines.launch

class SyncFirebaseViewModel(
    private val syncUseCase: FirebaseToLocalSyncUseCase,
    private val reporter: LogicIssuesReporter
) : ViewModel() {

    private val statusData = MutableLiveData<StatusSyncing>()
    val status: LiveData<StatusSyncing> = statusData

    fun sync() {
        statusData.value = StatusSyncing.Executing
        viewModelScope.launch(AllDispatchers.io) {
            try {
                syncUseCase.sync()
                statusData.postValue(StatusSyncing.Success)
            } catch (e: Exception) {
                reporter.reportException(e)
                statusData.postValue(StatusSyncing.Error(e.message ?: ""))
            }
        }
    }

    sealed class StatusSyncing {
        object Executing : StatusSyncing()
        object Success : StatusSyncing()
        class Error(val message: String) : StatusSyncing()
    }
}
