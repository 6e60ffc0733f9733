/*
 * Carries the options for starting a flashcard session across Android components through a Parcel:
 * whether to resume, the question count and the session id. writeToParcel and
 * Creator.createFromParcel must read and write the fields in the same order.
 */
package com.solbetix.flashcards.domain

import android.os.Parcel
import android.os.Parcelable

data class FlashcardSessionStartSettings(
    val shouldResume: Boolean,
    val questionsCount: Int,
    val sessionId: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as the Int 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (shouldResume) 1 else 0)
        parcel.writeInt(questionsCount)
        parcel.writeInt(sessionId)
    }

    class Creator : Parcelable.Creator<FlashcardSessionStartSettings> {
        override fun createFromParcel(parcel: Parcel): FlashcardSessionStartSettings {
            return FlashcardSessionStartSettings(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FlashcardSessionStartSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlashcardSessionStartSettings> = Creator()

    }
}
