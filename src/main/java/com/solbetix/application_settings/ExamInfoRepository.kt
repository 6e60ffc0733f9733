/*
 * Builds an ExamInfo from the realExamQuestionsCount integer resource on each call.
 */
package com.solbetix.application_settings

import android.content.Context

class ExamInfoRepository(private val context: Context) {
    fun info(): ExamInfo = ExamInfo(context.resources.getInteger(R.integer.realExamQuestionsCount))
}
