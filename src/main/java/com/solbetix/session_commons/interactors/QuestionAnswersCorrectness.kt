/*
 * Re-checks stored user answers against the current question content and saves only the answers
 * whose correctness flag changed. Each stored answer is matched to a question by id, and its
 * correctness is recomputed from the selected answer ids; any mismatch is corrected in place on
 * the answer object before the save.
 */
package com.solbetix.session_commons.interactors

import com.solbetix.content.data.ContentRepository
import com.solbetix.session_commons.data.QuestionAnswersRepository
import javax.inject.Inject

class QuestionAnswersCorrectness @Inject constructor(private val answersRepository: QuestionAnswersRepository, private val contentRepository: ContentRepository) {
    suspend fun ensureCorrectness(){
        val questionFile = contentRepository.getProQuestionFileAsync()
        val questions = questionFile.getAllQuestions()

        val answers = answersRepository.getAllAnswers().map { userAnswer ->
            val question = questions.find { it.id == userAnswer.questionId }
            // An answer whose question is not in the file yields null, and so does an unchanged
            // answer through the let block; filterNotNull then drops both kinds, so neither is
            // saved.
            return@map question?.let {
                val existingQuestionCorrectness = userAnswer.isAnswerCorrect
                val computedAnswerCorrectness = it.isAnswerCorrect(userAnswer.selectedAnswerIds)
                if(existingQuestionCorrectness != computedAnswerCorrectness) {
                    userAnswer.isAnswerCorrect = computedAnswerCorrectness
                    return@map userAnswer
                }
                return@let null
            }
        }.filterNotNull()

        answersRepository.saveAll(answers)
    }
}
