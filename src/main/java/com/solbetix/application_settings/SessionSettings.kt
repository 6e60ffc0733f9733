package com.solbetix.application_settings

/**
 * How many questions or cards a new session of one kind takes.
 */
interface SessionSettings {
    /**
     * The module binds one instance per session kind, each with its own key.
     */
    var sessionUnitsCount: Int
}
