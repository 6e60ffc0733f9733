package com.example.dashboard.interactors

import com.solbetix.content.data.ContentRepository
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswer

/**
 * Merges the answers of the cloud and the local store both ways. An answer is the same answer in
 * both stores when its question and its time agree; answers of questions that the content does
 * not hold are not copied.
 */
class FirebaseUserProgressSyncUseCase(
    private val cloud: QuestionAnswersRepository,
    private val local: QuestionAnswersRepository,
    private val contentRepository: ContentRepository
) {
    suspend fun sync() {
        val questionIds = contentRepository.proQuestionsFile().allQuestions.map { it.id }.toSet()
        val cloudAnswers = cloud.getAllAnswers()
        val localAnswers = local.getAllAnswers()
        val cloudKeys = cloudAnswers.map { it.key() }.toSet()
        val localKeys = localAnswers.map { it.key() }.toSet()

        local.saveAll(cloudAnswers.filter { it.key() !in localKeys && it.questionId in questionIds })
        cloud.saveAll(localAnswers.filter { it.key() !in cloudKeys })
    }

    private fun QuestionAnswer.key() = questionId to timeMilliseconds
}
