/*
 * Suspending access to the stored AnsweredQuestionIds: read them, replace them, or remove all
 * data.
 */
package com.solbetix.user_progress.data

import com.solbetix.user_progress.domain.AnsweredQuestionIds

interface UserProgressDataSource {
    suspend fun getAnsweredIds(): AnsweredQuestionIds
    suspend fun replaceExistingWith(answeredQuestionIds: AnsweredQuestionIds)
    suspend fun removeAllData()
}
