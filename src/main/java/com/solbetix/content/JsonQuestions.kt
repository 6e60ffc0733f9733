package com.solbetix.content

import android.content.Context
import com.solbetix.content.domain.QuestionsFile
import kotlinx.serialization.json.Json

/**
 * Reads a questions file from the raw resource of the given name, with every question's answers
 * shuffled and its {answer-N} markers turned into letters.
 */
class JsonQuestions(context: Context, fileName: String, isPro: Boolean) {

    val questionFile: QuestionsFile =
        Json.decodeFromString<QuestionsFile>(readRawResource(context, fileName)).apply {
            // Runs once, when the file is read, so each new instance gets its own order.
            allQuestions.forEach { it.randomiseAnswers(lettersMap) }
        }

    companion object {
        /**
         * Maps index 0 to "A" up to index 9 to "J".
         */
        val lettersMap: Map<Int, String> = ('A'..'J').mapIndexed { index, letter -> index to letter.toString() }.toMap()
    }
}

internal fun readRawResource(context: Context, fileName: String): String {
    // getIdentifier returns 0 when no raw resource has this name, and openRawResource then throws
    // NotFoundException.
    val fileId = context.resources.getIdentifier(fileName, "raw", context.packageName)
    return context.resources.openRawResource(fileId).bufferedReader().use { it.readText() }
}
