/*
 * Gson-mapped response carrying a website channel config and a contact, each null when absent from
 * the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WidgetConfigResponseDto(
    @SerializedName("website_channel_config")
    val websiteChannelConfig: WebsiteChannelConfigDto? = null,
    @SerializedName("contact")
    val contact: ContactDto? = null
)
