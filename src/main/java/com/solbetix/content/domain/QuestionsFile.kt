/*
 * Holds serializable question content: exams that own chapters, plus optional misc chapters that
 * belong to no exam. Every derived list is rebuilt from these two sources on each access and
 * nothing is cached, so repeated lookups rescan all chapters.
 */
package com.solbetix.content.domain

import kotlinx.serialization.Serializable

@Serializable
class QuestionsFile(
    var exams: MutableList<Exam> = mutableListOf(),
    val miscChapters: List<Chapter>? = null
) {

    /**
     * The JVM name is changed so this getter does not clash with the explicit getAllQuestions
     * below.
     */
    @get:JvmName("allQuestionsList")
    val allQuestions: List<Question>
        get() {
            val allQuestions = mutableListOf<Question>()
            // Misc-chapter questions come first, followed by exam questions in exam order.
            miscChapters?.let {
                allQuestions.addAll(it.flatMap { it.examQuestions })
            }
            exams.forEach { allQuestions.addAll(it.allQuestions) }
            return allQuestions
        }

    fun getAllQuestions(): List<Question> = allQuestions

    val nonMiscChapters: List<Chapter>
        get() = exams.flatMap { it.chapters }

    val allChapters: List<Chapter>
        get() = nonMiscChapters + (miscChapters ?: listOf())

    fun questionsExamWith(examId: Int): List<Question> =
        exams.firstOrNull { it.id == examId }?.allQuestions.orEmpty()

    fun questionsChapterWith(chapterId: Int): List<Question> =
        allChapters.firstOrNull { it.id == chapterId }?.examQuestions.orEmpty()

    fun questionChapter(questionId: Int): Chapter? {
        val possibleChapter = allChapters.firstOrNull { chapter ->
            chapter.hasQuestion(questionId)
        }
        // A question found only in a misc chapter yields null, just as an unknown id does.
        return if (miscChapters?.contains(possibleChapter) == true)
            null
        else
            possibleChapter
    }

    /**
     * Ids with no match are dropped and results keep input order, but allQuestions is rebuilt once
     * per id.
     */
    fun questionsForIds(questionIds: List<Int>): List<Question> =
        questionIds.mapNotNull { id -> allQuestions.firstOrNull { it.hasId(id) } }


}
