/*
 * Supplies question files and the flashcard deck by building new JsonQuestions or JsonFlashCards
 * loaders on every call, with CurrentExam choosing the file names. The regular methods follow
 * FlavourSettings.isPro, while the pro methods pass true for both the file name and the loader
 * flag. The suspend and non-suspend variants do the same blocking work, and being suspend does not
 * move that work off the calling thread.
 */
package com.solbetix.content.data

import android.content.Context
import com.solbetix.content.FlavourSettings
import com.solbetix.content.JsonFlashCards
import com.solbetix.content.JsonQuestions
import com.solbetix.content.domain.CurrentExam
import com.solbetix.content.domain.FlashCardDeck
import com.solbetix.content.domain.QuestionsFile
import javax.inject.Inject

class ContentBundledDataSource @Inject constructor(private val context: Context, private val flavourSettings: FlavourSettings, private val contentFileNames: CurrentExam) : ContentRepository.DataSource {
    override fun getQuestionFileAsync(): QuestionsFile {
        // isPro is read twice, once to pick the file name and once as the loader flag, so both
        // reflect the same flavour.
        return JsonQuestions(context, contentFileNames.getQuestionsFileName(flavourSettings.isPro), flavourSettings.isPro).questionFile
    }

    override fun getProQuestionFileAsync(): QuestionsFile {
        return JsonQuestions(context, contentFileNames.getQuestionsFileName(true), true).questionFile
    }

    override suspend fun questionsFile(): QuestionsFile {

        return JsonQuestions(context, contentFileNames.getQuestionsFileName(flavourSettings.isPro), flavourSettings.isPro).questionFile
    }

    override suspend fun flashCardDeck(): FlashCardDeck {
        return JsonFlashCards(context).getDeck(contentFileNames.getFlashcardsFileName())
    }

    override suspend fun proQuestionsFile(): QuestionsFile {
        return JsonQuestions(context, contentFileNames.getQuestionsFileName(true), true).questionFile
    }

}
