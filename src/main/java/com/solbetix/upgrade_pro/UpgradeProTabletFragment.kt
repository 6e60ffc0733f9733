/*
 * Runs the tablet screen for buying the pro upgrade. On view creation it builds an
 * UpgradeProManager, connects to Google Play, and then switches among a loading spinner, an error
 * panel with retry, and the buy buttons as the manager's event callbacks arrive. Property setters
 * and showErrorMessage toggle the three panels so that one panel shows after each step. Feature
 * counts come separately, from UpgradeProViewModel's reasons LiveData. The manager lives only as
 * long as the view: onViewCreated creates it, and onDestroyView disconnects and clears it.
 */
package com.solbetix.upgrade_pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.solbetix.content.FlavourSettingsLive
import com.solbetix.upgrade_pro.domain.UpgradeProPlusesData
import com.solbetix.upgrade_pro.restore.RestorePurchaseActivity
import com.solbetix.utils.extensions.makeGone
import com.solbetix.utils.extensions.makeVisible

class UpgradeProTabletFragment : Fragment() {

    companion object {
        fun newInstance() = UpgradeProTabletFragment()
    }

    /**
     * Assigning any value, true or false, hides the error panel and shows the buy buttons;
     * onPriceAvailable assigns true right after turning the spinner off.
     */
    var areUpgradeButtonsVisible : Boolean = false
        set(value) {
            field = value
            requireView().findViewById<LinearLayout>(R.id.errorContainer).makeGone()
            requireView().findViewById<LinearLayout>(R.id.containerBuyButtons).makeVisible()
        }

    /**
     * Setting true shows the spinner and hides both the error panel and the buy buttons. Setting
     * false only hides the spinner, so the caller must choose the next panel.
     */
    var isLoadingProgressVisible : Boolean = false
        set(value) {
            field = value
            view?.findViewById<FrameLayout>(R.id.progressLoading)?.isVisible = value
            if (value) {
                requireView().findViewById<LinearLayout>(R.id.errorContainer).makeGone()
                requireView().findViewById<LinearLayout>(R.id.containerBuyButtons).makeGone()
            }
        }

    private var manager : UpgradeProManager? = null

    /**
     * The factory builds the view model through a Dagger component, and viewModels keeps that
     * instance for this fragment across configuration changes.
     */
    private val upgradeViewModel : UpgradeProViewModel by viewModels { UpgradeProViewModelFactory(requireContext()) }

    var upgradePrice : String = ""
        set(value) {
            field = value
            requireView().findViewById<TextView>(R.id.priceTextView)?.text = value
        }

    var upgradeInfo : UpgradeInfo = UpgradeInfo(-1,-1)
        set(value) {
            field = value
            requireView().findViewById<TextView>(R.id.questionsCountTextView)?.apply { text = "${value.questionsCount} questions" }
            requireView().findViewById<TextView>(R.id.flashCardsCountTextView)?.apply { text = "2x Flashcards (${value.flashcardsCount})" }
        }

    /**
     * Assigning maps each error type to a fixed message, then shows the error panel and hides the
     * spinner and buy buttons. The when is used as a value and has no else, so any new Type
     * constant needs its own message here.
     */
    var errorInfo : UpgradeErrorInfo = UpgradeErrorInfo(UpgradeErrorInfo.Type.ClientDisconnected)
        set(value) {
            field = value
            val message = when(value.messageType) {
                UpgradeErrorInfo.Type.NoInternetConnection -> "There is no internet connection."
                UpgradeErrorInfo.Type.GenericError -> "There was an error, please try again."
                UpgradeErrorInfo.Type.ClientDisconnected -> "Your Google Play is disconnected."
                UpgradeErrorInfo.Type.UserNotLoggedIn -> "Make sure you are logged in Into Google Play Store app, and try again."
                UpgradeErrorInfo.Type.CantExtractPrice -> "There was an error in retrieving the price..."
                UpgradeErrorInfo.Type.PurchasePending -> "Your purchase is pending, use the details from email to continue and unlock the feature"
            }
            requireView().findViewById<TextView>(R.id.errorMessageTextView).text = message
            requireView().findViewById<LinearLayout>(R.id.errorContainer).makeVisible()
            requireView().findViewById<FrameLayout>(R.id.progressLoading).makeGone()
            requireView().findViewById<LinearLayout>(R.id.containerBuyButtons).makeGone()
        }

