/*
 * Reads SDK settings from the application manifest and pushes them into shared state: the appId
 * into MetrixGlobals, tracker token, store name and device-id flag into UserConfiguration, and the
 * signature into Authentication. A missing or blank appId aborts extractManifestData with
 * MetrixManifestException before any other key is read.
 */
package ir.metrix

import ir.metrix.internal.MetrixGlobals
import ir.metrix.internal.utils.common.ManifestReader

internal class AppManifest(
    private val manifestReader: ManifestReader,
    private val userConfiguration: UserConfiguration,
    private val authentication: Authentication
) {
    companion object {
        const val MANIFEST_KEY_APP_ID = "metrix_appId"
        const val MANIFEST_KEY_TRACKER_TOKEN = "metrix_trackerToken"
        const val MANIFEST_KEY_STORE = "metrix_storeName"
        const val MANIFEST_KEY_SIGNATURE = "metrix_signature"
        const val MANIFEST_KEY_DEVICE_ID_COLLECTION_ENABLED = "metrix_deviceId_collection_enabled"
    }

    fun extractManifestData() {
        // Fetch AppId from manifest
        manifestReader.readString(MANIFEST_KEY_APP_ID)?.let {
            // A whitespace-only appId throws here, while an absent key throws from the elvis
            // branch below.
            if (it.isNotBlank()) MetrixGlobals.appId = it
            else throw MetrixManifestException("Invalid appId provided in application manifest")
        } ?: throw MetrixManifestException("Unable to find appId in application manifest")

        // Fetch Tracker-token from manifest
        manifestReader.readNonEmptyString(MANIFEST_KEY_TRACKER_TOKEN)?.let {
            userConfiguration.trackerToken = it
        }

        // Fetch store-name from manifest
        manifestReader.readNonEmptyString(MANIFEST_KEY_STORE)?.let {
            userConfiguration.storeName = it
        }

        // Fetch SDK Signature from manifest
        manifestReader.readNonEmptyString(MANIFEST_KEY_SIGNATURE)?.let {
            // Deciphering the signature uses MetrixGlobals.appId, so the appId step above must run
            // first; a malformed signature throws MetrixException.
            authentication.setSDKSignature(it)
        }

        // Fetch deviceId collection state
        manifestReader.readBoolean(MANIFEST_KEY_DEVICE_ID_COLLECTION_ENABLED, true).let {
            userConfiguration.deviceIdCollectionEnabled = it
        }
    }
}
