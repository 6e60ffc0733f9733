/*
 * Builds a new practice session from start settings. QuestionsFilter supplies the question pool
 * and the section name, and ArrangerQuestions orders the pool. The session starts with no answers,
 * at the first question, stamped with the current time and exam id.
 */
package com.example.practice.data.session

import com.example.content_utils.ArrangerQuestions
import com.example.practice.domain.PracticeQuestionsAttachment
import com.example.practice.domain.PracticeSession
import com.example.practice.domain.PracticeSessionAnswers
import com.example.practice.domain.PracticeSessionCreation
import com.solbetix.content.domain.CurrentExam
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import java.util.Calendar

/**
 * A new session takes the section's questions in the arranger's order, at most questionsCount of
 * them (all when the count is not positive).
 */
class NewPracticeCreator(
    private val filter: QuestionsFilter,
    private val arrangerQuestions: ArrangerQuestions,
    private val attachment: PracticeQuestionsAttachment,
    private val settings: PracticeSessionStartSettings,
    private val shouldShuffle: Boolean,
    private val currentExam: CurrentExam
) {
    fun create(): PracticeSession {
        val pool = filter.filter(settings.selectionType, settings.sectionId)
        val arranged = arrangerQuestions.arrange(pool, shouldShuffle)
        // For example, 35 arranged questions with questionsCount 20 give the first 20, and a count
        // of 0 or less gives all 35. take also stops at the pool size, so a pool of 5 with a count
        // of 20 gives 5.
        val selected = if (settings.questionsCount > 0) arranged.take(settings.questionsCount) else arranged
        val session = PracticeSession(
            questions = selected.map { TestSessionQuestion(questionId = it.id) },
            answers = PracticeSessionAnswers(mutableListOf(), mutableListOf()),
            stoppedQuestionIndex = 0,
            creation = PracticeSessionCreation(
                createdOn = Calendar.getInstance().timeInMillis,
                examId = currentExam.currentExamContentInfo.id,
                sectionName = filter.sectionName(settings.selectionType, settings.sectionId),
                sectionType = settings.selectionType
            )
        )
        // The attachment receives the session only after every field is set, and the same object
        // is then returned.
        attachment.attach(session)
        return session
    }
}
