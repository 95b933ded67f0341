/*
 * Defines the contract for placing a banner ad inside a caller-supplied container and returning
 * its Prebid BannerAdUnit. The full form takes ad unit and bid config ids, sizes, key-value
 * targeting, a refresh rate and optional listeners. The short form needs only an activity, a
 * position string and the container.
 */
package io.velrolin.adgridsdk

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import io.velrolin.adgridsdk.listeners.IAdFetchListener
import io.velrolin.adgridsdk.listeners.IAdReadyToShowListener
import io.velrolin.adgridsdk.listeners.IAdSizeListener
import java.util.HashMap
import org.prebid.mobile.BannerAdUnit

interface IAdApi {
    /**
     * refreshRate defaults to 30 * 1000 = 30000; amazonAdId, additionalAdSizes, kvps and the three
     * listeners may be left null.
     */
    fun displayAdViewOn(
        activity: Activity,
        adUnitId: String,
        amazonAdId: String? = null,
        prebidConfigId: String,
        adSize: AdSize,
        adWrapperView: ViewGroup,
        additionalAdSizes: List<AdSize>? = null,
        kvps: HashMap<String, String>? = null,
        refreshRate: Int = 30 * 1000,
        adFetchListener: IAdFetchListener? = null,
        adSizeListener: IAdSizeListener? = null,
        onAdReadyToShowListener: IAdReadyToShowListener? = null
    ): BannerAdUnit

    fun displayAdViewOn(
        activity: Activity,
        dataPosition: String,
        adWrapperView: ViewGroup
    ): BannerAdUnit
}
