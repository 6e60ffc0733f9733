package com.solbetix.content.domain

import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.SelectedExamPreferences
import javax.inject.Inject

/**
 * The selected exam (the default one when none is selected) and the names of its content files.
 */
class CurrentExam @Inject constructor(
    private val appContentRepository: AppContentRepository,
    private val selectedExamPreferences: SelectedExamPreferences
) {
    /**
     * Looked up on every read, so a newly selected exam takes effect without rebuilding this
     * object.
     */
    val currentExamContentInfo: ExamQuestionsJsonFile
        get() = appContentRepository.getContent().getExamWithId(selectedExamPreferences.preferredExamId)

    val defaultExam: ExamQuestionsJsonFile
        get() = appContentRepository.getContent().defaultExam

    /**
     * Which of the exam's question files is returned depends on isPro.
     */
    fun getQuestionsFileName(isPro: Boolean): String = currentExamContentInfo.getFileName(isPro)

    fun getFlashcardsFileName(): String = currentExamContentInfo.flashcardsFileName
}
