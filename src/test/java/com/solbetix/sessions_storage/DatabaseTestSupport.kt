package com.solbetix.sessions_storage

import android.os.Looper
import androidx.core.content.FileProvider
import com.example.dashboard.utils.DashboardSettingsPreference
import com.lorvimex.ocajavatest.OcaJavaTestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric keeps static fields between tests, while every test gets a new data folder: the
 * database singleton is closed and dropped so the next getInstance opens the new folder. The
 * app's start-up work uses the database in the background: it ends first (its last step sets the
 * correctness fix flag).
 */
fun resetApplicationDatabase() {
    val application = RuntimeEnvironment.getApplication()
    if (application is OcaJavaTestApp) {
        // Only the app's own Application runs the start-up work. A bare Application, as
        // MigrationsTest sets, never sets the flag, so waiting would end in the deadline failure.
        awaitUntil { DashboardSettingsPreference(application).didExecuteCorrectionAfterContentFormatUpgrade }
    }
    // The singleton is reached by reflection, so renaming the private field "instance" fails here
    // at run time with NoSuchFieldException.
    val field = ApplicationDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as ApplicationDatabase?)?.close()
    field.set(null, null)
}

/** FileProvider keeps the folders of each authority in a static cache: forgets the last test's. */
fun forgetFileProviderFolders() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Room refuses queries on the main thread, which is the test's thread. */
fun <T> onIo(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Runs the main looper until LiveData delivered what the condition waits for. */
fun awaitUntil(condition: () -> Boolean) {
    // Ten seconds. After that, check throws with its message, which fails the test instead of
    // letting it hang.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        Thread.sleep(10)
        // Sleeping lets background threads progress; idle then runs what they posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
