/*
 * Forwards each call unchanged to a replaceable DataSource, adding only a lookup of one question
 * by id; because dataSource is a var, a swap takes effect on the next call.
 */
package com.solbetix.content.data

import com.solbetix.content.domain.FlashCardDeck
import com.solbetix.content.domain.Question
import com.solbetix.content.domain.QuestionsFile
import javax.inject.Inject

class ContentRepository @Inject constructor(var dataSource: DataSource) {
    interface DataSource {
        suspend fun questionsFile() : QuestionsFile
        fun getQuestionFileAsync(): QuestionsFile
        fun getProQuestionFileAsync(): QuestionsFile
        suspend fun flashCardDeck(): FlashCardDeck
        suspend fun proQuestionsFile(): QuestionsFile
    }

    fun getQuestionFileAsync() = dataSource.getQuestionFileAsync()
    fun getProQuestionFileAsync() = dataSource.getProQuestionFileAsync()

    suspend fun questionsFile() = dataSource.questionsFile()

    /**
     * Loads the whole questions file again on each call and returns the first question with a
     * matching id, or null if none matches.
     */
    suspend fun questionWithId(id: Int): Question? = dataSource.questionsFile().allQuestions.firstOrNull { it.id == id }

    suspend fun flashCardDeck() = dataSource.flashCardDeck()

    suspend fun proQuestionsFile() = dataSource.proQuestionsFile()
}
