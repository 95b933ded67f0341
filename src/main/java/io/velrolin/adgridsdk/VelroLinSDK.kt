/*
 * Sets up Prebid Mobile once and, when an Amazon app id is given, Amazon ad registration, then
 * hands out a display API built on demand. initialize must run first. It stores the context,
 * listener and ids, starts Prebid, and only then marks the instance initialized and publishes it
 * as INSTANCE. The adManagerOriginalApiSupport getter throws until then and afterwards reuses one
 * cached object. Prebid reports its result through the companion's handler, which passes it on to
 * the stored listener.
 */
package io.velrolin.adgridsdk

import android.content.Context
import android.util.Log
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import io.velrolin.adgridsdk.google.admanager.original.AdManagerOriginalApiSupport
import org.prebid.mobile.Host
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

class VelroLinSDK: IVelroLinSDK {

    companion object {
        /**
         * Stays null until initialize completes its setup, since it is only assigned at the end of
         * that method.
         */
        var INSTANCE: VelroLinSDK? = null
            private set

        /**
         * Logs success or the status description, then forwards the status to the listener saved
         * by initialize; with a null listener it only logs.
         */
        private fun handleInitializationStatus(sdk: VelroLinSDK, status: InitializationStatus) {
            if (status == InitializationStatus.SUCCEEDED) {
                Log.d("VelroLinSDK", "SDK initialized successfully!")
            } else {
                Log.e("VelroLinSDK", "SDK initialization error: $status\n${status.description}")
            }
            sdk.initializationListener?.onInitializationComplete(status)
        }
    }

    override val adManagerOriginalApiSupport: IAdApi
        get() {
            // Blocks use before initialize, because context is lateinit and reading it earlier
            // would fail.
            if (!initialized) {
                throw Exception("Call \"initialize\" method first!")
            }

            // Built on first access and cached, so later calls return the same instance.
            if (adManagerApi == null) {
                adManagerApi = AdManagerOriginalApiSupport(context, this)
            }
            return adManagerApi!!
        }

    private lateinit var context: Context
    private var adManagerApi: AdManagerOriginalApiSupport? = null
    private var initialized: Boolean = false
    private var initializationListener: SdkInitializationListener? = null
    private var accountId: String? = null
    override var amazonAppId: String? = null

    private fun initializePrebid() {
        TargetingParams.setSubjectToGDPR(false)
        TargetingParams.setSubjectToCOPPA(false)
        PrebidMobile.setPrebidServerAccountId(accountId)
        PrebidMobile.setPrebidServerHost(Host.createCustomHost("https://pbserver.adserver.example/openrtb2/auction"))
        PrebidMobile.setCustomStatusEndpoint("https://pbserver.adserver.example/status")
        PrebidMobile.setTimeoutMillis(1000)
        PrebidMobile.setShareGeoLocation(true)
        PrebidMobile.setLogLevel(PrebidMobile.LogLevel.DEBUG)
        // The status comes through a callback, so it may arrive after initialize has already
        // returned and set INSTANCE.
        PrebidMobile.initializeSdk(context) { status -> handleInitializationStatus(this, status) }
    }

    fun initialize(context: Context, accountId: String, listener: SdkInitializationListener? = null, amazonAppId: String? = null) {
        // Repeat calls do nothing, so the first context, account id, listener and Amazon id stay
        // in effect.
        if (initialized) return
        this.context = context
        this.initializationListener = listener
        this.accountId = accountId
        this.amazonAppId = amazonAppId

        this.initializePrebid()

        // Amazon registration runs only when a non-null app id was passed.
        this.amazonAppId?.let {
            AdRegistration.getInstance(it, this.context)
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
            AdRegistration.setMRAIDPolicy(MRAIDPolicy.DFP)
            AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        }
        
        // Set last, so the getter and INSTANCE become usable only after the Prebid and Amazon
        // setup calls have been made.
        initialized = true
        INSTANCE = this
    }
}
