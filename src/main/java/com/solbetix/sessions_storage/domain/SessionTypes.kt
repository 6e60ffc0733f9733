package com.solbetix.sessions_storage.domain

/**
 * The name is stored in the Type column of AllSessions.
 */
enum class SessionTypes {
    /**
     * Renaming a constant stops rows stored under the old name from matching it.
     */
    Test,
    Practice,
    Flashcards,
}
