/*
 * Keeps two sets of question id strings in the default shared preferences and serves them as a
 * user progress data source. replaceExistingWith overwrites both sets, getAnsweredIds reads them
 * back, and removeAllData clears them along with a third flag key. Writes use apply, so they reach
 * memory at once and disk later. An empty set is reported to the issue reporter before it is
 * written.
 */
package com.solbetix.user_progress.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.solbetix.reporting.LogicIssueReportFirebaseExecutor
import com.solbetix.reporting.LogicIssuesReporter
import com.solbetix.user_progress.domain.AnsweredQuestionIds

@Deprecated(message = "We use sqlite for that, remove")
class UserProgressDatabasePreference(context: Context) : UserProgressDataSource {

    companion object {
        private const val ATTEMPTED_QUESTION_IDS = "attemptedQuestionIds"
        private const val CORRECT_QUESTIONS_IDS = "correctQuestionsIds"
        private const val WAS_DATABASE_SESSION_CALCULATED = "wasDatabaseSessionCalculated"
    }

    private val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val reporterIssues = LogicIssuesReporter(LogicIssueReportFirebaseExecutor())

    /**
     * A missing key, or a null result, yields a fresh empty set.
     */
    private fun getCorrectIdsDb() = mPreferences.getStringSet(CORRECT_QUESTIONS_IDS, HashSet<String>()) ?: HashSet()

    private fun getAttemptedIdsDb() = mPreferences.getStringSet(ATTEMPTED_QUESTION_IDS, HashSet<String>()) ?: HashSet()

    override suspend fun getAnsweredIds(): AnsweredQuestionIds {
        val correctList = getCorrectIdsDb();
        val attemptedList = getAttemptedIdsDb();
        // toList copies each set into a list; the order follows set iteration, not the order of
        // saving.
        return AnsweredQuestionIds(correctList.toList(), attemptedList.toList())
    }

    override suspend fun replaceExistingWith(answeredQuestionIds: AnsweredQuestionIds) {
        // Both sets are written, an empty one too: a batch can move every stored id to the other
        // set.
        saveWrongIds(answeredQuestionIds.wrongIds.toSet())
        // toSet drops duplicates first, so the ids a, a, b are stored as a and b.
        saveCorrectIds(answeredQuestionIds.correctIds.toSet())
    }

    @Deprecated(message = "Should be used through the Repository only")
    private fun saveCorrectIds(idsToSave: Set<String>) {
        if (idsToSave.isEmpty()) {
            reporterIssues.reportIssueWithMessage("Tried to set correct ids to empty")
        }
        mPreferences.edit().putStringSet(CORRECT_QUESTIONS_IDS, idsToSave).apply()
    }

    @Deprecated(message = "Should be used through the Repository only")
    private fun saveWrongIds(idsToSave: Set<String>) {
        // An empty set is reported and still written, so it clears the previous ids.
        if (idsToSave.isEmpty()) {
            reporterIssues.reportIssueWithMessage("Tried to set wrong ids to empty")
        }
        // The wrong ids go under the attempted ids key, which getAttemptedIdsDb reads.
        mPreferences.edit().putStringSet(ATTEMPTED_QUESTION_IDS, idsToSave).apply()
    }

    override suspend fun removeAllData() {
        mPreferences.edit().run {
            // This flag key is only removed here; nothing shown writes it.
            remove(WAS_DATABASE_SESSION_CALCULATED)
            remove(CORRECT_QUESTIONS_IDS)
            remove(ATTEMPTED_QUESTION_IDS)
            apply()
        }
    }

}
