/*
 * Maps placement names to ad unit ids; an unknown placement throws NoSuchElementException.
 */
package com.garbetec.irinterstitial.data.services.ads

class AdManager(private val adUnitIds: Map<String, String>) {
    fun adUnitId(placement: String) = adUnitIds.getValue(placement)
}
