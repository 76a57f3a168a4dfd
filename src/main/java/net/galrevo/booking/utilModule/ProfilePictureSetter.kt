package net.galrevo.booking.utilModule

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import net.galrevo.booking.R
import unnamed.ProfileStatus

object ProfilePictureSetter {
    /**
     * The profile of a user with no photo and no stories.
     */
    @JvmField
    val NO_PROFILE_NO_STORY = ProfileStatus(null, 0, 0)

    /**
     * Shows the default profile icon, then the picture fetched for mediaId when there is one. A
     * blank id or a failed fetch leaves the icon.
     */
    suspend fun setProfilePicture(
        context: Context,
        image: ImageView,
        mediaId: String?,
        fetcher: suspend (String) -> Bitmap?
    ) {
        image.setImageResource(R.drawable.ic_profile_primary)
        if (mediaId.isNullOrBlank()) return
        fetcher(mediaId)?.let { image.setImageBitmap(it) }
    }
}
