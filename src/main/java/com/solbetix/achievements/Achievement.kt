/*
 * Plain holder for one achievement that round-trips through a Bundle: packBundle writes the four
 * fields under fixed keys, and fromBundle reads them back.
 */
package com.solbetix.achievements

import android.os.Bundle

/**
 * One achievement as described in the bundled raw file; isOpen comes from the user's preferences.
 */
class Achievement {
    var imageId: String = ""
    var name: String = ""
    var description: String = ""
    var isOpen: Boolean = false

    fun packBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(IMAGE_ID, imageId)
        bundle.putString(NAME, name)
        bundle.putString(DESCRIPTION, description)
        bundle.putBoolean(IS_OPEN, isOpen)
        return bundle
    }

    companion object {
        /**
         * packBundle and fromBundle share these keys, so renaming one breaks reading bundles
         * written with the old name.
         */
        private const val IMAGE_ID = "ImageId"
        private const val NAME = "Name"
        private const val DESCRIPTION = "Description"
        private const val IS_OPEN = "IsOpen"

        fun fromBundle(bundle: Bundle): Achievement {
            val achievement = Achievement()
            // Missing keys fall back to empty strings and false, so any Bundle yields an
            // Achievement with no null fields.
            achievement.imageId = bundle.getString(IMAGE_ID, "")
            achievement.name = bundle.getString(NAME, "")
            achievement.description = bundle.getString(DESCRIPTION, "")
            achievement.isOpen = bundle.getBoolean(IS_OPEN)
            return achievement
        }
    }
}
