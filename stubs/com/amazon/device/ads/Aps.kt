// Stand-in for Amazon APS: no server, it bids once it has an app key.
package com.amazon.device.ads

import android.content.Context

enum class DTBAdNetwork { GOOGLE_AD_MANAGER }

class DTBAdNetworkInfo(val network: DTBAdNetwork)

enum class MRAIDPolicy { DFP }

object AdRegistration {
    var appKey: String? = null

    fun getInstance(appKey: String, context: Context) = apply { this.appKey = appKey }
    fun setAdNetworkInfo(info: DTBAdNetworkInfo) {}
    fun setMRAIDPolicy(policy: MRAIDPolicy) {}
    fun setMRAIDSupportedVersions(versions: Array<String>) {}
}

class DTBAdSize(val width: Int, val height: Int, val slotUUID: String)

class DTBAdResponse(val defaultDisplayAdsRequestCustomParams: Map<String, List<String>>)

class AdError

interface DTBAdCallback {
    fun onSuccess(dtbAdResponse: DTBAdResponse)
    fun onFailure(adError: AdError)
}

class DTBAdRequest {
    private lateinit var size: DTBAdSize

    fun setSizes(vararg sizes: DTBAdSize) { size = sizes[0] }

    fun loadAd(callback: DTBAdCallback) {
        // Calls back at once on the calling thread, while the real APS loadAd answers later after
        // a network request.
        if (AdRegistration.appKey == null) return callback.onFailure(AdError())
        callback.onSuccess(DTBAdResponse(mapOf("amzn_b" to listOf(size.slotUUID), "amznslots" to listOf("${size.width}x${size.height}"))))
    }
}
