/*
 * Logs a Firebase Analytics event whose parameters the caller fills into a Bundle.
 */
package tracking

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

fun sendEvent(name: String, params: Bundle.() -> Unit) = Firebase.analytics.logEvent(name, Bundle().apply(params))
