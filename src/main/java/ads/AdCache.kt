@file:JvmName("AdCache")

package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

/** The one preloaded interstitial: the splash loads it, MainActivity shows it and drops it. */
@JvmField
var interstitialAd: InterstitialAd? = null
