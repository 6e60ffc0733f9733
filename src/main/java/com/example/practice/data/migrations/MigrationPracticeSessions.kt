/*
 * migrateNewFormat reads the default exam id, the creation times already stored for that exam's
 * practice sessions, and the chapters of the questions file. It converts each legacy row that is
 * not yet stored into a PracticeSessionStorageModelV1, serialises the model to JSON and saves it
 * through a single AllSessionsSaveProcess. toStorageModel fills the model from the legacy row and
 * resolves its section type and name.
 */
package com.example.practice.data.migrations

import com.example.practice.data.session.entities.PracticeSessionStorageModelV1
import com.example.practice.utils.practiceSubType
import com.solbetix.content.data.AppContentRepository
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.core.SectionSelection.SectionType
import com.solbetix.sessions_storage.AllSessionsSaveProcess
import com.solbetix.sessions_storage.data.AllSessionsDao
import com.solbetix.sessions_storage.domain.PracticeSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes
import com.solbetix.sessions_storage.domain.TestSessionQuestion
import com.solbetix.sessions_storage.migrations.OldDataSources
import com.solbetix.sessions_storage.migrations.nosql.MigrationSource
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Copies the legacy PracticeSessions rows into AllSessions as version 1 practice sessions of the
 * default exam. A row whose creation time is already stored there is skipped, so a second run adds
 * nothing.
 */
@Suppress("DEPRECATION")
class MigrationPracticeSessions(
    private val allSessionsDao: AllSessionsDao,
    private val oldDataSources: OldDataSources,
    private val contentRepository: ContentRepository,
    private val currentExam: CurrentExam,
    private val appContentRepository: AppContentRepository,
) : MigrationSource() {

    override suspend fun migrateNewFormat() {
        val examId = appContentRepository.getContent().defaultExam.id
        // These times are read once, before the loop. Only times already in the table are skipped,
        // so legacy rows that share a creation time with each other are all copied.
        val stored = allSessionsDao.allSessions(SessionTypes.Practice.name, examId).map { it.createdMilliseconds }
        val chapters = contentRepository.questionsFile().allChapters
        val process = AllSessionsSaveProcess(allSessionsDao)

        oldDataSources.getAllPracticeSessions()
            .filter { !stored.contains(it.creationTime) }
            .forEach { old ->
                val sectionName = chapters.firstOrNull { it.id.toString() == old.idSection }?.name ?: ""
                val model = old.toStorageModel(sectionName)
                // The subtype comes from practiceSubType. PracticeSectionsExamChapters uses the
                // same helper to look up a chapter's last session.
                process.saveEntity(
                    AllSessionsSaveProcess.NewSavingInfo(
                        sessionStartTimeMilliseconds = old.creationTime,
                        isSessionCompleted = old.isCompleted,
                        examId = examId,
                        type = SessionTypes.Practice,
                        contentJson = Json.encodeToString(model),
                        subType = practiceSubType(model.sectionType, sectionName),
                        version = 1
                    )
                )
            }
    }

    private fun PracticeSessionsEntity.toStorageModel(sectionName: String) = PracticeSessionStorageModelV1(
        questions = questionIds.map { TestSessionQuestion(questionId = it) },
        stoppedQuestionIndex = stoppedQuestionIndex,
        startTimeMilliseconds = creationTime,
        examId = appContentRepository.getContent().defaultExam.id,
        correctAnswersCount = correctAnswersCount,
        wrongAnswersCount = wrongAnswersCount,
        answeredQuestionsIds = answeredQuestionsIds,
    ).also { model ->
        model.sectionName = sectionName
        // An unknown selectionType string falls back to NothingSelected instead of throwing, as
        // valueOf would.
        model.sectionType = SectionType.values().firstOrNull { it.name == selectionType } ?: SectionType.NothingSelected
        model.isCompleted = isCompleted
    }
}
