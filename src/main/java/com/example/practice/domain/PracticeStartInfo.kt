/*
 * Start-screen summary; the extra getters are aliases of constructor values.
 */
package com.example.practice.domain

import com.solbetix.core.SectionSelection
import com.solbetix.ui_components.ResumeButtonInfo

data class PracticeStartInfo(
    val totalQuestions: Int,
    val lastSectionName: String,
    val lastSectionType: SectionSelection.SectionType,
    val resume: ResumeButtonInfo?
) {
    /**
     * A session counts as active exactly when resume info is present.
     */
    val hasSessionActive: Boolean
        get() = resume != null
    val jsonFileQuestionsCount: Int
        get() = totalQuestions
    val resumeButtonInfo: ResumeButtonInfo?
        get() = resume
}
