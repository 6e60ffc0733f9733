/*
 * Stores and loads practice sessions for the current exam and builds new ones from the question
 * file, the recorded answers and the bookmarks. Instances come only from getInstance, which fills
 * the lateinit dependencies once. saveSession and the last-session lookup in startInfo share one
 * ReentrantLock so they cannot interleave. Loading by id attaches question content to the
 * converted session, and new sessions are built by NewPracticeCreator.
 */
package com.example.practice.data.session

import com.example.content_utils.ArrangerQuestions
import com.example.practice.data.bookmarks.IBookmarkedPracticeQuestionsDatabase
import com.example.practice.data.bookmarks.PracticeQuestionBookmarker
import com.example.practice.domain.PracticeQuestionsAttachment
import com.example.practice.domain.PracticeSession
import com.example.practice.domain.PracticeStartInfo
import com.example.practice.utils.toDatabaseSavingFormat
import com.solbetix.application_settings.ExamInfoRepository
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.core.SectionSelection
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.session_commons.domain.QuestionAnswersFlatten
import com.solbetix.sessions_storage.AllSessionsSaveProcess
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes
import com.solbetix.ui_components.ResumeButtonInfo
import com.solbetix.utils.debugMessage
import java.util.concurrent.locks.ReentrantLock

class PracticeSessionDatabaseDataSource private constructor() : PracticeSessionRepository.DataSource {

    /**
     * Every lateinit field here is set only by getInstance, and reading one before it is set
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dao: AllSessionsDao
    private lateinit var content: ContentRepository
    private lateinit var examInfo: ExamInfoRepository
    private lateinit var bookmarksDao: IBookmarkedPracticeQuestionsDatabase
    private lateinit var questionAnswersRepository: QuestionAnswersRepository
    private lateinit var currentExam: CurrentExam
    /**
     * Held around saveSession and the DAO read in startInfo; loadTestSessionWithId's lookup does
     * not take it.
     */
    private val lock = ReentrantLock()

    /**
     * Handed to NewPracticeCreator as shouldShuffle; no method here assigns it, so it stays true.
     */
    private var shouldShuffleNewSessionQuestions = true

    override suspend fun saveSession(session: PracticeSession) : Long {
        lock.lock()
        try {
            debugMessage("Saving session inside of the lock")
            val entityToSave = session.toDatabaseSavingFormat()
            // A fresh AllSessionsSaveProcess is built per call, and its Long result is returned as
            // is.
            return AllSessionsSaveProcess(dao).saveEntity(entityToSave)
        } finally {
            lock.unlock()
        }
    }

    override suspend fun startInfo(): PracticeStartInfo {
        var lastSession: AllSessionsEntity? = null
        lock.lock()
        try {
            debugMessage("Loading last session inside of the lock")
            // Only the database read is locked; conversion and building the resume button happen
            // after the lock is released.
            lastSession = dao.lastSession(SessionTypes.Practice.name, currentExam.currentExamContentInfo.id)
        } finally {
            lock.unlock()
        }
        var buttonInfo: ResumeButtonInfo? = null
        var convertedSession: PracticeSession? = null
        lastSession?.let {
            // Only an unfinished session can be resumed
            if (!it.isCompleted) {
                // The converted session is needed both for the progress label and for the section
                // name and type below.
                convertedSession = PracticeSessionVersionConverter().convert(it)
                // stoppedQuestionIndex is zero-based, so a session stopped at index 4 of 20
                // questions shows "5 of 20".
                buttonInfo = ResumeButtonInfo(
                    0L,
                    it.createdMilliseconds,
                    "${convertedSession!!.stoppedQuestionIndex+1} of ${convertedSession!!.questions.size}",
                    it.id
                )
            }
        }

        // The total counts every question in the file, not just those of the last session.
        val allQuestions = content.questionsFile().allQuestions
        val totalQuestions = allQuestions.size

        // With no session or a completed one, convertedSession stays null, so the name falls back
        // to empty and the type to NothingSelected.
        val lastSessionSectionName = convertedSession?.creation?.sectionName ?: ""
        val sectionType = convertedSession?.creation?.sectionType ?: SectionSelection.SectionType.NothingSelected

        return PracticeStartInfo(
            totalQuestions = totalQuestions,
            lastSectionName = lastSessionSectionName,
            lastSectionType = sectionType,
            resume = buttonInfo,
        )
    }

    override suspend fun loadTestSessionWithId(sessionId: Int): PracticeSession? {
        // Returns null when no session with this id exists for the current exam, because the
        // lookup is filtered by that exam's id.
        val entity = dao.findSession(sessionId, currentExam.currentExamContentInfo.id) ?: return null
        val converter = PracticeSessionVersionConverter()
        val session = converter.convert(entity)
        val questionsAttachment = PracticeQuestionsAttachment(content)
        questionsAttachment.attach(session)
        return session
    }

    override suspend fun newSession(
        settings: PracticeSessionStartSettings
    ): PracticeSession {
        val questions = content.questionsFile()
        val questionAnswers = questionAnswersRepository.getAllAnswers()
        // Splits the recorded answers over all question ids into correct and wrong id sets, which
        // both the filter and the arranger use.
        val flatten = QuestionAnswersFlatten(questions.allQuestions.map { it.id }, questionAnswers).flatten()
        val bookmarker = PracticeQuestionBookmarker(bookmarksDao)
        val filter = QuestionsFilter(questions, flatten, bookmarker)

        val arrangerQuestions = ArrangerQuestions(flatten.correctIds, flatten.wrongIds)

        val attachment = PracticeQuestionsAttachment(content)

        // The creator gets the current exam and the shuffle flag, so a new session follows the
        // exam active at this call.
        return NewPracticeCreator(
            filter,
            arrangerQuestions,
            attachment,
            settings,
            shouldShuffle = shouldShuffleNewSessionQuestions,
            currentExam = currentExam
        ).create()
    }


    companion object {
        private var instance: PracticeSessionDatabaseDataSource? = null
        @Synchronized
        fun getInstance(
            contentRepository: ContentRepository,
            dao: AllSessionsDao,
            examInfoRepository: ExamInfoRepository,
            bookmarksDao: IBookmarkedPracticeQuestionsDatabase,
            questionAnswersRepository: QuestionAnswersRepository,
            currentExam: CurrentExam
        ): PracticeSessionDatabaseDataSource {
            // The first call fixes the dependencies; later calls return that instance and ignore
            // their arguments.
            if (instance != null) return instance!!

            // Every field is set before the instance is returned, and @Synchronized keeps a second
            // thread from seeing it half filled through this method.
            instance = PracticeSessionDatabaseDataSource()
            instance!!.content = contentRepository
            instance!!.dao = dao
            instance!!.examInfo = examInfoRepository
            instance!!.questionAnswersRepository = questionAnswersRepository
            instance!!.bookmarksDao = bookmarksDao
            instance!!.currentExam = currentExam

            return instance!!
        }
    }
}
