package unnamed

/**
 * Tap on a partner row of AdapterPagingSharedPartners (the shared partner list and its archive).
 */
fun interface SharedPartnerClickListener {
    fun onItemClick(item: SharedPartner)
}
