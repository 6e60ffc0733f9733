/*
 * Flattens a Question into an ordered list of display items for an adapter: optional explanation,
 * then the question text, optional code block, and one item per answer. The constructor flags
 * decide which optional parts appear and whether code wraps. They also decide whether answers get
 * letter prefixes and whether they are marked correct or wrong. convert is the only entry point;
 * it stores the question and rebuilds one shared list in that order.
 */
package com.example.content_utils.questionContentView

import com.solbetix.content.domain.Question

class QuestionAdapterConverter(
    private val showExplanation: Boolean = false,
    private val showLetterAnswers: Boolean = false,
    private val markAnswers: Boolean = false,
    private val wrapCode: Boolean = false,
    private val showCodeOutput: Boolean = true
) {
    private var question: Question = Question()
    /**
     * This list is reused across calls and convert returns it directly. A later convert therefore
     * clears and refills a list the caller may still hold.
     */
    private val result = ArrayList<QuestionListItem>()

    fun convert(targetQuestion: Question, selectedAnswerIds: List<Int>, outputCode: String):
            List<QuestionListItem> {
        question = targetQuestion
        result.clear()
        attachExplanation()
        attachQuestionText()
        attachCode(outputCode)
        attachAnswers(selectedAnswerIds)
        return result
    }

    private fun attachExplanation() {
        if (showExplanation) {
            result.add(
                QuestionListItem(
                    type = QuestionListItem.Type.Explanation,
                    model = question.displayExplanation
                )
            )
        }
    }

    private fun attachQuestionText() {
        result.add(
            QuestionListItem(
                type = QuestionListItem.Type.Text,
                model = question.text
            )
        )
    }

    private fun attachCode(outputCode: String) {
        // Code is added only when output is enabled and the question has code. outputCode travels
        // alongside it, and the item type follows wrapCode.
        if (showCodeOutput && question.code.isNotEmpty()) {
            val codeModel =
                CodeQuestionListModel(inputCode = question.code, outputCode = outputCode)
            val type = if (wrapCode) QuestionListItem.Type.CodeWrap else QuestionListItem.Type.CodeNonWrap
            result.add(
                QuestionListItem(
                    type = type,
                    model = codeModel
                )
            )
        }
    }

    private fun attachAnswers(selectedAnswerIds: List<Int>) {
        // All answer items of one question share a single type, taken from isMultiChoice.
        val itemAnswerType =
            if (question.isMultiChoice) QuestionListItem.Type.MultiAnswer else QuestionListItem.Type.SingleAnswer
        val correctAnswerIds = question.correctAnswersIds

        result.addAll(question.answers.mapIndexed { index, answer ->
            val letterMarker = if (showLetterAnswers) "${lettersMap[index]}) " else ""
            val answerType = AnswerQuestionListModel.Type.NotAnswered
            val isAnswerActive = selectedAnswerIds.contains(answer.id)

            if (markAnswers) {
                // A correct answer is marked Correct whether or not it was selected, a selected
                // incorrect answer is Wrong, and the rest stay NotAnswered. Example: correct ids
                // [2] and selected [3] give answer 2 Correct, answer 3 Wrong and all others
                // NotAnswered.
                val markedType = when {
                    correctAnswerIds.contains(answer.id) -> AnswerQuestionListModel.Type.Correct
                    isAnswerActive -> AnswerQuestionListModel.Type.Wrong
                    else -> answerType
                }
                QuestionListItem(
                    type = itemAnswerType,
                    model = AnswerQuestionListModel(
                        isActive = selectedAnswerIds.contains(answer.id),
                        answerText = "$letterMarker${answer.displayAnswer}",
                        answerId = answer.id,
                        answerType = markedType
                    )
                )
            } else {
                // Without marking, every answer is NotAnswered and only isActive reflects the
                // selection.
                QuestionListItem(
                    type = itemAnswerType,
                    model = AnswerQuestionListModel(
                        isActive = selectedAnswerIds.contains(answer.id),
                        answerText = "$letterMarker${answer.displayAnswer}", answerId = answer.id,
                        answerType = answerType
                    )
                )
            }
        })
    }

    companion object {
        var lettersMap: Map<Int, String> = mapOf(
            0 to "A", 1 to "B", 2 to "C", 3 to "D", 4 to "E", 5 to "F", 6 to "G",
            7 to "H", 8 to "I", 9 to "J"
        )
    }
}
