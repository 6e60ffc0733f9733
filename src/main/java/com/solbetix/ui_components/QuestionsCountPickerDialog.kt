/*
 * A show overload stores the bounds and the current count in the dialog's arguments and shows the
 * dialog through the caller's child or activity fragment manager. onCreateDialog reads those
 * values back into a NumberPicker. OK hands the picker's value to the parent fragment, or failing
 * that the activity, when it implements Events.
 */
package com.solbetix.ui_components

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Lets the user pick a number of questions between a minimum and a maximum. The chosen number goes
 * to the fragment or activity that showed the dialog, which implements Events.
 */
class QuestionsCountPickerDialog : DialogFragment() {

    interface Events {
        fun onNewValueSelected(newQuestionsCount: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_questions_count_picker, null)
        val picker = view.findViewById<NumberPicker>(R.id.questionsCountPicker).apply {
            minValue = arguments.getInt(MINIMUM)
            // A maximum below the minimum is raised to it; for example, minimum 10 and maximum 5
            // gives the range 10..10.
            maxValue = maxOf(minValue, arguments.getInt(MAXIMUM))
            value = arguments.getInt(SELECTED)
            // The wheel stops at both ends instead of wrapping from the maximum back to the
            // minimum.
            wrapSelectorWheel = false
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.questionsCountPickerTitle)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                picker.clearFocus()
                // Shown through a child fragment manager, the caller is the parent fragment; shown
                // from an activity there is no parent fragment, so the activity is tried. If
                // neither implements Events, the chosen value is dropped.
                val target = (parentFragment as? Events) ?: (activity as? Events)
                target?.onNewValueSelected(picker.value)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val TAG = "QuestionsCountPickerDialog"
        private const val MINIMUM = "minimumQuestions"
        private const val MAXIMUM = "maxQuestions"
        private const val SELECTED = "selectedQuestionsCount"

        /**
         * The target's child fragment manager makes target the dialog's parentFragment, which is
         * where the result is sent.
         */
        fun show(target: Fragment, minimumQuestions: Int, maxQuestions: Int, selectedQuestionsCount: Int) {
            newInstance(minimumQuestions, maxQuestions, selectedQuestionsCount).show(target.childFragmentManager, TAG)
        }

        fun show(target: FragmentActivity, minimumQuestions: Int, maxQuestions: Int, selectedQuestionsCount: Int) {
            newInstance(minimumQuestions, maxQuestions, selectedQuestionsCount).show(target.supportFragmentManager, TAG)
        }

        /**
         * Fragment arguments, unlike fields, are kept when the system recreates the fragment, so
         * onCreateDialog can read them again.
         */
        private fun newInstance(minimumQuestions: Int, maxQuestions: Int, selectedQuestionsCount: Int) =
            QuestionsCountPickerDialog().apply {
                arguments = Bundle().apply {
                    putInt(MINIMUM, minimumQuestions)
                    putInt(MAXIMUM, maxQuestions)
                    putInt(SELECTED, selectedQuestionsCount)
                }
            }
    }
}
