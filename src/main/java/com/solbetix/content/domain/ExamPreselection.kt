/*
 * saveSelection returns early once StorageDataSource reports a past run. Otherwise it reads the
 * app content, picks an exam, writes its id to SelectedExamPreferences and then sets the flag.
 * GlobalApplicationTimes decides whether the dated search over available exams happens at all.
 */
package com.solbetix.content.domain

import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.core.GlobalApplicationTimes
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Chooses the exam once: a new install gets the exam that is running today, if any, else the
 * default exam; an existing user keeps the default exam their answers were saved under.
 */
class ExamPreselection @Inject constructor(
    private val dataSource: StorageDataSource,
    private val globalTimes: GlobalApplicationTimes,
    private val appContentRepo: AppContentRepository,
    private val selectedExamPreferences: SelectedExamPreferences
) {
    interface StorageDataSource {
        fun getDidExecute(): Boolean
        fun setDidExecute(value: Boolean)
    }

    fun saveSelection() {
        // The flag is set only after the id is written, so an exception before then leaves it
        // unset and the next call runs again.
        if (dataSource.getDidExecute()) return

        val content = appContentRepo.getContent()
        val today = Date()
        val exam = if (globalTimes.isFirstOpenedTime()) {
            // List order decides between exams whose ranges overlap: the first one running today
            // wins.
            content.availableExams.firstOrNull { isRunning(it, today) } ?: content.defaultExam
        } else {
            content.defaultExam
        }
        selectedExamPreferences.preferredExamId = exam.id
        dataSource.setDidExecute(true)
    }

    private fun isRunning(exam: ExamQuestionsJsonFile, today: Date): Boolean {
        val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
        return try {
            !today.before(format.parse(exam.startExamDate)) && !today.after(format.parse(exam.endExamDate))
        } catch (exception: ParseException) {
            false
        }
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
    }
}
