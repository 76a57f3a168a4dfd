package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Book rows are the same row when their book id matches, and unchanged when all fields match.
 */
class BookDiffCallback : DiffUtil.ItemCallback<BookWithPartnersCount>() {
    override fun areItemsTheSame(oldItem: BookWithPartnersCount, newItem: BookWithPartnersCount) =
        oldItem.bookId == newItem.bookId

    override fun areContentsTheSame(oldItem: BookWithPartnersCount, newItem: BookWithPartnersCount) =
        oldItem == newItem
}
