/*
 * Runs as a suspend lambda over a CoroutineScope. On its first resume it asks the view model to
 * load shop name and address/city data. It then collects the repository's user profile flow into
 * an InvoiceSettingCollector bound to the same view model. The _state field tells a later resume
 * that collection already started, so that resume only rethrows a failed result. The create method
 * builds a fresh instance for each invocation, and invoke runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.CompatHelpers
import unnamed.CoroutineScope
import unnamed.SuspendLambdaBase

class UserProfileCollector(
    val viewModel: InvoiceSettingViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // Resume point of the coroutine: 0 = not started, 1 = suspended in collect
    var _state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
      val suspended = COROUTINE_SUSPENDED

      when (_state) {
        0 -> {
          Result<Any?>(result).throwOnFailure()
          viewModel.getShopNameData()
          viewModel.getAddressCityData()
          // Set before collect so that, if collect suspends, resuming lands in case 1 and does not
          // repeat the data loads.
          _state = 1
          viewModel.apiRepository.getUserProfile().collect(InvoiceSettingCollector(viewModel), this)
            .let {
                if (it === suspended) return suspended
            }
        }
        1 -> {
          Result<Any?>(result).throwOnFailure()
        }
        else -> {
        CompatHelpers.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        return null
                }
            }
            return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = UserProfileCollector(viewModel, completion as Continuation<Any?>)
        return next
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as UserProfileCollector).invokeSuspend(Unit)
}
