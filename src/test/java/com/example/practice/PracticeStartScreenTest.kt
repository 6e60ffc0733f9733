/*
 * Robolectric tests of the practice start screen, whose pager opens on the start view, with
 * sections at index 1 and filters at index 2. showTab switches the pager and waits for a resumed
 * page whose section list has rows; rowTexts reads each laid-out row as name, count and progress
 * joined by " | ". Each test seeds sessions or answers, then checks the texts, the dialogs and the
 * settings extra passed to the session screen. Storage is reset before and after each test.
 */
package com.example.practice

import android.content.DialogInterface
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.practice.features.session.PracticeActivity
import com.example.practice.features.start.PracticeSectionSelectionActivity
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.core.SectionSelection.SectionType
import com.solbetix.main_menu.texts
import com.solbetix.session_commons.data.QuestionAnswersDatabaseSource
import com.solbetix.session_commons.data.QuestionAnswersRepository
import com.solbetix.session_commons.domain.PracticeSessionStartSettings
import com.solbetix.session_commons.domain.QuestionAnswer
import com.solbetix.sessions_storage.awaitUntil
import com.solbetix.sessions_storage.onIo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PracticeStartScreenTest {
    @Before
    @After
    fun reset() = resetPracticeStorage()

    private fun openStart() = Robolectric.buildActivity(PracticeSectionSelectionActivity::class.java).setup().get()

    private fun PracticeSectionSelectionActivity.showTab(index: Int): RecyclerView {
        findViewById<ViewPager>(R.id.viewPager).currentItem = index
        // Assigned inside the wait, so it is set only once a matching list is found; the wait's
        // result says whether it was.
        lateinit var list: RecyclerView
        awaitUntil {
            val page = supportFragmentManager.fragments.firstOrNull { it.isResumed && it.view?.findViewById<View>(R.id.sectionList) != null }
            // A list with no rows yet does not count, since its rows are read right after.
            page?.view?.findViewById<RecyclerView>(R.id.sectionList)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.also { list = it } != null
        }
        return list
    }

    /**
     * Covers only the children laid out, not every adapter item.
     */
    private fun RecyclerView.rowTexts() = (0 until childCount).map { row ->
        listOf(R.id.sectionName, R.id.sectionQuestionsCount, R.id.sectionProgress)
            .joinToString(" | ") { getChildAt(row).findViewById<TextView>(it).text }
    }

    private fun questionsFile() = onIo { ContentComponentFactory.getComponent(context).repository.questionsFile() }

    @Test
    fun startTabShowsTheCountPickerStartAndResumeForAnUnfinishedSession() {
        // An unfinished five-question session saved by leaving, so the start view offers Resume
        // and shows 5.
        startPractice(PracticeSessionStartSettings.newSession(5, SectionType.AllQuestions)).leave()

        val start = openStart()
        val view = start.window.decorView
        awaitUntil { view.findViewById<View>(com.solbetix.ui_components.R.id.resumeButton).isShown }
        val count = view.findViewById<TextView>(com.solbetix.ui_components.R.id.questionsCountTextView)
        assertEquals("5", count.text)
        // The first four texts of the session view, in view order.
        assertEquals(listOf("Start", "5", "questions", "Change"), texts(view.findViewById(R.id.sessionView)).take(4))

        view.findViewById<View>(com.solbetix.ui_components.R.id.changeQuestionsCountButton).performClick()
        awaitUntil { ShadowDialog.getLatestDialog() != null }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Sets the picker to 7 and confirms; the count label then changes asynchronously.
        picker.findViewById<NumberPicker>(com.solbetix.ui_components.R.id.questionsCountPicker)!!.value = 7
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil { count.text == "7" }

        view.findViewById<View>(com.solbetix.ui_components.R.id.startSessionButton).performClick()
        val started = shadowOf(start).nextStartedActivity
        assertEquals(PracticeActivity::class.java.name, started.component!!.className)
        // Starting passes a new seven-question session over all questions under the settings
        // extra, and closes the start screen.
        assertEquals(PracticeSessionStartSettings.newSession(7, SectionType.AllQuestions),
            started.getParcelableExtra<PracticeSessionStartSettings>("settings"))
        assertTrue(start.isFinishing)
    }

    @Test
    fun sectionAndFilterTabsListTheirCountsAndAnEmptyFilterShowsTheMessage() {
        val chapter = questionsFile().nonMiscChapters.first()
        val currentExam = ContentComponentFactory.getComponent(context).currentExam
        // One correct and one wrong answer in the chapter, feeding its progress column and the
        // unanswered and wrong filters.
        onIo {
            val repository = QuestionAnswersRepository(QuestionAnswersDatabaseSource(context, currentExam))
            repository.save(QuestionAnswer(1L, chapter.questionIds[0], listOf(1), true, QuestionAnswer.SessionSource.Practice))
            repository.save(QuestionAnswer(2L, chapter.questionIds[1], listOf(1), false, QuestionAnswer.SessionSource.Practice))
        }
        val total = questionsFile().allQuestions.size
        val start = openStart()

        val sections = start.showTab(1).rowTexts()
        assertEquals("${chapter.name} | ${chapter.questionsCnt} questions | Answered 2 · Correct 1", sections.first())
        val filters = start.showTab(2)
        // Unanswered is the total less the two answered; each row's last column is dropped before
        // comparing.
        assertEquals(
            listOf("All questions | $total questions", "Unanswered questions | ${total - 2} questions",
                "Wrongly answered questions | 1 questions", "Bookmarked questions | 0 questions"),
            filters.rowTexts().map { it.substringBeforeLast(" | ") })

        // The fourth row, bookmarked questions, holds none, so tapping it shows a toast instead of
        // starting a session.
        filters.getChildAt(3).performClick()
        awaitUntil { true }
        assertEquals("You can't practice without at least one question in section", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSectionWithASavedSessionOffersResumeOrNew() {
        val chapter = questionsFile().nonMiscChapters.first()
        // A chapter session with one question answered and Next pressed, then left, so exactly one
        // saved session exists.
        val first = startPractice(PracticeSessionStartSettings.newSession(chapter.questionsCnt, SectionType.Chapter, chapter.id))
        first.get().answer(correctly = true)
        first.get().pressNext()
        first.leave()
        val savedId = practiceSessions().single().id

        val start = openStart()
        // Taps the first section row, the chapter holding the saved session, which asks whether to
        // resume.
        start.showTab(1).getChildAt(0).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button chose resume; the start is awaited because the choice is handled
        // asynchronously.
        awaitUntil { shadowOf(start).peekNextStartedActivity() != null }
        val resume = shadowOf(start).nextStartedActivity.getParcelableExtra<PracticeSessionStartSettings>("settings")!!
        assertEquals(PracticeSessionStartSettings.resumeSession(savedId, SectionType.Chapter), resume)
        // The resumed session opens on question 2, after the one answered.
        assertEquals("2", startPractice(resume).get().findViewById<TextView>(R.id.currentQuestionTextView).text)

        // The dialog that a rotation re-creates still hands the choice on.
        val rotated = Robolectric.buildActivity(PracticeSectionSelectionActivity::class.java).setup()
        rotated.get().showTab(1).getChildAt(0).performClick()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // recreate() rebuilds the activity as a rotation does, and the dialog must come back on
        // the new instance.
        val again = rotated.recreate().get()
        awaitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button chose a new session, which the re-created screen must still start.
        awaitUntil { shadowOf(again).peekNextStartedActivity() != null }
        // The new session covers all of the chapter's questions.
        assertEquals(PracticeSessionStartSettings.newSession(chapter.questionsCnt, SectionType.Chapter, chapter.id),
            shadowOf(again).nextStartedActivity.getParcelableExtra<PracticeSessionStartSettings>("settings"))
    }
}
