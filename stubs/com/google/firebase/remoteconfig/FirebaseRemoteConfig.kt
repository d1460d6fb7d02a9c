// Stand-in for Firebase Remote Config (not served here): answers what a caller put in [values], else the defaults.
package com.google.firebase.remoteconfig

object FirebaseRemoteConfig {
    private val defaults = mutableMapOf<String, Any>()
    val values = mutableMapOf<String, Any>()

    fun getInstance() = this
    fun setDefaultsAsync(defaults: Map<String, Any>) = this.defaults.putAll(defaults)
    private fun get(key: String) = values[key] ?: defaults[key]
    fun getBoolean(key: String) = get(key) == true
    fun getString(key: String) = get(key)?.toString() ?: ""
}
