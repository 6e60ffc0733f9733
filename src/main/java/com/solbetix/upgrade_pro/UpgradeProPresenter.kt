/*
 * Connects the upgrade screen to the billing manager. Construction registers the presenter as the
 * manager's event listener and shows the unlocked state if the flavour is already pro.
 * showUpgradeInformation loads question and flashcard counts on an io dispatcher, shows them on
 * the main thread, and starts the billing connection, whose callbacks then drive the price, error
 * and unlock views. stopJobs cancels the coroutine scope.
 */
package com.solbetix.upgrade_pro

import com.example.backend_app_info.AppAdsInfoRepository
import com.solbetix.content.FlavourSettings
import com.solbetix.content.data.ContentRepository
import com.solbetix.core.AllDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("MVVM")
class UpgradeProPresenter(
    val view: UpgradeProView,
    private val upgradeManager: IUpgradeProManager,
    val appInfo: AppAdsInfoRepository,
    val content: ContentRepository,
    private val flavourSettings: FlavourSettings,
) : IUpgradeProManager.Events {
    /**
     * Uses a plain Job, so a failing child cancels the whole scope, and after stopJobs any later
     * launch does not run.
     */
    private val scope = CoroutineScope(Job())

    init {
        // Set here, before any manager call, so every billing event reaches this presenter.
        upgradeManager.eventsListener = this
        if (flavourSettings.isPro) {
            view.showProUnlocked()
        }
    }

    fun showUpgradeInformation() {
        view.setLoadingProgressVisible(true)
        scope.launch(Dispatchers.Main) {
            val upgradeInfo = withContext(AllDispatchers.io) {
                val questionsCount = appInfo.proQuestionsCount()
                val flashcardsCount = content.flashCardDeck().flashCards.size
                UpgradeInfo(questionsCount, flashcardsCount)
            }

            view.setUpgradeInfo(upgradeInfo)
        }

        // The connection starts without waiting for the counts, so the price can arrive before or
        // after setUpgradeInfo.
        upgradeManager.connect()
    }


    fun buyProduct() {
        upgradeManager.purchaseUpgrade()
    }

    override fun onErrorConnectingNotLoggedInGooglePlay() {
        view.setErrorInfo(UpgradeErrorInfo(UpgradeErrorInfo.Type.UserNotLoggedIn))
    }

    override fun onErrorRetrievingUpgradePrice() {
        view.setErrorInfo(UpgradeErrorInfo(UpgradeErrorInfo.Type.CantExtractPrice))
    }

    override fun onGenericError() {
        view.setErrorInfo(UpgradeErrorInfo(UpgradeErrorInfo.Type.GenericError))
    }

    override fun onPriceAvailable(price: String) {
        // Only this callback hides the progress indicator; the error callbacks leave it visible.
        view.setLoadingProgressVisible(false)
        view.setAreUpgradeButtonsVisible(true)
        view.setUpgradePrice(price)
    }

    override fun unlockProFeatures() {
        // Persists the pro flag before updating the view.
        flavourSettings.isPro = true
        view.showProUnlocked()
    }

    override fun onPurchasePending() {
        // A pending purchase is shown to the user as a generic error.
        view.setErrorInfo(UpgradeErrorInfo(UpgradeErrorInfo.Type.GenericError))
    }

    fun stopJobs() {
        scope.cancel()
    }
}
