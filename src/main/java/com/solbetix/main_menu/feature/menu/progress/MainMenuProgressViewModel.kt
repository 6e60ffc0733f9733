/*
 * Runs the progress calculation off the main thread and publishes the result through LiveData.
 * Callers observe progress and then call calculateProgress.
 */
package com.solbetix.main_menu.feature.menu.progress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solbetix.main_menu.feature.menu.progress.domain.CurrentSectionsProgress
import com.solbetix.main_menu.feature.menu.progress.domain.CurrentSectionsProgressCalculator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainMenuProgressViewModel @Inject constructor(private val progressCalculator: CurrentSectionsProgressCalculator) : ViewModel() {

    /**
     * This stays empty until the first calculation finishes.
     */
    val progress = MutableLiveData<CurrentSectionsProgress>()

    fun calculateProgress() {
        // The work runs on the IO dispatcher, so it uses postValue instead of setValue. It is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = progressCalculator.calculate()
            progress.postValue(result)
        }
    }
}
