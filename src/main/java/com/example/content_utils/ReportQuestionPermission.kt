package com.example.content_utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The storage permission that saving the report screenshot to the gallery needs up to Android 9.
 */
class ReportQuestionPermission {

    fun havePermission(activity: Activity): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun askPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
    }

    fun weGotPermissionFromUser(requestCode: Int, grantResults: IntArray): Boolean {
        return requestCode == REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private const val REQUEST_CODE = 4101
    }
}
