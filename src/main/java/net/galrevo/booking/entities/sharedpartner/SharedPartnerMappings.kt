/*
 * Converts shared-partner and shared-bill data types into their model types by copying fields one
 * to one. A few fields change name on the way, for example partnerId becomes id and isDeleted
 * becomes deleted. SharedBill3.toModel maps each of its line items through BillItem2.toModel,
 * builds the invoice inline, and converts the nested partner. No field is transformed or
 * validated; values are passed as they are.
 */
package net.galrevo.booking.entities.sharedpartner

import unnamed.BillItem2
import unnamed.Invoice2
import unnamed.Product2
import unnamed.SharedBill
import unnamed.SharedBill3
import unnamed.SharedInvoiceItem
import unnamed.SharedPartner2
import unnamed.SharedPartnerDto
import unnamed.SharedPartnerSummary2
import unnamed.SharedPartnerSummary4
import unnamed.SharedPartnersSummary2
import unnamed.SharedPartnersSummaryDto

/**
 * The DTO's partnerId becomes the model's id; every other field keeps its name.
 */
fun SharedPartnerDto.toModel(): SharedPartner2 {
    return SharedPartner2(
        id = partnerId,
        version = version,
        creator = creator,
        balance = balance,
        positiveBalance = positiveBalance,
        negativeBalance = negativeBalance,
        name = name,
        bookId = bookId,
        phone = phone,
        isArchivedByObserver = isArchivedByObserver,
        user = user,
        hasNewItems = hasNewItems,
        book = book
    )
}

/**
 * isDeleted on the source is stored as deleted on the model.
 */
fun SharedPartnerSummary4.toModel(): SharedPartnerSummary2 {
    return SharedPartnerSummary2(
        id = id,
        balance = balance,
        count = count,
        totalBalance = totalBalance,
        positiveBalance = positiveBalance,
        negativeBalance = negativeBalance,
        positiveCount = positiveCount,
        negativeCount = negativeCount,
        deleted = isDeleted,
        isArchivedByObserver = isArchivedByObserver,
        user = user
    )
}

fun SharedPartnersSummaryDto.toModel(): SharedPartnersSummary2 {
    return SharedPartnersSummary2(
        totalCount = totalCount,
        updatedCount = updatedCount,
        newCount = newCount,
        newUsers = newUsers
    )
}

/**
 * Item order is kept, because map returns the items in source order. An empty item list gives an
 * empty list.
 */
fun SharedBill3.toModel() = SharedBill(
    id = id,
    v = v,
    partnerId = partnerId,
    creator = creator,
    credit = credit,
    paid = paid,
    isDeleted = isDeleted,
    isEdited = isEdited,
    type = type,
    describe = describe,
    createdAt = createdAt,
    updatedAt = updatedAt,
    photo = photo,
    photos = photos,
    isPartnerDeleted = isPartnerDeleted,
    isBookDeleted = isBookDeleted,
    number = number,
    history = history,
    items = items.map(BillItem2::toModel),
    invoice = invoice?.let {
        // Built only when the bill has an invoice, so a bill with no invoice gets a null invoice
        // instead of an empty one.
        Invoice2(
            invoiceId = it.invoiceId,
            invoiceVersion = it.invoiceVersion,
            number = it.number,
            deleted= it.deleted,
            additionalCost = it.additionalCost,
            additionalCostLabel = it.additionalCostLabel,
            tax = it.tax,
            profit = it.profit
        )
    },
    partner = partner.toModel(),
    connectingId = connectingId
)

/**
 * The nested product is always copied, with no null check. Its isDeleted and isShowInCatalog
 * fields become deleted and showInCatalog.
 */
fun BillItem2.toModel(): SharedInvoiceItem {
    return SharedInvoiceItem(
        id = id,
        version = version,
        amount = amount,
        unitPrice = unitPrice,
        desc = desc,
        deleted = deleted,
        productId = productId,
        creatorId = creatorId,
        orderId = orderId,
        type = type,
        product = Product2(
            id = product.id,
            version = product.version,
            deleted = product.isDeleted,
            name = product.name,
            unit = product.unit,
            description = product.description,
            photos = product.photos,
            showInCatalog = product.isShowInCatalog,
            categoryName = product.categoryName,
            minOrderAmount = product.minOrderAmount,
            unitPrice = product.unitPrice
        ),
        lineNumber = lineNumber,
        discount = discount
    )
}
