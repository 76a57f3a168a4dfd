/*
 * Holds one attachment's URI, optional local file, id and upload-state flags, and carries them
 * through a Parcel. writeToParcel writes the fields in a fixed order and CREATOR reads them back
 * in that same order, so the two must change together.
 */
package net.galrevo.booking.compose.components.attachment.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import org.bson.types.ObjectId

/**
 * id defaults to a new ObjectId hex string, so each instance built without an id gets its own.
 */
data class AttachmentData(
    val uri: Uri,
    val fileData: File? = null,
    val id: String = ObjectId().toHexString(),
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val fileName: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeSerializable(fileData)
        parcel.writeString(id)
        // Booleans are stored as 1 or 0, and createFromParcel reads any nonzero value as true.
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeString(fileName)
    }

    companion object CREATOR : Parcelable.Creator<AttachmentData> {
        override fun createFromParcel(parcel: Parcel): AttachmentData = AttachmentData(
            uri = parcel.readParcelable(Uri::class.java.classLoader)!!,
            fileData = parcel.readSerializable() as File?,
            id = parcel.readString()!!,
            isLoading = parcel.readInt() != 0,
            isSuccess = parcel.readInt() != 0,
            fileName = parcel.readString()
        )

        override fun newArray(size: Int): Array<AttachmentData?> = arrayOfNulls(size)
    }
}
