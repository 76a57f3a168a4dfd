/*
 * Callbacks for an attachment list: an item click, a list change, and a suspending lookup of a
 * photo file by its path.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AttachmentListener {
    void onItemClick(CatalogProduct2 photoFile);
    void onListChange(List list);

    Object getPhotoFile_gIAlu_s(String path, Continuation continuation);
}
