/*
 * Reads an OAID value and its limit-tracking flag from an open-device-identifier service in the
 * Huawei ID package. getOaidInfo repeatedly calls fetchOaid while the result is unavailable.
 * fetchOaid gets a connector from getOaidConnector, which binds the service when it is not already
 * connected, then asks the connector for the service with a three-second limit. Once two attempts
 * are used up, later calls return the default OaidInfo without fetching.
 */
package ir.metrix.utils.oaid

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import ir.metrix.internal.log.Mlog
import ir.metrix.utils.OaidInfo
import java.util.concurrent.TimeUnit

internal class OpenDeviceIdentifierClient(
    private val openDeviceIdentifierConnector: OpenDeviceIdentifierConnector,
    private val context: Context
) {
    private var oaidFetchAttempts = 0

    fun getOaidInfo(): OaidInfo {
        var oaidInfo = OaidInfo()
        try {
            // At most two fetch attempts over the lifetime of this client
            while (oaidInfo.notAvailable() && oaidFetchAttempts < 2) {
                oaidFetchAttempts++
                oaidInfo = fetchOaid()
            }
        } catch (e: RemoteException) {
            Mlog.warn("Utils", e)
        }
        return oaidInfo
    }

    private fun fetchOaid(): OaidInfo {
        return getOaidConnector()
            ?.let {
                it.getOaidService(3_000, TimeUnit.MILLISECONDS)
            }
            .let {
                OaidInfo(it?.getOaid(), it?.isOaidTrackLimited())
            }
    }

    private fun getOaidConnector(): OpenDeviceIdentifierConnector? {
        // An already connected connector is reused without binding again.
        if (openDeviceIdentifierConnector.isServiceConnected) {
            return openDeviceIdentifierConnector
        }
        var serviceBoundSuccessfully = false
        try {
            val openIdServiceIntent = Intent(OAID_INTENT_ACTION).apply {
                setPackage(HUAWEI_PACKAGE_NAME)
            }
            openDeviceIdentifierConnector.shouldUnbind()
            serviceBoundSuccessfully = context.bindService(
                openIdServiceIntent,
                openDeviceIdentifierConnector,
                Context.BIND_AUTO_CREATE
            )
            // A true result only means the bind was accepted, so the connector may be returned
            // before its service is connected.
            return if (serviceBoundSuccessfully) {
                openDeviceIdentifierConnector
            } else {
                null
            }
        } catch (e: Exception) {
            Mlog.error("Utils", e)
            return null
        } finally {
            // Release the connector whenever binding did not succeed
            if (!serviceBoundSuccessfully) {
                openDeviceIdentifierConnector.unbindAndReset()
            }
        }
    }

    companion object OaidPackages {
        private const val HUAWEI_PACKAGE_NAME = "com.huawei.hwid"
        private const val OAID_INTENT_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
    }
}
