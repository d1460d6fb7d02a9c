// Stand-in for Google Mobile Ads (not served here): the ad's full-screen activity, a plain screen.
package com.google.android.gms.ads

class AdActivity : android.app.Activity()
