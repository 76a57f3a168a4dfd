package net.galrevo.booking.compose.components.attachment.model

import android.net.Uri
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize
import unnamed.PathBuilder

/**
 * Parcelable so it survives saved state; copy() and parcel restore keep the id.
 */
@Parcelize
data class AttachmentData(
    val uri: Uri,
    val fileData: File? = null,
    val id: String = PathBuilder.newDefaultKey(),
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val fileName: String? = null,
) : Parcelable
