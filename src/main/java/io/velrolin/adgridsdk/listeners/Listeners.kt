/*
 * Callbacks the display helper fires: the Prebid fetch result, then, on load, the view's size and
 * the view.
 */
package io.velrolin.adgridsdk.listeners

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.prebid.mobile.ResultCode

fun interface IAdFetchListener {
    fun onAdFetched(resultCode: ResultCode)
}

fun interface IAdSizeListener {
    fun onAdSizeChanged(adSize: AdSize)
}

fun interface IAdReadyToShowListener {
    fun onAdReadyToShow(adView: AdManagerAdView)
}
