// Stand-in for ChoosePhotoHelper (com.aminography:choosephotohelper), which the registry doesn't
// serve. showChooser offers the camera, the gallery and, once a photo was chosen, its removal; the
// taken or picked photo's Uri (the camera's a file in the cache dir) goes to the callback, a removal
// gives null. The host forwards onActivityResult (101 camera, 102 gallery),
// onRequestPermissionsResult (103 camera) and onSaveInstanceState.
package com.aminography.choosephotohelper

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.aminography.choosephotohelper.callback.ChoosePhotoCallback
import java.io.File

class ChoosePhotoHelper private constructor(
    private val activity: Activity,
    private val fragment: Fragment?,
    val callback: ChoosePhotoCallback<Uri>,
    state: Bundle?,
) {
    private var cameraFilePath: String? = state?.getString(KEY_CAMERA_FILE_PATH)
    private var showRemoveOption: Boolean = state?.getBoolean(KEY_SHOW_REMOVE_OPTION) ?: false

    fun showChooser(dialogTheme: Int = 0, showRemoveOption: Boolean = this.showRemoveOption) {
        val items = mutableListOf("Camera", "Gallery")
        if (showRemoveOption) items.add("Remove photo")
        AlertDialog.Builder(activity, dialogTheme)
            .setItems(items.toTypedArray()) { _, which ->
                when (which) {
                    0 -> takePhoto()
                    1 -> chooseFromGallery()
                    else -> {
                        this.showRemoveOption = false
                        callback.onChoose(null)
                    }
                }
            }
            .show()
    }

    fun hideRemoveOption() {
        showRemoveOption = false
    }

    private fun takePhoto() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            if (fragment != null) fragment.requestPermissions(permissions, REQUEST_CODE_TAKE_PHOTO_PERMISSION)
            else activity.requestPermissions(permissions, REQUEST_CODE_TAKE_PHOTO_PERMISSION)
            return
        }
        val file = File(activity.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        cameraFilePath = file.absolutePath
        val target = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, target)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        start(intent, REQUEST_CODE_TAKE_PHOTO)
    }

    private fun chooseFromGallery() {
        start(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_PICK_PHOTO)
    }

    private fun start(intent: Intent, requestCode: Int) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity.startActivityForResult(intent, requestCode)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        val photo = when (requestCode) {
            REQUEST_CODE_TAKE_PHOTO -> cameraFilePath?.let { Uri.fromFile(File(it)) }
            REQUEST_CODE_PICK_PHOTO -> data?.data
            else -> return
        }
        if (photo != null) {
            showRemoveOption = true
            callback.onChoose(photo)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_TAKE_PHOTO_PERMISSION &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) takePhoto()
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_CAMERA_FILE_PATH, cameraFilePath)
        outState.putBoolean(KEY_SHOW_REMOVE_OPTION, showRemoveOption)
    }

    class RequestTypeBuilder internal constructor(private val activity: Activity, private val fragment: Fragment?) {
        fun asUri(): RequestOptionsBuilder = RequestOptionsBuilder(activity, fragment)
    }

    class RequestOptionsBuilder internal constructor(private val activity: Activity, private val fragment: Fragment?) {
        private var state: Bundle? = null

        fun withState(state: Bundle?): RequestOptionsBuilder = apply { this.state = state }

        fun build(callback: ChoosePhotoCallback<Uri>): ChoosePhotoHelper =
            ChoosePhotoHelper(activity, fragment, callback, state)
    }

    companion object {
        const val REQUEST_CODE_TAKE_PHOTO = 101
        const val REQUEST_CODE_PICK_PHOTO = 102
        const val REQUEST_CODE_TAKE_PHOTO_PERMISSION = 103
        private const val KEY_CAMERA_FILE_PATH = "choosephotohelper.cameraFilePath"
        private const val KEY_SHOW_REMOVE_OPTION = "choosephotohelper.showRemoveOption"

        @JvmStatic
        fun with(activity: Activity): RequestTypeBuilder = RequestTypeBuilder(activity, null)

        @JvmStatic
        fun with(fragment: Fragment): RequestTypeBuilder = RequestTypeBuilder(fragment.requireActivity(), fragment)
    }
}
