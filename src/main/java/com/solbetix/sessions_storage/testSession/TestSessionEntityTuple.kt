package com.solbetix.sessions_storage.testSession

import androidx.room.ColumnInfo

/**
 * A test session row without its session JSON.
 */
class TestSessionEntityTuple {
    /**
     * Each field maps to the column named in its ColumnInfo, not to its own name.
     */
    @ColumnInfo(name = "TestSessionId")
    var testSessionId: Int = 0

    @ColumnInfo(name = "TestTakingTime")
    var takingTimeMilliseconds: Long = 0

    @ColumnInfo(name = "Percents")
    var percentsResult: Int = 0
}
