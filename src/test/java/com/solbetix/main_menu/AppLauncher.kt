package com.solbetix.main_menu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.main_menu.feature.mainMenu.MainMenuActivity
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.session_commons.di.SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory
import com.solbetix.session_commons.domain.QuestionAnswer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as the launcher does: the manifest's application, then the launcher intent. */
fun launchApp(): ActivityController<MainMenuActivity> {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), MainMenuActivity::class.java.name)
    return Robolectric.buildActivity(MainMenuActivity::class.java, intent).setup().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Background work (coroutines on IO) posts its results: wait for them on the main looper. */
fun waitUntil(condition: () -> Boolean) {
    repeat(100) {
        idle()
        if (condition()) return
        Thread.sleep(50)
    }
    assertTrue("condition not met in time", condition())
}

fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the shown row of a list that holds the given text. */
fun RecyclerView.clickRowWith(text: String) {
    val row = (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }
    row.performClick()
    idle()
}

/** Stores an answer to the first question of the first exam section, as a practice session does. */
fun saveAnswer(correct: Boolean) = runBlocking {
    val context = RuntimeEnvironment.getApplication()
    val content = ContentComponentFactory.getComponent(context)
    val questionId = content.repository.questionsFile().nonMiscChapters.first().questionIds.first()
    val dataSource = SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory
        .provideQuestionAnswersDataSource(SessionCommonsModule(context), content.currentExam)
    QuestionAnswersRepository(dataSource)
        .save(QuestionAnswer(System.currentTimeMillis(), questionId, listOf(1), correct, QuestionAnswer.SessionSource.Practice))
}
