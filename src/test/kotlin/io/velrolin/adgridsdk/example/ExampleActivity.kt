/*
 * Starts the SDK in onCreate and, inside the status callback, displays a banner into the content
 * wrapper. The test checks the order of the lines logged under the Example tag.
 */
package io.velrolin.adgridsdk.example

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import io.velrolin.adgridsdk.VelroLinSDK
import org.prebid.mobile.api.data.InitializationStatus

/** The example app: shows a banner once the SDK is ready, logging what the listeners hear. */
class ExampleActivity : Activity() {
    private fun log(message: String) = Log.i("Example", message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adWrapper = FrameLayout(this)
        setContentView(adWrapper)
        // Initializes a new object, yet the callback reads VelroLinSDK.INSTANCE, which the tests
        // show is that initialized object.
        VelroLinSDK().initialize(this, "example-account", { status ->
            log("SDK status: $status")
            // Displays only on SUCCEEDED, so on FAILED only the status line is logged.
            if (status == InitializationStatus.SUCCEEDED) VelroLinSDK.INSTANCE!!.adManagerOriginalApiSupport.displayAdViewOn(
                this, "/1234/banner", "amazon-slot", "prebid-config", AdSize(320, 50), adWrapper,
                listOf(AdSize(300, 250)), hashMapOf("section" to "home"),
                adFetchListener = { log("Fetched: $it") },
                adSizeListener = { log("Ad size: ${it.width}x${it.height}") },
                onAdReadyToShowListener = { log("Ready to show: ${it.adUnitId}") }
            )
        }, "amazon-app")
    }
}
