// Stand-in for ChoosePhotoHelper (com.aminography:choosephotohelper), which the registry doesn't
// serve: its toast helper, which the app also uses.
package com.aminography.choosephotohelper.utils

import android.content.Context
import android.widget.Toast

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
