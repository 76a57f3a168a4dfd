/*
 * Updates the product records screen from two flags: the empty layout, the content view, the app
 * bar, two action views and the archived badge. It reads the product name and the archived state
 * from the fragment's view model. The calls run in sequence on the fragment's binding, so they
 * should be run where the fragment's views may be changed.
 */
package unnamed

import android.view.View
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.general.visibleIf

class ProductRecordsEmptyStateUpdater(
    private val fragment: ProductRecordsFragment,
    private val showContent: Boolean,
    private val isNotFound: Boolean
) {
    suspend fun update() {
        // Both values are read and left unused.
        fragment.TAG
        fragment.viewModel.isArchived()
        // The title is formatted with the product name, left empty while no product is loaded.
        fragment.binding.emptyLayout.setEmptyTextTitle(
            String.format(
                fragment.getString(R.string.no_content_product_records_title),
                fragment.viewModel.getProduct().value?.name.orEmpty()
            )
        )
        // emptyLayout and contentView always get opposite visibilities; showContent true shows
        // emptyLayout and hides contentView.
        fragment.binding.emptyLayout.visibility =
            if (showContent) View.VISIBLE else View.GONE
        fragment.binding.contentView.visibility =
            if (showContent) View.GONE else View.VISIBLE
        fragment.binding.appBar.e(!showContent || isNotFound, false, true)
        // An archived product always hides actionView. Otherwise, for example, showContent true
        // with isNotFound true gives VISIBLE, while showContent true with isNotFound false gives
        // GONE.
        fragment.binding.actionView.visibility =
            if (fragment.viewModel.isArchived() || (showContent && !isNotFound)) View.GONE else View.VISIBLE
        // Same rule as actionView except that the archived state does not count here.
        fragment.binding.secondaryActionView.visibility =
            if (showContent && !isNotFound) View.GONE else View.VISIBLE
        // isNotFound alone picks the page state; showContent plays no part in it.
        fragment.binding.emptyLayout.setEmptyPageStatus(
            if (isNotFound) EmptyPageLayout.PageState.NOT_FOUND
            else EmptyPageLayout.PageState.EMPTY
        )
        fragment.binding.emptyLayout.setArchived(fragment.viewModel.isArchived())
        fragment.binding.archivedBadge.visibleIf(fragment.viewModel.isArchived())
    }
}
