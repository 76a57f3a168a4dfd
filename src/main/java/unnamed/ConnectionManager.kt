package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * The singleton component's connectivity check (its provider 8), asked before requests go out.
 */
class ConnectionManager(private val context: Context) {
    fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    fun isNetworkAvailable(): Boolean = isConnected()
}
