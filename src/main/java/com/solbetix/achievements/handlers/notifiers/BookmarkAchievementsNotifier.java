/*
 * Maps a bookmark count to an achievement id for the notifier base class, so only the exact
 * milestone counts 1, 5, 10, 50 and 100 have an id.
 */
package com.solbetix.achievements.handlers.notifiers;

import android.content.Context;

public class BookmarkAchievementsNotifier extends AchievementNotifier {
    public BookmarkAchievementsNotifier(Context context, int bookmarksCount) {
        super(context, bookmarksCount);
    }

    @Override
    protected String getId(int number) throws NoIdAchievementFoundException {
        String id = null;
        switch (number) {
            case 1:
                id = "book_marks_the_spot";
                break;
            case 5:
                id = "just_booked";
                break;
            case 10:
                id = "the_bookmarker";
                break;
            case 50:
                id = "im_a_true_bookie";
                break;
            case 100:
                id = "long_term_memory_loss";
                break;
        }

        // Any count without a case, such as 3 or 200, leaves id null and ends in
        // NoIdAchievementFoundException rather than a null return.
        if(id == null)
            throw new NoIdAchievementFoundException();

        return id;
    }
}
