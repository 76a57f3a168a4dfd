package net.galrevo.booking.feature.income_expense.records.domain.usecase

import unnamed.AttachmentData

/**
 * Checks the record form before it is sent: a category must be picked, the amount (tomans, digits
 * only) must be above zero, and no attachment may still be uploading.
 */
class ValidateCreateIncomeExpenseRecordUseCase {

    data class Validation(
        val amount: Long?,
        val categoryError: String?,
        val amountError: String?,
        val errorMessage: String?,
    )

    operator fun invoke(categoryId: String?, amount: String, attachments: List<AttachmentData>): Validation {
        val value = amount.toLongOrNull()
        return Validation(
            amount = value,
            categoryError = if (categoryId.isNullOrBlank()) "دسته‌بندی را انتخاب کنید" else null,
            amountError = if (value == null || value <= 0L) "مبلغ را وارد کنید" else null,
            errorMessage = if (attachments.any { it.isLoading }) "تا پایان بارگذاری تصاویر صبر کنید" else null,
        )
    }
}
