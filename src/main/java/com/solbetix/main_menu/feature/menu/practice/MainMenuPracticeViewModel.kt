/*
 * Exposes main-menu state to the screen as LiveData and reacts to purchase changes and
 * exam-upgrade choices. The init block registers a purchase observer and sets the tutorial flag,
 * app name and any pending upgrade name. It then calls updateProState, which recomputes the menu
 * entries, the fourth-button action and the banner flag, and starts a background progress reload.
 * Accepting the upgrade dialog and postponing it both mark the message as shown, but only
 * accepting upgrades the exam and reloads the name and progress.
 */
package com.solbetix.main_menu.feature.menu.practice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.dashboard.interactors.UserProgressLoadingUseCase
import com.solbetix.analytics.domain.UpgradeExamAnalytics
import com.solbetix.core.AllDispatchers
import com.solbetix.core.SingleLiveEvent
import com.solbetix.main_menu.feature.menu.ExamUpgradeAvailableMessage
import com.solbetix.main_menu.feature.menu.MainMenuListItems
import com.solbetix.main_menu.interactors.AppName
import com.solbetix.main_menu.interactors.ExamUpgrade
import com.solbetix.main_menu.interactors.MainMenuUseCase
import com.solbetix.main_menu.interactors.PurchaseStatusUseCase
import com.solbetix.user_progress.domain.UserProgressData
import com.solbetix.utils.debugMessage

import javax.inject.Inject

import kotlinx.coroutines.launch

class MainMenuPracticeViewModel @Inject constructor(
    private val useCase: MainMenuUseCase,
    private val purchaseStatus: PurchaseStatusUseCase,
    private val userProgressLoading: UserProgressLoadingUseCase,
    private val menuListItems: MainMenuListItems,
    private val examUpgradeAvailableMessage: ExamUpgradeAvailableMessage,
    private val appName: AppName,
    private val examUpgrade: ExamUpgrade,
    private val upgradeAnalytics: UpgradeExamAnalytics,
) : ViewModel() {

    enum class FourthButtonAction {
        Glossary,
        MainHub,
    }

    sealed class UserProgressState {
        object Loading : UserProgressState()
        class Loaded(val progress: UserProgressData): UserProgressState()
    }

    var shouldShowTutorialShortcuts = SingleLiveEvent<Boolean>()
    var shouldShowUpgradeBanner = MutableLiveData<Boolean>()

    val availableExamNameUpgrade = SingleLiveEvent<String>()
    var fourthButtonAction = MutableLiveData<FourthButtonAction>()
    val userProgressState = MutableLiveData<UserProgressState>()
    val menuItemsOptions = MutableLiveData<List<MainMenuListItems.Type>>()
    val displayAppName = MutableLiveData<String>()

    /**
     * This is held in a field so the same instance can be removed in onCleared. The emitted value
     * is ignored, so any emission triggers a full recompute.
     */
    private val observerPurchase: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            updateProState()
        }
    }

    init {
        // observeForever has no lifecycle owner, so this registration stays active until the
        // removeObserver call in onCleared.
        purchaseStatus.didProStatusChanged.observeForever(observerPurchase)
        shouldShowTutorialShortcuts.value = useCase.shouldShowShortcutsTutorial
        updateAppName()
        // A null name means no upgrade is pending, so the event is not fired.
        examUpgradeAvailableMessage.getUpgradeExamName()?.let { availableExamName ->
            availableExamNameUpgrade.value = availableExamName
        }
        updateProState()
    }

    override fun onCleared() {
        super.onCleared()
        purchaseStatus.didProStatusChanged.removeObserver(observerPurchase)
    }

    fun updateProState(){
        menuItemsOptions.value = menuListItems.get()
        // The button action comes from useCase.isProVersion, while the menu list comes from the
        // flavour settings inside menuListItems.
        fourthButtonAction.value = if(useCase.isProVersion()) {
            FourthButtonAction.Glossary
        } else {
            FourthButtonAction.MainHub
        }

        shouldShowUpgradeBanner.value = useCase.canShowAds
        refreshUserProgress()
    }

    fun checkIfUpgraded(){
        purchaseStatus.checkStatus()
    }

    /**
     * Called when user confirms that he wants to upgrade the exam progress
     */
    fun switchNewExam() {
        upgradeAnalytics.trackUserUpgradeFromAlert()
        examUpgradeAvailableMessage.markAsShown()
        examUpgrade.upgrade()
        // The name and progress are reloaded after upgrade() so the screen reflects the newly
        // active exam.
        updateAppName()
        refreshUserProgress()
    }

    fun remindLaterUpgradeExam() {
        upgradeAnalytics.trackUserCanceledUpgradeFromAlert()
        examUpgradeAvailableMessage.markAsShown()
    }

    private fun refreshUserProgress() {
        debugMessage(this, "Refreshing user progress")
        // This runs on the io dispatcher, so state is set with postValue. If both posts reach the
        // main thread before it dispatches them, observers may see only Loaded.
        viewModelScope.launch(AllDispatchers.io) {
            userProgressState.postValue(UserProgressState.Loading)
            val data = userProgressLoading.loadProgress()
            userProgressState.postValue(UserProgressState.Loaded(data))
        }
    }

    private fun updateAppName() {
        // This is set synchronously, so callers must be on the main thread.
        displayAppName.value = appName.getDisplayName()
    }
}
