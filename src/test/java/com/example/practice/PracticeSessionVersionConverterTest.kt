/*
 * Plain JUnit test of converting stored practice rows of versions 1 and 2 into sessions. Both must
 * yield the same correct and wrong ids. Version 2 keeps its section and id, and completion follows
 * the row, not the JSON.
 */
package com.example.practice

import com.example.practice.data.session.PracticeSessionVersionConverter
import com.solbetix.core.SectionSelection.SectionType
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PracticeSessionVersionConverterTest {
    /**
     * Question 101 answered and marked correct, 102 answered with no correctness flag, 104 not
     * answered.
     */
    private val questions = """[{"questionId":101,"answeredIds":[1],"isAnsweredCorrect":true},{"questionId":102,"answeredIds":[2]},{"questionId":104}]"""

    @Test
    fun olderStoredVersionsKeepTheirAnswersSectionAndTheRowsCompletion() {
        // The version 2 JSON also holds an unknown key, extra, which conversion must tolerate.
        val version2 = AllSessionsEntity(
            """{"questions":$questions,"stoppedQuestionIndex":2,"startTimeMilliseconds":5,"examId":"java8",""" +
                """"correctAnswerIds":[101],"wrongAnswerIds":[102],"sectionName":"Java basics","sectionType":"Chapter","extra":1}""",
            version = 2, isCompleted = true, lastUpdatedMilliseconds = 9, id = 4
        )
        val version1 = AllSessionsEntity(
            """{"questions":$questions,"stoppedQuestionIndex":1,"startTimeMilliseconds":5,"correctAnswersCount":1}""",
            version = 1, id = 7
        )

        val fromVersion2 = PracticeSessionVersionConverter().convert(version2)
        val fromVersion1 = PracticeSessionVersionConverter().convert(version1)

        assertEquals(listOf(listOf(101), listOf(102)), listOf(fromVersion2.answers.correctIds, fromVersion2.answers.wrongIds))
        assertEquals(Triple("Java basics", SectionType.Chapter, 4), Triple(fromVersion2.creation.sectionName, fromVersion2.creation.sectionType, fromVersion2.id))
        assertTrue(fromVersion2.isCompleted)
        // Version 1 has no id lists yet yields 101 correct and 102 wrong, read from its questions.
        assertEquals(listOf(listOf(101), listOf(102)), listOf(fromVersion1.answers.correctIds, fromVersion1.answers.wrongIds))
        // With no section stored the type is NothingSelected, and a row built without isCompleted
        // gives false.
        assertEquals(Triple(SectionType.NothingSelected, 1, false), Triple(fromVersion1.creation.sectionType, fromVersion1.stoppedQuestionIndex, fromVersion1.isCompleted))
    }
}
