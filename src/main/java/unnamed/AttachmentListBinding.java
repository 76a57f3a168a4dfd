package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout_attachment_list_view; AttachmentListView looks the list up and builds this.
 */
public final class AttachmentListBinding {
    public final RecyclerView recyclerView;

    public AttachmentListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
