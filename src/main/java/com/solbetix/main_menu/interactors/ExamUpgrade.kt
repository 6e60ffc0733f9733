/*
 * Sets the user's preferred exam to the newest available exam (the latest start date), or to the
 * default exam when none is available.
 */
package com.solbetix.main_menu.interactors

import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.main_menu.feature.menu.newestExam
import javax.inject.Inject

/**
 * Moves the user's preparation to the newest exam.
 */
class ExamUpgrade @Inject constructor(
    private val selectedExamPreferences: SelectedExamPreferences,
    private val appContentRepository: AppContentRepository
) {
    /**
     * Writes the preference directly; anything showing the current exam name reads it again
     * afterwards.
     */
    fun upgrade() {
        selectedExamPreferences.preferredExamId = appContentRepository.getContent().newestExam().id
    }
}
