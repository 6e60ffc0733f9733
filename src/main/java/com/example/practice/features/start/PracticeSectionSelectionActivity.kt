/*
 * Hosts the section-selection screen and hands off to a practice session. It inflates its layout,
 * subscribes to the start view model's startSelection, then sets up views. Each emitted
 * PracticeSessionStartSettings launches PracticeActivity and closes this screen.
 */
package com.example.practice.features.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.example.practice.R
import com.example.practice.features.PracticeViewModelsFactory
import com.example.practice.features.session.PracticeActivity
import com.example.practice.features.start.sections.PracticeSectionSelectionView
import com.example.practice.features.start.start.PracticeStartViewModel
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.ui_components.StyleManager
import java.lang.ref.WeakReference

class PracticeSectionSelectionActivity : AppCompatActivity() {
    private val startViewModel by viewModels<PracticeStartViewModel> { PracticeViewModelsFactory(WeakReference(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        StyleManager.applyTransition(window)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_practice_section_selection)

        observeViewModels()
        PracticeSectionSelectionView.setUpViews(this)
    }

    private fun observeViewModels() {
        // The activity is the lifecycle owner, so settings are delivered only while it is at least
        // started.
        startViewModel.startSelection.observe(this) { settings ->
            startSession(settings)
        }
    }

    private fun startSession(settings: PracticeSessionStartSettings) {
        PracticeActivity.start(this, settings)
        // Finishing removes this screen, so leaving the session does not return here.
        finish()
    }

    companion object {
        private const val REQUEST_CODE = 1567

        fun start(context: Activity) {
            val intent = Intent(context, PracticeSectionSelectionActivity::class.java)
            // It is launched for a result, which is why start needs an Activity rather than a
            // plain Context; the caller's result callback receives REQUEST_CODE.
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