    fun showProUnlocked() {
    }

    /**
     * observeViewModel runs here because it observes with viewLifecycleOwner, which exists once
     * onViewCreated has run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_upgrade_pro_tablet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached in the same statement that creates the manager, so it is in
        // place before the connect call at the end of this method.
        manager = UpgradeProManager(requireActivity()).also { it.eventsListener = (object : IUpgradeProManager.Events {
            override fun onErrorConnectingNotLoggedInGooglePlay() {
                showErrorMessage("Make sure you are logged in Into Google Play Store app, and try again.")
            }

            override fun onErrorRetrievingUpgradePrice() {
                showErrorMessage("There was an error in retrieving the price...")
            }

            override fun onGenericError() {
                showErrorMessage("There was an error, please try again")
            }

            // The order matters: the spinner goes off first, then the buttons come on, then the
            // price text is written.
            override fun onPriceAvailable(price: String) {
                isLoadingProgressVisible = false
                areUpgradeButtonsVisible = true
                upgradePrice = price
            }

            // Marks the app as pro in FlavourSettingsLive and tells the user with a long toast;
            // the panels on this screen are left as they are.
            override fun unlockProFeatures() {
                FlavourSettingsLive(requireContext()).setPro(true)
                Toast.makeText(requireContext(), "Pro version unlocked! Return to Main Menu to start learning.", Toast.LENGTH_LONG).show()
            }

            override fun onPurchasePending() {
                showErrorMessage("Your purchase is pending, use the details from email to continue and unlock the feature")
            }

        }) }
        // The buy handler uses manager?., so a tap after onDestroyView has cleared the manager
        // does nothing.
        requireView().findViewById<MaterialButton>(R.id.buyButton).setOnClickListener { manager?.purchaseUpgrade() }
        requireView().findViewById<MaterialButton>(R.id.restoreButton).setOnClickListener { RestorePurchaseActivity.start(requireContext()) }
        // Retry reruns the whole connect flow, which shows the spinner again and hides the error
        // panel.
        requireView().findViewById<MaterialButton>(R.id.retryButton).setOnClickListener { connectToGooglePlay() }
        connectToGooglePlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The manager is disconnected before the reference is dropped, and a later onViewCreated
        // builds a fresh one.
        manager?.disconnect()
        manager =null
    }

    /**
     * Private
     */

    private fun showErrorMessage(message : String) {
        requireView().findViewById<TextView>(R.id.errorMessageTextView).text = message
        requireView().findViewById<LinearLayout>(R.id.errorContainer).makeVisible()
        requireView().findViewById<FrameLayout>(R.id.progressLoading).makeGone()
        requireView().findViewById<LinearLayout>(R.id.containerBuyButtons).makeGone()
    }

    private fun connectToGooglePlay() {
        // The spinner comes first so that the other panels stay hidden while connect runs.
        isLoadingProgressVisible = true
        manager?.connect()
    }

    private fun observeViewModel() {
        // Each new reasons value rewrites both count texts; for example, a questionsCount of 120
        // gives "120 questions".
        upgradeViewModel.reasons.observe(viewLifecycleOwner, object : Observer<UpgradeProPlusesData> {
            override fun onChanged(data: UpgradeProPlusesData?) {
                requireView().findViewById<TextView>(R.id.questionsCountTextView).apply { text = "${data!!.questionsCount} questions" }
                requireView().findViewById<TextView>(R.id.flashCardsCountTextView).apply { text = "2x Flashcards (${data!!.flashcardsCount})" }
            }
        })
    }
}
