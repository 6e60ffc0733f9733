/*
 * Builds a one-shot snapshot of stored session and answer data: it reads each session table
 * through the ApplicationDatabase DAOs, adds the saved answers and the answered question IDs from
 * UserProgressRepository, and packs everything into a DatabaseSnapshotSessions. Only the
 * new-format session query is scoped to the current exam; the other reads take no exam argument.
 */
package com.solbetix.application_settings.feature.sendProgress.interactors

import com.solbetix.application_settings.feature.sendProgress.domain.DatabaseSnapshotSessions
import com.solbetix.content.domain.CurrentExam
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.user_progress.data.UserProgressRepository

import javax.inject.Inject

class DatabaseSessionsCollectorUseCase @Inject constructor(
  private val database: ApplicationDatabase,
  private val progressRepository: UserProgressRepository,
  private val currentExam: CurrentExam
) {

  suspend fun collect() : DatabaseSnapshotSessions {
    val allSessionsDao = database.allSessionsDao()
    val testSessionDao = database.testSessionEntityDao()
    val activeSessionDao = database.activeSessionEntityDao()
    val practiceSessionsDao = database.practiceSessionsEntityDao()
    // The exam id is read from currentExam on every call, so switching exams changes which
    // new-format sessions are collected.
    val sessions = allSessionsDao.allSessionsSync(currentExam.currentExamContentInfo.id)
    val testSessions = testSessionDao.allSessions()
    val activeSession = activeSessionDao.savedSession()
    val practiceSessions = practiceSessionsDao.allSessions()
    val answers = database.questionAnswersDao().allAnswers()
    val answeredQuestionIds = progressRepository.getAnsweredQuestionIds()

    // The answered question IDs come from the repository, while newFormatAnswers come straight
    // from the database.
    return DatabaseSnapshotSessions(
      testSessions = testSessions,
      activeSession = activeSession,
      practiceSessions = practiceSessions,
      newFormatSessions = sessions,
      answeredQuestionIds = answeredQuestionIds,
      newFormatAnswers = answers
    )
  }

}
