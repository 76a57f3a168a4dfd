/*
 * Runs one of twenty-six small actions as a suspending lambda, with kind choosing the branch and
 * receiver supplying the screen, view model, cache or helper it acts on. The caller passes a scope
 * value and a continuation to invoke. invoke then builds a fresh copy through create, which
 * re-checks that receiver has the type kind expects, and runs invokeSuspend straight away.
 * invokeSuspend is a plain function with no suspension point, so each action finishes on the
 * calling thread, and the one that launches an IO coroutine does not wait for it. Kinds 9, 10, 13,
 * 16 and 23 pass their invokeSuspend value back from invoke, and most other kinds return Unit.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import coil3.disk.DiskLruCache
import coil3.request.ViewTargetRequestManager
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.compose.components.calculatorkeyboard.CalculatorTextFiledKt
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.ui.view.activities.BaseActivity
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.PartnerSelectorView
import net.galrevo.booking.ui.view.dialog.BottomSheetChooseCustomer
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.showAsToast
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.SyncWorker
import okio.blackholeSink
import okio.buffer

/**
 * Coroutine body shared by several screens; [kind] selects the action and
 * [receiver] is the object it runs on.
 */
class SuspendActionLambda(
    val kind: Int,
    val receiver: Any,
    p1: Continuation<*>?
) : SuspendLambdaBase(2, p1), Function2<Any?, Any?, Any?> {
    /**
     * Each call yields a new instance, so state is not shared between runs. value is ignored, and
     * a receiver of the wrong type fails here with a ClassCastException. Every kind above 24 is
     * mapped to 25, which expects a ViewTargetRequestManager.
     */
    override fun create(value: Any?, p1: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> SuspendActionLambda(0, receiver as ActivitySync, p1)
        1 -> SuspendActionLambda(1, receiver as AddEditChequeViewModel, p1)
        2 -> SuspendActionLambda(2, receiver as BankTransactionsFragment, p1)
        3 -> SuspendActionLambda(3, receiver as DismissableDialog, p1)
        4 -> SuspendActionLambda(4, receiver as DismissableSheet, p1)
        5 -> SuspendActionLambda(5, receiver as BottomSheetChooseCustomer, p1)
        6 -> SuspendActionLambda(6, receiver as BottomSheetViewReminder, p1)
        7 -> SuspendActionLambda(7, receiver as BottomSheetViewTransaction, p1)
        8 -> SuspendActionLambda(8, receiver as ValueWithSetter, p1)
        9 -> SuspendActionLambda(9, receiver as DiskLruCache, p1)
        10 -> SuspendActionLambda(10, receiver as PagedSource, p1)
        11 -> SuspendActionLambda(11, receiver as LiveBillViewModel, p1)
        12 -> SuspendActionLambda(12, receiver as LoginRegisterActivity, p1)
        13 -> SuspendActionLambda(13, receiver as MainActivity, p1)
        14 -> SuspendActionLambda(14, receiver as CoroutineLoadable, p1)
        15 -> SuspendActionLambda(15, receiver as PartnerSelectorView, p1)
        16 -> SuspendActionLambda(16, receiver as PlatformSelectionBehaviorsImpl, p1)
        17 -> SuspendActionLambda(17, receiver as ProductRecordsFragment, p1)
        18 -> SuspendActionLambda(18, receiver as ProductRecordsConfig, p1)
        19 -> SuspendActionLambda(19, receiver as Function1<*, *>, p1)
        20 -> SuspendActionLambda(20, receiver as SharedPartnerViewModel, p1)
        21 -> SuspendActionLambda(21, receiver as WorkPreferences, p1)
        22 -> SuspendActionLambda(22, receiver as FragmentActivity, p1)
        23 -> SuspendActionLambda(23, receiver as PagingSourceFactory2, p1)
        24 -> SuspendActionLambda(24, receiver as SyncWorker, p1)
        else -> SuspendActionLambda(25, receiver as ViewTargetRequestManager, p1)
    }

    /**
     * The instance built by create always has this object's kind, so the when below sees the same
     * kind that produced result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = (create(p1, p2 as Continuation<*>) as SuspendActionLambda).invokeSuspend(Unit)
        return when (kind) {
            9, 10, 13, 16, 23 -> result
            15 -> throw NullPointerException()
            else -> Unit
        }
    }

    /**
     * p1 is ignored. Every branch reads only receiver and fixed values.
     */
    override fun invokeSuspend(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as ActivitySync).observeUpdate()
            }
            1 -> {
                val viewModel = receiver as AddEditChequeViewModel
                // The bank list is read synchronously from the local data source and posted to
                // _banks. The cast requires the repository to be a BankLocalRepository.
                viewModel._banks.setValue((viewModel.bankRepository as BankLocalRepository).dataSource.getBanks())
            }
            2 -> {
                val fragment = receiver as BankTransactionsFragment
                val currentBankId = fragment.viewModel.bankId
                fragment.safeNavigate(
                    R.id.addTransactionFragment,
                    Bundle().apply {
                        // The transaction type code is stored under the "transaction_id" key, next
                        // to the bank id read from the fragment's view model just before
                        // navigating.
                        putInt("transaction_id", TransactionType.RED_NEGATIVE_TRANSACTION.code)
                        putString("bank_account_id", currentBankId)
                    }
                )
            }
            3 -> {
                (receiver as DismissableDialog).dismiss()
            }
            4 -> {
                (receiver as DismissableSheet).dismiss()
            }
            5 -> {
                val sheet = receiver as BottomSheetChooseCustomer
                (sheet.binding.content.bottomListEmptyView as RelativeLayout).gone()
                sheet.listener
            }
            6 -> {
                val sheet = receiver as BottomSheetViewReminder
                // The deleted-layout view is hidden before the toast, so both happen in the same
                // pass.
                sheet.binding.deletedLayout.gone()
                val context = sheet.requireContext()
                "یادآور با موفقیت حذف شد".showAsToast(context)
            }
            7 -> {
                val sheet = receiver as BottomSheetViewTransaction
                val viewModel = sheet.viewModel
                val transactionId = sheet.transaction.details.id
                // The work runs in viewModelScope on Dispatchers.IO. It is cancelled when that
                // scope ends, and this branch returns before it finishes.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = TransactionViewModelLambda(viewModel, transactionId, null, 13) as suspend CoroutineScope.() -> Unit
                )
            }
            8 -> {
                val state = receiver as ValueWithSetter
                // This flips the stored boolean: the value read by the lambda$5 helper is negated
                // and written back, so true becomes false and false becomes true.
                CalculatorTextFiledKt.`CalculatorTextFiled$lambda$6`(
                    state,
                    !CalculatorTextFiledKt.`CalculatorTextFiled$lambda$5`(state)
                )
            }
            9 -> {
                val cache = receiver as DiskLruCache
                // The cache lock is held for the whole cleanup, so trimming and journal rewriting
                // never interleave with other holders of that lock.
                synchronized(cache.lock) {
                    if (!cache.initialized || cache.closed) {
                        // A cache that is not yet initialized or is already closed is left
                        // untouched.
                        return Unit
                    }
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        // A failed trim is only recorded, and the journal check below still runs.
                        cache.mostRecentTrimFailed = true
                    }
                    try {
                        if (cache.journalRewriteRequired()) {
                            cache.writeJournal()
                        }
                    } catch (e: IOException) {
                        cache.mostRecentRebuildFailed = true
                        val journalSink = blackholeSink()
                        // After a failed rebuild, journal output goes to a buffered blackhole
                        // sink, so later journal writes are discarded and do not throw.
                        cache.journalWriter = journalSink.buffer()
                    }
                }
            }
            10 -> {
                val source = androidx.paging.v.b(receiver as PagedSource, PagingFlowLambda(2, 9, null))
                // This value is returned directly, and invoke passes it through for kind 10.
                return androidx.paging.v.a(source, PagingFlowPairLambda(3, 5, null))
            }
            11 -> {
                val viewModel = receiver as LiveBillViewModel
                viewModel.loadLiveBills()
                // Bills are loaded first, and then the LoadBillsAction is reduced.
                viewModel.reduce(LoadBillsAction)
            }
            12 -> {
                // The login/register style is saved as 4 before BillInvoiceActivity starts, with
                // showOnBoarding set to true.
                SharedPreferencesSettingFile.setCurrentStyleLoginRegister(4)
                val activity = receiver as LoginRegisterActivity
                val appContext = activity.applicationContext
                val intent = Intent(appContext, BillInvoiceActivity::class.java)
                intent.putExtra("showOnBoarding", true)
                activity.startActivity(intent)
            }
            13 -> {
                val activity = receiver as MainActivity
                val prefs = SharedPreferencesSettingFile.getSharedPreferencesSetting(activity)
                // A missing key returns the "" default, so an empty id counts as no active book.
                val boolean = prefs.getString("active_book", "")
                // A null or empty id shows a toast. Any other id is passed as "bookId" to
                // editBookFragment4.
                if (boolean.isNullOrEmpty()) {
                    activity.shortToast("ابتدا دفتر فعال را انتخاب کنید")
                } else {
                    val bundle = Bundle()
                    bundle.putString("bookId", boolean.toString())
                    activity.safeNavigate(R.id.editBookFragment4, bundle)
                }
                return Unit
            }
            14 -> {
                val loadable = receiver as CoroutineLoadable
                // Only the stop hook runs here, and the method returns no value.
                loadable.onStopLoading()
            }
            15 -> {
                // The listener is never set on this path, so this always fails.
                val view = receiver as PartnerSelectorView
                view.listener
                Intrinsics.throwUninitializedPropertyAccessException("listener")
                throw NullPointerException()
            }
            16 -> {
                val methods = TextClassifierHelperMethods
                val behaviors = receiver as PlatformSelectionBehaviorsImpl
                val context = behaviors.context
                return methods.createTextClassificationSession(context, behaviors.selectedTextType).also {
                    // The new session is stored on behaviors before it is returned, and invoke
                    // hands it back for kind 16.
                    behaviors.textClassificationSession = it
                }
            }
            17 -> {
                val fragment = receiver as ProductRecordsFragment
                fragment.viewModel.purchasePrice
            }
            18 -> {
                val config = receiver as ProductRecordsConfig
                if (config.selection.isEmpty() && !config.mapType.isEmpty() && config.mapType.size == 1) {
                    config.mapType[0]
                }
            }
            // The callback always receives false.
            19 -> (receiver as Function1<Boolean, Any?>).invoke(false)
            20 -> {
                (receiver as SharedPartnerViewModel).reduce(ClearPartnersAction)
            }
            21 -> {
                val preferences = receiver as WorkPreferences
                preferences.TAG
                // apply updates the in-memory preferences at once and writes them to disk
                // asynchronously without reporting errors.
                preferences.prefs.edit().putString("version_name", "4.28.1").apply()
                preferences.TAG
            }
            22 -> {
                (receiver as BaseActivity).safeNavigate(R.id.supportSelectionBottomSheet)
            }
            23 -> {
                // The factory's product is returned unchanged, and invoke passes it through for
                // kind 23.
                return (receiver as PagingSourceFactory2).factory()
            }
            24 -> {
                val worker = receiver as SyncWorker
                // The toast uses the worker's own context rather than an activity.
                Toast.makeText(worker.context, "همگام\u200cسازی نمونه انجام شد", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val manager = receiver as ViewTargetRequestManager
                // Passing null clears the manager's current request.
                manager.setRequest(null)
            }
        }
        // Branches that break out of the when instead of returning end here with Unit.
        return Unit
    }
}
