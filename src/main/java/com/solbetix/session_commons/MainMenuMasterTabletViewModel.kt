/*
 * Shares menu state through LiveData. selectItem writes the chosen type into a private
 * MutableLiveData, and startNewTestSession hands settings to a SingleLiveEvent. Because selectItem
 * assigns value, it must run on the main thread.
 */
package com.solbetix.session_commons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbetix.core.SingleLiveEvent
import com.solbetix.session_commons.domain.MainMenuMasterTabletItem
import com.solbetix.session_commons.domain.TestSessionStartSettings

/**
 * Activity-scoped state of the tablet main menu: the selected item, and a test session to start.
 */
class MainMenuMasterTabletViewModel : ViewModel() {
    private val _selectedItem = MutableLiveData<MainMenuMasterTabletItem.Type>()
    /**
     * Observers get only this read-only view, so every write goes through selectItem.
     */
    val selectedItem: LiveData<MainMenuMasterTabletItem.Type> = _selectedItem

    val testSessionToStart = SingleLiveEvent<TestSessionStartSettings>()

    fun selectItem(type: MainMenuMasterTabletItem.Type) {
        _selectedItem.value = type
    }

    fun startNewTestSession(settings: TestSessionStartSettings) {
        testSessionToStart.value = settings
    }
}
