package com.solbetix.content

import android.content.Context
import com.solbetix.content.domain.FlashCardDeck
import kotlinx.serialization.json.Json

/**
 * Reads a flash-card deck from the raw resource of the given name.
 */
class JsonFlashCards(private val context: Context) {

    /**
     * Decoding throws if the JSON does not match FlashCardDeck.
     */
    fun getDeck(fileName: String): FlashCardDeck =
        Json.decodeFromString(readRawResource(context, fileName))
}
