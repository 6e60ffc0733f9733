/*
 * Every property access reads the store again, and each toggle rewrites the whole set.
 */
package com.example.practice.data.bookmarks

/**
 * Question ids are kept in the store as strings.
 */
class PracticeQuestionBookmarker(private val database: IBookmarkedPracticeQuestionsDatabase) {

    val bookmarkedIds: List<Int>
        get() = database.getExistingBookmarks().mapNotNull { it.toIntOrNull() }

    /**
     * This counts the raw strings, so unlike bookmarkedIds it also counts any entry that is not a
     * number.
     */
    val markingsCount: Int
        get() = database.getExistingBookmarks().size

    fun isBookmarked(questionId: Int): Boolean =
        database.getExistingBookmarks().contains(questionId.toString())

    /**
     * Toggling flips membership: with {"3","8"} stored, toggle(8) saves {"3"} and toggle(5) saves
     * {"3","5"}.
     */
    fun toggle(questionId: Int) {
        val bookmarks = database.getExistingBookmarks().toMutableSet()
        val key = questionId.toString()
        if (!bookmarks.remove(key)) bookmarks.add(key)
        database.saveBookmarks(bookmarks)
    }
}
