/*
 * Gson request body that pairs a phone number and a type with a captcha token and the name of its
 * provider.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CodeBody(
    @SerializedName("phone")
    private var phone: String,
    @SerializedName("type")
    private var type: String,
    @SerializedName("captchaToken")
    private var captchaToken: String,
    @SerializedName("captchaProvider")
    private var captchaProvider: String
)
