/*
 * Reads and writes app-wide flags in the default SharedPreferences: a code-wrapping setting whose
 * key and fallback come from resources, and two donation flags.
 */
package com.solbetix.application_settings.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.solbetix.application_settings.R

object AppPreferences {
  private const val DID_USER_DONATE = "DidUserDonate"
  private const val DID_USER_SAW_THANK_YOU_DONATE_MESSAGE = "DidUserSawThankYouDonateMessage"

  fun shouldWrapCode(context: Context): Boolean {
    // This default is used only when nothing is stored under the wrapCode key.
    val defaultValue = context.resources.getBoolean(R.bool.wrapLongTextDefaultValue)

    return PreferenceManager
      .getDefaultSharedPreferences(context)
      .getBoolean(context.getString(R.string.wrapCode), defaultValue)
  }

  private fun getEdit(context: Context): SharedPreferences.Editor {
    return PreferenceManager.getDefaultSharedPreferences(context).edit()
  }

  /**
   * apply() updates the in-memory preferences at once and writes to disk in the background;
   * nothing here sets the flag back to false.
   */
  fun userDonated(context: Context) {
    getEdit(context).putBoolean(DID_USER_DONATE, true).apply()
  }

  fun userSawThankYouMessage(context: Context) {
    getEdit(context).putBoolean(DID_USER_SAW_THANK_YOU_DONATE_MESSAGE, true).apply()
  }
}
