// Stand-in for Google Ad Manager's banner view and request: no server, it loads with an ad unit id.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize

class AdManagerAdRequest(val customTargeting: Map<String, String>) {
    class Builder {
        private val targeting = HashMap<String, String>()

        fun addCustomTargeting(key: String, value: String) = apply { targeting[key] = value }
        fun build() = AdManagerAdRequest(targeting.toMap())
    }
}

class AdManagerAdView(context: Context) : View(context) {
    var adUnitId = ""
    var adListener: AdListener? = null
    var adSize: AdSize? = null
    var loadedRequest: AdManagerAdRequest? = null
    private var firstSize: AdSize? = null

    fun setAdSizes(vararg sizes: AdSize) { firstSize = sizes[0] }

    /**
     * Loads at once with no network and fires onAdLoaded synchronously, while the real view loads
     * asynchronously.
     */
    fun loadAd(request: AdManagerAdRequest) {
        if (adUnitId.isEmpty()) return
        loadedRequest = request
        adSize = firstSize
        adListener?.onAdLoaded()
    }
}
