/*
 * Frame layout that, on each load call, adds a new banner AdView with the placement's ad unit id
 * and starts an ad request. Every call adds one more child view.
 */
package com.garbetec.irinterstitial.presentation.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garbetec.irinterstitial.data.services.ads.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class AdContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun load(adManager: AdManager, placement: String) =
        addView(AdView(context).apply { adUnitId = adManager.adUnitId(placement); loadAd(AdRequest.Builder().build()) })
}
