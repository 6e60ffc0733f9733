/*
 * Pairs the pro question count with the flashcard count, as built by
 * UpgradeProReasonsLoadingUseCase.
 */
package com.solbetix.upgrade_pro.domain

data class UpgradeProPlusesData(val questionsCount: Int, val flashcardsCount: Int)
