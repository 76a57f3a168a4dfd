/*
 * Shows a camera-permission alert. Its confirm button first calls onDismiss and then opens this
 * app's page in the system application-details settings. The dismiss button and a dismiss request
 * only call onDismiss. Callers can override the message, while the title and button labels are
 * fixed.
 */
package net.galrevo.booking.compose.components.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import unnamed.ScreenTextStyles

@Composable
fun CameraPermissionDialog(message: String = "برای گرفتن عکس، دسترسی به دوربین لازم است. لطفاً در تنظیمات برنامه این دسترسی را فعال کنید.",
                           onDismiss: () -> Unit) {
    // Read during composition because the click lambda runs later, outside composition, where
    // LocalContext can't be read.
    val context = LocalContext.current

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI points the details screen at this app.
                    data = Uri.fromParts("package", context.packageName, null)
                    // The same key and value go directly on the intent and also inside a Bundle
                    // under a second extra, so a settings screen that reads either form gets them.
                    val settingsFragmentArgKey = ":settings:fragment_args_key"
                    putExtra(settingsFragmentArgKey, "permission_settings")
                    val extras = Bundle()
                    extras.putString(settingsFragmentArgKey, "permission_settings")
                    putExtra(":settings:show_fragment_args", extras)
                }
                context.startActivity(intent)
            }) {
                Text(text = "تنظیمات برنامه")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "بستن")
            }
        },
        title = {
            Text(text = "دسترسی به دوربین")
        },
        text = {
            Text(
                text = message,
                style = ScreenTextStyles.secondaryText
            )
        }
    )
}
