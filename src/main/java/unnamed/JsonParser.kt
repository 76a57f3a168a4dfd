package unnamed

import com.google.gson.Gson

/**
 * The app's JSON helper over Gson; fromJson takes the class first.
 */
class JsonParser {
    private val gson = Gson()

    fun <T> fromJson(c: Class<T>, json: String?): T = gson.fromJson(json, c)

    fun toJson(src: Any?): String = gson.toJson(src)
}
