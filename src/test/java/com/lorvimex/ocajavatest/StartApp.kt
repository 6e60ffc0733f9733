package com.lorvimex.ocajavatest

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.solbetix.main_menu.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -B -o test -Dtest=StartApp`. Starts the app as Android does
 * (the manifest's application class, then the activity the launcher intent resolves to), writes
 * the screen to target/start-screen.png and prints the texts on it. Its name keeps it out of the
 * test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.packageName)
        // single() throws unless exactly one activity answers the launcher intent.
        val activityName = application.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(activityName) as Class<Activity>
        // The intent names the resolved activity, as a launcher's intent does.
        val activity = Robolectric.buildActivity(activityClass, launcher.setClassName(application, activityName)).setup().get()
        // Twenty rounds of a 50 ms sleep, then idle, let background work post its results to the
        // main looper for about a second.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        val root = activity.window.decorView
        // With the qualifiers, 360 × 640 dp at xhdpi (2 px per dp) gives a 720 × 1280 px screen.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("${application.javaClass.name} started ${activity.javaClass.name}; screen: ${file.absolutePath}")
        // Blank texts are skipped so that only the visible words print.
        texts(root).filter { it.isNotBlank() }.forEach { println("  $it") }
    }
}
