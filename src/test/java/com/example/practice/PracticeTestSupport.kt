package com.example.practice

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.example.practice.data.session.PracticeSessionDatabaseDataSource
import com.example.practice.features.session.PracticeActivity
import com.example.practice.features.session.PracticeSessionViewModel
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.sessions_storage.ApplicationDatabase
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.domain.AllSessionsEntity
import com.solbetix.sessions_storage.domain.SessionTypes
import com.solbetix.sessions_storage.onIo
import com.solbetix.sessions_storage.resetApplicationDatabase
import androidx.lifecycle.ViewModelProvider
import com.solbetix.core.AllDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

val context: Context get() = RuntimeEnvironment.getApplication()

/** Robolectric keeps static fields between tests: the practice data source singleton is dropped too. */
fun resetPracticeStorage() {
    resetApplicationDatabase()
    // The receiver is null because "instance" is a static field. Renaming that field makes this
    // throw NoSuchFieldException.
    PracticeSessionDatabaseDataSource::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

fun currentExamId(): String = ContentComponentFactory.getComponent(context).currentExam.currentExamContentInfo.id

/**
 * Only practice sessions of the current exam are listed, so sessions stored under another exam id
 * never show up here.
 */
fun practiceSessions(): List<AllSessionsEntity> = onIo {
    ApplicationDatabase.getInstance(context).allSessionsDao().allSessions(SessionTypes.Practice.name, currentExamId())
}

/** Starts the session screen as the start screen does, and waits for its first question. */
fun startPractice(settings: PracticeSessionStartSettings): ActivityController<PracticeActivity> {
    val intent = Intent(context, PracticeActivity::class.java).putExtra("settings", settings)
    val controller = Robolectric.buildActivity(PracticeActivity::class.java, intent).setup()
    // setup() returns before the first question is loaded, so the wait is on a non-null question
    // rather than on the activity.
    awaitUntil { controller.get().sessionViewModel().question.value != null }
    return controller
}

fun PracticeActivity.sessionViewModel(): PracticeSessionViewModel =
    ViewModelProvider(this).get(PracticeSessionViewModel::class.java)

/** Taps the answer buttons of the shown question whose answer ids are wanted (correct or not). */
fun PracticeActivity.answer(correctly: Boolean) {
    // The question must already be shown, so call this only after startPractice or pressNext;
    // otherwise the !! throws.
    val question = sessionViewModel().question.value!!.question
    val list = findViewById<RecyclerView>(com.example.content_utils.R.id.questionContentList)
    fun buttons(): List<CompoundButton> {
        // Laid out tall enough for every row, as scrolling would bring the last answers in.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        list.layout(list.left, list.top, list.right, list.top + list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { it.findViewById<View>(com.example.content_utils.R.id.answerButton) as? CompoundButton }
    }
    // The list binds the answers' rows after the question arrives.
    awaitUntil { buttons().size >= question.answers.size }
    val buttons = buttons()
    // A wrong answer is the first answer outside the correct ids. This throws
    // NoSuchElementException if every answer is correct.
    val wanted = if (correctly) question.correctAnswersIds else listOf(question.answers.first { it.id !in question.correctAnswersIds }.id)
    // Buttons are matched to answers by index, so the rows with an answer button must follow the
    // question's answer order.
    question.answers.forEachIndexed { index, answer -> if (answer.id in wanted) buttons[index].performClick() }
}

/** Presses Next and waits until the screen shows what follows: explanation, question or finish. */
fun PracticeActivity.pressNext() {
    val viewModel = sessionViewModel()
    val shown = viewModel.question.value
    findViewById<View>(com.solbetix.ui_components.R.id.nextQuestion).performClick()
    // Identity, not equality: a new question object counts as a change even if it equals the old
    // one. A pending screen covers the explanation and the finish.
    awaitUntil { viewModel.question.value !== shown || viewModel.screensToOpen.value != null }
}

/** Leaves the screen as the user does, and waits until the saves that leaving starts have ended. */
fun ActivityController<PracticeActivity>.leave() {
    val saves = JobsDispatcher()
    // The dispatcher is swapped only while leaving, so only coroutines launched by pause, stop and
    // destroy are recorded.
    AllDispatchers.io = saves
    pause().stop().destroy()
    AllDispatchers.io = Dispatchers.IO
    // all{} is true on an empty set, so if leaving started nothing, this returns at once.
    awaitUntil { saves.jobs.all { it.isCompleted } }
}

/** Runs on IO and keeps the job of each coroutine dispatched to it. */
private class JobsDispatcher : CoroutineDispatcher() {
    /**
     * The set is concurrent because dispatch runs on IO threads while the test thread reads it.
     */
    val jobs: MutableSet<Job> = ConcurrentHashMap.newKeySet()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // Contexts without a Job are not tracked. A job that is dispatched again after a
        // suspension is added once, because this is a set.
        context[Job]?.let { jobs.add(it) }
        Dispatchers.IO.dispatch(context, block)
    }
}
