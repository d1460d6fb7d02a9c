// Stand-in for Google Mobile Ads (not served here): the ad's full-screen activity, showing a plain "Anúncio".
package com.google.android.gms.ads

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class AdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Anúncio" })
    }
}
