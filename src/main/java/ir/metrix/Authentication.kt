package ir.metrix

import android.util.Base64

import com.squareup.moshi.Moshi

import ir.metrix.internal.MetrixException
import ir.metrix.internal.MetrixGlobals
import ir.metrix.internal.log.Mlog
import ir.metrix.messaging.stamp.ParcelStampType
import ir.metrix.utils.Encipher
import ir.metrix.utils.mod
import ir.metrix.utils.sha256

/**
 * This class is responsible to handle SDK authentication,
 * by providing required key to requests by it's id and info
 *
 * @property sdkSignature Signature object provided in AppManifest file or with calling [setSDKSignature]
 */
internal class Authentication {
    private var sdkSignature: SDKSignature? = null

    companion object {
        /**
         * Name of the hash algorithm reported in the authentication header.
         */
        private const val SHA256 = "SHA-256"
    }

    /**
     * Set SDK Signature from base64 string
     */
    fun setSDKSignature(encodedSignature: String) {
        sdkSignature = decodeSignature(encodedSignature)
    }

    /**
     * Set SDK Signature
     * @param secretId  Number, id of this authentication holds; Must be positive
     * @param info1     Number, Hash Array value - Position 1; Must be non-negative
     * @param info2     Number, Hash Array value - Position 2; Must be non-negative
     * @param info3     Number, Hash Array value - Position 3; Must be non-negative
     * @param info4     Number, Hash Array value - Position 4; Must be non-negative
     */
    fun setSDKSignature(secretId: Int, info1: Long, info2: Long, info3: Long, info4: Long) {
        // A secretId of zero or less, or any negative info value, is rejected with an exception.
        if (secretId <= 0 || info1 < 0 || info2 < 0 || info3 < 0 || info4 < 0) {
            throw MetrixException("Invalid SDK signature was provided")
        }

        sdkSignature = SDKSignature(secretId, info1, info2, info3, info4)
    }

    private fun decodeSignature(encodedSignature: String): SDKSignature {
        val base64 = Encipher.decipherText(encodedSignature, MetrixGlobals.appId)
        // The deciphered text is expected to be URL-safe Base64 of a JSON SDKSignature.
        val jsonString = Base64.decode(base64, Base64.URL_SAFE).toString(Charsets.UTF_8)

        return try {
            // fromJson may return null. The elvis below turns that into the same exception as a
            // parse failure.
            Moshi.Builder().build().adapter(SDKSignature::class.java).fromJson(jsonString)
        } catch (exception: Exception) {
            // Throw exception to notify the developer about a malformed signature
            throw MetrixException("Invalid SDK signature was provided")
        } ?: throw MetrixException("Invalid SDK signature was provided")
    }

    private fun getHeaderSignature(signature: SDKSignature, deviceInfo: Map<String, Any>, timestamp: Long): String {
        // Sorting the keys makes each index pick the same entry regardless of the map's iteration
        // order.
        val keyList = deviceInfo.keys.sorted()
        val size = keyList.size
        val indexesWithSecrets =
            listOf(
                timestamp.mod(size),
                signature.info1.mod(size),
                signature.info2.mod(size),
                signature.info3.mod(size),
                signature.info4.mod(size),
            )
        // Parts are joined with no separators. Timestamp 12 and infos 3, 4, 5, 6 give "123456",
        // followed by the five picked device info values.
        return sha256(
            timestamp.toString() +
                signature.info1 +
                signature.info2 +
                signature.info3 +
                signature.info4 +
                indexesWithSecrets.joinToString(separator = "") { deviceInfo[keyList[it]].toString() }
        )
    }

    /**
     * Builds the authentication header value from the SDK signature, or null if no signature is set
     * @param deviceInfo All of the device info in map format
     * @param timestamp Timestamp included in the signature
     */
    fun getAuthenticationValue(deviceInfo: Map<String, Any>, timestamp: Long): String? {
        // Returns null when no signature was set through either setSDKSignature overload.
        return sdkSignature?.let {
            Mlog.debug("Authentication", "SDK is signed. generating the key...")
            val signatureHeader = getHeaderSignature(it, deviceInfo, timestamp)
            val authenticationValue = StringBuilder().apply {
                append("Signature secret_id=\"")
                append(it.secretId)
                append("\", signature=\"")
                append(signatureHeader)
                append("\", algorithm=\"")
                append(SHA256)
                append("\", headers=\"timestamp app_secret metaData.")
                append(ParcelStampType.DEVICE_INFO_STAMP.stampName)
                append('\"')
            }.toString()

            authenticationValue
        }
    }
}
