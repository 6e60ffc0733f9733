/*
 * Shows the sections of one SectionSelectionType and routes a tap to the right start action.
 * onViewCreated shows the progress bar, subscribes to the view model and requests sections. When
 * the list arrives, the bar hides and a SectionAdapter is bound. A tapped section goes to
 * startSessionFor, whose status leads to one of three actions: a toast, a direct new session, or
 * ResumeOldSessionDialog. That dialog's callbacks, implemented here, call resumeSection or
 * newSession.
 */
package com.example.practice.features.start.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.example.practice.R
import com.example.practice.features.PracticeViewModelsFactory
import com.example.practice.features.start.sections.adapter.SectionAdapter
import com.example.practice.features.start.sections.dialogs.ResumeOldSessionDialog
import com.solbetix.core.SectionSelection
import java.lang.ref.WeakReference

class SectionSelectionFragment : Fragment(), ResumeOldSessionDialog.ResumeOldTestDialogEvents {

    /**
     * The view model is scoped to this fragment, so each instance keeps its own selection.
     * requireActivity means the first access must happen while the fragment is attached.
     */
    private val sectionsViewModel by viewModels<PracticeSectionSelectionViewModel> { PracticeViewModelsFactory(WeakReference(requireActivity())) }
    /**
     * Missing arguments fall back to Sections, and a name that is not an enum constant makes
     * valueOf throw.
     */
    private val type by lazy {
        val typeString = arguments?.getString(SECTION_TYPE) ?: SectionSelectionType.Sections.name
        SectionSelectionType.valueOf(typeString)
    }

    /**
     * The setter mirrors the flag onto the progress view, so it may only be assigned while the
     * view exists, because requireView throws otherwise.
     */
    private var isLoadingProgressVisible = false
        set(value) {
            field = value
            requireView().findViewById<ProgressBar>(R.id.loadingProgress).isVisible = value
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_section_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoadingProgressVisible = true

        observeSectionsViewModel()
        // This runs on every view creation, and the cached LiveData value is also redelivered to
        // the new observer.
        sectionsViewModel.showSections(type)
    }

    private fun showSections(sections: List<SectionSelection>) {
        // Each arriving list replaces the previous adapter.
        val adapter = SectionAdapter(sections)
        adapter.setOnSectionSelected { option ->
            sectionsViewModel.startSessionFor(option)
        }
        // The lookup is nullable, so if the list view is absent the adapter is simply not
        // attached.
        requireView().findViewById<RecyclerView?>(R.id.sectionList)?.apply {
            this.adapter = adapter
        }
    }

    private fun observeSectionsViewModel() {
        // Using viewLifecycleOwner stops these observers with the view and avoids duplicates when
        // the view is recreated.
        sectionsViewModel.sections.observe(viewLifecycleOwner) { sections ->
            isLoadingProgressVisible = false
            showSections(sections)
        }

        sectionsViewModel.statusSelection.observe(viewLifecycleOwner) { status ->
            showStatusSelection(status)
        }
    }

    override fun onResumeSession() {
        sectionsViewModel.resumeSection()
    }

    override fun onStartNewSession() {
        sectionsViewModel.newSession()
    }

    private fun showStatusSelection(status: PracticeSectionSelectionViewModel.StartSessionStatus) {
        when (status) {
            PracticeSectionSelectionViewModel.StartSessionStatus.NoQuestions -> {
                showNoQuestionsForPractice()
            }
            PracticeSectionSelectionViewModel.StartSessionStatus.NewSession -> {
                // With no saved session there is nothing to ask, so the dialog's "new" path is
                // taken directly.
                onStartNewSession()
            }
            PracticeSectionSelectionViewModel.StartSessionStatus.ResumeSession -> {
                showResumeDialog()
            }
        }
    }

    private fun showNoQuestionsForPractice() {
        // If the fragment is detached the context is null and the toast is skipped.
        context?.let {
            Toast.makeText(it, "You can't practice without at least one question in section", Toast.LENGTH_LONG).show()
        }
    }

    private fun showResumeDialog() {
        // The dialog lives in the child fragment manager and reports back to this fragment through
        // its callbacks.
        ResumeOldSessionDialog.show(childFragmentManager, true, this)
    }

    companion object {
        private const val SECTION_TYPE = "SectionType"
        fun newInstance(sectionType: SectionSelectionType): Fragment {
            val fragment = SectionSelectionFragment()
            // The enum's name is stored, and type parses it back with valueOf.
            fragment.arguments = bundleOf(SECTION_TYPE to sectionType.name)
            return fragment
        }
    }
}
