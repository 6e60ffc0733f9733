/*
 * Stores test sessions through the shared sessions DAO. Each query is limited to the exam id read
 * from the current exam at call time, and each row becomes a TestSession through a converter
 * chosen by the row's version. lastSession is the light lookup with question content attached
 * afterwards. Each save builds a new save process around the DAO.
 */
package com.example.test_session.data

import com.example.test_session.domain.TestSession
import com.example.test_session.domain.TestSessionQuestionsAttachment
import com.example.test_session.utils.convertFromV1
import com.example.test_session.utils.convertFromV2
import com.example.test_session.utils.toDatabaseSavingFormat
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.sessions_storage.AllSessionsSaveProcess
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes

/**
 * Test sessions of the current exam in the all_sessions table; version 1 rows hold the old JSON
 * model, later rows the serialised TestSession.
 */
class TestSessionsDatabaseDataSource(
    private val dao: AllSessionsDao,
    private val contentRepository: ContentRepository,
    private val currentExam: CurrentExam,
) : TestSessionsDataSource {

    /**
     * A getter, so a change of current exam applies to the next query without rebuilding this
     * source.
     */
    private val examId: String
        get() = currentExam.currentExamContentInfo.id

    override suspend fun allSessions(): List<TestSession> =
        dao.allSessions(SessionTypes.Test.name, examId).map { convert(it) }

    override suspend fun allCompletedTestSessions(): List<TestSession> =
        dao.allCompletedTestSessions(examId = examId).map { convert(it) }

    /**
     * Attaches question content to the light result; a null result skips the attachment and
     * returns null.
     */
    override suspend fun lastSession(): TestSession? =
        lastSessionLight()?.also { TestSessionQuestionsAttachment(contentRepository).attach(it) }

    override suspend fun lastSessionLight(): TestSession? =
        dao.lastSession(SessionTypes.Test.name, examId)?.let { convert(it) }

    override suspend fun getSessionWithId(id: Int): TestSession? =
        dao.findSession(id, examId)?.let { convert(it) }

    override suspend fun saveSession(testSession: TestSession): Long =
        AllSessionsSaveProcess(dao).saveEntity(testSession.toDatabaseSavingFormat())

    private suspend fun convert(entity: AllSessionsEntity): TestSession =
        if (entity.version == 1) {
            // Version 1 rows need the full question list, so converting one first loads the
            // questions file from the content repository.
            entity.convertFromV1(entity.examId, contentRepository.questionsFile().allQuestions)
        } else {
            // Every other version, including any above 2, goes through the version 2 converter.
            entity.convertFromV2()
        }
}
