package unnamed

import net.galrevo.booking.utilModule.general.CurrencyHelp

// The SharedBill2 checks of AdapterPagingSharedBills, moved out of ApplicationHelper's companion.

fun hasPositiveBalance(invoice: SharedBill2): Boolean = invoice.credit > 0L

fun isNegativeBalance(billWithBank: SharedBill2): Boolean {
    return billWithBank.credit < 0L
}

fun isUnpaidInvoice(invoice: SharedBill2): Boolean =
    invoice.type == "invoice" && invoice.credit == 0L && invoice.paid != 0L

fun buildInvoiceDescription(invoice: SharedBill2): String {
    val baseCurrencySymbol = CurrencyHelp.getBookCurrencySymbol()
    // Expense is tested first; the "invoice" type always yields only the currency symbol.
    val expense = isNegativeBalance(invoice) || invoice.paid < 0L
    val income = hasPositiveBalance(invoice) || invoice.paid > 0L

    return when {
        expense && !isInvoiceType(invoice) -> {
            // The leading space is inside the literal because the concatenation adds no
            // separator.
            baseCurrencySymbol + " پرداخت کردم"
        }

        income && !isInvoiceType(invoice) -> {
            baseCurrencySymbol + " دریافت کردم"
        }

        else -> baseCurrencySymbol
    }
}

fun isInvoiceType(invoice: SharedBill2): Boolean =
    invoice.type == "invoice"
