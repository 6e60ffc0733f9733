/*
 * Custom header view that inflates its layout into itself on construction and shows four counters.
 * Setting any counter writes the number into its matching TextView and then stores it in the
 * backing field, so the screen and the property stay in step.
 */
package com.example.practice.customUi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.example.practice.R

class PracticeHeaderView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), PracticeHeaderViewContract {

    init {
        // This must run before any setter is called, because each setter looks up a child TextView
        // that only exists once the layout is inflated.
        inflate()
    }

    private fun inflate() {
        LayoutInflater.from(context)
            .inflate(R.layout.view_practice_header, this, true)
    }

    /**
     * The initial 0 goes straight into the backing field without calling the setter, so the
     * TextViews keep the layout's own text until the first assignment.
     */
    override var correctQuestionsCount: Int = 0
        set(value) {
            val textView = findViewById<TextView>(R.id.correctAnswersCount)
            textView.text = value.toString()
            field = value
        }

    override var wrongQuestionsCount: Int = 0
        set(value) {
            val textView = findViewById<TextView>(R.id.wrongAnswersCount)
            textView.text = value.toString()
            field = value
        }

    override var currentQuestionNumber: Int = 0
        set(value) {
            val textView = findViewById<TextView>(R.id.currentQuestionTextView)
            textView.text = value.toString()
            field = value
        }

    override var totalQuestionsCount: Int = 0
        set(value) {
            val textView = findViewById<TextView>(R.id.totalQuestionsCountTextView)
            textView.text = value.toString()
            field = value
        }

}
