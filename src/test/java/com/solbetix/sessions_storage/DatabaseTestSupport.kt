package com.solbetix.sessions_storage

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric keeps static fields between tests, while every test gets a new data folder: the
 * database singleton is closed and dropped so the next getInstance opens the new folder.
 */
fun resetApplicationDatabase() {
    val field = ApplicationDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as ApplicationDatabase?)?.close()
    field.set(null, null)
}

/** Room refuses queries on the main thread, which is the test's thread. */
fun <T> onIo(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Runs the main looper until LiveData delivered what the condition waits for. */
fun awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
