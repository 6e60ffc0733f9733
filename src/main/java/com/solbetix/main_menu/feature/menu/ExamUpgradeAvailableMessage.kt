package com.solbetix.main_menu.feature.menu

import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.content.domain.AppContent
import com.solbetix.content.domain.ExamQuestionsJsonFile
import javax.inject.Inject

/**
 * Names the newest exam (the latest start date) when the user prepares for another one and has
 * not answered the offer yet.
 */
class ExamUpgradeAvailableMessage @Inject constructor(
    private val appContentRepository: AppContentRepository,
    private val selectedExamPreferences: SelectedExamPreferences
) {
    fun getUpgradeExamName(): String? {
        // Once markAsShown has run, the offer never returns, whichever exam is newer.
        if (selectedExamPreferences.didSawUpgradeMessage) return null
        val newestExam = appContentRepository.getContent().newestExam()
        // Returns null when the user already prepares for the newest exam.
        return newestExam.examName.takeIf { newestExam.id != selectedExamPreferences.preferredExamId }
    }

    fun markAsShown() {
        selectedExamPreferences.didSawUpgradeMessage = true
    }
}

/**
 * Dates are written yyyy-MM-dd, so their text order is their time order.
 */
internal fun AppContent.newestExam(): ExamQuestionsJsonFile = availableExams.maxByOrNull { it.startExamDate } ?: defaultExam
