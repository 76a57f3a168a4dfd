/*
 * Turns a book-screen key into a stored "seen" flag. BookScreenTooltipAction matches the key
 * against three PreferenceKeys. For the matching key, it sets that tooltip's flag to true through
 * the view model's tooltip repository data source. seenAnnouncementsAction passes an announcement
 * key straight to the view model's use case.
 */
package unnamed

import net.galrevo.booking.ui.viewModel.BooksViewModel

private suspend fun BookScreenTooltipAction(
    bookScreenToolTipAction: String,
    viewModel: BooksViewModel,
) {
    // A key that matches none of the three branches falls through and has no effect.
    when (bookScreenToolTipAction) {
        PreferenceKeys.BookSelectorTooltip.key -> {
            val bookScreenToolTipActions: BookScreenTooltipActions = viewModel
                .getBookScreenToolTipActions()
            bookScreenToolTipActions.tooltipRepository.dataSource.setBookSelectorTooltip(true)
        }
        PreferenceKeys.BankSmsTooltip.key -> {
            val bookScreenToolTipActions: BookScreenTooltipActions = viewModel
                .getBookScreenToolTipActions()
            bookScreenToolTipActions.tooltipRepository.dataSource.setBankSmsTooltip(true)
        }
        PreferenceKeys.SharedPartnerTooltip.key -> {
            val bookScreenToolTipActions: BookScreenTooltipActions = viewModel
                .getBookScreenToolTipActions()
            bookScreenToolTipActions.tooltipRepository.dataSource.setSharedPartnerTooltip(true)
        }
    }
}

private suspend fun seenAnnouncementsAction(
    seenAnnouncementsAction: String,
    viewModel: BooksViewModel,
) {
    viewModel.seenAnnouncementsUseCase(seenAnnouncementsAction)
}
