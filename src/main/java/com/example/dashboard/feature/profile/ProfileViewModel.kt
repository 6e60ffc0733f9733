/*
 * Loads the profile once, when the ViewModel is created, and exposes the result as LiveData for
 * the profile screen to observe.
 */
package com.example.dashboard.feature.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.dashboard.domain.Profile
import com.example.dashboard.interactors.ProfileLoadUseCase
import com.solbetix.core.AllDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
        private val loadUseCase: ProfileLoadUseCase
) : ViewModel() {

    var profile: MutableLiveData<Profile> = MutableLiveData()

    init {
        // The load starts in init, so the profile is requested as soon as the first fragment
        // obtains this ViewModel.
        loadProfile()
    }

    private fun loadProfile() {
        viewModelScope.launch(AllDispatchers.io) {
            // postValue hands the value to observers on the main thread, so it works from the
            // AllDispatchers.io coroutine, where setValue would not.
            profile.postValue(loadUseCase.loadProfile())
        }
    }
}
