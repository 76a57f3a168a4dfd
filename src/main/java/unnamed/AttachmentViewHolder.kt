package unnamed

import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterAttachmentListView
import net.galrevo.booking.utilModule.AttachmentController.UploadStatus

/**
 * One attachment row of AdapterAttachmentListView: the icon shows the photo when there is a file,
 * else the icon for the status; delete shows only for a photo that can still be removed.
 */
class AttachmentViewHolder(val adapter: AdapterAttachmentListView, val binding: AttachmentRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(status: UploadStatus, file: File? = null) {
        val icon = binding.ivAttachmentPhotoIcon
        if (file != null) {
            icon.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        } else {
            icon.setImageResource(
                when (status) {
                    UploadStatus.ERROR_UPLOAD -> R.drawable.ic_reupload_photo
                    UploadStatus.ERROR_DOWNLOAD -> R.drawable.ic_redownload_photo
                    else -> R.drawable.ic_add_photo___black
                }
            )
        }
        icon.alpha = if (status == UploadStatus.LOADING) 0.6f else 1.0f
        val removable = file != null && (status == UploadStatus.DONE || status == UploadStatus.ERROR_UPLOAD)
        binding.ivAttachmentPhotoDelete.visibility = if (removable) View.VISIBLE else View.GONE
    }
}
