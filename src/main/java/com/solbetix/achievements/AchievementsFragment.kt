/*
 * A screen that shows the user's achievements in a two-column grid, together with counts of opened
 * and closed achievements. onCreateView binds the views and hands a presenter a data provider
 * built from the activity-scoped view model. The fragment implements AchievementsView, so the
 * presenter it is given can set isProgressVisible and call showAchievements.
 */
package com.solbetix.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.achievements.achievements.AchievementsView
import com.solbetix.achievements.achievements.adapter.AchievementsAdapter
import com.solbetix.achievements.achievements.provider.AchievementsDataProvider
import com.solbetix.achievements.achievements.provider.AchievementsDataProviderArch
import com.solbetix.achievements.achievements.provider.AchievementsViewModel
import com.solbetix.achievements.achievements.provider.UserAchievements

class AchievementsFragment : Fragment(), AchievementsView {
    override var isProgressVisible: Boolean = false
        set(value) {
            field = value
            // Setting this before onCreateView has bound mLoadingProgress throws, because the
            // lateinit field is not yet initialized.
            mLoadingProgress.visibility = if (value) View.VISIBLE else View.GONE
        }

    private lateinit var mContentList: RecyclerView
    private lateinit var mOpenedAchievements: TextView
    private lateinit var mClosedAchievements: TextView
    private lateinit var mLoadingProgress: View

    /**
     * A new provider is built on every read. activityViewModels scopes the view model to the
     * hosting activity, so fragments of that activity share it.
     */
    private val provider: AchievementsDataProvider
        get() = AchievementsDataProviderArch(
            activityViewModels<AchievementsViewModel>().value,
            requireActivity()
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_achievements, container, false)
        mContentList = rootView.findViewById(R.id.contentList)
        mOpenedAchievements = rootView.findViewById(R.id.openedAchievements)
        mClosedAchievements = rootView.findViewById(R.id.topOpenAchievements)
        mLoadingProgress = rootView.findViewById(R.id.loadingProgress)

        mContentList.layoutManager = GridLayoutManager(context, 2)

        val presenter = AchievementsPresenter(provider, this)
        // Loading starts while the view is being created, so all the lateinit views must already
        // be bound at this point.
        presenter.loadAchievements()
        return rootView
    }

    override fun showAchievements(userAchievements: UserAchievements) {
        val adapter = AchievementsAdapter(userAchievements.achievements)
        // Each call replaces the list's adapter with a new one built from the given achievements.
        mContentList.adapter = adapter

        mOpenedAchievements.text = userAchievements.opened.toString()
        mClosedAchievements.text = userAchievements.closed.toString()
    }

    companion object {
        fun newInstance(): Fragment {
            return AchievementsFragment()
        }
    }
}
