/*
 * Writes a test result into the results view: percentage text and bar, pass status with the
 * percentage needed, total time, and the three answer counts.
 */
package com.example.test_session.features.resultSession.percents

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.example.test_session.R
import com.example.test_session.customUi.TextInRectangleView
import com.solbetix.utils.extensions.timeToString

class ResultsPercentsViewImpl(private val view: View) {

    fun showResults(result: ResultTestSession) {
        view.findViewById<TextView>(R.id.percentsTextView).text = "${result.percents}%"
        // The bar's default maximum is 100, so a result of 65 fills 65 percent of it.
        view.findViewById<ProgressBar>(R.id.percentsProgressBar).progress = result.percents
        // e.g. a failed result with a pass mark of 65 reads "Failed (65% needed)".
        view.findViewById<TextView>(R.id.passStatusTextView).text =
            "${if (result.isPassed) "Passed" else "Failed"} (${result.minimumPassingPercents}% needed)"
        view.findViewById<TextView>(R.id.totalTimeTextView).text = result.totalTime.timeToString()
        view.findViewById<TextInRectangleView>(R.id.correctCountView).setNumber(result.correctCount)
        view.findViewById<TextInRectangleView>(R.id.wrongCountView).setNumber(result.wrongCount)
        view.findViewById<TextInRectangleView>(R.id.unansweredCountView).setNumber(result.unansweredCount)
    }
}
