/*
 * Binds one test session to a list row, showing its result percentage, a progress bar and how long
 * ago it was created, and passes row and button taps to an Events listener. The click listeners
 * are set once in init, while show() runs on each bind and only updates the three views, so the
 * listener must map the reported position back to its own data.
 */
package com.example.dashboard.feature.allResults

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dashboard.R
import com.example.test_session.domain.TestSession
import com.google.android.material.button.MaterialButton
import com.solbetix.utils.extensions.toTimeAgoString

class TestTakingViewHolder(view: View,
                          private val eventsListener: Events) : RecyclerView.ViewHolder(view) {

    private val mPercents = view.findViewById<TextView>(R.id.progress_value)

    private val mTakingDate = view.findViewById<TextView>(R.id.takingDate)

    private val mProgressPercents = view.findViewById<ProgressBar>(R.id.progress_bar)

    init {
        view.setOnClickListener {
            // adapterPosition is read when the click happens, not when the holder is built, so it
            // follows rebinding; it can be RecyclerView.NO_POSITION while the row is being
            // removed.
            eventsListener.onTestSessionSelected(it, adapterPosition)
        }

        itemView.findViewById<MaterialButton>(R.id.reviewButton).setOnClickListener {
            eventsListener.onReviewClicked(adapterPosition)
        }

        itemView.findViewById<MaterialButton>(R.id.reviewResultButton).setOnClickListener {
            eventsListener.onReviewResultsClicked(adapterPosition)
        }
    }

    fun show(testSession: TestSession) {
        // A session with no completion or no result falls back to 0; for example, a null
        // completion gives the text "0" and an empty bar.
        val percents = testSession.completion?.result?.resultPercents ?: 0
        mPercents.text = percents.toString()
        mTakingDate.text = "Finished: " + testSession.creation.createdOn.toTimeAgoString()
        // The same integer drives both the label and the bar, so the two always show the same
        // value.
        mProgressPercents.progress = percents
    }

    interface Events {
        fun onTestSessionSelected(view: View, position: Int)
        fun onReviewClicked(position: Int)
        fun onReviewResultsClicked(position: Int)
    }

}
