/*
 * Builds the profile by matching every stored answer against the question ids of the current
 * questions file. It then feeds the result into ExamDomainsCalculator with the bundled domain info
 * and wraps the calculated score and list items in a Profile.
 */
package com.example.dashboard.data

import com.example.dashboard.domain.Profile
import com.solbetix.content.data.ContentRepository
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswersFlatten

import javax.inject.Inject

class ProfileRepository @Inject constructor(
    private val answers: QuestionAnswersRepository,
    private val content: ContentRepository,
    private val domainsInfo: DomainInfoDataSource
) {
    suspend fun loadProfile(): Profile {
        val examQuestionsFile = content.proQuestionsFile()
        val answered = QuestionAnswersFlatten(examQuestionsFile.allQuestions.map { it.id }, answers.getAllAnswers()).flatten()

        return ExamDomainsCalculator(answered, examQuestionsFile).apply {
            calculate(domainsInfo.info)
        }.let {
            // This return exits loadProfile itself, not just the let lambda.
            return Profile(it.approximateScore, it.listItems)
        }
    }
}
