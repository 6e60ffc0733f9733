/*
 * Logs each change to the stored session list to Logcat for debugging. start() registers an
 * observer that first prints the list size, then prints one line per session with its type,
 * readable creation time and completion flag.
 */
package com.lorvimex.ocajavatest.debug

import android.app.Application
import android.util.Log
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.utils.extensions.toReadableDate

class DatabaseMonitorChanges(private val application: Application) {

    private val TAG = DatabaseMonitorChanges::class.java.simpleName

    fun start() {
        // observeForever has no lifecycle owner, so the observer stays registered after start();
        // each further call to start() adds another observer and repeats every log line.
        ApplicationDatabase.getInstance(application).allSessionsDao().allSessions("").observeForever {
            Log.d(TAG, "New sessions added: ${it.size}")

            for (session in it) {
                Log.d(TAG, "${session.type}, ${session.createdMilliseconds.toReadableDate()} - ${session.isCompleted}")
            }

        }
    }
}
