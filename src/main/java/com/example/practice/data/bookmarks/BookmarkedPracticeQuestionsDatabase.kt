/*
 * Bookmarked question ids are stored as one string set under a single key in the default shared
 * preferences. Each save replaces the whole stored set rather than merging with it.
 */
package com.example.practice.data.bookmarks

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import java.util.HashSet

class BookmarkedPracticeQuestionsDatabase(context: Context) :
    IBookmarkedPracticeQuestionsDatabase {

    private val preference: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    override fun getExistingBookmarks(): Set<String> {
        // The set SharedPreferences returns must not be modified, so it is copied with toSet
        // before callers get it.
        return preference.getStringSet(
            "BookmarkedQuestions",
            HashSet<String>()
        )?.toSet() ?: emptySet()
    }

    override fun saveBookmarks(newBookmarkSet: Set<String>) {
        preference.edit()
            .putStringSet("BookmarkedQuestions", newBookmarkSet)
            .apply()
    }
}
