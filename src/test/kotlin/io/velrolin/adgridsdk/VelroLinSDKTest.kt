/*
 * Robolectric tests of the SDK's setup and banner display. Each test gets a fresh activity,
 * wrapper and heard list. sdk() initializes, collecting statuses in heard. show() runs the full
 * display call, and targeting() reads back the request that the wrapper's banner loaded.
 */
package io.velrolin.adgridsdk

import android.app.Activity
import android.os.Looper.getMainLooper
import android.widget.FrameLayout
import com.amazon.device.ads.AdRegistration
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import io.velrolin.adgridsdk.example.ExampleActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.api.data.InitializationStatus.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VelroLinSDKTest {
    private val activity = buildActivity(Activity::class.java).setup().get()
    private val wrapper = FrameLayout(activity)
    private val heard = mutableListOf<Any?>()

    private fun sdk(accountId: String = "acc-1", amazonAppId: String? = "amzn-1") = VelroLinSDK().apply {
        // AdRegistration is a process-wide object, so it is cleared first, or a key from an
        // earlier test would persist.
        AdRegistration.appKey = null
        initialize(activity, accountId, { heard += it }, amazonAppId)
        // The Prebid status is posted to the main looper, and idling delivers it to heard before
        // the test reads it.
        shadowOf(getMainLooper()).idle()
    }

    private fun show(sdk: VelroLinSDK) = sdk.adManagerOriginalApiSupport.displayAdViewOn(activity, "/1/b", "slot", "cfg",
        AdSize(320, 50), wrapper, listOf(AdSize(300, 250)), hashMapOf("a" to "1", "b" to "2"))

    private fun shown() = wrapper.getChildAt(0) as AdManagerAdView

    /**
     * The !! throws if the view never loaded, because loadedRequest stays null.
     */
    private fun targeting() = shown().loadedRequest!!.customTargeting

    @Test
    fun initializeSetsUpOnceAndReportsFailure() {
        val sdk = sdk()
        // A second initialize on the same object must change neither the account nor the Amazon
        // key and must not call back again.
        sdk.initialize(activity, "acc-2", null, "amzn-2")
        assertSame(sdk, VelroLinSDK.INSTANCE)
        assertEquals(listOf("acc-1", "amzn-1", SUCCEEDED), listOf(PrebidMobile.accountId, AdRegistration.appKey) + heard)
        // An empty account id makes Prebid report FAILED, and with no Amazon id the key stays
        // null.
        sdk("", null)
        assertEquals(listOf(SUCCEEDED, FAILED, null), heard + AdRegistration.appKey)
        // The logged message is the status name, a newline, then its description.
        assertEquals("SDK initialization error: FAILED\n" + FAILED.description, ShadowLog.getLogsForTag("VelroLinSDK").last().msg)
    }

    @Test
    fun adApiNeedsInitializeThenStaysTheSame() {
        // Reading the ad API before initialize throws with this message.
        val error = assertThrows(Exception::class.java) { VelroLinSDK().adManagerOriginalApiSupport }.message
        assertEquals("Call \"initialize\" method first!", error)
        val sdk = sdk()
        assertSame(sdk.adManagerOriginalApiSupport, sdk.adManagerOriginalApiSupport)
    }

    @Test
    fun fullFormLoadsABannerWithKvpsAndBids() {
        val sdk = sdk()
        val unit = show(sdk)
        assertEquals(listOf("cfg", 320, 50), listOf(unit.configId, unit.width, unit.height))
        val prebid = mapOf("a" to "1", "b" to "2", "hb_config_id" to "cfg", "hb_size" to "320x50")
        // Amazon's keys come from the slot id and the 320x50 size, next to the kvps and the Prebid
        // keys.
        assertEquals(prebid + mapOf("amzn_b" to "slot", "amznslots" to "320x50"), targeting())
        // With no Amazon app id the display skips Amazon, leaving only the kvps and the Prebid
        // keys.
        sdk.amazonAppId = null
        show(sdk)
        assertEquals(prebid, targeting())
        sdk.amazonAppId = "amzn-1"
        AdRegistration.appKey = null // the Amazon bid fails
        // A failed Amazon bid still runs the Prebid fetch, and after three displays the wrapper
        // still holds one view.
        show(sdk)
        assertEquals(listOf(prebid, 1), listOf(targeting(), wrapper.childCount))
    }

    @Test
    fun shortFormLeavesTheViewUnloaded() {
        // The short form leaves the config id empty and the size 0x0, and the shown view never
        // gets a size.
        val unit = sdk().adManagerOriginalApiSupport.displayAdViewOn(activity, "top", wrapper)
        assertEquals(listOf("", 0, 0, null), listOf(unit.configId, unit.width, unit.height, shown().adSize))
    }

    @Test
    fun exampleAppShowsABannerOnceTheSdkIsReady() {
        // Also prints logs to stdout, and the assertion below still reads ShadowLog's stored logs.
        ShadowLog.stream = System.out
        buildActivity(ExampleActivity::class.java).setup()
        shadowOf(getMainLooper()).idle()
        // The status comes first, then the fetch result, the size and readiness from a single
        // display call.
        assertEquals(listOf("SDK status: SUCCEEDED", "Fetched: SUCCESS", "Ad size: 320x50", "Ready to show: /1234/banner"),
            ShadowLog.getLogsForTag("Example").map { it.msg })
    }
}
