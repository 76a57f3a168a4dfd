/*
 * Orders product records alphabetically by product name using compareValues, which puts a null
 * name before any non-null name.
 */
package net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice

import unnamed.ProductRecordWithProduct

class CreateInvoiceViewModelFetchItemsComparator : Comparator<ProductRecordWithProduct> {
    override fun compare(
        o1: ProductRecordWithProduct,
        o2: ProductRecordWithProduct
    ): Int = compareValues(o1.product.name, o2.product.name)
}
