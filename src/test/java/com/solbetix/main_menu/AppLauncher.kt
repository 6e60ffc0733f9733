package com.solbetix.main_menu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.main_menu.feature.mainMenu.MainMenuActivity
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.di.SessionCommonsModule
import com.solbetix.session_commons.di.SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as the launcher does: the manifest's application, then the launcher intent (on a
 * database of its own, once the application's start-up work has ended).
 */
fun launchApp(): ActivityController<MainMenuActivity> {
    // A new database first, so nothing from earlier tests is read at start.
    resetApplicationDatabase()
    // AppCompat keeps the activities of earlier tests, which a night mode change would recreate.
    (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), MainMenuActivity::class.java.name)
    // Drains the main looper so posted start-up work has run before the caller reads the screen.
    return Robolectric.buildActivity(MainMenuActivity::class.java, intent).setup().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Collects the texts of shown views depth first, in child order. A hidden view yields nothing, nor
 * does anything inside it.
 */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The swipe gesture ends by calling the layout's refresh listener. */
fun pullToRefresh(layout: SwipeRefreshLayout) {
    // mListener is private, so it is read by reflection.
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

/** Scrolls the list row by row to the one that holds the given text, and clicks it. */
fun RecyclerView.clickRowWith(text: String) {
    // Only laid out rows have holders. Each position is scrolled to, then the list is measured and
    // laid out at its own size; positions still without a holder are skipped.
    for (position in 0 until adapter!!.itemCount) {
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        val row = findViewHolderForAdapterPosition(position)?.itemView ?: continue
        if (text in texts(row)) {
            row.performClick()
            idle()
            return
        }
    }
    // The message lists the texts that are visible, to show what was there instead.
    throw AssertionError("no row with $text in ${texts(this)}")
}

/** Stores an answer to the first question of the first exam section, as a practice session does. */
fun saveAnswer(correct: Boolean) = onIo {
    val context = RuntimeEnvironment.getApplication()
    val content = ContentComponentFactory.getComponent(context)
    // The first question of the first chapter that is not in nonMiscChapters' excluded set, e.g.
    // its first question id.
    val questionId = content.repository.questionsFile().nonMiscChapters.first().questionIds.first()
    val dataSource = SessionCommonsModule_ProvideQuestionAnswersDataSourceFactory
        .provideQuestionAnswersDataSource(SessionCommonsModule(context), content.currentExam)
    QuestionAnswersRepository(dataSource)
        .save(QuestionAnswer(System.currentTimeMillis(), questionId, listOf(1), correct, QuestionAnswer.SessionSource.Practice))
}
