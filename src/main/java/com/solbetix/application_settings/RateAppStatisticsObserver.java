/*
 * Decides whether to ask the user to rate the app once their total of answered questions reaches
 * 100, 500, 1000, 1500 or 3500. The count is bucketed to the highest milestone it has passed. A
 * boolean in default shared preferences, keyed by that milestone, records whether its dialog has
 * been shown.
 */
package com.solbetix.application_settings;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.solbetix.utils.ApplicationDetailsHelper;

class RateAppStatisticsObserver {
    static void checkIfToShowRateDialog(Context context, int questionsAnswered) {
        // For example, 742 answers falls in the 500 to 999 band, so targetAnswered is 500 and the
        // key checked is RateDialogAt500.
        int targetAnswered;

        if (questionsAnswered < 100) {
            return;
        }else if (questionsAnswered < 500) {
            targetAnswered = 100;
        }else if (questionsAnswered < 1000) {
            targetAnswered = 500;
        }else if (questionsAnswered < 1500) {
            targetAnswered = 1000;
        }else if (questionsAnswered < 3500) {
            targetAnswered = 1500;
        }else {
            // All counts from 3500 up share this last milestone, so after its flag is set no
            // further dialog appears.
            targetAnswered = 3500;
        }

        // The target comes from the current count alone, so a lower milestone that was never shown
        // is skipped once a higher one is reached.
        if (wasAlreadyShowed(targetAnswered, context))
            return;

        showDialog(targetAnswered, context);
    }

    private static boolean wasAlreadyShowed(int targetAnswered, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("RateDialogAt" + String.valueOf(targetAnswered), false);
    }

    private static void showDialog (final int targetAnswered, final Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Rate the App")
                .setCancelable(true)
                .setMessage("You practice in " + String.valueOf(targetAnswered) + " questions already. If you like the app - please rate it and support developers. Thank you!")
                .setPositiveButton("Rate the app", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApplicationDetailsHelper.showDetails(context.getPackageName(), context);
                    }
                })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();

        alertDialog.show();

        // The flag is written as soon as the dialog is shown, whichever button is pressed or if it
        // is cancelled, so each milestone's dialog appears at most once per preference store.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("RateDialogAt" + String.valueOf(targetAnswered), true).apply();
    }
}
