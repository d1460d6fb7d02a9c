// Stand-in for Google Mobile Ads' banner (not served here): a loaded one is a grey "Anúncio" with its ad unit.
package com.google.android.gms.ads

class AdView(context: android.content.Context) : android.widget.TextView(context) {
    var adUnitId = ""

    fun loadAd(request: AdRequest) {
        text = "Anúncio $adUnitId"
        setBackgroundColor(android.graphics.Color.LTGRAY)
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}
