/*
 * Loads a signed-in user's test sessions from the Firestore path users/{uid}/allSessions and turns
 * each stored AllSessionsEntity into a TestSession. The question list is fetched once from
 * ContentRepository, and each session is then converted with convertFromV1 against the default
 * exam's id. The user id is resolved lazily on first use and is reused for the life of the
 * instance.
 */
package com.example.dashboard.feature.sync.data

import com.example.test_session.data.TestSessionsDataSource
import com.example.test_session.domain.TestSession
import com.example.test_session.utils.convertFromV1
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.solbetix.content.data.ContentRepository
import com.solbetix.content.domain.CurrentExam
import com.solbetix.sessions_storage.domain.AllSessionsEntity

import kotlinx.coroutines.tasks.await

class TestSessionsFirebaseNewFormatDataSource(
    private val currentExam: CurrentExam, private val contentRepository: ContentRepository
) : TestSessionsDataSource {

    /**
     * The lazy block runs only once. If nobody is signed in at that moment, the fallback stays in
     * place even after a later sign-in.
     */
    private val userId by lazy {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.currentUser?.uid ?: ""
    }
    override suspend fun allSessions(): List<TestSession> {
        val db = FirebaseFirestore.getInstance()
        // await() suspends until the Firestore query finishes and rethrows its failure. mapNotNull
        // drops any document that toObject turns into null.
        val sessions = db.collection("users").document(userId).collection("allSessions").get()
            .await().mapNotNull { it.toObject(AllSessionsEntity::class.java) }
        val allQuestions = contentRepository.proQuestionsFile().allQuestions
        // Every conversion gets the same full question list, which was loaded once before mapping
        // rather than once per session.
        return sessions.map { it.convertFromV1(currentExam.defaultExam.id, allQuestions) }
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
        db.collection("users").document(userId).collection("allSessions")
        TODO("We need to convert to the right format!!!")
    }
}
