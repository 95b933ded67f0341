/*
 * Gives every ad API the context and the SDK it reads.
 */
package base

import android.content.Context
import io.velrolin.adgridsdk.IAdApi
import io.velrolin.adgridsdk.IVelroLinSDK

abstract class BaseAdApi(val context: Context, val velroLinSDK: IVelroLinSDK) : IAdApi
