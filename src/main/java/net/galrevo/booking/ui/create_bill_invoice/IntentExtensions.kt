package net.galrevo.booking.ui.create_bill_invoice

import android.content.Intent
import com.google.gson.Gson

object IntentExtensions {
    fun getBooleanOrDefault(intent: Intent, key: String, defaultValue: Boolean = false): Boolean {
        // Falls back to defaultValue both when there are no extras and when the key is absent.
        return intent.extras?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getStringOrNull(intent: Intent, key: String): String? {
        return intent.extras?.getString(key)
    }

    fun getStringOrDefault(intent: Intent, key: String, defaultValue: String): String {
        return intent.extras?.getString(key, defaultValue) ?: defaultValue
    }

    fun string(intent: Intent, key: String): String? {
        return intent.extras?.getString(key)
    }

    /**
     * Null only when the extra is absent; enumValueOf throws IllegalArgumentException if the
     * stored string matches no constant.
     */
    inline fun <reified T : Enum<T>> enumOrNull(intent: Intent, key: String): T? {
        return string(intent, key)?.let { enumValueOf<T>(it) }
    }

    // Deserializes a JSON string extra into T
    inline fun <reified T> getJsonExtra(intent: Intent, key: String, gson: Gson = Gson()): T? {
        // Null when the extra is absent; otherwise the string is handed to Gson as T.
        return intent.getStringExtra(key)?.let { json -> gson.fromJson<T>(json, T::class.java) }
    }
}
