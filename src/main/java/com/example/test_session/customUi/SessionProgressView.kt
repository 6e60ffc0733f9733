/*
 * Shows session progress as a question progress bar with current and total counts, plus total and
 * per-question time texts. The layout is inflated in init and its child views cached in lateinit
 * fields, so the setters work only after construction. The count setters parse their strings to
 * drive the progress bar.
 */
package com.example.test_session.customUi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.example.test_session.R

internal class SessionProgressView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private lateinit var progressQuestions: ProgressBar
    private lateinit var mQuestionNumber: TextView
    private lateinit var totalQuestionsTextView: TextView
    private lateinit var totalTimeTextView: TextView
    private lateinit var questionTimeTextView: TextView

    var totalTime = ""
        set(value) {
            totalTimeTextView.text = value
            field = value
        }

    var questionTime = ""
        set(value) {
            questionTimeTextView.text = value
            field = value
        }

    var totalQuestionsNumber = ""
        set(value) {
            totalQuestionsTextView.text = value
            // The value must parse as an integer; Integer.valueOf throws NumberFormatException for
            // input such as "" or "12a".
            progressQuestions.max = Integer.valueOf(value)
        }

    var currentQuestionNumber = ""
        set(value) {
            mQuestionNumber.text = value
            // Fills relative to the max set by totalQuestionsNumber; with max 20, "5" fills a
            // quarter of the bar.
            progressQuestions.progress = Integer.valueOf(value)
        }

    init {
        inflate()
    }

    private fun inflate() {
        // attachToRoot is true, so the children are added under this FrameLayout and the returned
        // view is this.
        val view = LayoutInflater.from(context).inflate(R.layout.view_session_progress, this, true)
        progressQuestions = view.findViewById(R.id.progressQuestions)

        mQuestionNumber =  view.findViewById(R.id.question_nr)
        totalQuestionsTextView =  view.findViewById(R.id.total_questions_count)
        totalTimeTextView =  view.findViewById(R.id.total_time)
        questionTimeTextView =  view.findViewById(R.id.question_time)
    }

}
