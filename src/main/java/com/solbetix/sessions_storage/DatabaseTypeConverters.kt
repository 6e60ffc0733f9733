package com.solbetix.sessions_storage

import androidx.room.TypeConverter
import com.solbetix.content.domain.UserResponse
import kotlinx.serialization.json.Json

/**
 * List columns of the legacy tables hold JSON text; only reading them is needed.
 */
class DatabaseTypeConverters {
    /**
     * Throws if the column text is not a JSON array of integers.
     */
    @TypeConverter
    fun toIds(text: String): List<Int> = Json.decodeFromString(text)

    @TypeConverter
    fun toResponses(text: String): List<UserResponse> = Json.decodeFromString(text)
}
