/*
 * Records rate-us and Facebook-like clicks in the default SharedPreferences as a flag plus a
 * timestamp, and can open the store details page or a web page. The getters treat a click as valid
 * only for 23 hours after its stored time, after which they return false again. Passing
 * executeStarting as false still records clicks but skips all navigation.
 */
package com.solbetix.content

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.solbetix.utils.ApplicationDetailsHelper

import java.util.Calendar
import java.util.concurrent.TimeUnit

class RateProviderImpl(
  private val mContext: Context,
  private val executeStarting: Boolean = true
) : RateProvider {

  private val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)

  override fun getWasRateUsClicked(): Boolean {
    val rateClicked = mPreferences.getBoolean(WAS_RATE_US_CLICKED, false)
    // A missing timestamp reads as 0, which makes the difference huge, so the result is false.
    val lastTimeClicked = mPreferences.getLong(RATE_US_LAST_CLICKED_TIME, 0L)
    val now = Calendar.getInstance()

    // Example: clicked at 10:00, checked at 08:00 the next day gives 22 hours, which is within 23,
    // so true; checked at 09:30 gives 23.5 hours, so false.
    val differenceMs = now.timeInMillis - lastTimeClicked

    return rateClicked && differenceMs <= TimeUnit.HOURS.toMillis(23) //a click counts for 23 hours
  }

  override fun getWasLikeUsFbClicked(): Boolean {
    val wasLikeUsClicked = mPreferences.getBoolean(WAS_LIKE_US_FB_CLICKED, false)
    val lastTimeClicked = mPreferences.getLong(LIKE_FB_LAST_CLICKED_TIME, 0L)
    val now = Calendar.getInstance()

    val differenceMs = now.timeInMillis - lastTimeClicked

    return wasLikeUsClicked && differenceMs <= TimeUnit.HOURS.toMillis(23)//a click counts for 23 hours
  }

  override fun rateUsClicked() {
    // The flag and the time are written in one edit so they are saved as a pair.
    mPreferences.edit().putBoolean(WAS_RATE_US_CLICKED, true)
      .putLong(RATE_US_LAST_CLICKED_TIME, Calendar.getInstance().timeInMillis).apply()

    if (executeStarting) {
      ApplicationDetailsHelper.showDetails(mContext.packageName, mContext)
    }
  }

  override fun likeUsFbClicked() {
    mPreferences.edit().putBoolean(WAS_LIKE_US_FB_CLICKED, true)
      .putLong(LIKE_FB_LAST_CLICKED_TIME, Calendar.getInstance().timeInMillis).apply()

    if (executeStarting) {
      try {
        val fbLink = "https://www.facebook.com/examplepage/"
        val intent = newFacebookIntent(fbLink)

        // The click has already been saved above, so it stays counted when no app can open the
        // link and the toast is shown.
        mContext.startActivity(intent)
      } catch (exception: ActivityNotFoundException) {
        Toast.makeText(
          mContext,
          "There was an issue, opening a WEB link. Your like was counted.",
          Toast.LENGTH_LONG
        ).show()
      }

    }
  }

  companion object {
    private const val WAS_RATE_US_CLICKED = "WasRateUsClicked"
    private const val WAS_LIKE_US_FB_CLICKED = "WasLikeUsFbClicked"
    private const val RATE_US_LAST_CLICKED_TIME = "LikeUsLastClickedTime"
    private const val LIKE_FB_LAST_CLICKED_TIME = "LikeFbLastClickedTime"

    private fun newFacebookIntent(url: String): Intent {
      val uri = Uri.parse(url)
      return Intent(Intent.ACTION_VIEW, uri)
    }

  }
}
