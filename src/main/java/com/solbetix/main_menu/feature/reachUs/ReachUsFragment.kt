/*
 * Shows three contact cells for review, Facebook and email, and logs an analytics event on each
 * tap. Review and Facebook taps record the action through RateProviderImpl and then rerun the
 * bonus check, which reads that stored state afresh. Email taps go to EmailSender instead and do
 * not touch the bonus badges.
 */
package com.solbetix.main_menu.feature.reachUs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solbetix.analytics.more.ReachUsAnalytics
import com.solbetix.analytics.more.ReachUsAnalyticsFactory
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.content.RateProviderImpl
import com.solbetix.main_menu.R
import com.solbetix.main_menu.customUi.CommunicationCellView
import com.solbetix.main_menu.feature.mainHub.EmailSender

class ReachUsFragment : Fragment() {
    private lateinit var followFb: CommunicationCellView
    private lateinit var sendEmail: CommunicationCellView
    private lateinit var writeReview: CommunicationCellView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_reach_us, container, false)
        writeReview = view.findViewById(R.id.writeReview)
        sendEmail = view.findViewById(R.id.sendEmail)
        followFb = view.findViewById(R.id.followUsFb)
        // The action is recorded before updateBonusValues runs, so the check reads the updated
        // flag.
        writeReview.setOnClickListener {
            analytics.trackWriteReview()
            RateProviderImpl(requireContext()).rateUsClicked()
            updateBonusValues()
        }
        followFb.setOnClickListener {
            analytics.trackLikeInFacebook()
            RateProviderImpl(requireContext()).likeUsFbClicked()
            updateBonusValues()
        }
        // clickedView supplies the context, while the fragment's root view is passed to send.
        sendEmail.setOnClickListener { clickedView ->
            analytics.trackSendEmail()
            EmailSender(clickedView.context).send(view)
        }
        // Runs once at creation so badges show before any tap. The lateinit cells must already be
        // assigned above, since updateBonusValues uses them.
        updateBonusValues()
        return view
    }

    // Non-pro users get bonus questions for actions they have not done yet
    private fun updateBonusValues() {
        val flavourSettings = FlavourSettingsLive(requireContext())
        val isProUser = flavourSettings.isPro()
        val rateProvider = RateProviderImpl(requireContext())
        // Both conditions must hold. For example, a non-pro user who already liked the page gets
        // no badge set on followFb here. This method never resets a badge that was already set.
        if (!rateProvider.wasLikeUsFbClicked && !isProUser) {
            followFb.setBonusQstNumber(5)
        }
        if (!rateProvider.wasRateUsClicked && !isProUser) {
            writeReview.setBonusQstNumber(5)
        }
    }

    /**
     * Lazy, so requireContext is first called on the first tap, while the fragment is attached.
     */
    private val analytics: ReachUsAnalytics by lazy {
        ReachUsAnalyticsFactory.analytics(requireContext())
    }

    companion object {
        /**
         * Returns a new fragment with no arguments bundle.
         */
        fun newInstance(): Fragment {
            return ReachUsFragment()
        }
    }
}
