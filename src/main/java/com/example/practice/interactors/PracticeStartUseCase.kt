/*
 * Gives the start screen its resume information from the session repository, and reads or changes
 * the question count kept in the session settings.
 */
package com.example.practice.interactors

import com.example.practice.data.session.PracticeSessionRepository
import com.example.practice.domain.PracticeStartInfo
import com.solbetix.application_settings.SessionSettings

class PracticeStartUseCase(
    private val repository: PracticeSessionRepository,
    private val sessionSettings: SessionSettings
) {
    suspend fun getResumeInfo(): PracticeStartInfo = repository.startInfo()

    fun getSessionQuestionsCount(): Int = sessionSettings.sessionUnitsCount

    fun changeSessionQuestionsCount(newCount: Int) {
        sessionSettings.sessionUnitsCount = newCount
    }
}
