package com.example.test_session.domain

import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.Question
import com.solbetix.sessions_storage.domain.TestSessionContent
import javax.inject.Inject

class TestSessionQuestionsAttachment @Inject constructor(
    private val contentRepository: ContentRepository
) {

    // take the questions of the session and match them with the questions which are placed into the contentRepository
    // a question that can't be found in [contentRepository] is replaced by an empty one
    fun attach(session: TestSession) {
        // Loaded once per call; each session question then scans this whole list.
        val questions = contentRepository.getQuestionFileAsync().getAllQuestions()
        // Keeps session order and count; if the file holds duplicate ids, the first match wins.
        val correspondingQuestions = session.questions.map { question ->
            questions.firstOrNull { it.id == question.questionId } ?: Question()
        }
        session.content = TestSessionContent(correspondingQuestions)
    }
}
