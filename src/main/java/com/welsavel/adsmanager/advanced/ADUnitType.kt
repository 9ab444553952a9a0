package com.welsavel.adsmanager.advanced

import com.wallpa.surface.R

/**
 * An ad unit: the string resource of its id, and for native ads the media aspect ratio
 * (1 = any) and the AdChoices corner (1 = top right).
 */
enum class ADUnitType(val adUnitIDAM: Int, val mediaAspectRatio: Int, val adChoicesPlacement: Int) {
    NATIVE(R.string.native_ad_id, 1, 1),
    /**
     * INTERSTITIAL carries the same ratio and corner values, which only native ads use.
     */
    INTERSTITIAL(R.string.interstitial_id, 1, 1)
}
