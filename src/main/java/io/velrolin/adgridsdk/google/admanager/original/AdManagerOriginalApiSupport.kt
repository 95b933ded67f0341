/*
 * Implements the display API on top of BaseAdApi by handing both display calls to AdDisplayHelper,
 * with this instance as the first argument. The full form forwards the caller's arguments as they
 * are. The short form takes the activity and container from the caller and fills everything else
 * with fixed values.
 */
package io.velrolin.adgridsdk.google.admanager.original

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import base.BaseAdApi
import com.google.android.gms.ads.AdSize
import display.AdDisplayHelper
import io.velrolin.adgridsdk.VelroLinSDK
import io.velrolin.adgridsdk.listeners.IAdFetchListener
import io.velrolin.adgridsdk.listeners.IAdReadyToShowListener
import io.velrolin.adgridsdk.listeners.IAdSizeListener
import java.util.HashMap
import org.prebid.mobile.BannerAdUnit

class AdManagerOriginalApiSupport(context: Context, velroLinSDK: VelroLinSDK): BaseAdApi(context, velroLinSDK){
    override fun displayAdViewOn(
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
        // The arguments after this follow the interface's order, so any change to the parameter
        // list has to be made in the interface, here and in AdDisplayHelper together.
        return AdDisplayHelper.displayAdViewOn(
            this,
            activity,
            adUnitId,
            amazonAdId,
            prebidConfigId,
            adSize,
            adWrapperView,
            additionalAdSizes,
            kvps,
            refreshRate,
            adFetchListener,
            adSizeListener,
            onAdReadyToShowListener
        )
    }

    override fun displayAdViewOn(
        activity: Activity,
        dataPosition: String,
        adWrapperView: ViewGroup
    ): BannerAdUnit {
        // Passes empty ad unit and config ids, AdSize(0, 0), a refresh rate of 0, and null for the
        // Amazon id, extra sizes, key-value pairs and all three listeners.
        return AdDisplayHelper.displayAdViewOn(
            this,
            activity,
            "",
            null,
            "",
            AdSize(0, 0),
            adWrapperView,
            null,
            null,
            0,
            null,
            null,
            null
        )
    }
}
