/*
 * Stores and reads a signed-in user's question answers in Firestore under users/{uid}/userAnswers,
 * acting as a data source for the answers repository. Reading fetches every document in that
 * collection, picks one of two stored shapes per document and converts it to QuestionAnswer.
 * Writing splits the list into batches and awaits each one in turn.
 */
package com.example.dashboard.feature.sync.data

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.QuestionAnswer
import java.util.Calendar
import kotlinx.coroutines.tasks.await

class UserProgressFirebaseDataSource : QuestionAnswersRepository.DataSource {

	/**
	 * Read from the current user on first use and kept afterwards, so a later sign-in or sign-out
	 * does not change the path this instance uses.
	 */
	private val userId: String by lazy {
		val auth = FirebaseAuth.getInstance()
		auth.currentUser?.uid ?: ""
	}

	private val userEmail: String by lazy {
		val auth = FirebaseAuth.getInstance()
		auth.currentUser?.email ?: ""
	}

	private val db: FirebaseFirestore = FirebaseFirestore.getInstance()

	private fun getAnswersCollection(): CollectionReference {
		return db.collection("users").document(userId).collection("userAnswers")
	}

	/**
	 * Every field has a default so Firestore's toObject can construct it; a field missing from a
	 * document keeps its default, such as questionId -1.
	 */
	data class QuestionAnswerFirebaseModelVer1(
		val timeMilliseconds: Long = Calendar.getInstance().timeInMillis,
		val questionId: Int = -1,
		val selectedAnswerIds: List<Int> = emptyList(),
		val answerCorrect: Boolean = false,
		val source: QuestionAnswer.SessionSource = QuestionAnswer.SessionSource.Unknown
	) {
		fun toQuestionAnswer(): QuestionAnswer = QuestionAnswer(
			timeMilliseconds, questionId, selectedAnswerIds, answerCorrect, source
		)
	}

	/**
	 * Differs from the first model by naming the flag isAnswerCorrect and carrying a version that
	 * defaults to 2.
	 */
	data class QuestionAnswerFirebaseModelVer2(
		val timeMilliseconds: Long = Calendar.getInstance().timeInMillis,
		val questionId: Int = -1,
		val selectedAnswerIds: List<Int> = emptyList(),
		val isAnswerCorrect: Boolean = false,
		val source: QuestionAnswer.SessionSource = QuestionAnswer.SessionSource.Unknown,
		val version: Int = 2
	) {
		fun toQuestionAnswer() = QuestionAnswer(
			timeMilliseconds, questionId, selectedAnswerIds, isAnswerCorrect, source
		)
	}

	override suspend fun save(questionAnswer: QuestionAnswer) {
		TODO("Not yet implemented")
	}

	override suspend fun getAll(): List<QuestionAnswer> {
		// One query for the whole collection; an empty collection gives an empty list.
		val result = getAnswersCollection().get().await()

		return result
			.map {
				// Documents stored with the first model carry an "answerCorrect" field
				if (it["answerCorrect"] != null) {
					it.toObject(QuestionAnswerFirebaseModelVer1::class.java).toQuestionAnswer()
				} else {
					it.toObject(QuestionAnswerFirebaseModelVer2::class.java).toQuestionAnswer()
				}
			}
	}

	override suspend fun saveAll(answers: List<QuestionAnswer>) {
		// A batch takes at most 500 writes; each batch is awaited, so a failed write reaches the caller.
		answers.chunked(500).forEach { chunk ->
			db.runBatch { batch ->
				chunk.forEach { answer ->
					val document = getAnswersCollection().document()
					// document() with no path makes a fresh generated id, so saving the same
					// answers twice stores them twice.
					batch.set(document, toFirebaseModel(answer))
				}
			}.await()
		}
	}
}
