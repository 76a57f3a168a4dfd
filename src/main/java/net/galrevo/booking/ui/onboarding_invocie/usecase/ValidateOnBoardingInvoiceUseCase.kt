/*
 * Validates an onboarding invoice before it is submitted. It checks, in order, for a non-empty
 * partner name, a non-empty product list and a purchase price on every product, and returns the
 * first failure or ValidationSuccess.
 */
package net.galrevo.booking.ui.onboarding_invocie.usecase

import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import unnamed.InvalidResult
import unnamed.ValidationOutcome as Result
import unnamed.ValidationSuccess

class ValidateOnBoardingInvoiceUseCase() {
    operator fun invoke(partnerName: String?, productList: List<InvoiceProduct>): Result {
        if (partnerName.isNullOrEmpty())
            return InvalidResult("لطفا نام خریدار را وارد کنید")
        if (productList.isEmpty())
            return InvalidResult("لطفا حداقل یک محصول اضافه کنید")

        if (productList.isNotEmpty()){
            // Returns as soon as one product has a null purchasePrice, so the products after it
            // are not checked.
            productList.forEach {
                if (it.purchasePrice == null)
                    return InvalidResult("لطفا قیمت خرید همه ی محصولات را وارد کنید")
            }
        }
        return ValidationSuccess
    }
}
