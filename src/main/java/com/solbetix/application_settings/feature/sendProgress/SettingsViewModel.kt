/*
 * Runs the send-progress action: sendProgress sets a busy flag, gathers sessions and exam names
 * and writes them to a JSON file on the IO dispatcher, then opens the e-mail chooser and clears
 * the flag.
 */
package com.solbetix.application_settings.feature.sendProgress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbetix.application_settings.feature.sendProgress.interactors.DatabaseSessionsCollectorUseCase
import com.solbetix.application_settings.feature.sendProgress.interactors.DatabaseSessionsEmailSendingUseCase
import com.solbetix.application_settings.feature.sendProgress.interactors.DatabaseSessionsFileSavingUseCase
import com.solbetix.content.data.AppContentRepository
import com.solbetix.core.AllDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject

/**
 * Sends the user's stored sessions and answers by e-mail, as a JSON file.
 */
class SettingsViewModel @Inject constructor(
    private val sessionsCollector: DatabaseSessionsCollectorUseCase,
    private val fileSaving: DatabaseSessionsFileSavingUseCase,
    private val emailSending: DatabaseSessionsEmailSendingUseCase,
    private val appContentRepository: AppContentRepository
) : ViewModel() {

    val isSendingProgress = MutableLiveData(false)

    fun sendProgress() {
        // Set before the launch, so observers see the busy state at once; LiveData value must be
        // set on the main thread.
        isSendingProgress.value = true
        viewModelScope.launch {
            // The block returns a pair of the saved file and the exam names joined by
            // joinToString's default separator, so exams A and B give "A, B".
            val (file, examNames) = withContext(AllDispatchers.io) {
                val snapshot = sessionsCollector.collect()
                val examNames = appContentRepository.getContent().availableExams.joinToString { it.examName }
                fileSaving.save(Json.encodeToString(snapshot)) to examNames
            }
            // viewModelScope resumes on the main dispatcher, where starting the chooser and
            // setting value are allowed.
            emailSending.send(file, examNames)
            isSendingProgress.value = false
        }
    }
}
