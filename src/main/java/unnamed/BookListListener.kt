package unnamed

import org.bson.types.ObjectId

/** Listener of ListAdapterBooks: the tapped partner row, and each list the adapter shows. */
fun interface BookListListener {
    fun onPartnerClick(partnerId: ObjectId, partner: SortablePartner)

    fun onListChanged(list: List<SortablePartner>) {}
}
