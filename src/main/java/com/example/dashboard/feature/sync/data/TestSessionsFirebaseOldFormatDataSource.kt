/*
 * Reads test sessions kept in the older Firestore layout under users/{uid}/testSessions. Each
 * document is rebuilt as a TestSessionEntity and converted with convertToCurrentActiveType, using
 * the current exam's content id and the full pro question list. Saving converts a TestSession
 * through toDatabaseSavingFormat and toEntity, then adds it to users/{uid}/allSessions. That is
 * the collection the new-format source reads, not the one this class reads.
 */
package com.example.dashboard.feature.sync.data

import com.example.dashboard.domain.TestSessionDbFirebase
import com.example.test_session.data.TestSessionsDataSource
import com.example.test_session.domain.TestSession
import com.example.test_session.utils.convertToCurrentActiveType
import com.example.test_session.utils.toDatabaseSavingFormat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.sessions_storage.testSession.TestSessionEntity

import kotlinx.coroutines.tasks.await

class TestSessionsFirebaseOldFormatDataSource(
    private val currentExam: CurrentExam,
    private val contentRepository: ContentRepository
) : TestSessionsDataSource {
    /**
     * This is resolved once on first access. If no user is signed in then, the fallback value is
     * kept for the life of this instance.
     */
    private val userId by lazy {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.currentUser?.uid ?: ""
    }

    override suspend fun allSessions(): List<TestSession> {
        val db = FirebaseFirestore.getInstance()
        // The query is awaited, so a Firestore failure propagates to the caller. Documents that
        // map to null are skipped.
        val sessions = db.collection("users").document(userId).collection("testSessions").get()
            .await().mapNotNull { it.toObject(TestSessionDbFirebase::class.java) }
        // The questions are loaded once and shared by every conversion below.
        val allQuestions = contentRepository.getProQuestionFileAsync().allQuestions
        return sessions.map {
            // The stored fields are renamed on the way in: takingTime becomes
            // takingTimeMilliseconds and percents becomes percentsResult.
            TestSessionEntity(
                    sessionJson = it.sessionJson,
                    takingTimeMilliseconds = it.takingTime,
                    percentsResult = it.percents
                ).convertToCurrentActiveType(currentExam.currentExamContentInfo.id, allQuestions)
        }
    }

    override suspend fun allCompletedTestSessions(): List<TestSession> {
        TODO("Not yet implemented")
    }

    override suspend fun lastSession(): TestSession {
        TODO("Not yet implemented")
    }

    override suspend fun lastSessionLight(): TestSession {
        TODO("Not yet implemented")
    }

    override suspend fun getSessionWithId(id: Int): TestSession {
        TODO("Not yet implemented")
    }

    override suspend fun saveSession(testSession: TestSession): Long {
        val db = FirebaseFirestore.getInstance()
        // Despite its name, this holds a reference to the allSessions collection, not to the
        // testSessions collection that allSessions() reads from.
        val sessionDbFirebase = db.collection("users").document(userId).collection("allSessions")
        // add() is awaited, so a failed write reaches the caller.
        sessionDbFirebase.add(testSession.toDatabaseSavingFormat().toEntity(testSession.creation.createdOn, 0)).await()
        // A successful add always returns -1, and the document id that Firestore generates is not
        // passed back.
        return -1
    }
}
