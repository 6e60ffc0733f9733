package com.example.dashboard.interactors

import com.example.dashboard.data.ProfileRepository
import com.example.dashboard.domain.Profile
import javax.inject.Inject

class ProfileLoadUseCase @Inject constructor(private val repository: ProfileRepository) {
    suspend fun loadProfile(): Profile = repository.loadProfile()
}
