package com.example.dashboard.data

import com.example.dashboard.domain.DomainListItem
import com.solbetix.content.domain.QuestionsFile
import com.solbetix.session_commons.domain.QuestionAnswerFlattenResult

/**
 * A domain's score is the share of its questions answered correctly; the approximate exam score
 * weighs the domains of the current questions file by their exam weight.
 */
class ExamDomainsCalculator(
    private val answered: QuestionAnswerFlattenResult,
    private val questionsFile: QuestionsFile
) {
    var approximateScore = 0
        private set
    var listItems = listOf<DomainListItem>()
        private set

    fun calculate(info: DomainsInfo) {
        val correctIds = answered.correctIds.toSet()
        listItems = info.domains.mapNotNull { domain ->
            val chapters = questionsFile.allChapters.filter { it.id in domain.chapterIds }
            val questionIds = chapters.flatMap { it.questionIds }
            if (questionIds.isEmpty()) return@mapNotNull null
            val name = chapters.joinToString { it.name }
            DomainListItem(name, domain.weightPercentage, questionIds.count { it in correctIds } * 100 / questionIds.size)
        }
        val totalWeight = listItems.sumOf { it.weightPercentage }
        approximateScore = if (totalWeight == 0) 0 else listItems.sumOf { it.weightPercentage * it.scorePercentage } / totalWeight
    }
}
