/*
 * Continuation that hands control back to the held emitter's emit when a suspension ends;
 * invokeSuspend returns emit's own result, which is COROUTINE_SUSPENDED if emit suspends again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.feature.income_expense.categories.data.repository.`IncomeExpenseRepositoryImpl$getBankAccountIncomeExpenseCategories$$inlined$map$1$2`

// Resumes the collector's emit of the mapped bank-account categories flow in IncomeExpenseRepositoryImpl.
class BankAccountCategoriesContinuation(
    val emitter: `IncomeExpenseRepositoryImpl$getBankAccountIncomeExpenseCategories$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label while keeping its low bits, before this continuation is
        // passed back in.
        label = label or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}
