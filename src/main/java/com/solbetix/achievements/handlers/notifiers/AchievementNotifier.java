/*
 * Base class for achievement notifiers. A subclass maps the stored count to an achievement id.
 * checkAchievement marks that achievement opened in preferences and, when the context is a
 * FragmentActivity, posts its popup to the main thread.
 */
package com.solbetix.achievements.handlers.notifiers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solbetix.achievements.Achievement;
import com.solbetix.achievements.AchievementOpenedDialog;
import com.solbetix.achievements.AchievementsBundleReader;
import com.solbetix.achievements.AchievementsDatabaseLayer;
import com.solbetix.achievements.AchievementsPreferencesImpl;

/**
 * Opens the achievement that a count reaches and shows its popup over the activity it was given.
 */
public abstract class AchievementNotifier {
    private final Context context;
    private final int number;

    public AchievementNotifier(Context context, int number) {
        this.context = context;
        this.number = number;
    }

    protected abstract String getId(int number) throws NoIdAchievementFoundException;

    public void checkAchievement() throws NoIdAchievementFoundException {
        // Throws before anything is stored when the count maps to no achievement.
        String id = getId(number);
        AchievementsDatabaseLayer achievements = new AchievementsPreferencesImpl(context);
        // An achievement that is already open is left alone, so its popup appears only the first
        // time.
        if (achievements.isOpenedAchievement(id)) {
            return;
        }
        // The achievement is stored as opened before the bundle lookup, so it counts as opened
        // even when no description is found or no popup can be shown.
        achievements.achievementOpened(id);

        Achievement achievement = new AchievementsBundleReader(context).achievementWithId(id);
        if (achievement == null || !(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        // checkAchievement can run on a background thread, such as AchievementsObserver's, so the
        // dialog is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The activity may be destroyed by the time the posted task runs, and in that case no
            // dialog is shown.
            if (!activity.isDestroyed()) {
                AchievementOpenedDialog.Companion.show(activity.getSupportFragmentManager(), achievement);
            }
        });
    }
}
