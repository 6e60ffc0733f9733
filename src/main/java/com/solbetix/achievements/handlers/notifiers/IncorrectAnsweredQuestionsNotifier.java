/*
 * Maps a count of incorrectly answered questions to an achievement id, with ids only at exactly 5
 * and 10.
 */
package com.solbetix.achievements.handlers.notifiers;

import android.content.Context;

public class IncorrectAnsweredQuestionsNotifier extends AchievementNotifier {
    public IncorrectAnsweredQuestionsNotifier(Context context, int number) {
        super(context, number);
    }

    @Override
    protected String getId(int number) throws NoIdAchievementFoundException {
        String id = null;
        switch (number) {
            case 5:
                id = "tomorrow_is_a_better_day";
                break;
            case 10:
                id = "cant_catch_a_break";
                break;
        }

        // Any other count, including 0 or 11, throws NoIdAchievementFoundException.
        if(id == null)
            throw new NoIdAchievementFoundException();

        return id;
    }
}
