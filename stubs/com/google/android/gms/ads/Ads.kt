// Stand-in for Google Mobile Ads' AdSize and AdListener.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int)

abstract class AdListener {
    open fun onAdLoaded() {}
}
