// Stand-in for Prebid Mobile's initialization status.
package org.prebid.mobile.api.data

enum class InitializationStatus {
    SUCCEEDED, FAILED;

    var description: String? = null
}
