/*
 * Bundles start and resume data for a test session; the two flags are computed once at
 * construction from the resume info and exam names.
 */
package com.example.test_session.domain

import com.solbetix.ui_components.ResumeButtonInfo
import com.solbetix.ui_components.domain.TestSessionExamName

data class TestSessionStartInfo(val resumeInfo: ResumeButtonInfo?, val jsonFileQuestionsCount: Int,
    val resumeSectionName: String,
    val realExamQuestionsCount: String,
    val examNames : List<TestSessionExamName>){

    /**
     * An empty or one-element list gives false.
     */
    val hasMultipleExams = examNames.count() > 1
    val hasSessionActive = resumeInfo !=null
}
