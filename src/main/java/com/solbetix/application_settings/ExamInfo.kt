/*
 * Carries the number of questions in a real exam.
 */
package com.solbetix.application_settings

data class ExamInfo(val realExamQuestionsCount: Int)
