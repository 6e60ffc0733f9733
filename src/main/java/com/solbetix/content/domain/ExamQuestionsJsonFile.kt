/*
 * Holds one exam's entry decoded from JSON with kotlinx.serialization, and picks the question file
 * for the pro or light build.
 */
package com.solbetix.content.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExamQuestionsJsonFile(
    val rawFileNameLight: String,
    val rawFileNamePro: String,
    val moreAppsFileName: String,
    val flashcardsFileName: String,
    val examName: String,
    val startExamDate: String,
    val endExamDate: String,
    @SerialName("isDefault")
    val default: Boolean,
    val id: String
) {
    /**
     * Exposes the property that is read from the JSON key "isDefault".
     */
    fun isDefault() = default

    /**
     * A true argument gives rawFileNamePro, and false gives rawFileNameLight.
     */
    fun getFileName(isProVersion: Boolean): String {
        return if (isProVersion) {
            rawFileNamePro
        } else {
            rawFileNameLight
        }
    }
}
