/*
 * Holds a count of questions and a count of flashcards as one value.
 */
package com.solbetix.upgrade_pro

data class UpgradeInfo(
        val questionsCount: Int,
        val flashcardsCount: Int
)
