package unnamed

import android.widget.EditText
import java.io.File

/**
 * Callbacks from the seller catalog's product list (AdapterCatalogProducts) to its screen.
 * AttachmentListener.java is this interface's compiled (Java) form.
 */
interface AttachmentListener {
    fun onItemClick(item: CatalogProduct)

    fun onInputClick(position: Int, editText: EditText)

    fun closeKeyboard(position: Int)

    suspend fun getPhotoFile(fileName: String): Result<File>

    suspend fun onBookMarkClick(item: CatalogProduct, isBookMarked: Boolean): Boolean

    fun onListChange(currentList: List<CatalogListItem>)
}
