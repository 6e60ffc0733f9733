/*
 * A dialog that announces a newly opened achievement. show packs the achievement into the fragment
 * arguments and adds the dialog through a transaction. onCreateView reads it back from those
 * arguments to fill in the title, description and icon. Because cancelling is turned off, the
 * close button is the only way to dismiss it.
 */
package com.solbetix.achievements

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.solbetix.ui_components.ImageHelper

class AchievementOpenedDialog : DialogFragment(), DialogInterface.OnClickListener {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The slide animation is set on the dialog window's attributes; if there is no dialog or
        // window yet, the safe calls skip this and nothing is applied.
        val params = dialog?.window?.attributes
        params?.windowAnimations = R.style.SlideLeftDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.view_achievement_opened_dialog, container, false)
        val title = rootView.findViewById<TextView>(R.id.titleAchievement)
        val description = rootView.findViewById<TextView>(R.id.descriptionAchievement)
        val achievementIcon = rootView.findViewById<ImageView>(R.id.achievementIcon)

        val closeButton = rootView.findViewById<Button>(R.id.closeButton)
        closeButton.setOnClickListener { dismiss() }

        isCancelable = false
        // Without arguments, the views keep their layout defaults.
        arguments?.let {
            val achievement = Achievement.fromBundle(it)
            title.text = achievement.name
            description.text = achievement.description
            ImageHelper.loadImageInto(achievementIcon, achievement.imageId)
        }
        return rootView
    }

    override fun onClick(dialogInterface: DialogInterface, which: Int) {}

    companion object {
        private const val ACHIEVEMENT_DIALOG = "AchievementDialog"
        fun show(fragmentManager: FragmentManager, achievement: Achievement) {
            val dialog = AchievementOpenedDialog()
            dialog.arguments = achievement.packBundle()
            // commitAllowingStateLoss lets this run even after the host has saved its state, at
            // the cost that the dialog may not be restored afterwards.
            fragmentManager.beginTransaction().add(dialog, ACHIEVEMENT_DIALOG).commitAllowingStateLoss()
        }
    }
}
