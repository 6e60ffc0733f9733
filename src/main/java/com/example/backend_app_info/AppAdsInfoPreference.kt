/*
 * Keeps the pro package name and the pro and light question counts in the default
 * SharedPreferences, backing AppAdsInfoRepository. autoCompleteSelf copies one catalogue entry
 * into all three. Until a value is set, the name reads as null and the counts read as -1. Writes
 * use apply(), so they return before the value reaches disk.
 */
package com.example.backend_app_info

import android.content.Context

import androidx.preference.PreferenceManager

@Deprecated("Needs to be reviewed")
class AppAdsInfoPreference(
    context: Context,
) : AppAdsInfoRepository {

    /**
     * This is the app-wide default preferences file, so the keys below share it with any other
     * code that uses it.
     */
    private val preferenceManager = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        private const val PRO_PACKAGE_NAME = "ProPackageName"
        private const val PRO_VERSION_QUESTIONS_COUNT = "ProVersionQuestionsCount"
        private const val LIGHT_VERSION_QUESTIONS_COUNT = "LightVersionQuestionsCount"
    }

    override var proPackageName: String?
        get() {
            return preferenceManager.getString(PRO_PACKAGE_NAME, null)
        }
        set(value) {
            preferenceManager.edit().putString(PRO_PACKAGE_NAME, value).apply()
        }

    override var proQuestionsCount: Int
        get() {
            return preferenceManager.getInt(PRO_VERSION_QUESTIONS_COUNT, -1)
        }
        set(value) {
            preferenceManager.edit().putInt(PRO_VERSION_QUESTIONS_COUNT, value).apply()
        }

    override var lightQuestionCount: Int
        get() {
            return preferenceManager.getInt(LIGHT_VERSION_QUESTIONS_COUNT, -1)
        }
        set(value) {
            preferenceManager.edit().putInt(LIGHT_VERSION_QUESTIONS_COUNT, value).apply()
        }

    /**
     * Reads the stored value directly, without switching threads or suspending.
     */
    override suspend fun proQuestionsCount(): Int {
        return proQuestionsCount
    }

    /**
     * currentQstCount becomes the light count and proQstCount the pro count; the entry's
     * packageName and id are not stored.
     */
    fun autoCompleteSelf(upgradePro: UpgradePro) {
        proPackageName = upgradePro.proPackageName
        lightQuestionCount = upgradePro.currentQstCount
        proQuestionsCount = upgradePro.proQstCount
    }
}
