package unnamed

import android.view.View
import java.io.File

/**
 * Tap on a picture row's loaded thumbnail ([file] is the picture shown in [view]).
 */
fun interface PhotoListener {
    fun onPictureClicked(file: File, view: View)
}
