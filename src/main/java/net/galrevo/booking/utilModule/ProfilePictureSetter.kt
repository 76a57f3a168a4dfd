package net.galrevo.booking.utilModule

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.widget.ImageView
import net.galrevo.booking.R
import unnamed.ProfileStatus

/** Profile pictures in image views: the empty status and the guard before loading into a view. */
object ProfilePictureSetter {
    /** No picture and no stories: what a blank id or a failed lookup shows. */
    val NO_PROFILE_NO_STORY = ProfileStatus(null, 0, 0)

    /** False while the view's activity is finishing or destroyed, so nothing is loaded into it. */
    fun canLoadInto(context: Context, image: ImageView): Boolean {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        val activity = c as? Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    /** Shows the default icon, then the photo the fetcher brings for a non-blank path. */
    suspend fun setProfilePicture(context: Context, image: ImageView, path: String?, fetcher: suspend (String) -> Bitmap?) {
        if (!canLoadInto(context, image)) return
        image.setImageResource(R.drawable.ic_profile_primary)
        if (path.isNullOrBlank()) return
        fetcher(path)?.let { if (canLoadInto(context, image)) image.setImageBitmap(it) }
    }
}
