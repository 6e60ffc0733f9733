/*
 * Persistent store of bookmarked question ids, read and replaced as whole sets.
 */
package com.example.practice.data.bookmarks

interface IBookmarkedPracticeQuestionsDatabase {
    fun getExistingBookmarks(): Set<String>
    fun saveBookmarks(newBookmarkSet: Set<String>)
}
