package unnamed

/**
 * Tap on a picture row's empty slot (ListItemPicture.setPhotoListener2): the screen offers a photo.
 */
fun interface PhotoListener2 {
    fun onPhotoClick()
}
