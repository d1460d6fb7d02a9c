/*
 * Holds a rating's commentary, review flag and creation time as a Serializable record; Firestore
 * mapping skips the rate field.
 */
package com.seldadex.rating.data

import com.google.firebase.firestore.Exclude
import java.io.Serializable
import java.util.Date

data class Feedback(
    @field:Exclude @get:Exclude @set:Exclude var rate: Int = 0,
    var commentary: String = "",
    var reviewed: Boolean = false,
    var creationTime: Date = Date()
) : Serializable {
    companion object {
        /**
         * The companion gives positive as 1 and negative as -1.
         */
        const val POSITIVE_FEEDBACK = 1
        const val NEGATIVE_FEEDBACK = -1
    }
}
