/*
 * Clears local results by running ResetProgressUseCase off the main thread, then posts true on
 * onResetFinished once execute returns. postValue is used because the coroutine runs on the IO
 * dispatcher, and the launch is tied to viewModelScope.
 */
package com.solbetix.application_settings.feature.resetProgress

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solbetix.application_settings.interactors.ResetProgressUseCase
import com.solbetix.core.SingleLiveEvent
import com.solbetix.reporting.LogicIssueReportFirebaseExecutor
import com.solbetix.reporting.LogicIssuesReporter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResetProgressViewModel(private val context: Context) : ViewModel() {

    var onResetFinished = SingleLiveEvent<Boolean>()

    fun resetLocalResults() {
        viewModelScope.launch(Dispatchers.IO) {
            ResetProgressUseCase(context, LogicIssuesReporter(LogicIssueReportFirebaseExecutor())).execute()
            onResetFinished.postValue(true)
        }
    }
}
