/*
 * Carries a question id and the chosen answer ids between screens as a Parcelable, with the parcel
 * written and read by hand.
 */
package com.example.test_session.features.questionResponseAnalysis

import android.os.Parcel
import android.os.Parcelable

class ResponseAnalysisRequest(
    val questionId: Int,
    val selectedAnswerIds: ArrayList<Int>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel layout is the id, then the list size, then each answer id in order; createFromParcel
     * must read back in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        parcel.writeInt(selectedAnswerIds.size)
        selectedAnswerIds.forEach(parcel::writeInt)
    }

    /**
     * The companion is named CREATOR so Kotlin exposes a static CREATOR field, which Android's
     * Parcelable handling looks for.
     */
    companion object CREATOR : Parcelable.Creator<ResponseAnalysisRequest> {
        override fun createFromParcel(parcel: Parcel): ResponseAnalysisRequest {
            val questionId = parcel.readInt()
            val selectedAnswerSize = parcel.readInt()
            val selectedAnswerIds = ArrayList<Int>(selectedAnswerSize)
            // Counts down from the stored size, reading one int per pass; for example, size 3
            // reads three answer ids and an empty list reads none.
            var i = selectedAnswerSize
            while (i != 0) {
                selectedAnswerIds.add(parcel.readInt())
                i--
            }
            return ResponseAnalysisRequest(questionId, selectedAnswerIds)
        }

        override fun newArray(size: Int): Array<ResponseAnalysisRequest?> {
            return arrayOfNulls(size)
        }
    }

}
