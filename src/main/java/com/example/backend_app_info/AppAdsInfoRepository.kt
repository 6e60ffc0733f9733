/*
 * Contract for the stored pro package name and question counts.
 */
package com.example.backend_app_info

interface AppAdsInfoRepository {
    var proPackageName: String?
    var proQuestionsCount: Int
    var lightQuestionCount: Int

    suspend fun proQuestionsCount(): Int
}
