/*
 * Gathers what the test session start screen needs and reads or writes the configured session
 * question count. getResumeInfo checks the last session, loads the questions file once and
 * combines it with the real exam question count into TestSessionStartInfo. The count getter and
 * setter go straight to the SessionSettings injected under the "TestSessionSettings" name.
 */
package com.example.test_session.interactors

import com.example.test_session.data.TestSessionsRepository
import com.example.test_session.domain.TestSessionStartInfo
import com.solbetix.application_settings.ExamInfoRepository
import com.solbetix.application_settings.SessionSettings
import com.solbetix.content.data.ContentRepository
import com.solbetix.ui_components.ResumeButtonInfo
import com.solbetix.ui_components.domain.TestSessionExamName

import javax.inject.Inject
import javax.inject.Named

class TestSessionStartUseCase @Inject constructor(
    private val repository: TestSessionsRepository,
    private val contentRepository: ContentRepository,
    private val examInfo: ExamInfoRepository,
    @Named("TestSessionSettings") private val sessionSettings: SessionSettings
) {
    suspend fun getResumeInfo(): TestSessionStartInfo {
        // A missing or completed last session yields null, so no resume data is passed on.
        // Progress is one-based: stoppedQuestionIndex 4 with 20 questions reads "5 of 20".
        val resumeInfo = repository.lastSessionLight()?.let {
               if(it.isCompleted()) null
                else ResumeButtonInfo(
                   spentTimeMilliseconds = it.totalSpentTime,
                   createdTimeMilliseconds = it.creation.createdOn,
                   currentProgress = "${it.stoppedQuestionIndex+1} of ${it.questions.size}",
                   sessionId= it.id
               )
            }
        // the questions file is loaded once for both the total count and the exam list
        val questionsFile = contentRepository.questionsFile()
        return TestSessionStartInfo(
            resumeInfo,
            questionsFile.allQuestions.size,
            "Test Session",
            examInfo.info().realExamQuestionsCount.toString(),
            questionsFile
                .exams
                .map {
                // Each exam in the questions file becomes one entry carrying its name and id, with
                // the third argument always false.
                TestSessionExamName(
                    it.name,
                    it.id,
                    false
                )
                }
        )
    }

    fun getSessionQuestionsCount(): Int {
        return sessionSettings.sessionUnitsCount
    }

    /**
     * The new count is stored as given, with no range check, and getSessionQuestionsCount reads it
     * back from the same settings object.
     */
    fun changeSessionQuestionsCount(newCount:Int) {
        sessionSettings.sessionUnitsCount = newCount
    }
}
