/*
 * A two-argument suspend lambda that carries one of ten small UI or component effects, chosen by
 * switchIndex and applied to target with a Boolean flag. create() returns a new instance with the
 * same index and target on every call. For indexes 2, 3 and 9 that copy takes its flag from the
 * call's first argument; the other indexes keep the captured flag and drop the argument. invoke()
 * builds the copy and runs invokeSuspend on it once, returning Unit. invokeSuspend itself always
 * returns Unit. The three constructors differ only in parameter order and in whether flag is set.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigationevent.NavigationEventDispatcher
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.activities.SplashScreenActivity
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import net.galrevo.booking.ui.viewModel.CustomerViewModel

class UiEffectLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    // Selects which captured effect invokeSuspend() performs
    val switchIndex: Int
    val target: Any?
    var flag: Boolean = false

    /**
     * Used by create() for indexes 0, 4, 5, 6 and 8.
     */
    constructor(target: Any?, flag: Boolean, completion: Continuation<Any?>?, switchIndex: Int) : super(2, completion) {
        this.switchIndex = switchIndex
        this.target = target
        this.flag = flag
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return (when (this.switchIndex) {
            0 -> UiEffectLambda(this.target as BankTransactionsFragment, this.flag, continuation, 0)
            1 -> UiEffectLambda(this.flag, this.target as RevealState, continuation, 1)
            2 -> UiEffectLambda(2, this.target as ModalDialog, continuation).also { it.flag = value as Boolean }
            3 -> UiEffectLambda(3, this.target as CustomerViewModel, continuation).also { it.flag = value as Boolean }
            4 -> UiEffectLambda(this.target as NavigationEventDispatcher, this.flag, continuation, 4)
            5 -> UiEffectLambda(this.target as ComposeBackHandler, this.flag, continuation, 5)
            6 -> UiEffectLambda(this.target as BackCallbackHolder, this.flag, continuation, 6)
            7 -> UiEffectLambda(this.flag, this.target as FocusHandle, continuation, 7)
            8 -> UiEffectLambda(this.target as SplashScreenActivity, this.flag, continuation, 8)
            else -> UiEffectLambda(9, this.target as Context, continuation).also { it.flag = value as Boolean }
        })
            as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (when (this.switchIndex) {
            // The first argument is cast to Boolean for 2, 3 and 9 and to ScopeHandle for the
            // rest, so a mismatched type throws before the effect runs.
            2, 3, 9 -> create(p1 as Boolean, p2 as Continuation<*>)
            else -> create(p1 as ScopeHandle, p2 as Continuation<*>)
        } as UiEffectLambda).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (this.switchIndex) {
            0 -> {
                val fragment = this.target as BankTransactionsFragment
                val bankId = fragment.viewModel.bankId
                // Opens the add-transaction screen with the transaction kind's code, the view
                // model's bank id and flag as initial_deposit.
                fragment.safeNavigate(R.id.addTransactionFragment, Bundle().apply {
                    putInt("transaction_id", TransactionKind.GREEN_POSITIVE_TRANSACTION.code)
                    putString("bank_account_id", bankId)
                    putBoolean("initial_deposit", flag)
                })
            }
            1 -> {
                // Cases 1 and 2 act only when flag is false; true leaves the controller or dialog
                // as it is.
                if (!this.flag) {
                    (this.target as RevealState).controller.hide()
                }
            }
            2 -> {
                if (!this.flag) {
                    (this.target as ModalDialog).dismiss()
                }
            }
            3 -> {
                (this.target as CustomerViewModel).isShowBanner().update(this.flag)
            }
            4 -> {
                (this.target as NavigationEventDispatcher).setEnabled(this.flag)
            }
            5 -> {
                val handler = this.target as ComposeBackHandler
                val enabled = this.flag
                // Disabling while a back gesture is running and not completed calls
                // progressCallback's a() first. The dispatcher's updateEnabledCallbacks runs only
                // on a real change, so repeating the same flag does nothing.
                if (!enabled && !handler.completed && handler.isBackInProgress()) {
                    handler.progressCallback?.a()
                }
                if (handler.enabled != enabled) {
                    handler.enabled = enabled
                    handler.dispatcher?.updateEnabledCallbacks()
                }
            }
            6 -> {
                val callbackHolder = this.target as BackCallbackHolder
                val enabled = this.flag
                // Same progress rule as case 5, but updateEnabled is called even when the value is
                // unchanged.
                if (!enabled && !callbackHolder.completed && callbackHolder.inProgress) {
                    callbackHolder.progressCallback?.a()
                }
                callbackHolder.updateEnabled(enabled)
            }
            7 -> {
                // Focus is cleared only when flag is true.
                if (this.flag) {
                    (this.target as FocusHandle).clearFocus(false)
                }
            }
            8 -> {
                val activity = this.target as SplashScreenActivity
                // flag chooses the target screen: true goes to ActivitySync, false to
                // MainActivity.
                val intent = Intent(activity, if (this.flag) ActivitySync::class.java else MainActivity::class.java).apply {
                    setFlags(268468224)
                    setFlags(67108864)
                }
                // isDataReady is set before the next activity starts. finishAffinity then closes
                // this activity and those below it in its task.
                activity.isDataReady = true
                activity.startActivity(intent)
                activity.finishAffinity()
            }
            else -> {
                // Enables or disables the RescheduleReceiver component to match flag. Any index
                // above 8 lands here, with target cast to Context.
                ComponentToggler.setComponentEnabled(this.target as Context, RescheduleReceiver::class.java, this.flag)
            }
        }
        return Unit
    }

    /**
     * Leaves flag false; create() uses this for 2, 3 and 9 and then sets flag from the call
     * argument.
     */
    constructor(switchIndex: Int, target: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.switchIndex = switchIndex
        this.target = target
    }

    /**
     * Used by create() for indexes 1 and 7.
     */
    constructor(flag: Boolean, target: Any?, completion: Continuation<Any?>?, switchIndex: Int) : super(2, completion) {
        this.switchIndex = switchIndex
        this.flag = flag
        this.target = target
    }
}
