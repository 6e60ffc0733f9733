package com.example.dashboard.feature.allResults

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.dashboard.R
import com.example.test_session.domain.TestSession
import com.example.test_session.features.resultSession.TestSessionResultActivity
import com.example.test_session.features.reviewSession.ReviewTestSessionActivity

/**
 * The list of finished test sessions: a row or its results button opens the session's results,
 * its review button walks the session again.
 */
class ResultTableView(private val recyclerView: RecyclerView) : TestTakingViewHolder.Events {
    private var sessions = listOf<TestSession>()

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = object : RecyclerView.Adapter<TestTakingViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TestTakingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_test_session_result, parent, false),
                this@ResultTableView
            )

            override fun onBindViewHolder(holder: TestTakingViewHolder, position: Int) = holder.show(sessions[position])

            override fun getItemCount() = sessions.size
        }
    }

    fun showSessions(sessions: List<TestSession>) {
        this.sessions = sessions
        recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onTestSessionSelected(view: View, position: Int) = onReviewResultsClicked(position)

    override fun onReviewClicked(position: Int) {
        sessions.getOrNull(position)?.let { ReviewTestSessionActivity.start(recyclerView.context, it.id) }
    }

    override fun onReviewResultsClicked(position: Int) {
        sessions.getOrNull(position)?.let { TestSessionResultActivity.start(recyclerView.context, it.id) }
    }
}
