// Stand-in for Firebase Remote Config (not served here): answers the values last set as defaults.
package com.google.firebase.remoteconfig

object FirebaseRemoteConfig {
    private val values = mutableMapOf<String, Any>()

    fun getInstance() = this
    fun setDefaultsAsync(defaults: Map<String, Any>) = values.putAll(defaults)
    fun getBoolean(key: String) = values[key] == true
    fun getString(key: String) = values[key]?.toString() ?: ""
}
