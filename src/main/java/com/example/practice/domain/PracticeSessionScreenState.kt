/*
 * Mutable display state for one practice-session question screen: its position, bookmark flag and
 * which controls show.
 */
package com.example.practice.domain

/**
 * Every field is var, so holders can change it in place instead of copying.
 */
data class PracticeSessionScreenState(
	var currentQuestionNumber: Int,
	var totalQuestions: Int,
	var isBookmarked: Boolean,
	var isPreviousButtonVisible: Boolean,
	var isFinishButtonVisible: Boolean,
	var isShowExplanationOn: Boolean
)
