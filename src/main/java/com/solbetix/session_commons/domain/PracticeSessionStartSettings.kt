/*
 * Holds the settings for starting or resuming a practice session, in a form that can travel
 * through a Parcel. The two factories fill the fields that don't apply with fixed values. A new
 * session gets sessionId -1 and shouldResume false. A resumed one gets questionsCount 0 and
 * sectionId -1. Any field added here must be written and read in the same position by both parcel
 * methods.
 */
package com.solbetix.session_commons.domain

import android.os.Parcel
import android.os.Parcelable

import com.solbetix.core.SectionSelection

data class PracticeSessionStartSettings(
    val shouldResume: Boolean,
    val questionsCount: Int,
    val sessionId: Int,
    val selectionType: SectionSelection.SectionType,
    val sectionId: Int = -1
) : Parcelable {
    companion object {
        fun newSession(
            questionsCount: Int,
            selectionType: SectionSelection.SectionType,
            sectionId: Int = -1
        ): PracticeSessionStartSettings {
            return PracticeSessionStartSettings(
                shouldResume = false,
                questionsCount = questionsCount,
                sessionId = -1,
                selectionType = selectionType,
                sectionId = sectionId
            )
        }

        fun resumeSession(
            sessionId: Int,
            sectionType: SectionSelection.SectionType = SectionSelection.SectionType.NothingSelected
        ): PracticeSessionStartSettings {
            return PracticeSessionStartSettings(
                shouldResume = true,
                questionsCount = 0,
                sessionId = sessionId,
                selectionType = sectionType,
                sectionId = -1
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PracticeSessionStartSettings> {
            override fun createFromParcel(parcel: Parcel): PracticeSessionStartSettings {
                // Reads the values in the exact order writeToParcel wrote them. The resume flag
                // comes back from its 1/0 int. The type name goes through valueOf, which throws if
                // the name is not an enum constant.
                return PracticeSessionStartSettings(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    SectionSelection.SectionType.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PracticeSessionStartSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldResume) 1 else 0)
        parcel.writeInt(questionsCount)
        parcel.writeInt(sessionId)
        parcel.writeString(selectionType.name)
        parcel.writeInt(sectionId)
    }
}
