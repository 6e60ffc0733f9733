/*
 * Builds the practice feature's view models, matching the requested class by its name and drawing
 * instances from a dependency component that is created lazily from the activity. The start view
 * model is created once per factory and reused, while session view models come fresh from the
 * component on each call. Section selection view models are assembled here, combining a use case
 * from the component with the start view model.
 */
package com.example.practice.features

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.example.practice.dagger.PracticeComponent
import com.example.practice.dagger.PracticeComponentDiFactory
import com.example.practice.features.session.PracticeSessionViewModel
import com.example.practice.features.start.sections.PracticeSectionSelectionViewModel
import com.example.practice.features.start.start.PracticeStartViewModel
import java.lang.ref.WeakReference

class PracticeViewModelsFactory(
        private val activityReference: WeakReference<ComponentActivity>
) : ViewModelProvider.Factory {

    /**
     * The activity is read only on first use, so it must still be referenced by then, otherwise
     * the !! throws.
     */
    private val context: ComponentActivity by lazy {
        activityReference.get()!!
    }

    private val component: PracticeComponent by lazy {
        PracticeComponentDiFactory.getComponent(this.context)
    }

    /**
     * Cached, so every create call for PracticeStartViewModel through this factory returns the
     * same instance.
     */
    private val startViewModel: PracticeStartViewModel by lazy {
        component.getPracticeStartViewModel()
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass.name) {
            PracticeStartViewModel::class.java.name -> startViewModel
            PracticeSessionViewModel::class.java.name -> component.getPracticeSessionViewModel()
            PracticeSectionSelectionViewModel::class.java.name -> createSectionSelectionViewModel()
            else -> throw RuntimeException("Not support type ${modelClass.name}")
        } as T
    }

    /**
     * The ViewModelLazy below asks this same factory for PracticeStartViewModel, which resolves to
     * the cached startViewModel field, so both view models share one start state.
     */
    private fun createSectionSelectionViewModel(): PracticeSectionSelectionViewModel {
        val activity: ComponentActivity = activityReference.get()!!
        // The start view model is taken from the activity's store, so it is shared with the activity
        val startViewModel: PracticeStartViewModel by ViewModelLazy(PracticeStartViewModel::class,
                { activity.viewModelStore },
                { this@PracticeViewModelsFactory })
        return PracticeSectionSelectionViewModel(
                component.getPracticeSectionsStartUseCase(),
                startViewModel)
    }
}
