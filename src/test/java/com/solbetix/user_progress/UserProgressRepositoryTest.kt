/*
 * Runs UserProgressRepository over the data source from UserProgressModule through one sequence:
 * replace, read, append twice, read after each, then clear. A question id is kept in either the
 * correct list or the wrong list, and a newer answer moves it between them. Reads are sorted
 * before comparing, so only membership is checked.
 */
package com.solbetix.user_progress

import com.solbetix.user_progress.dagger.UserProgressModule
import com.solbetix.user_progress.data.UserProgressRepository
import com.solbetix.user_progress.domain.AnsweredQuestionIds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserProgressRepositoryTest {
    private val repository = UserProgressRepository(
        UserProgressModule(RuntimeEnvironment.getApplication()).provideUserProgressDataSource()
    )

    @Test
    fun legacyProgressIsReadReplacedMergedAndCleared() = runBlocking {
        // Starts from correct "1" and "2" and wrong "3", replacing whatever was stored.
        repository.replaceExistingWith(AnsweredQuestionIds(listOf("1", "2"), listOf("3")))
        val stored = repository.getAnsweredQuestionIds()
        // "3" now answered correctly and "1" wrongly. The new answers win, so the merge gives
        // correct "2" and "3" and wrong "1".
        repository.appendNewProgress(AnsweredQuestionIds(listOf("3"), listOf("1")))
        val merged = repository.getAnsweredQuestionIds()
        // The only wrong id turns correct: no wrong id is left.
        repository.appendNewProgress(AnsweredQuestionIds(listOf("1"), listOf()))
        val allCorrect = repository.getAnsweredQuestionIds()
        repository.clearAllData()

        // Sorted on both sides, because the repository's order is not part of what is checked.
        assertEquals(listOf("1", "2") to listOf("3"), stored.correctIds.sorted() to stored.wrongIds.sorted())
        assertEquals(listOf("2", "3") to listOf("1"), merged.correctIds.sorted() to merged.wrongIds.sorted())
        assertEquals(listOf("1", "2", "3") to listOf<String>(), allCorrect.correctIds.sorted() to allCorrect.wrongIds.sorted())
        // After clearAllData there must be no progress at all, which noData reports.
        assertTrue(repository.getAnsweredQuestionIds().noData)
    }
}
