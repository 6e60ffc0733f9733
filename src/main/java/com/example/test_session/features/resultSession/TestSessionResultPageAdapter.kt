/*
 * Serves the three result pages of a test session: percents, question numbers and analysis. Each
 * page is built for the session id set on the adapter, and the titles follow the same order.
 */
package com.example.test_session.features.resultSession

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.test_session.features.resultSession.analysis.TestSessionResultAnalysisFragment
import com.example.test_session.features.resultSession.percents.TestSessionResultPercentsFragment
import com.example.test_session.features.resultSession.questionNumbers.QuestionNumbersFragment

class TestSessionResultPageAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var sessionId = -1

    /**
     * Must be set before the pager asks for pages. The pager keeps fragments once they are made,
     * so a later change does not reach pages already created; pages made earlier get -1.
     */
    fun setSessionId(id: Int) {
        sessionId = id
    }

    /**
     * Matches the three positions that getItem and getPageTitle handle.
     */
    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> TestSessionResultPercentsFragment.newInstance(sessionId)
        1 -> QuestionNumbersFragment.newInstance(sessionId)
        else -> TestSessionResultAnalysisFragment.newInstance(sessionId)
    }

    override fun getPageTitle(position: Int): CharSequence = when (position) {
        0 -> "Result"
        1 -> "Questions"
        else -> "Analysis"
    }
}
