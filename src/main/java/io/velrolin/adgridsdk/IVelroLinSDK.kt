/*
 * Exposes the ad API and the Amazon id that displays check.
 */
package io.velrolin.adgridsdk

interface IVelroLinSDK {
    val adManagerOriginalApiSupport: IAdApi
    var amazonAppId: String?
}
