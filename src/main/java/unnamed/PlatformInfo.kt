/*
 * Client platform description for JSON, defaulting to android, a fixed version string, and the
 * device brand and model joined by a vertical bar.
 */
package unnamed

import android.os.Build

import com.google.gson.annotations.SerializedName

data class PlatformInfo(@SerializedName("name") private val name: String = "android", @SerializedName("version") private val version: String = "4.28.1", @SerializedName("device") private val device: String = "${Build.BRAND}|${Build.MODEL}")
