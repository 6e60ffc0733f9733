/*
 * Keeps a running total of answered questions in preferences, counting right and wrong answers the
 * same way. After each increment it passes the new total to RateAppStatisticsObserver.
 */
package com.solbetix.application_settings;

import android.content.Context;

public class StatisticsPreferences extends BasePreferences {
    private static final String TOTAL_ANSWERED_QUESTIONS_COUNT = "TotalAnsweredQuestionsCount";

    public static void questionAnsweredRight(Context context) {
        increaseAnsweredQuestionsCount(context);
    }

    public static void questionAnsweredWrong(Context context) {
        increaseAnsweredQuestionsCount(context);
    }

    private static int getTotalAnsweredQuestionsCount(Context context) {
        return getPreferences(context).getInt(TOTAL_ANSWERED_QUESTIONS_COUNT, 0);
    }

    private static void increaseAnsweredQuestionsCount(Context context) {
        int count = getTotalAnsweredQuestionsCount(context);

        count++;

        // The total is stored before the rate check so the observer sees a count that includes
        // this answer; apply writes it asynchronously.
        getEditor(context).putInt(TOTAL_ANSWERED_QUESTIONS_COUNT, count).apply();

        RateAppStatisticsObserver.checkIfToShowRateDialog(context, count);
    }
}
