/*
 * Request body that Gson serializes as phone, type, captcha token and a fixed captcha provider.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CodeBody2(
    @SerializedName("phone") private val phone: String,
    @SerializedName("type") private val type: String,
    @SerializedName("captchaToken") private val captchaToken: String,
) {
    /**
     * This field is declared in the class body, so equals, hashCode and copy leave it out.
     */
    @SerializedName("captchaProvider") private val captchaProvider: String = "arcaptcha"

    override fun toString(): String =
        "CodeBody(phone=$phone, type=$type, captchaToken=$captchaToken, captchaProvider=$captchaProvider)"
}
