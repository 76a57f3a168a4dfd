/*
 * Classifies the device's active connection into a NetworkType by reading Android's connectivity,
 * telephony and Wi-Fi services. getNetworkType is the only public entry point. It reads the active
 * network's capabilities. For Wi-Fi it adds the router BSSID. For cellular it calls
 * getMobileNetwork, which combines the radio technology and its generation, the operator codes and
 * the GSM cell id and area code. Permission checks and try/catch blocks turn missing permissions
 * or failing system calls into unknown values or nulls, and getNetworkType reports Unknown when an
 * Exception reaches it.
 */
package ir.metrix.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellIdentityGsm
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import ir.metrix.internal.log.Mlog
import ir.metrix.utils.PermissionChecker.ACCESS_COARSE_LOCATION
import ir.metrix.utils.PermissionChecker.ACCESS_FINE_LOCATION
import ir.metrix.utils.PermissionChecker.ACCESS_NETWORK_STATE
import ir.metrix.utils.PermissionChecker.ACCESS_WIFI_STATE
import ir.metrix.utils.PermissionChecker.READ_PHONE_STATE

internal class NetworkInfoHelper(
    private val context: Context,
) {

    /**
     * Resolved once, on first access, through the application context. The safe cast leaves it
     * null if the service is unavailable, and the ?. calls below turn that into unknown or null
     * results.
     */
    private val telephonyManager: TelephonyManager? by lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    /**
     * Fetched from the given context rather than the application context; getNetworkType treats a
     * null manager as NotConnected.
     */
    private val connectivityManager: ConnectivityManager? by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    private val wifiManager: WifiManager? by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    /**
     * @return the radio technology of the current data connection and its generation,
     *        read via [TelephonyManager.getDataNetworkType] from [Build.VERSION_CODES.R] on
     *        and via [TelephonyManager.getNetworkType] below it.
     * @return custom "unknown" values if READ_PHONE_STATE is not granted
     *        or the network type is not recognized.
     */
    @SuppressLint("MissingPermission")
    private fun getDataNetworkType(): Pair<String, String> {
        if (!PermissionChecker.hasPermission(context, READ_PHONE_STATE)) {
            return Pair("unknown", "unknown")
        }
        // From Android R on, the data network type is read; below R, the older networkType is
        // used. A null manager gives null, which falls to the unknown branch.
        val networkType: Int? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                telephonyManager?.dataNetworkType
            else telephonyManager?.networkType
        // The first value is a lowercase technology label and the second its generation; for
        // example, NETWORK_TYPE_HSPAP gives ("hspap", "3g"), and IWLAN is counted as 4g.
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS -> Pair("gprs", "2g")
            TelephonyManager.NETWORK_TYPE_EDGE -> Pair("edge", "2g")
            TelephonyManager.NETWORK_TYPE_UMTS -> Pair("umts", "3g")
            TelephonyManager.NETWORK_TYPE_CDMA -> Pair("cdma", "2g")
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> Pair("evdo_0", "3g")
            TelephonyManager.NETWORK_TYPE_EVDO_A -> Pair("evdo_a", "3g")
            TelephonyManager.NETWORK_TYPE_1xRTT -> Pair("1xrtt", "2g")
            TelephonyManager.NETWORK_TYPE_HSDPA -> Pair("hsdpa", "3g")
            TelephonyManager.NETWORK_TYPE_HSUPA -> Pair("hsupa", "3g")
            TelephonyManager.NETWORK_TYPE_HSPA -> Pair("hspa", "3g")
            TelephonyManager.NETWORK_TYPE_IDEN -> Pair("iden", "2g")
            TelephonyManager.NETWORK_TYPE_EVDO_B -> Pair("evdo_b", "3g")
            TelephonyManager.NETWORK_TYPE_LTE -> Pair("lte", "4g")
            TelephonyManager.NETWORK_TYPE_EHRPD -> Pair("ehrpd", "3g")
            TelephonyManager.NETWORK_TYPE_HSPAP -> Pair("hspap", "3g")
            TelephonyManager.NETWORK_TYPE_GSM -> Pair("gsm", "2g")
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> Pair("scdma", "3g")
            TelephonyManager.NETWORK_TYPE_IWLAN -> Pair("iwlan", "4g")
            // LTE carrier aggregation; its constant is not part of the public SDK
            19 -> Pair("lte_ca", "4g")
            TelephonyManager.NETWORK_TYPE_NR -> Pair("nr", "5g")
            else -> Pair("unknown", "unknown")
        }
    }

    @SuppressLint("MissingPermission")
    private fun getGsmCellLocation(): Pair<Int?, Int?> {
        return try {
            // Either location permission is enough to read cell info.
            if (PermissionChecker.hasPermission(
                    context,
                    ACCESS_COARSE_LOCATION
                ) || PermissionChecker.hasPermission(
                    context,
                    ACCESS_FINE_LOCATION
                )) {
                var cid: Int?
                var lac: Int?
                // cell id / location code of the first GSM cell
                val cellInfo = telephonyManager?.allCellInfo
                // filterIsInstance keeps only GSM cells and [0] takes the first. If the list has
                // no GSM cell this throws, and the catch returns a pair of nulls, so the legacy
                // fallback is not reached in that case.
                val cellIdentity: CellIdentityGsm? = cellInfo?.let { cellInfoL ->
                    cellInfoL.filterIsInstance<CellInfoGsm>()[0]
                        .cellIdentity
                }
                cid = cellIdentity?.cid
                lac = cellIdentity?.lac
                // Both are null only when cellIdentity is null, that is, when allCellInfo returned
                // null. The cast below throws if the legacy location is null or not GSM, which
                // again ends in the catch.
                if (cid == null && lac == null) {
                    // fallback to deprecated method
                    val cellLocation = telephonyManager?.cellLocation as GsmCellLocation
                    cid = cellLocation.cid
                    lac = cellLocation.lac
                }
                Pair(cid, lac)
            } else
                Pair(null, null)
        } catch (e: Throwable) {
            // Any Throwable from the lookups or casts above yields a pair of nulls.
            Pair(null, null)
        }
    }

    /**
     * Extracts mobile country code from networkOperator
     * @param networkOperator - five or six digits, MCC is first 3 digits
     */
    private fun getMcc(networkOperator: String): Int? {
        return try {
            // For a sample "43211", substring(0, 3) is "432", giving 432. Input shorter than three
            // characters, or non-digits, throws and becomes null.
            networkOperator.substring(0, 3).toInt()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Extracts mobile network code from networkOperator
     * @param networkOperator - five or six digits, MNC is the rest
     */
    private fun getMnc(networkOperator: String): Int? {
        return try {
            // Takes everything after the third character: "43211" gives "11", which becomes 11.
            // Leading zeros are lost, so "01" becomes 1.
            networkOperator.substring(3).toInt()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * MCC - Mobile Country Code
     * MNC - Mobile Network Code
     * @return MNC and MCC values, a pair of nulls if no network operator is available
     */
    private fun getMncMccCodes(): Pair<Int?, Int?> {
        // The pair order is (mnc, mcc), matching how getMobileNetwork destructures it. Either
        // element can be null on its own when its parse fails.
        return getNetworkOperator()?.let { it ->
            val mnc = getMnc(it)
            val mcc = getMcc(it)
            Pair(mnc, mcc)
        } ?: Pair(null, null)
    }

    /**
     * The three telephony lookups run independently, so a missing permission blanks only its own
     * part and a Mobile value is still built.
     */
    private fun getMobileNetwork(): NetworkType.Mobile {
        val networkType = getDataNetworkType()
        val (mnc, mcc) = getMncMccCodes()
        val (cid, lac) = getGsmCellLocation()
        return NetworkType.Mobile(networkType.first, networkType.second, mnc, mcc, cid, lac)
    }

    /**
     * @return the current network operator, MCC followed by MNC,
     * null if SIM or service is not available
     */
    private fun getNetworkOperator(): String? {
        return try {
            // With a null telephonyManager, both comparisons are null != constant and so true; the
            // null networkOperator then gives null. An empty operator string is also mapped to
            // null.
            if (telephonyManager?.phoneType != TelephonyManager.PHONE_TYPE_NONE
                && telephonyManager?.simState != TelephonyManager.SIM_STATE_ABSENT) {
                val operator = telephonyManager?.networkOperator
                operator?.takeIf { it.isNotEmpty() }
            } else null
        } catch (error: Throwable) {
            null
        }
    }

    @SuppressLint("MissingPermission")
    private fun getWifiRouterBSSId(wifiInfo: WifiInfo? = null): String? {
        // From Android S on, the BSSID comes only from the WifiInfo passed in, with no permission
        // check here. Below S the argument is ignored and connectionInfo is read when
        // ACCESS_WIFI_STATE is granted. Either path returns null otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (wifiInfo != null) {
                return wifiInfo.bssid
            }
        } else {
            if (PermissionChecker.hasPermission(context, ACCESS_WIFI_STATE)) {
                wifiManager?.connectionInfo?.let {
                    return it.bssid
                }
            }
        }
        return null
    }

    @SuppressLint("MissingPermission")
    fun getNetworkType(): NetworkType {
        return try {
            // Returning here gives Unknown, not NotConnected.
            if (!PermissionChecker.hasPermission(context, ACCESS_NETWORK_STATE)) {
                return NetworkType.Unknown
            }
            val sdkVersion = Build.VERSION.SDK_INT
            // This first access triggers the lazy lookup.
            if (connectivityManager != null) {
                val network = connectivityManager?.getNetworkCapabilities(
                    connectivityManager?.activeNetwork)
                // Null capabilities map to NotConnected through the elvis below.
                network?.run {
                    // Branches are tried in order, so a network reporting both Wi-Fi and VPN
                    // transports is reported as Wi-Fi. VPN and Ethernet are chosen only when
                    // neither Wi-Fi nor cellular is present.
                    when {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            val wifiInfo: WifiInfo? =
                                if (sdkVersion >= Build.VERSION_CODES.Q)
                                    transportInfo as? WifiInfo
                                else null
                            val bssid: String? = getWifiRouterBSSId(wifiInfo)
                            NetworkType.Wifi(bssid)
                        }
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getMobileNetwork()
                        hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.Ethernet
                        else -> NetworkType.Unknown
                    }
                }
                    ?: NetworkType.NotConnected
            } else NetworkType.NotConnected
        } catch (e: Exception) {
            // Only Exception is caught, so Errors propagate; caught failures are logged and
            // reported as Unknown.
            Mlog.error("Utils", "Failed to get network type in NetworkInfoHelper", e)
            NetworkType.Unknown
        }
    }
}
