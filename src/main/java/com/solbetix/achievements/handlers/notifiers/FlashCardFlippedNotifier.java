/*
 * Maps a count of flipped flash cards to an achievement id, and only the exact counts 1, 50, 100
 * and 500 produce one.
 */
package com.solbetix.achievements.handlers.notifiers;

import android.content.Context;

public class FlashCardFlippedNotifier extends AchievementNotifier {
    public FlashCardFlippedNotifier(Context context, int number) {
        super(context, number);
    }

    @Override
    protected String getId(int number) throws NoIdAchievementFoundException {
        String id = null;
        switch (number) {
            case 1:
                id = "getting_flipped";
                break;
            case 50:
                id = "flipping_out";
                break;
            case 100:
                id = "riding_dolphins";
                break;
            case 500:
                id = "sir_flips_a_lot";
                break;
        }

        // Counts in between, for example 51, fall through the switch and throw
        // NoIdAchievementFoundException.
        if(id == null)
            throw new NoIdAchievementFoundException();

        return id;
    }
}
