/*
 * Merges a user's answered-question progress, held as correct and wrong id lists, into a data
 * source and stores the result. Every public method takes one shared mutex, so a read-merge-write
 * sequence in this instance cannot interleave with another call. Old-format progress only adds ids
 * the stored data has not tried, while new-format progress overrides the status of the ids it
 * lists.
 */
package com.solbetix.user_progress.data

import com.solbetix.user_progress.domain.AnsweredQuestionIds
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Use QuestionAnswersCollectorUseCase instead.
 */
@Deprecated("Use the new database format. Through QuestionAnswersCollectorUseCase")
class UserProgressRepository @Inject constructor(
    private val dataSource: UserProgressDataSource
) {
    private val mutex = Mutex()

    suspend fun getAnsweredQuestionIds(): AnsweredQuestionIds = mutex.withLock {
        dataSource.getAnsweredIds()
    }

    /**
     * Appends Old model of Progress. Doesn't touch currently stored data, if the answer already present.
     *
     * @param oldProgress The old progress to be appended.
     */
    suspend fun appendOldProgress(oldProgress: AnsweredQuestionIds) {
        mutex.withLock {
            // A return inside withLock still releases the lock.
            if (oldProgress.noData) {
                return
            }
            val currentData = dataSource.getAnsweredIds()
            if (currentData.isSame(oldProgress)) {
                return
            }

            // Ids for which currentData.hasTriedId is true keep their stored status, e.g. stored
            // correct [1] with old wrong [1, 2] adds only 2 to wrong.
            val newCorrectIds = oldProgress.correctIds.filterNot { id ->
                currentData.hasTriedId(id)
            }
            val newWrongIds = oldProgress.wrongIds.filterNot { id ->
                currentData.hasTriedId(id)
            }
            val hasChanges = newCorrectIds.isNotEmpty()
                    || newWrongIds.isNotEmpty()
            if (hasChanges) {
                val newProgress = AnsweredQuestionIds(
                    correctIds = currentData.correctIds + newCorrectIds,
                    wrongIds = currentData.wrongIds + newWrongIds
                )
                dataSource.replaceExistingWith(newProgress)
            }
        }
    }

    suspend fun appendNewProgress(newProgress: AnsweredQuestionIds) = mutex.withLock {
        val currentData = dataSource.getAnsweredIds()

        // Example: stored correct [1, 2] with new wrong [2] gives correct {1} and adds 2 to wrong;
        // an id in both new lists is dropped from both, and toSet removes duplicates.
        val newCorrectIds =
            (currentData.correctIds + newProgress.correctIds)
                .minus(newProgress.wrongIds)
                .toSet()
        val newWrongIds =
            (currentData.wrongIds + newProgress.wrongIds)
                .minus(newProgress.correctIds)
                .toSet()
        val newProgressData = AnsweredQuestionIds(
            correctIds = newCorrectIds.toList(),
            wrongIds = newWrongIds.toList()
        )
        dataSource.replaceExistingWith(newProgressData)
    }

    /**
     * Taking the lock keeps this write from landing in the middle of an append's merge.
     */
    suspend fun replaceExistingWith(answeredQuestionIds: AnsweredQuestionIds) = mutex.withLock {
        dataSource.replaceExistingWith(answeredQuestionIds)
    }

    suspend fun clearAllData() = mutex.withLock {
        dataSource.removeAllData()
    }
}
