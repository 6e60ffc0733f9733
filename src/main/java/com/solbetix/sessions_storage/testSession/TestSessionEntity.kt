/*
 * A kotlinx-serializable test session record, deprecated in favour of AllSessionsEntity. The body
 * properties are serialized as well.
 */
package com.solbetix.sessions_storage.testSession

import kotlinx.serialization.Serializable

@Deprecated("You should use AllSessionsEntity")
@Serializable
class TestSessionEntity(
    var sessionJson: String = "",
    var takingTimeMilliseconds: Long = -1L,
    var percentsResult: Int = -1,
) {
    var TestSessionId: Int = 0
    var hasAnswerIds: Boolean = true
}
