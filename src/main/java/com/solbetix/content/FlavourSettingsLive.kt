/*
 * Works out pro status from two sources, a build-time boolean resource and a stored upgrade flag,
 * so setPro can grant pro to a non-pro flavour but cannot remove it from a pro one.
 */
package com.solbetix.content

import android.content.Context

import androidx.preference.PreferenceManager

class FlavourSettingsLive(private val context: Context) : FlavourSettings {

  private val upgradeProKey = "IS_UPGRADED_PRO"

  override fun isPro(): Boolean {
      val pref = PreferenceManager.getDefaultSharedPreferences(context)
      val flavourIsPro = context.resources.getBoolean(R.bool.isFlavourPro)
      return flavourIsPro || pref.getBoolean(upgradeProKey, false)
  }

  override fun setPro(value: Boolean) {
      val pref = PreferenceManager.getDefaultSharedPreferences(context)
      pref.edit().putBoolean(upgradeProKey, value).apply()
  }

}
