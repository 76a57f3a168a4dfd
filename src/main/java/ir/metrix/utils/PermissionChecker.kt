/*
 * Wraps Android permission checks on a Context and exposes the permission names that other helpers
 * test before making system calls.
 */
package ir.metrix.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

internal object PermissionChecker {

    val ACCESS_NETWORK_STATE = Manifest.permission.ACCESS_NETWORK_STATE

    val READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE

    val ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION

    val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION

    val ACCESS_WIFI_STATE = Manifest.permission.ACCESS_WIFI_STATE

    /**
     * Uses checkCallingOrSelfPermission, so this is true if either the calling process or this app
     * holds the permission.
     */
    fun hasPermission(context: Context, permission: String) =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * With no permissions passed, all returns true.
     */
    fun hasPermissions(context: Context, vararg permissions: String) =
        permissions.all { permission -> hasPermission(context, permission) }

    /**
     * Inlined; the block runs only when the permission is granted, and nothing happens otherwise.
     */
    inline fun ifHasPermission(context: Context, permission: String, toDo: () -> Unit) {
        if (hasPermission(context, permission)) {
            toDo()
        }
    }
}
