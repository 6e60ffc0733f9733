/*
 * Asks the user whether to resume an existing session or start a new one, and reports the choice
 * through ResumeOldTestDialogEvents. The companion show() puts cancelability and an optional
 * listener on a fresh instance before adding it by tag. onCreateDialog reads those fields, and
 * both buttons route to onClick, which forwards the choice to whatever listener is held at that
 * moment. onAttach may swap in a listener implemented by the host, and onDetach clears it.
 */
package com.example.practice.features.start.sections.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.practice.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ResumeOldSessionDialog: DialogFragment(), DialogInterface.OnClickListener {

    interface ResumeOldTestDialogEvents{
        fun onResumeSession()
        fun onStartNewSession()
    }

    companion object {

        private const val RESUME_DIALOG="ResumeDialog"

        fun show(fragmentManager: FragmentManager,
        isDialogCancelable:Boolean=false,
        eventsListener: ResumeOldTestDialogEvents? = null){
            val dialog = ResumeOldSessionDialog()
            dialog.canBeCanceled = isDialogCancelable
            dialog.eventsListener = eventsListener
            // commitAllowingStateLoss lets show() run even after the host has saved its state,
            // where a plain commit() would throw. The dialog is added with a tag and no container.
            fragmentManager.beginTransaction()
                .add(dialog, RESUME_DIALOG)
                .commitAllowingStateLoss()
        }
    }

    private var eventsListener: ResumeOldTestDialogEvents?=null

    private var canBeCanceled:Boolean=false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setTitle("Session in progress")
        dialogBuilder.setMessage("There is an existing session in progress. What you want to do?")
        dialogBuilder.setPositiveButton("Resume", this)
        dialogBuilder.setNegativeButton("New",this)

        // Cancelability is applied here from the field that show() set. With the default false,
        // back presses and outside touches do not dismiss the dialog, so the user must pick a
        // button.
        isCancelable = canBeCanceled

        return dialogBuilder.create().also {
            with(it.window){
                this?.attributes?.windowAnimations=R.style.FadeInOutDialog
            }

        }
    }

    /**
     * Any other button value is ignored. With no listener attached, a click only closes the dialog
     * and sends no callback.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                eventsListener?.onStartNewSession()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                eventsListener?.onResumeSession()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment or host context that implements the events replaces any listener
        // passed to show(), so callbacks still arrive after recreation.
        val parent = parentFragment as? ResumeOldTestDialogEvents ?: context as? ResumeOldTestDialogEvents
        if (parent!=null){
            this.eventsListener = parent
        }

    }

    /**
     * The listener is dropped before super.onDetach(), so the dialog keeps no reference to a host
     * it is no longer attached to.
     */
    override fun onDetach() {
        this.eventsListener = null
        super.onDetach()
    }


}
