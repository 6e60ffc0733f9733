package com.example.test_session.features.resultSession.analysis

import com.solbetix.content.domain.QuestionsFile
import com.solbetix.sessions_storage.domain.TestSessionQuestion

/**
 * Scores a session per exam of the questions file; questions that belong to no exam are left
 * out, so every analysis holds at least one answer.
 */
class TestAnalyst(private val questionsFile: QuestionsFile) {

    fun analyse(questions: List<TestSessionQuestion>): Map<Int, ExamAnalyse> {
        // A question listed in several exams maps to the last of them, because toMap keeps the
        // last pair.
        val examOfQuestion = questionsFile.exams
            .flatMap { exam -> exam.allQuestions.map { it.id to exam } }
            .toMap()
        // Insertion order keeps exams in the order their first question appears in the session.
        val analysis = linkedMapOf<Int, ExamAnalyse>()
        questions.forEach { question ->
            val exam = examOfQuestion[question.questionId] ?: return@forEach
            val examAnalyse = analysis.getOrPut(exam.id) { ExamAnalyse(exam.name) }
            // Every question with an exam counts, answered or not. Only isAnsweredCorrect decides
            // the side.
            if (question.isAnsweredCorrect) examAnalyse.userRespondedCorrect() else examAnalyse.userRespondedIncorrect()
        }
        return analysis
    }
}
