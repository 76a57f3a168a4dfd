/*
 * Packs many unrelated coroutine bodies into one SuspendLambda, and the integer branch fixed at
 * construction decides both what create copies and what invokeSuspend runs. A caller builds an
 * instance with up to three captured values in firstArg, secondArg and thirdArg. Calling invoke
 * passes the incoming parameter and continuation to create, which returns a fresh instance of the
 * same branch. invoke then runs invokeSuspend on that instance at once with a successful Unit
 * result. Each body casts the three slots to the types it expects, so the order of values at
 * construction must match the branch, or the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.launch
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavController

import com.aminography.choosephotohelper.utils.toast

import java.io.File
import java.math.BigDecimal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers

import net.galrevo.booking.R
import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.cheque.addedit.presentation.`AddEditChequeScreen$lambda$0`
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.`ChipTextFiled$lambda$4`
import net.galrevo.booking.compose.components.drawingcanvas.saveBitmapToPng
import net.galrevo.booking.compose.components.embeddedVideoPlayer.`EmbeddedVideoPlayer$lambda$1`
import net.galrevo.booking.compose.components.embeddedVideoPlayer.`EmbeddedVideoPlayer$lambda$14`
import net.galrevo.booking.compose.components.embeddedVideoPlayer.`EmbeddedVideoPlayer$lambda$17`
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.`SingleIncomeExpenseCategoryScreen$lambda$0`
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.`SingleIncomeExpenseCategoryScreen$lambda$1`
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.`CreateInvoiceComposable$lambda$2`
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.`CreateInvoiceComposable$lambda$5`
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.`AttachmentSection$lambda$0`
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.live_bill_bottom_sheet.`AttachmentSection$lambda$3`
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusViewInventory
import net.galrevo.booking.ui.view.customView.v4components.OverallStatusViewProduct
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.ProfilePictureSetter
import unnamed.SortablePartner as SortablePartnerItem

// Several coroutine lambda bodies share this class; [branch] selects the one that runs.
class MultiBranchSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Holds the second captured value, whose type depends on the branch: a view model in branches
     * 0, 11 and 18, a Function2 in branch 17, a Bitmap in branch 10, and so on.
     */
    val secondArg: Any?
    val thirdArg: Any?
    var firstArg: Any? = null
    /**
     * Set once per instance and copied into every instance that create builds. Any value outside 0
     * to 24 runs the time-picker body in invokeSuspend.
     */
    val branch: Int

    /**
     * Leaves firstArg null, so this constructor suits branches whose first value comes later from
     * create. The arity 2 passed to super matches the two parameters of Function2.invoke.
     */
    constructor(
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        branch: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        // The branch must be stored before any call to create or invokeSuspend, because both
        // switch on it.
        this.branch = branch
        this.secondArg = second
        this.thirdArg = third
    }

    /**
     * Captures all three values up front, for branches that ignore the value given to create.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<*>?,
        branch: Int,
    ) : super(2, completion as Continuation<Any?>?) {
        this.branch = branch
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
    }

    /**
     * Always builds branch 17, storing the function in secondArg; invokeSuspend later calls that
     * function with firstArg and thirdArg as its two arguments.
     */
    constructor(
        function: Function2<*, *, *>,
        first: Any?,
        third: Any?,
        completion: Continuation<*>?,
    ) : super(2, completion as Continuation<Any?>?) {
        // This is the only constructor that hard-codes the branch, so a branch-17 instance made
        // through the other constructors still runs the same body.
        this.branch = 17
        this.secondArg = function
        this.firstArg = first
        this.thirdArg = third
    }

    /**
     * Builds a new instance for one run, copying the captured slots and the branch so the original
     * instance can be invoked again. For example, an instance of branch 3 invoked with scope S
     * yields a copy whose firstArg is S. In branch 1, a value passed here is dropped and firstArg
     * keeps its captured Context.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (branch) {
            // The value passed in (an ApiResponse, when called from invoke) replaces firstArg in
            // the copy, so whatever the original held in firstArg is not carried over.
            0 -> {
                MultiBranchSuspendLambda(
                    second = secondArg,
                    third = thirdArg,
                    completion = completion,
                    branch = 0
                ).also {
                    // Assigned after construction because the two-slot constructor leaves firstArg
                    // null.
                    it.firstArg = value
                }
            }

            // Branches like this one copy all three captured slots unchanged and ignore value.
            1 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 1)
            }

            2 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 2)
            }

            // Here value is the CoroutineScope from invoke, which the body launches the four shape
            // animations into.
            3 -> {
                MultiBranchSuspendLambda(
                    second = secondArg,
                    third = thirdArg,
                    completion = completion,
                    branch = 3,
                ).also {
                    it.firstArg = value
                }
            }

            4 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 4)
            }

            5 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 5)
            }

            6 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 6)
            }

            7 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 7)
            }

            8 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 8)
            }

            9 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 9)
            }

            10 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 10)
            }

            // value is the ApiResponse that the body inspects.
            11 -> MultiBranchSuspendLambda(
                second = secondArg,
                third = thirdArg,
                completion = completion,
                branch = 11
            ).also {
                it.firstArg = value
            }

            12 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 12)
            }

            13 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 13)
            }

            // value becomes the scope that the two gesture bodies launch into.
            14 -> MultiBranchSuspendLambda(
                second = secondArg,
                third = thirdArg,
                completion = completion,
                branch = 14
            ).also { it.firstArg = value }

            // value becomes firstArg, although the inventory body reads only secondArg and
            // thirdArg after the cast.
            15 -> {
                MultiBranchSuspendLambda(
                    second = secondArg,
                    third = thirdArg,
                    completion = completion,
                    branch = 15,
                ).also {
                    it.firstArg = value
                }
            }

            16 -> {
                MultiBranchSuspendLambda(
                    second = secondArg,
                    third = thirdArg,
                    completion = completion,
                    branch = 16,
                ).also {
                    it.firstArg = value
                }
            }

            // Uses the branch-17 constructor again, so the copy keeps the captured firstArg rather
            // than value and still holds the same function in secondArg.
            17 -> {
                MultiBranchSuspendLambda(
                    secondArg as Function2<*, *, *>,
                    firstArg,
                    thirdArg,
                    completion = completion
                )
            }

            // Same pattern as branches 0 and 11, with the ApiResponse from invoke placed in
            // firstArg.
            18 -> MultiBranchSuspendLambda(
                second = secondArg,
                third = thirdArg,
                completion = completion,
                branch = 18
            ).also {
                it.firstArg = value
            }

            19 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 19)
            }

            20 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 20)
            }

            21 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 21)
            }

            22 -> {
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 22)
            }

            23 -> {
                MultiBranchSuspendLambda(
                    second = secondArg,
                    third = thirdArg,
                    completion = completion,
                    branch = 23
                ).also {
                    it.firstArg = value
                }
            }

            // value becomes the scope for the three selection gesture launches.
            24 -> {
                MultiBranchSuspendLambda(
                    second = secondArg,
                    third = thirdArg,
                    completion = completion,
                    branch = 24
                ).also {
                    it.firstArg = value
                }
            }

            else -> {
                // Any unlisted branch is renumbered to 25 in the copy. For example, an instance
                // built with branch 40 produces a copy with branch 25, which still reaches the
                // else body in invokeSuspend.
                MultiBranchSuspendLambda(firstArg, secondArg, thirdArg, completion, 25)
            }
        } as Continuation<Unit>
    }

    /**
     * Entry point used when the lambda is called as a Function2. p1 is cast to ApiResponse for
     * branches 0, 11 and 18 and to CoroutineScope for all others, so a mismatched argument throws
     * before any body runs. p2 is the continuation handed to create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            0 -> {
                (create(
                    p1 as ApiResponse,
                    p2 as Continuation<*>
                ) as MultiBranchSuspendLambda).invokeSuspend(
                    Result.success(Unit)
                )
                // Returns Unit regardless of the body's result.
                Unit
            }
            // These branches share the ApiResponse path with branch 0; they differ only in which
            // view model the body casts secondArg to.
            11, 18 -> {
                (create(
                    p1 as ApiResponse,
                    p2 as Continuation<*>
                ) as MultiBranchSuspendLambda).invokeSuspend(
                    Result.success(Unit)
                )
                Unit
            }
            // Returns whatever invokeSuspend returns; for this body that is the Job from the last
            // of its four launches.
            3 -> (create(
                p1 as CoroutineScope,
                p2 as Continuation<*>
            ) as MultiBranchSuspendLambda).invokeSuspend(
                Result.success(Unit)
            )
            // Returns the Job of the second launch, because that launch is the last expression of
            // the body.
            14 -> (create(
                p1 as CoroutineScope,
                p2 as Continuation<*>
            ) as MultiBranchSuspendLambda).invokeSuspend(
                Result.success(Unit)
            )
            // Returns the result of the captured function, so callers of branch 17 receive its
            // value and not Unit.
            17 -> (create(
                p1 as CoroutineScope,
                p2 as Continuation<*>
            ) as MultiBranchSuspendLambda).invokeSuspend(
                Result.success(Unit)
            )
            // Returns the Job of the third selection gesture launch.
            24 -> (create(
                p1 as CoroutineScope,
                p2 as Continuation<*>
            ) as MultiBranchSuspendLambda).invokeSuspend(
                Result.success(Unit)
            )
            else -> {
                (create(
                    p1 as CoroutineScope,
                    p2 as Continuation<*>
                ) as MultiBranchSuspendLambda)
                    .invokeSuspend(Result.success(Unit))
                // Every other branch, including the renumbered 25, discards the body's result and
                // returns Unit.
                Unit
            }
        }
    }

    /**
     * Runs the body for the current branch. No body suspends, so each runs to completion in one
     * call. Each body first calls getOrThrow, so a failed result is rethrown before any side
     * effect happens.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (branch) {
            // Relays an image upload URL response into the bank transaction view model, tagged
            // with the key in thirdArg.
            0 -> {
                val model = secondArg as AddBankTransactionViewModel
                val imageUrl = firstArg as ApiResponse
                // Rethrows a failure that was passed in; with the Result.success(Unit) that invoke
                // supplies, this call returns normally.
                result.getOrThrow()
                // A success pairs the thirdArg string with the link's url. The second element is
                // null when data is null or its url is null, so a receiver must allow a null URL.
                when (imageUrl) {
                    is ResponseLoading -> {
                        // No action needed
                    }

                    is ResponseSuccess -> {
                        // Wraps the pair in a new ResponseSuccess instead of forwarding the
                        // incoming response, so its type parameter becomes the pair.
                        model.responseGetPreSignedUrl.i(
                            ResponseSuccess(
                                Pair(
                                    thirdArg as String,
                                    (imageUrl.data as PictureLink?)?.url
                                )
                            )
                        )
                    }

                    is ResponseError -> {
                        // A null error message becomes an empty string, while the error type is
                        // copied as is.
                        model.responseGetPreSignedUrl.i(
                            ResponseError(
                                null,
                                imageUrl.error ?: "",
                                imageUrl.errorType
                            )
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            // Once the cheque screen state reports a message, shows a long toast with fixed text
            // and then runs the callback from secondArg.
            1 -> {
                val state = thirdArg as State<*>
                val context = firstArg as Context
                val invoke = secondArg as () -> Unit
                result.getOrThrow()
                // Any non-null message triggers this, including an empty one; the message text
                // itself is not shown, because the toast uses the fixed string.
                if (`AddEditChequeScreen$lambda$0`(state).message != null) {
                    Toast.makeText(
                        context,
                        "\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
                        Toast.LENGTH_LONG
                    ).show()
                    // Runs after show() is called, so the callback fires while the toast is on
                    // screen.
                    invoke.invoke()
                }
                Unit
            }

            // Applies QR scan data from a nullable state to the cheque form, then drops that data
            // from the current back stack entry.
            2 -> {
                val state = firstArg as State<*>?
                val viewModel = secondArg as AddEditChequeViewModel
                val navController = thirdArg as NavController
                result.getOrThrow()
                // Nothing happens when either the state or its QrData value is null, so an absent
                // scan leaves the form untouched.
                state?.let { stateIncome ->
                    (stateIncome.value as QrData?)?.let { qrData ->
                        viewModel.onIntent(
                            ChequeIntent(
                                qrData.date,
                                qrData.partner,
                                qrData.bank,
                            )
                        )
                        // Removing "qr_data" from the saved state handle means a later read of
                        // that key on this entry finds nothing. If the current back stack entry is
                        // null, the removal is skipped.
                        navController.currentBackStackEntry
                            ?.savedStateHandle
                            ?.remove<QrData>("qr_data")
                    }
                }
                Unit
            }

            // Starts four shape animation bodies, selectors 0 to 3, on the same animated state and
            // corner shape. They run concurrently in the given scope.
            3 -> {
                val scope = firstArg as CoroutineScope
                val scaleAnimState = secondArg as AnimatedShapeState
                val cornerShape = thirdArg as CornerBasedShape

                // Rethrows a failed result before any animation is launched.
                result.getOrThrow()
                // The launches use DEFAULT start, so each body is scheduled on the scope's
                // dispatcher rather than run in place.
                scope.launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, ShapeAnimationLambda(scaleAnimState, cornerShape, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                scope.launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, ShapeAnimationLambda(scaleAnimState, cornerShape, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                scope.launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, ShapeAnimationLambda(scaleAnimState, cornerShape, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                // As the last expression, this Job becomes the value of the body.
                scope.launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, ShapeAnimationLambda(scaleAnimState, cornerShape, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

            // Watches the attachment upload state of a live bill. On success it stores the
            // returned string in the file-attachment state and clears the image cache state of the
            // view model.
            4 -> {
                val fileAttach = thirdArg as MutableState<String?>
                val vm = secondArg as LiveBillViewModel
                result.getOrThrow()
                // A null state value skips the whole when block.
                val liveBillState = `AttachmentSection$lambda$0`(firstArg as State<*>)
                if (liveBillState != null) {
                    when (liveBillState) {
                        is LiveBillStatusLoading -> {
                        }

                        // The idle and error states are deliberately left without action, as is
                        // loading.
                        LiveBillStatusIdle,
                        is LiveBillStatusError -> {

                        }

                        is LiveBillStatusSuccess<*> -> {
                            // The success data is cast to a nullable String, so a success without
                            // data writes null into the attachment state.
                            `AttachmentSection$lambda$3`(
                                fileAttach, liveBillState.data as String?
                            )
                            // Called only after the attachment is stored.
                            vm.clearImageCacheState()
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            // Reacts to a bank account restore result. Success and error both call c() on the
            // activity's back-press dispatcher and then toast, with fixed text on success and the
            // result message on error.
            5 -> {
                val context = secondArg as Context
                val bankTransactionsFragment = firstArg as BankTransactionsFragment
                result.getOrThrow()

                // States other than success and error fall to the empty else branch, so no toast
                // is shown.
                when (val restoreState = BankTransactionsFragment.`onCreateView$lambda$0$0$1`(thirdArg as State<*>)) {
                    is RestoreAccountSuccess -> {
                        bankTransactionsFragment.requireActivity().onBackPressedDispatcher.c()
                        context.toast("\u062d\u0633\u0627\u0628 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0634\u062f")
                    }

                    is RestoreAccountError -> {
                        bankTransactionsFragment.requireActivity().onBackPressedDispatcher.c()
                        // Shows the message carried by the error state as the toast text.
                        context.toast(restoreState.message)
                    }

                    else -> {}
                }
                Unit
            }

            // Opens the customer screen for a bank transaction row, passing the partner as JSON
            // and the bill id, then records an analytics event.
            6 -> {
                val partner = firstArg as SortablePartnerItem
                val selectedBillPartnerName = secondArg as TransactionWithBillPartnerNameBookName
                val fragment = thirdArg as BankTransactionsFragment
                result.getOrThrow()
                // Navigation goes to R.id.customerFragment with a Bundle built inline.
                fragment.safeNavigate(
                    R.id.customerFragment,
                    Bundle().apply {
                        // Serializing with the explicit SortablePartner class makes Gson use that
                        // declared type, not the runtime class of the object.
                        putString(
                            "serializedPartner",
                            Gson().toJson(partner, SortablePartnerItem::class.java)
                        )
                        // Stores the id of the transaction inside the selected bill under the
                        // "selectedBill" key.
                        putString(
                            "selectedBill",
                            selectedBillPartnerName.bill.transaction.id()
                        )
                    })
                // Tracked after navigation is requested, using the fragment's activity.
                ActivityUtils.trackEvent("bill_clicked", fragment.requireActivity())
                Unit
            }

            // Requests focus for the chip whose id matches the id held in the state, so only the
            // chip whose id matches receives focus.
            7 -> {
                result.getOrThrow()

                if ((firstArg as ChipTextState).id == `ChipTextFiled$lambda$4`(thirdArg as MutableState<*>)) {
                    // Compose's FocusRequester.requestFocus throws when the requester is not
                    // attached to a focus target. Catching the exception turns such a call into a
                    // no-op.
                    try {
                        (secondArg as FocusRequester).requestFocus()
                    } catch (e: Exception) {
                    }
                }
                Unit
            }

            // Sends the category type and the string from thirdArg to the create income/expense
            // view model as a CategoryInit event.
            8 -> {
                result.getOrThrow()
                (firstArg as CreateIncomeExpenseViewModel).reduce(
                    CategoryInit(
                        secondArg as IncomeExpenseCategoryType,
                        thirdArg as String
                    )
                )
                Unit
            }

            // Adjusts the invoice options to whether any products are selected. For example, with
            // no products, tax and additional cost are turned off, the additional cost is set to
            // "", and the discount option is hidden. With products and the partner panel hidden,
            // the discount option and the invoice options are both shown.
            9 -> {
                val viewModel = firstArg as CreateInvoiceViewModel
                result.getOrThrow()

                // Check if there are any items
                val hasItems = `CreateInvoiceComposable$lambda$5`(secondArg as State<*>)
                    .selectedProducts.isNotEmpty()

                // If no items are added, disable dependent options
                if (`CreateInvoiceComposable$lambda$5`(secondArg as State<*>).selectedProducts.isEmpty()) {
                    // Runs only for an empty product list; re-reading the state here gives the
                    // same list that hasItems was computed from.
                    viewModel.setTaxEnabled(false)
                    viewModel.setAdditionalCostEnabled(false)
                    viewModel.setAdditionalCost("")
                }

                // Update the UI state accordingly
                viewModel.setShowDiscountOption(hasItems)

                // Show invoice options when the partner panel is hidden and items exist
                if (!`CreateInvoiceComposable$lambda$2`(thirdArg as State<*>).isShowInvoicePartnerPanel &&
                    hasItems
                ) {
                    // This body only ever turns the invoice options on. Hiding them again is left
                    // to other code.
                    viewModel.setShowInvoiceOptions(true)
                }
                Unit
            }
            // Saves the bitmap as a PNG through the context and then hands the file to the
            // callback on the main dispatcher.
            10 -> {
                result.getOrThrow()
                try {
                    // The save runs on whatever thread invokes this body; the callback is launched
                    // separately in a new main-dispatcher scope.
                    val file = (firstArg as Context).saveBitmapToPng(secondArg as Bitmap)
                    (CoroutineScope(Dispatchers.Main)).launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, CallbackLambda(thirdArg as (File) -> Unit, file, null, 14) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } catch (e: Exception) {
                    // If the save throws, the stack trace is printed and the callback is never
                    // launched.
                    e.printStackTrace()
                }
                Unit
            }
            // Same response handling as branch 0, but it feeds the edit bank transaction view
            // model.
            11 -> {
                val model = secondArg as EditBankTransactionViewModel
                val imageUrl = firstArg as ApiResponse
                result.getOrThrow()
                when (imageUrl) {
                    is ResponseLoading -> {
                        // No action needed
                    }

                    is ResponseSuccess -> {
                        model.responseGetPreSignedUrl.i(
                            ResponseSuccess(
                                Pair(
                                    thirdArg as String,
                                    (imageUrl.data as PictureLink?)?.url
                                )
                            )
                        )
                    }

                    is ResponseError -> {
                        model.responseGetPreSignedUrl.i(
                            ResponseError(
                                null,
                                imageUrl.error ?: "",
                                imageUrl.errorType
                            )
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Shuts down the embedded video WebView and then updates the two player flags.
            12 -> {
                result.getOrThrow()
                // cleanup web view
                val webView = firstArg as MutableState<WebView?>
                // A null WebView skips the cleanup calls but still updates the flags.
                `EmbeddedVideoPlayer$lambda$1`(webView)?.apply {
                    stopLoading()
                    clearHistory()
                    // Loading about:blank replaces the page, which stops any playing media in it.
                    loadUrl("about:blank")
                }
                // Sets the flag in secondArg to true and the flag in thirdArg to false; both flags
                // are set whether or not a WebView exists.
                `EmbeddedVideoPlayer$lambda$14`(secondArg as MutableState<Boolean>, true)
                `EmbeddedVideoPlayer$lambda$17`(thirdArg as MutableState<Boolean>, false)
                Unit
            }
            // Shows an ask dialog on the subscription screen with the API error's title and
            // message and a fixed button label.
            13 -> {
                result.getOrThrow()
                val subscription = firstArg as FragmentSubscription
                val promptHelper = subscription.promptHelper
                val owner = subscription.viewLifecycleOwner
                // A new Dialog is made from the fragment's activity each time this body runs.
                val dialog = Dialog(subscription.requireActivity())
                val apiError = secondArg as ApiError2
                // The owner is the fragment's view lifecycle owner, which ties the prompt to the
                // fragment's view.
                promptHelper.showAskDialog(
                    owner,
                    dialog,
                    apiError.title,
                    apiError.message,
                    "\u062a\u0645\u0627\u0633 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",
                    onSwipeDown = DispatchingThunk(16, thirdArg as String, false, subscription),
                )
                Unit
            }
            // Starts two gesture bodies on the same pair of captured values in the given scope.
            14 -> {
                result.getOrThrow()
                val coroutineScope = firstArg as CoroutineScope
                // UNDISPATCHED runs each body on the current thread until its first suspension
                // point, so the first launch is already running before the second starts.
                coroutineScope.launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, androidx.compose.foundation.text.d(secondArg, thirdArg, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                coroutineScope.launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, GestureLambda(secondArg, thirdArg, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            // Copies an inventory stock summary into the status view, or zeroes every figure when
            // the summary is null.
            15 -> {
                val scope = firstArg as CoroutineScope
                result.getOrThrow()
                val summary = secondArg as StockSummary?
                val view = thirdArg as OverallStatusViewInventory
                if (summary != null) {
                    view.setTotalSell(summary.totalSell)
                    view.setTotalBuy(summary.totalBuy)
                    // The first argument is always 0L here; only the second argument receives the
                    // summary's stock profit.
                    view.setStockProfit(0L, summary.stockProfit)
                } else {
                    view.setTotalSell(0L)
                    view.setTotalBuy(0L)
                    view.setStockProfit(0L, 0L)
                }
                // Both invalidate and requestLayout are called, because the new figures can change
                // the view's size as well as its drawing.
                view.invalidate()
                view.requestLayout()
                Unit
            }
            // Copies a product summary into the product status view, with counts and amounts
            // passed as separate arguments.
            16 -> {
                val scope = firstArg as CoroutineScope
                result.getOrThrow()
                val summary = secondArg as ProductSummary?
                val view = thirdArg as OverallStatusViewProduct
                if (summary != null) {
                    view.setTotalSell(summary.sellCount, summary.sellAmount)
                    view.setTotalBuy(summary.buyCount, summary.buyAmount)
                    // The argument order differs from the sell and buy calls: the amount comes
                    // first and the count second.
                    view.setStockProfit(summary.profitAmount, summary.profitCount)
                } else {
                    // The empty summary passes 0L as the profit count.
                    view.setTotalSell(0L, BigDecimal.ZERO)
                    view.setTotalBuy(0L, BigDecimal.ZERO)
                    view.setStockProfit(BigDecimal.ZERO, 0L)
                }
                // Requests a redraw and a relayout so that the new values are shown.
                view.invalidate()
                view.requestLayout()
                Unit
            }
            // Calls the captured function with firstArg and thirdArg and returns its result as the
            // body's value.
            17 -> {
                result.getOrThrow()
                (secondArg as Function2<Any?, Any?, Any?>).invoke(firstArg, thirdArg)
            }
            // Same response handling as branch 0, but it feeds the product details view model.
            18 -> {
                val model = secondArg as ProductDetailsViewModel
                val imageUrl = firstArg as ApiResponse
                result.getOrThrow()
                when (imageUrl) {
                    is ResponseLoading -> {
                        // No action needed
                    }

                    is ResponseSuccess -> {
                        model.responseGetPreSignedUrl.i(
                            ResponseSuccess(
                                Pair(
                                    thirdArg as String,
                                    (imageUrl.data as PictureLink?)?.url
                                )
                            )
                        )
                    }

                    is ResponseError -> {
                        model.responseGetPreSignedUrl.i(
                            ResponseError(
                                null,
                                imageUrl.error ?: "",
                                imageUrl.errorType
                            )
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // Loads the profile image URL into the ImageView with a profile transformation, a
            // resource thumbnail and a cross-fade. This only happens when ProfilePictureSetter
            // allows loading into this context and view.
            19 -> {
                result.getOrThrow()
                val context = firstArg as Context
                val iv = secondArg as ImageView

                // When loading is not allowed, the body does nothing and the view keeps its
                // current image.
                if (ProfilePictureSetter.canLoadInto(context, iv)) {
                    // The main request loads the URL from thirdArg as a Drawable, wrapped in the
                    // profile transformation, with the PRIMARY cache strategy.
                    val targetThumbRequest = com.bumptech.glide.a_2.d(iv)
                        .asType(Drawable::class.java)
                        .loadModel((thirdArg as ProfileStatus).url)
                        .applyTransform(WrappedTransformation(ProfileTransformation()), true)
                        .cacheStrategy(ImageCacheStrategy.PRIMARY)

                    // A second request for the same view supplies the thumbnail, built from the
                    // ic_profile_primary drawable with the profile transformation.
                    val placeholderRequest = com.bumptech.glide.a_2.d(iv).asType(Drawable::class.java)
                    val withThumbnail = targetThumbRequest.thumbnail(
                        placeholderRequest
                            .applyResourceOptions(placeholderRequest.loadModel(R.drawable.ic_profile_primary))
                            .applyTransform(ProfileTransformation(), true)
                    )
                    // The transition uses a CrossFadeFactory built with 900.
                    val transition = DrawableTransition()
                    transition.factory = CrossFadeFactory(900)
                    withThumbnail
                        .transition(transition)
                        .into(iv)
                }
                Unit
            }
            // Opens the reminder details view for the reminder in firstArg and the partner in
            // thirdArg, passing false and a FragmentCallbackLambda with selector 8 bound to the
            // fragment.
            20 -> {
                result.getOrThrow()
                val fragment = secondArg as RemindersFragment
                ReminderDetailsLauncher.showDetailsView(
                    (firstArg as Reminder).details.reminder,
                    fragment.requireActivity(),
                    thirdArg as SortablePartnerItem,
                    false,
                    FragmentCallbackLambda(8, fragment, null)
                )
                Unit
            }

            // When the screen state asks for the delete dialog, calls the dialog function from
            // firstArg with confirm and cancel actions. Those actions forward to the record detail
            // view model.
            21 -> {
                result.getOrThrow()
                // If showDeleteDialog is false, nothing is called.
                if (`SingleIncomeExpenseCategoryScreen$lambda$1`(thirdArg as State<*>).showDeleteDialog) {
                    val viewModel = secondArg as IncomeExpenseRecordDetailViewModel

                    (firstArg as (() -> Unit, () -> Unit) -> Unit)(
                        { viewModel.onConfirmDelete() },
                        { viewModel.onCancelDelete() }
                    )
                }
                Unit
            }
            // When the screen state reports a restored message, runs the callback from firstArg
            // and then calls onRestoredHandled on the view model.
            22 -> {
                result.getOrThrow()
                // The callback runs before onRestoredHandled, so it sees the state as it was
                // before the view model is told.
                if (`SingleIncomeExpenseCategoryScreen$lambda$0`(thirdArg as State<*>).restoredMessage) {
                    (firstArg as (() -> Unit)).invoke()
                    (secondArg as SingleIncomeExpenseCategoryViewModel).onRestoredHandled()
                }
                Unit
            }
            // Starts three text selection gesture bodies in the given scope. All three share the
            // node's selection state, and the last two also share one SelectionThunk.
            23 -> {
                result.getOrThrow()
                val coroutineScope = firstArg as CoroutineScope
                val node = secondArg as TextFieldDecoratorModifierNode
                val tfss = node.textFieldSelectionState
                // One callback instance, built with selector 21 from the selection state and the
                // node, is passed to both the decorator and the text selection bodies.
                val callback = SelectionThunk(21, tfss, node)
                // UNDISPATCHED start means each body begins on the current thread and runs until
                // it first suspends.
                coroutineScope.launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, SelectionGestureLambda(tfss, thirdArg, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                coroutineScope.launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, DecoratorGestureLambda(node, tfss, thirdArg, callback, null, 12) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                coroutineScope.launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, TextSelectionLambda(tfss, thirdArg, callback, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
            // Starts three selection gesture bodies on the same selection state and thirdArg. The
            // first two get selectors 1 and 2; the third uses the constructor without a selector.
            24 -> {
                result.getOrThrow()
                val coroutineScope = firstArg as CoroutineScope
                val tfss = secondArg as TextFieldSelectionState
                coroutineScope.launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, SelectionGestureLambda(tfss, thirdArg, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                coroutineScope.launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, SelectionGestureLambda(tfss, thirdArg, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                // As the last expression, this Job becomes the body's value.
                coroutineScope.launch(kotlin.coroutines.EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, SelectionGestureLambda(tfss, thirdArg, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            else -> {
                // Copies the hour and minute from the TimePickerState into the analog picker state
                // on every run except the first, using the flag in firstArg.
                val time = thirdArg as TimePickerState
                val state = secondArg as AnalogTimePickerState
                result.getOrThrow()
                val holder = firstArg as ContextElement
                // The flag starts out not true on the first run, so nothing is copied. Setting it
                // to true afterwards lets the next run copy. For example, if the first run sees
                // hour 9 it leaves the analog state alone, and a second run that sees 10 sets hour
                // to 10. A null flag also skips the copy.
                if (holder.value == true) {
                    state.hour = time.hour
                    state.minute = time.minute
                }
                // Set to true on every run, whether or not the copy happened.
                holder.value = true
                Unit
            }
        }
    }
}
