// Stand-in for ChoosePhotoHelper (com.aminography:choosephotohelper), which the registry doesn't
// serve: the callback that receives the chosen photo, or null when the user removes it.
package com.aminography.choosephotohelper.callback

fun interface ChoosePhotoCallback<T> {
    fun onChoose(photo: T?)
}
