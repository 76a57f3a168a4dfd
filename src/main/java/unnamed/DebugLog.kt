package unnamed

import android.util.Log

/** Debug log of a message followed by a value (null prints as "null"). */
fun log(message: String, value: String?) {
    Log.d("log", message + value)
}
