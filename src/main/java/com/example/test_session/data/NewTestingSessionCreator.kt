/*
 * Builds a new test session from the question content. create picks questions from the selected
 * exams, or from every question, and orders them with ArrangerQuestions using the user's correct
 * and wrong answer ids and the randomise setting. It can cap how many are kept, then wraps each
 * kept question in a TestSessionQuestion. The steps pass their results through the questions and
 * convertedQuestions fields, so create runs them in a fixed order. The resulting session starts at
 * question index 0 and carries the raw questions as its content.
 */
package com.example.test_session.data

import com.example.content_utils.ArrangerQuestions
import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionCreation
import com.example.test_session.domain.TestSessionModuleSettings
import com.solbetix.content.domain.CurrentExam
import com.solbetix.content.domain.Question
import com.solbetix.content.domain.QuestionsFile
import com.solbetix.session_commons.domain.QuestionAnswerFlattenResult
import com.solbetix.sessions_storage.domain.TestSessionContent
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import java.util.Calendar
import javax.inject.Inject

class NewTestingSessionCreator @Inject constructor(
    private val questionsFile: QuestionsFile,
    private val answeredQuestions: QuestionAnswerFlattenResult,
    private val currentExam: CurrentExam,
    private val testSessionModuleSettings: TestSessionModuleSettings
) {
    /**
     * Set by createNewSetQuestions and read by the later steps; every create call overwrites it,
     * so an instance only holds the latest set.
     */
    private var questions: List<Question> = listOf()
    private var convertedQuestions: List<TestSessionQuestion> = listOf()


    /**
     * The steps share data through fields, so changing this order would convert or package a stale
     * or empty list.
     */
    fun create(maximumQuestions: Int, selectedExamsIds: List<Int>): TestSession {
        createNewSetQuestions(maximumQuestions, selectedExamsIds)
        convertQuestionsNewFormat()
        return createTestingSession()
    }

    private fun createNewSetQuestions(maximumQuestions: Int, selectedExamsIds: List<Int>) {
        // Filtering applies only when a non-empty id list differs in size from the exam list; an
        // empty list, or one as long as the exam list, uses every question.
        val allQuestions = if (questionsFile.exams.size != selectedExamsIds.size && selectedExamsIds.isNotEmpty()) {
            val selectedExams = questionsFile.exams.filter { selectedExamsIds.contains(it.id) }
            selectedExams.map { it.allQuestions }.flatten()
        } else {
            questionsFile.allQuestions
        }
        // Clamps the cap to the pool size, e.g. asking for 50 from a pool of 30 keeps 30.
        val affectedMaximum = kotlin.math.min(allQuestions.size, maximumQuestions)
        // A positive maximum keeps only the first affectedMaximum arranged questions; zero or a
        // negative value keeps the whole arranged list.
        questions = if (maximumQuestions> 0) {
            ArrangerQuestions(
                correctIds = answeredQuestions.correctIds,
                wrongIds = answeredQuestions.wrongIds
            ).arrange(
                allPossibleQuestions = allQuestions,
                shouldRandomise = testSessionModuleSettings.shouldRandomiseQuestions
            ).subList(0, affectedMaximum)
        } else {
            ArrangerQuestions(
                correctIds = answeredQuestions.correctIds,
                wrongIds = answeredQuestions.wrongIds
            ).arrange(
                allPossibleQuestions = allQuestions,
                shouldRandomise = testSessionModuleSettings.shouldRandomiseQuestions
            )
        }
    }

    /**
     * All questions are just meant to be wrapped with default values
     */
    private fun convertQuestionsNewFormat() {
        // Only the id is set here; every other TestSessionQuestion field keeps its default.
        convertedQuestions = questions.map {
            TestSessionQuestion(
                questionId = it.id
            )
        }
    }

    private fun createTestingSession(): TestSession {
        // The creation time is the current clock in milliseconds, and the exam id comes from the
        // current exam, not from selectedExamsIds.
        return TestSession(
            questions = convertedQuestions,
            creation = TestSessionCreation(
                createdOn = Calendar.getInstance().timeInMillis,
                examId = currentExam.currentExamContentInfo.id
            ),
            stoppedQuestionIndex = 0,
            content = TestSessionContent(
                allQuestions = questions
            ),
            0L
        )
    }
}
