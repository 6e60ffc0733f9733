/*
 * Carries the settings for starting a test session between Android components by flattening them
 * into a Parcel and rebuilding them in the same field order. writeToParcel writes the flag, the
 * counts and the ids, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that sequence.
 */
package com.solbetix.session_commons.domain

import android.os.Parcel
import android.os.Parcelable

data class TestSessionStartSettings(val shouldResume: Boolean, val questionsCount: Int, val sessionId: Int, val examIdsSelected: List<Int>): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().let{ count ->
                (1..count).map{ parcel.readInt() }.toList() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(shouldResume) 1 else 0)
        parcel.writeInt(questionsCount)
        parcel.writeInt(sessionId)
        parcel.writeInt(examIdsSelected.size)
        examIdsSelected.forEach{ parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestSessionStartSettings> {
        override fun createFromParcel(parcel: Parcel): TestSessionStartSettings {
            return TestSessionStartSettings(parcel)
        }

        override fun newArray(size: Int): Array<TestSessionStartSettings?> {
            return arrayOfNulls(size)
        }
    }

}
