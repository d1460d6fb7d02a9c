/*
 * Reads the remote card settings from Firebase Remote Config, with the card disabled by default.
 * The defaults are set once, when the object is first accessed.
 */
package remotecard

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteCardConfig {
    private val config = FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(mapOf("remote_card_enabled" to false)) }

    fun isEnabled() = config.getBoolean("remote_card_enabled")
    fun title() = config.getString("remote_card_title")
    fun description() = config.getString("remote_card_description")
    fun link() = config.getString("remote_card_link")
    fun imageUrl() = config.getString("remote_card_image_url")
}
