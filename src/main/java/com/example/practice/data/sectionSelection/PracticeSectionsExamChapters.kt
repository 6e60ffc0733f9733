/*
 * Builds one chapter entry for each chapter of every given exam. It counts correct and wrong
 * answers against the flattened answer sets and runs one last-session query per chapter.
 */
package com.example.practice.data.sectionSelection

import com.example.practice.utils.practiceSubType
import com.solbetix.content.domain.CurrentExam
import com.solbetix.content.domain.Exam
import com.solbetix.core.SectionSelection
import com.solbetix.session_commons.domain.QuestionAnswerFlattenResult
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.domain.SessionTypes

/**
 * One section per chapter of the exams, with its answered and correct counts and the id of its
 * last session when that one is unfinished.
 */
class PracticeSectionsExamChapters(
    private val exams: MutableList<Exam>,
    private val allSessionsDao: AllSessionsDao,
    private val flatten: QuestionAnswerFlattenResult,
    private val currentExam: CurrentExam
) {
    fun load(): List<SectionSelection> {
        val examId = currentExam.currentExamContentInfo.id
        return exams.flatMap { it.chapters }.map { chapter ->
            val ids = chapter.questionIds
            // For example, question ids [1,2,3,4] with 1 and 2 correct and 3 wrong give 2 correct
            // and 3 answered. The question count comes from questionsCnt, not from ids.
            val correct = ids.count { flatten.correctIds.contains(it) }
            val wrong = ids.count { flatten.wrongIds.contains(it) }
            // The lookup key is the practice type, the chapter's subtype and the current exam id,
            // whichever exam the chapter belongs to.
            val lastSession = allSessionsDao.lastConcreteSession(
                SessionTypes.Practice.name,
                practiceSubType(SectionSelection.SectionType.Chapter, chapter.name),
                examId
            )
            // savedSessionId is -1 when no last session exists or the last one is completed.
            SectionSelection(
                type = SectionSelection.SectionType.Chapter,
                id = chapter.id,
                name = chapter.name,
                questionsCount = chapter.questionsCnt,
                answeredCount = correct + wrong,
                correctCount = correct,
                savedSessionId = lastSession?.takeIf { !it.isCompleted }?.id ?: -1
            )
        }
    }
}
