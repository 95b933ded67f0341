// Stand-in for Prebid Mobile: no server, it answers from the account and config ids.
package org.prebid.mobile

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

object PrebidMobile {
    enum class LogLevel { DEBUG }

    var accountId: String? = null

    fun setPrebidServerAccountId(id: String?) { accountId = id }
    fun setPrebidServerHost(host: Host) {}
    fun setCustomStatusEndpoint(url: String) {}
    fun setTimeoutMillis(millis: Int) {}
    fun setShareGeoLocation(share: Boolean) {}
    fun setLogLevel(level: LogLevel) {}

    fun initializeSdk(context: Context, listener: SdkInitializationListener) {
        val status = if (accountId.isNullOrEmpty()) {
            InitializationStatus.FAILED.apply { description = "No Prebid server account id is set" }
        } else InitializationStatus.SUCCEEDED
        // Decides from the account id alone, while the real SDK asks the Prebid server for its
        // status before reporting.
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(status) }
    }
}

class Host {
    companion object {
        fun createCustomHost(url: String) = Host()
    }
}

object TargetingParams {
    fun setSubjectToGDPR(subject: Boolean?) {}
    fun setSubjectToCOPPA(subject: Boolean?) {}
}

enum class ResultCode { SUCCESS, INVALID_CONFIG_ID }

fun interface OnCompleteListener {
    fun onComplete(resultCode: ResultCode)
}

class BannerAdUnit(val configId: String, val width: Int, val height: Int) {
    fun addAdditionalSize(width: Int, height: Int) {}
    fun setAutoRefreshInterval(seconds: Int) {}

    /**
     * Answers synchronously and adds only config and size keys, while the real fetch asks the
     * server and adds the bid's targeting keys.
     */
    fun fetchDemand(request: Any, listener: OnCompleteListener) {
        if (configId.isEmpty()) return listener.onComplete(ResultCode.INVALID_CONFIG_ID)
        (request as AdManagerAdRequest.Builder).addCustomTargeting("hb_config_id", configId)
            .addCustomTargeting("hb_size", "${width}x$height")
        listener.onComplete(ResultCode.SUCCESS)
    }
}
