package unnamed

/**
 * Tap on a picture row's empty slot (ListItemPicture.setPickPhotoListener): the screen offers a photo.
 */
fun interface PickPhotoListener {
    fun onPhotoClick()
}
