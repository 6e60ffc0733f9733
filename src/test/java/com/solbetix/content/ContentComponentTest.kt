/*
 * Exercises the content component from ContentComponentFactory on a bare Application. It covers
 * exam preselection for a user who has already opened the app, the questions file in its light and
 * Pro forms, and the current exam's flash card deck. The repository answers by the Pro flag in
 * FlavourSettingsLive, so turning Pro on mid-test changes what the next load returns.
 */
package com.solbetix.content

import android.app.Application
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import com.solbetix.content.dagger.ContentComponentFactory
import com.solbetix.content.data.SelectedExamLocalPreferencesSource
import com.solbetix.content.data.SelectedExamPreferences
import com.solbetix.core.GlobalApplicationTimesImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A rule on its own: a bare Application, without the app's start-up work beside the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentComponentTest {

    private val context = RuntimeEnvironment.getApplication()
    private val component = ContentComponentFactory.getComponent(context)
    private val preferences = SelectedExamPreferences(SelectedExamLocalPreferencesSource(context))

    @Test
    fun existingUserKeepsTheDefaultExam() {
        // Recording a first open makes this user count as existing. The test then expects
        // saveSelection to keep java8 as the preferred exam, and the current content to equal the
        // default exam.
        GlobalApplicationTimesImpl(context).userOpenedTheApp()
        component.examPreselection.saveSelection()
        assertEquals("java8", preferences.preferredExamId)
        assertEquals(component.currentExam.defaultExam, component.currentExam.currentExamContentInfo)
    }

    @Test
    fun questionsFileLoadsLightOrProWithLettersInPlaceOfMarkers() = runBlocking {
        val repository = component.repository
        val light = repository.questionsFile()
        assertEquals(9, light.allQuestions.size)

        val question = repository.questionWithId(102)!!
        assertTrue(question.isMultiChoice)
        // Maps an answer id to the letter at that answer's position in the question. This keeps
        // the expected explanation independent of how the answers are ordered.
        val letter = { id: Int -> JsonQuestions.lettersMap[question.answers.indexOfFirst { it.id == id }] }
        assertEquals(
            "${letter(1)} and ${letter(2)} are valid. ${letter(3)} starts with a digit and ${letter(4)} is a keyword.",
            question.displayExplanation
        )
        assertTrue(repository.questionWithId(104)!!.code.isNotEmpty())
        assertNull(repository.questionWithId(114))

        // The light file holds 9 questions and has no id 114. With Pro on, 14 questions load and
        // 114 is found, both from questionsFile and from the Pro file.
        FlavourSettingsLive(context).setPro(true)
        assertEquals(14, repository.questionsFile().allQuestions.size)
        assertEquals(114, repository.questionWithId(114)!!.id)
        assertEquals(14, repository.getProQuestionFileAsync().allQuestions.size)
    }

    @Test
    fun flashCardDeckOfTheCurrentExamLoads() = runBlocking {
        val deck = component.repository.flashCardDeck()
        assertEquals(6, deck.flashCards.size)
        assertEquals("j8-1", deck.flashCards.first().id)
    }
}
