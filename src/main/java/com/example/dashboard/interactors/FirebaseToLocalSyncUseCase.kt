package com.example.dashboard.interactors

class FirebaseToLocalSyncUseCase(
    private val userProgressSync: FirebaseUserProgressSyncUseCase,
    private val oldFormatTestSessionsSync: FirebaseTestSessionsSyncUseCase,
    private val newFormatTestSessionsSync: FirebaseTestSessionsSyncUseCase
) {
    suspend fun sync() {
        userProgressSync.sync()
        oldFormatTestSessionsSync.sync()
        newFormatTestSessionsSync.sync()
    }
}
