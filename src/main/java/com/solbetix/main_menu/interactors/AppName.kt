package com.solbetix.main_menu.interactors

import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.SelectedExamPreferences
import javax.inject.Inject

/**
 * The app shows the name of the exam the user prepares for.
 */
class AppName @Inject constructor(
    private val selectedExamPreferences: SelectedExamPreferences,
    private val appContentRepository: AppContentRepository
) {
    /**
     * Reads the stored preference on every call, so a newly selected exam shows without rebuilding
     * this object.
     */
    fun getDisplayName(): String =
        appContentRepository.getContent().getExamWithId(selectedExamPreferences.preferredExamId).examName
}
