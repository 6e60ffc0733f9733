/*
 * Shows a two-button alert offering the newer exam, named by examTitle. Positive runs
 * onExamSwitched and negative runs onRemindLater. Closing it any other way runs neither.
 */
package com.solbetix.main_menu.feature.menu

import android.app.AlertDialog
import android.content.Context
import com.solbetix.main_menu.R

/**
 * Offers to move the user's preparation to the newer exam.
 */
class ExamUpgradeDialog(private val context: Context) {

    fun show(examTitle: String, onExamSwitched: () -> Unit, onRemindLater: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.exam_upgrade_title)
            .setMessage(context.getString(R.string.exam_upgrade_message, examTitle))
            .setPositiveButton(R.string.exam_upgrade_switch) { _, _ -> onExamSwitched() }
            .setNegativeButton(R.string.exam_upgrade_remind_later) { _, _ -> onRemindLater() }
            .show()
    }
}
