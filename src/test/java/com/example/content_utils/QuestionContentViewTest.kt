/*
 * Robolectric tests of QuestionContentView inside a real activity. Each test shows a Question,
 * lays out the view's RecyclerView so its rows exist as child views, clicks those rows and checks
 * what the view reports. Listener events go into the test's fields: every onSelectedAnswer list,
 * the wrong-answer count and the last code output shown. The tests cover single choice, multiple
 * choice and explanation mode.
 */
package com.example.content_utils

import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.content_utils.questionContentView.QuestionAdapter
import com.example.content_utils.questionContentView.QuestionContentView
import com.example.content_utils.questionContentView.QuestionContentViewContract
import com.example.content_utils.questionContentView.QuestionToShow
import com.solbetix.content.domain.Answer
import com.solbetix.content.domain.Question
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionContentViewTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val view = QuestionContentView(activity, Robolectric.buildAttributeSet().build())
    /**
     * Each onSelectedAnswer call appends its list, so the order of selections can be checked.
     */
    private val selections = mutableListOf<List<Int>>()
    private var wrongAnswers = 0
    private var shownOutput = ""

    @Before
    fun showView() {
        activity.setContentView(view)
        view.eventsListener = object : QuestionContentViewContract.Events {
            override fun onUserAnsweredWrong() { wrongAnswers++ }
            override fun onSelectedAnswer(selected: List<Int>) { selections += selected }
        }
        view.eventsListenerAdapter = object : QuestionAdapter.Events {
            override fun onShowCode(codeOutput: String) { shownOutput = codeOutput }
        }
    }

    /**
     * The tests rely on one correct id giving single choice and two giving multiple choice. With
     * shuffling off, answers keep the order 1, 2, 3 with the letters A, B, C.
     */
    private fun question(correctIds: List<Int>) = Question(
        id = 7,
        explanation = "Answer {answer-2} is right",
        answers = mutableListOf(Answer(1, "first"), Answer(2, "second"), Answer(3, "third")),
        correctAnswersIds = correctIds,
        text = "Which one?",
        code = "int x = 1;",
        compilationOutput = "1"
    ).apply { randomiseAnswers(mapOf(0 to "A", 1 to "B", 2 to "C"), shouldShuffle = false) }

    private fun show(question: Question, explanation: Boolean = false) {
        view.showQuestion(QuestionToShow(question, emptyList(), QuestionContentView.AppearanceTextDirection.None, explanation))
        val list = view.findViewById<RecyclerView>(R.id.questionContentList)
        // Measuring and laying out at 1080 by 5000 px makes the RecyclerView create the child
        // views that rows() reads.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
    }

    /**
     * Only rows attached as children, in layout order: the question text first, then the code.
     */
    private fun rows() = view.findViewById<RecyclerView>(R.id.questionContentList).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Finds an answer by its text among the compound-button rows; first throws if none matches.
     */
    private fun answer(text: String) = rows().filterIsInstance<CompoundButton>().first { it.text.toString() == text }

    @Test
    fun singleChoiceKeepsOneAnswerAndShowsTextCodeAndOutput() {
        show(question(listOf(2)))

        assertEquals("Which one?", rows()[0].findViewById<TextView>(R.id.questionItemText).text.toString())
        assertEquals("int x = 1;", rows()[1].findViewById<TextView>(R.id.codeText).text.toString())
        // Clicking the output button sends the question's compilation output, "1", to onShowCode.
        rows()[1].findViewById<android.view.View>(R.id.showOutputButton).performClick()
        answer("first").performClick()
        // In single choice the second click replaces the first. selections records [1] and then
        // [2], and the final selection is [2].
        answer("second").performClick()

        assertEquals("1", shownOutput)
        assertEquals(listOf(2), view.selectedAnswerIds)
        assertEquals(listOf(listOf(1), listOf(2)), selections)
    }

    @Test
    fun multipleChoiceKeepsSeveralAnswers() {
        show(question(listOf(1, 2)))

        answer("first").performClick()
        answer("third").performClick()

        // Both clicked answers stay selected together.
        assertEquals(listOf(1, 3), view.selectedAnswerIds)
    }

    @Test
    fun explanationMarksRightAndWrongAnswersAndReportsOnlyAWrongOne() {
        show(question(listOf(2)))
        // A right answer followed by the explanation reports no wrong answer.
        answer("second").performClick()
        show(question(listOf(2)), explanation = true)
        assertEquals(0, wrongAnswers)

        // Picking answer 3 replaces answer 2, so the next explanation sees a wrong answer and
        // reports it once.
        answer("third").performClick()
        show(question(listOf(2)), explanation = true)

        // {answer-2} in the explanation becomes the letter given to answer 2, B.
        assertEquals("Answer B is right", rows()[0].findViewById<TextView>(R.id.questionItemText).text.toString())
        // In explanation mode the correct answer takes the answerCorrect color and the chosen
        // wrong one takes answerWrong.
        assertEquals(ContextCompat.getColor(activity, R.color.answerCorrect), answer("second").currentTextColor)
        assertEquals(ContextCompat.getColor(activity, R.color.answerWrong), answer("third").currentTextColor)
        assertEquals(1, wrongAnswers)
    }
}
