/*
 * Maps a practice-question event code to an achievement id.
 */
package com.solbetix.achievements.handlers.notifiers;

import android.content.Context;

public class PracticeQuestionNotifier extends AchievementNotifier {
    /**
     * This is a negative sentinel, not a count, and it is passed as the number to select the
     * quick-response achievement.
     */
    public static final int RESPONSE_IN_LESS_THAN_10_SECONDS = -1;

    public PracticeQuestionNotifier(Context context, int number) {
        super(context, number);
    }

    @Override
    protected String getId(int number) throws NoIdAchievementFoundException {
        String id = null;
        switch (number) {
            case RESPONSE_IN_LESS_THAN_10_SECONDS:
                id = "ten_second_car";
                break;
        }

        // Every value other than the sentinel, including 0 and all positive counts, throws
        // NoIdAchievementFoundException.
        if(id == null)
            throw new NoIdAchievementFoundException();

        return id;
    }
}
