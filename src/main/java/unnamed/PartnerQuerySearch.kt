package unnamed

import net.galrevo.booking.ui.view.customView.PartnerSelectorView

/**
 * Fills the partners adapter list for the given query.
 *
 * The query is converted to a string before it is passed on.
 */
suspend fun PartnerSelectorView.fillPartnersFromQuery(query: CharSequence) {
    // Any CharSequence, including an empty one, is passed on as its String form.
    fillPartnersAdapterList(query.toString())
}
