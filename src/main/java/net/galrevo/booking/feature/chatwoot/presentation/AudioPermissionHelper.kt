/*
 * Handles the microphone runtime permission for an activity that hosts a WebView chat. A WebView
 * audio request is granted at once if permission is held, or else parked while the system dialog
 * runs through requestLauncher. The host must pass that launcher's result to onPermissionResult,
 * which grants the request, asks again after a rationale, or points to app settings. Each path
 * that ends without permission denies and clears the parked request.
 */
package net.galrevo.booking.feature.chatwoot.presentation

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.PermissionRequest
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class AudioPermissionHelper(
  private val activity: ComponentActivity,
  val requestLauncher: ActivityResultLauncher<String>,
  val settingsLauncher: ActivityResultLauncher<Intent>,
) {
  /**
   * Set only while a system permission result is awaited, and cleared once the request is granted
   * or denied.
   */
  var pendingWebViewRequest: PermissionRequest? = null
  /**
   * This count is never reset, even after a grant.
   */
  var denialCount = 0

  /**
   * No WebView request is parked here, so a later grant has nothing to answer.
   */
  fun checkAndRequest() {
    if (!isGranted()) {
      requestLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
  }

  fun handleWebViewAudioRequest(request: PermissionRequest) {
    if (isGranted()) {
      request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
    } else {
      pendingWebViewRequest = request
      requestLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
  }

  fun isGranted(): Boolean = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

  fun onPermissionResult(granted: Boolean) {
    if (granted) {
      pendingWebViewRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
      pendingWebViewRequest = null
    } else {
      // For example, a first denial with no rationale makes the count 1 and the request is denied
      // quietly, while a second denial makes it 2 and the settings dialog is shown.
      denialCount++
      if (activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
        showRationaleDialog()
      } else if (denialCount >= 2) {
        // Repeated denial without rationale: the user has to enable it from app settings
        showSettingsDialog()
      } else {
        denyAndClearPendingRequest()
      }
    }
  }

  private fun showSettingsDialog() {
    AlertDialog
      .Builder(activity)
      .setTitle("دسترسی مورد نیاز")
      .setMessage("دسترسی میکروفون برای همیشه رد شده است. لطفاً از طریق تنظیمات آن را فعال کنید.")
      .setPositiveButton("تنظیمات") { _, _ ->
        denyAndClearPendingRequest()
        // The pending request was already denied just above, so returning from settings leaves
        // nothing here to grant.
        settingsLauncher.launch(getAppSettingsIntent())
      }.setNegativeButton("لغو") { _, _ ->
        denyAndClearPendingRequest()
      }.show()
      .applyDialogStyle()
  }

  private fun showRationaleDialog() {
    AlertDialog
      .Builder(activity)
      .setTitle("دسترسی میکروفون")
      .setMessage("این دسترسی برای ارسال پیام صوتی در چت مورد نیاز است.")
      .setPositiveButton("تایید") { _, _ ->
        requestLauncher.launch(Manifest.permission.RECORD_AUDIO)
      }.setNegativeButton("لغو") { _, _ ->
        denyAndClearPendingRequest()
      }.show()
      .applyDialogStyle()
  }

  fun getAppSettingsIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
      data = Uri.parse("package:${activity.packageName}")
    }

  private fun denyAndClearPendingRequest() {
    pendingWebViewRequest?.deny()
    pendingWebViewRequest = null
  }

  /**
   * The dialog's views exist only after show(), which is why this style is applied to the dialog
   * that show() returns.
   */
  fun AlertDialog.applyDialogStyle(): AlertDialog {
    val fontRegular = Typeface.createFromAsset(activity.assets, "fonts/Dana-FaNum-Regular.ttf")
    val fontBold = Typeface.createFromAsset(activity.assets, "fonts/Dana-FaNum-Bold.ttf")

    window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL

    val messageView = findViewById<TextView>(android.R.id.message)
    messageView?.typeface = fontRegular

    getButton(AlertDialog.BUTTON_POSITIVE)?.typeface = fontRegular
    getButton(AlertDialog.BUTTON_NEGATIVE)?.typeface = fontRegular

    // If the id cannot be found by name it is 0, findViewById returns null, and the safe calls
    // skip styling the title.
    val titleId = activity.resources.getIdentifier("alertTitle", "id", "android")
    findViewById<TextView>(titleId)?.typeface = fontBold
    findViewById<TextView>(titleId)?.layoutDirection = View.LAYOUT_DIRECTION_RTL

    return this
  }
}
