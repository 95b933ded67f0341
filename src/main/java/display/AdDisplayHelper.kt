/*
 * Builds an Ad Manager banner, puts it in the wrapper at once, and loads it only after header
 * bidding. An optional Amazon bid adds its keys to the shared request builder, and then the Prebid
 * fetch adds its own keys. The fetch callback then loads the view with the built request. On load,
 * the size listener and the ready listener hear of it.
 */
package display

import android.app.Activity
import android.view.ViewGroup
import base.BaseAdApi
import com.amazon.device.ads.*
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.*
import io.velrolin.adgridsdk.listeners.*
import org.prebid.mobile.BannerAdUnit

object AdDisplayHelper {
    fun displayAdViewOn(
        api: BaseAdApi,
        activity: Activity,
        adUnitId: String,
        amazonAdId: String?,
        prebidConfigId: String,
        adSize: AdSize,
        adWrapperView: ViewGroup,
        additionalAdSizes: List<AdSize>?,
        kvps: HashMap<String, String>?,
        refreshRate: Int,
        adFetchListener: IAdFetchListener?,
        adSizeListener: IAdSizeListener?,
        onAdReadyToShowListener: IAdReadyToShowListener?
    ): BannerAdUnit {
        val adView = AdManagerAdView(activity)
        adView.adUnitId = adUnitId
        adView.setAdSizes(adSize, *additionalAdSizes.orEmpty().toTypedArray())
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.adSize?.let { adSizeListener?.onAdSizeChanged(it) }
                onAdReadyToShowListener?.onAdReadyToShow(adView)
            }
        }
        // Clears the wrapper first, so repeated calls leave only the newest view in it.
        adWrapperView.removeAllViews()
        adWrapperView.addView(adView)

        val adUnit = BannerAdUnit(prebidConfigId, adSize.width, adSize.height)
        additionalAdSizes?.forEach { adUnit.addAdditionalSize(it.width, it.height) }
        // refreshRate is in milliseconds and the division truncates: 30000 gives 30, and anything
        // under 1000 gives 0.
        adUnit.setAutoRefreshInterval(refreshRate / 1000) // Prebid counts seconds
        val request = AdManagerAdRequest.Builder()
        kvps?.forEach { (key, value) -> request.addCustomTargeting(key, value) }
        val fetchDemand = {
            adUnit.fetchDemand(request) { resultCode ->
                adFetchListener?.onAdFetched(resultCode)
                // Loads whatever the result code, so a failed Prebid fetch still loads the view.
                adView.loadAd(request.build())
            }
        }
        // Amazon is asked only when both a slot id and an app id exist, and success or failure
        // both go on to the Prebid fetch.
        if (amazonAdId == null || api.velroLinSDK.amazonAppId == null) fetchDemand()
        else DTBAdRequest().apply { setSizes(DTBAdSize(adSize.width, adSize.height, amazonAdId)) }.loadAd(object : DTBAdCallback {
            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                // Each value list becomes one comma-joined value, so [a, b] gives "a,b".
                dtbAdResponse.defaultDisplayAdsRequestCustomParams.forEach { (key, values) -> request.addCustomTargeting(key, values.joinToString(",")) }
                fetchDemand()
            }

            override fun onFailure(adError: AdError) = fetchDemand()
        })
        return adUnit
    }
}
