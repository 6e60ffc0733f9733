/*
 * Serves fixed UI test fixtures from raw resources in place of exam content. Questions are decoded
 * from one resource, then each question's answers go through randomiseAnswers with the shared
 * letters map; the regular and pro suspend methods both return this freshly loaded file. The
 * flashcard deck is decoded from a second resource with no further processing.
 */
package com.solbetix.content.data

import android.content.Context
import com.solbetix.content.JsonQuestions
import com.solbetix.content.R
import com.solbetix.content.domain.FlashCardDeck
import com.solbetix.content.domain.QuestionsFile
import java.io.InputStreamReader
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ContentTestingBundleDataSource constructor(private val context: Context) : ContentRepository.DataSource {
    override fun getQuestionFileAsync(): QuestionsFile {
        val fileId = R.raw.test_questions_ui_test_session
        val stream = context.resources.openRawResource(fileId)
         val json = InputStreamReader(stream).use { it.readText() }
        val questionsFile=Json.decodeFromString<QuestionsFile>(json)
        // Each call decodes new instances, so randomising here leaves files returned earlier
        // untouched.
        for(question in questionsFile.allQuestions){
            question.randomiseAnswers(JsonQuestions.lettersMap,false)
        }
        return questionsFile
    }

    override suspend fun questionsFile():QuestionsFile{
        return getQuestionFileAsync()
    }

    override suspend fun flashCardDeck(): FlashCardDeck {
        val fileId = R.raw.flash_card_set_ui_test_session
        val stream = context.resources.openRawResource(fileId)
        val json = InputStreamReader(stream).use { it.readText() }
        return Json.decodeFromString(json)
    }

    override suspend fun proQuestionsFile(): QuestionsFile {
        return getQuestionFileAsync()
    }

    override fun getProQuestionFileAsync(): QuestionsFile {
        TODO("Not yet implemented")
    }
}
