/*
 * Fetches data through listeners in the caller's coroutine context, then moves to the main
 * dispatcher for UI work. Categories are stored on the sheet before showCategoriesOnMain runs, and
 * image data goes to showImageOnMain.
 */
package net.galrevo.booking.ui.view.customView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CategoryAndImageLoader {

    suspend fun loadCategories(bottomSheet: CategoryBottomSheet) {
        // A missing listener or a null result falls back to an empty list.
        val cat = bottomSheet.listener?.fetchCategories() ?: ArrayList()
        bottomSheet.categories = cat
        withContext(Dispatchers.Main) {
            bottomSheet.showCategoriesOnMain()
        }
    }

    suspend fun showImage(attachmentView: InvoiceItemsView, url: String) {
        val imageFile = attachmentView.listener.loadImage(url)
        withContext(Dispatchers.Main) {
            showImageOnMain(imageFile.data, attachmentView)
        }
    }
}
