package unnamed

/** What AttachmentListView.setListener takes; its row callbacks read it but call nothing on it. */
interface AttachmentListViewListener
