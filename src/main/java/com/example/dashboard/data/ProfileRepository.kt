package com.example.dashboard.data

import com.example.dashboard.domain.Profile
import com.solbetix.content.data.ContentRepository
import com.solbetix.user_progress.data.UserProgressRepository

import javax.inject.Inject

class ProfileRepository @Inject constructor(
    private val progress: UserProgressRepository,
    private val content: ContentRepository,
    private val domainsInfo: DomainInfoDataSource
) {
    suspend fun loadProfile(): Profile {
        val antersIds = progress.getAnsweredQuestionIds()
        val examQuestionsFile = content.proQuestionsFile()

        // calculate runs before approximateScore and listItems are read.
        return ExamDomainsCalculator(antersIds, examQuestionsFile).apply {
            calculate(domainsInfo.info)
        }.let {
            // let is inline, so this return leaves loadProfile directly.
            return Profile(it.approximateScore, it.listItems)
        }
    }
}
