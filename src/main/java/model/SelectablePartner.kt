package model

import org.bson.types.ObjectId
import unnamed.PartnerWithBook2

/**
 * A row of BottomSheetPartnerSelector's list (AdapterPagingPartners): a live partner of the active
 * book as PartnerListUseCase reads it, and whether the sheet shows it as picked. The
 * sheet and its adapter read the name, the book's name under it (as the partner rows of
 * PartnerSelectorView show it), the signed balance and the id.
 */
class SelectablePartner(val partner: PartnerWithBook2) {
    val name: String? get() = partner.name
    val subName: String? get() = partner.bookName
    var isSelected: Boolean = false

    fun balance(): Long = partner.balance

    fun id(): ObjectId = partner.partnerId
}
