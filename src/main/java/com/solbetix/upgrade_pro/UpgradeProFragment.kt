/*
 * Shows the purchase screen for the pro upgrade: a pager of reasons with dot tabs, a buy card, a
 * restore button and a status area. When the view is created, it builds an UpgradeProManager,
 * registers itself as the manager's listener and connects. From then on the manager's callbacks
 * drive the UI by crossfading between the spinner, the retry button, the loading block and the
 * price block. A finished purchase is passed up to the host through UpgradeProCommunication. The
 * manager is disconnected and dropped when the view is destroyed, so later buy or retry taps do
 * nothing.
 */
package com.solbetix.upgrade_pro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.solbetix.upgrade_pro.reasons.UpgradeProReasonsAdapter
import com.solbetix.upgrade_pro.restore.RestorePurchaseActivity
import com.solbetix.utils.extensions.crossfade

class UpgradeProFragment : Fragment(), IUpgradeProManager.Events {

    companion object {
        fun newInstance(): UpgradeProFragment = UpgradeProFragment()
    }

    /**
     * This is set only between onViewCreated and onDestroyView. Outside that span it is null, and
     * the safe calls skip buying and connecting.
     */
    private var manager: UpgradeProManager? = null
    /**
     * This is taken from the host in onAttach. It stays null if the host does not implement the
     * interface, and then an unlock reaches no one.
     */
    private var communication: UpgradeProCommunication? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communication = context as? UpgradeProCommunication
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_upgrade_pro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ViewPager>(R.id.containerViewPager).adapter =
                UpgradeProReasonsAdapter(
                        this.childFragmentManager
                )
        // The dots follow the pager's pages, and true makes the tabs refresh when the pager's
        // adapter changes.
        requireView().findViewById<TabLayout>(R.id.dotsIndicator).setupWithViewPager(
                requireView().findViewById(
                        R.id.containerViewPager
                ), true
        )

        // The manager is read when the tap happens, so the click sees the instance assigned
        // further down.
        requireView().findViewById<CardView>(R.id.upgradeProButton).setOnClickListener(object :
                View.OnClickListener {
            override fun onClick(view: View) {
                manager?.purchaseUpgrade()
            }
        })

        requireView().findViewById<MaterialButton>(R.id.restoreButton).setOnClickListener(object :
                View.OnClickListener {
            override fun onClick(view: View) {
                // Restoring a purchase runs in its own activity, not through this fragment's
                // manager.
                RestorePurchaseActivity.start(this@UpgradeProFragment.requireActivity())
            }
        })

        val manager = UpgradeProManager(requireActivity())
        // The listener is attached before the first connect at the end of this method, so every
        // callback has a receiver.
        manager.eventsListener = this
        this.manager = manager

        // Retry runs the same path as the first connect, which resets the status text first.
        requireView().findViewById<MaterialButton>(R.id.retryButton).setOnClickListener(object :
                View.OnClickListener {
            override fun onClick(view: View) {
                this@UpgradeProFragment.connectToGooglePlay()
            }
        })

        connectToGooglePlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disconnect before dropping the reference, so the manager's connection does not outlive
        // the view.
        manager?.disconnect()
        manager = null
    }

    /**
     * Once the manager reports the price, the loading block gives way to the price block.
     */
    override fun onPriceAvailable(price: String) {
        requireView().findViewById<TextView>(R.id.proPriceTextView)?.text = price
        requireView().findViewById<LinearLayout>(R.id.loadingContainer)
                ?.crossfade(requireView().findViewById<LinearLayout>(R.id.containerPrice))
    }

    /**
     * Like the other errors, this swaps the spinner for the retry button so the user can connect
     * again.
     */
    override fun onErrorConnectingNotLoggedInGooglePlay() {
        requireView().findViewById<TextView>(R.id.errorMessageTextView)?.text =
                "Make sure you are logged in Into Google Play Store app, and try again."
        requireView().findViewById<ProgressBar>(R.id.operationLoadingProgress)
                ?.crossfade(requireView().findViewById<MaterialButton>(R.id.retryButton))
    }

    /**
     * Unlike the other errors, this also crossfades from the price block back to the loading
     * block, so it also covers a failure that comes after the price was shown.
     */
    override fun onGenericError() {
        requireView().findViewById<TextView>(R.id.errorMessageTextView)?.text =
                "There was an error, please try again"
        requireView().findViewById<ProgressBar>(R.id.operationLoadingProgress)
                ?.crossfade(requireView().findViewById<MaterialButton>(R.id.retryButton))
        requireView().findViewById<LinearLayout>(R.id.containerPrice)
                ?.crossfade(requireView().findViewById<LinearLayout>(R.id.loadingContainer))
    }

    override fun onErrorRetrievingUpgradePrice() {
        requireView().findViewById<TextView>(R.id.errorMessageTextView)?.text =
                "There was an error in retrieving the price..."
        requireView().findViewById<ProgressBar>(R.id.operationLoadingProgress)
                ?.crossfade(requireView().findViewById<MaterialButton>(R.id.retryButton))
    }

    /**
     * When the host is UpgradeProActivity, this saves the pro flag and swaps in the completed
     * screen.
     */
    override fun unlockProFeatures() {
        communication?.onProUnlocked()
    }

    override fun onPurchasePending() {
        requireView().findViewById<TextView>(R.id.errorMessageTextView)?.text =
                "Your purchase is pending, " +
                "use the details from email to continue and unlock the feature"
        requireView().findViewById<ProgressBar>(R.id.operationLoadingProgress)
                ?.crossfade(requireView().findViewById<MaterialButton>(R.id.retryButton))
        // The message sits in the checking state, which the shown price had hidden.
        requireView().findViewById<LinearLayout>(R.id.containerPrice)
                ?.crossfade(requireView().findViewById<LinearLayout>(R.id.loadingContainer))
    }

    /**
     * Sets the status text back to the checking message and swaps retry for the spinner before
     * connecting, so the screen shows progress while the manager works.
     */
    private fun connectToGooglePlay() {
        requireView().findViewById<TextView>(R.id.errorMessageTextView)?.text =
                "Checking the price..."

        requireView().findViewById<MaterialButton>(R.id.retryButton)
                ?.crossfade(requireView().findViewById<ProgressBar>(R.id.operationLoadingProgress))
        manager?.connect()
    }

}
