/*
 * Shows the result screen after a practice: a greeting that includes the signed-in user's display
 * name and a pie chart of correct versus wrong answers. The two counts arrive as intent extras set
 * by start. onCreate wires the close button and then fills in the message and the chart.
 */
package com.example.practice.features.result

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.practice.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth

class PracticeFinishActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_CORRECT = "correct"
        private const val EXTRA_WRONG = "wrong"

        /**
         * Callers pass both counts here, and correctAnswers and wrongAnswers read them back
         * lazily.
         */
        fun start(context: Context, correct: Int, wrong: Int) {
            val starter = Intent(context, PracticeFinishActivity::class.java)
                    .putExtra(EXTRA_CORRECT, correct)
                    .putExtra(EXTRA_WRONG, wrong)
            context.startActivity(starter)
        }
    }

    /**
     * If an extra is absent, 50 is used, so a launch that bypasses start shows an even split.
     */
    private val correctAnswers: Int by lazy { intent.getIntExtra(EXTRA_CORRECT, 50) }
    private val wrongAnswers: Int by lazy { intent.getIntExtra(EXTRA_WRONG, 50) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_practice_finish)
        findViewById<MaterialButton>(R.id.okButton).setOnClickListener {
            finish()
        }
        showCongratsMessage()
        showChartResult()
    }

    private fun showCongratsMessage() {
        val currentUser = FirebaseAuth.getInstance().currentUser
        // With a signed-in user the name follows a leading space; a user without a display name
        // still adds the space, giving "Congratulations !", and with no user it reads
        // "Congratulations!".
        val userNamePrefix = if (currentUser != null) {
            " ${currentUser.displayName ?: ""}"
        } else {
            ""
        }
        val message = "Congratulations$userNamePrefix!\nYou finished the practice."
        findViewById<TextView>(R.id.congratsMessage).text = message
    }

    private fun showChartResult() {
        val chart = findViewById<PieChart>(R.id.pieChart)
        chart.legend?.isEnabled = false
        chart.description?.isEnabled = false

        // Entry order matters: the first slice is correct answers and takes the first color below,
        // and the second is wrong answers.
        val entries = mutableListOf<PieEntry>()
        entries.add(PieEntry(correctAnswers.toFloat()))
        entries.add(PieEntry(wrongAnswers.toFloat()))

        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 3f
        dataSet.colors = listOf(
            ContextCompat.getColor(this@PracticeFinishActivity, R.color.correctAnsweredNumberColor),
            ContextCompat.getColor(this@PracticeFinishActivity, R.color.wrongAnsweredNumberColor)
        )
        dataSet.valueTextColor = Color.WHITE
        val pieData = PieData(dataSet)
        chart.data = pieData
        // Animates the slices in over 1400 ms, and invalidate then requests a redraw with the new
        // data.
        chart.animateY(1400, Easing.EaseInOutQuad)
        chart.invalidate()
    }
}
