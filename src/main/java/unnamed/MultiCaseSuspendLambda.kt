/*
 * Packs thirty suspend lambda bodies into one SuspendLambda class, choosing the body by caseId, so
 * one type serves many small coroutine blocks across chat setup, invoices, customers, shared bills
 * and cheques, login and image handling. A caller builds an instance with a case number, its
 * captured data and sometimes a receiver. invoke asks create for a fresh instance for that run and
 * then drives it through invokeSuspend with a successful Unit result. create copies caseId and
 * data, and for some cases takes the receiver from invoke's argument. invokeSuspend casts receiver
 * and data to the types its branch expects, does the work and returns Unit or a computed value.
 */
package unnamed

import android.app.Dialog
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.preferences.core.MutablePreferences
import androidx.exifinterface.media.ExifInterface
import com.aminography.choosephotohelper.ChoosePhotoHelper
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.toChequeDetailData
import net.galrevo.booking.feature.chatwoot.presentation.ChatwootSessionManager
import net.galrevo.booking.feature.income_expense.categories.data.repository.IncomeExpenseRepositoryImpl
import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel
import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList
import net.galrevo.booking.ui.sharedcheque.fragment.SharedChequeDetailBottomSheetFragment
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity
import net.galrevo.booking.ui.view.dialog.InitialBalanceBottomSheet
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionViewModel
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.ui.viewModel.CustomerViewModel
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import net.galrevo.booking.utilModule.general.visible
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Arity 2 is passed to super to match Function2: the first argument is the value given to invoke
 * and the second is the continuation for the run.
 */
class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Continuation<Any?>?, Any?> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; ids 0 to 28 have their own branch,
     * and every other id falls to the last branch.
     */
    val caseId: Int
    /**
     * Captured value for the chosen case; its runtime type must match the cast in that case's
     * branch, or create and invokeSuspend throw ClassCastException.
     */
    val data: Any?
    var receiver: Any? = null

    /**
     * Used for cases whose receiver comes from the invoke argument; create sets receiver right
     * after building the copy, so it is null until then.
     */
    constructor(caseId: Int, data: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseId = caseId
        this.data = data
    }

    /**
     * Used for cases whose receiver is captured up front; create passes this instance's receiver
     * through unchanged and ignores its value argument.
     */
    constructor(
        receiver: Any?,
        data: Any?,
        completion: Continuation<Any?>?,
        caseId: Int
    ) : super(2, completion) {
        this.receiver = receiver
        this.data = data
        this.caseId = caseId
    }


    /**
     * Builds the instance that one run uses. Cases 2, 3, 9, 13, 15, 25, 26 and 28 take their
     * receiver from value; for example, case 3 called with a preferences object gets that object
     * as receiver. The other cases copy this instance's receiver. Each branch casts data, and a
     * copied receiver, to the case's type, so a mismatch fails here before any work runs. The last
     * branch always builds an instance with caseId 29, whatever id this one has.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> MultiCaseSuspendLambda(
                receiver as ChatwootSessionManager,
                data as Throwable,
                completion as Continuation<Any?>,
                0
            )
            1 -> MultiCaseSuspendLambda(
                receiver as Function1<Throwable?, Unit>,
                data as Throwable,
                completion as Continuation<Any?>,
                1
            )
            // invokeSuspend casts the receiver to MutablePreferences for this case, so the value
            // passed to invoke has to be one.
            2 -> MultiCaseSuspendLambda(2, data as ChatwootConfig, completion as Continuation<Any?>).apply { receiver = value }
            3 -> MultiCaseSuspendLambda(3, data as String, completion as Continuation<Any?>).apply { receiver = value }
            4 -> MultiCaseSuspendLambda(
                receiver as CoroutineScope,
                data as LazyListState,
                completion as Continuation<Any?>,
                4
            )
            5 -> MultiCaseSuspendLambda(
                receiver as PermissionState,
                data as MutableState<Boolean>,
                completion as Continuation<Any?>,
                5
            )
            6 -> MultiCaseSuspendLambda(
                receiver as ChoosePhotoHelper,
                data as ObjectRef<*>,
                completion as Continuation<Any?>,
                6
            )
            7 -> MultiCaseSuspendLambda(
                receiver as CreateInvoiceViewModel,
                data as MutableState<Long>,
                completion as Continuation<Any?>,
                7
            )
            8 -> MultiCaseSuspendLambda(
                receiver as CreateInvoiceViewModel,
                data as UiEffect,
                completion as Continuation<Any?>,
                8
            )
            // The value becomes the CoroutineScope in which invokeSuspend launches the new cursor
            // job.
            9 -> MultiCaseSuspendLambda(9, data as CursorAnimationState, completion as Continuation<Any?>).apply { receiver = value }
            10 -> MultiCaseSuspendLambda(
                receiver as CustomerFragment,
                data as Throwable,
                completion as Continuation<Any?>,
                10
            )
            11 -> MultiCaseSuspendLambda(
                receiver as CustomerViewModel,
                data as SortablePartnerItem,
                completion as Continuation<Any?>,
                11
            )
            12 -> MultiCaseSuspendLambda(
                receiver as TextFieldState,
                data as String,
                completion as Continuation<Any?>,
                12
            )
            // The value is the result under test, and data holds the VersionedData whose version
            // sets the limit.
            13 -> MultiCaseSuspendLambda(13, data as DataReadResult, completion as Continuation<Any?>).apply { receiver = value }
            14 -> MultiCaseSuspendLambda(
                receiver as Function1<File?, Unit>,
                data as File,
                completion as Continuation<Any?>,
                14
            )
            // The value is the ApiResponse that invokeSuspend rebuilds and passes to the view
            // model in data.
            15 -> MultiCaseSuspendLambda(15, data as EditBankTransactionViewModel, completion as Continuation<Any?>).apply { receiver = value }
            16 -> MultiCaseSuspendLambda(
                receiver as androidx.lifecycle.s,
                data as ObserverAdapter,
                completion as Continuation<Any?>,
                16
            )
            17 -> MultiCaseSuspendLambda(
                receiver as androidx.lifecycle.s,
                data as LiveDataObserver,
                completion as Continuation<Any?>,
                17
            )
            18 -> MultiCaseSuspendLambda(
                receiver as FragmentLiveBills,
                data as ErrorResult,
                completion as Continuation<Any?>,
                18
            )
            19 -> MultiCaseSuspendLambda(
                receiver as FragmentLiveBills,
                data as SharedBill2?,
                completion as Continuation<Any?>,
                19
            )
            20 -> MultiCaseSuspendLambda(
                receiver as FragmentLiveBills,
                data as Pair<*, *>,
                completion as Continuation<Any?>,
                20
            )
            21 -> MultiCaseSuspendLambda(
                receiver as FragmentSharedChequesList,
                data as ErrorResult,
                completion as Continuation<Any?>,
                21
            )
            22 -> MultiCaseSuspendLambda(
                receiver as FragmentSharedChequesList,
                data as SharedCheque?,
                completion as Continuation<Any?>,
                22
            )
            23 -> MultiCaseSuspendLambda(
                receiver as FragmentSubscription,
                data as ErrorResult2,
                completion as Continuation<Any?>,
                23
            )
            24 -> MultiCaseSuspendLambda(
                receiver as Bitmap,
                data as String,
                completion as Continuation<Any?>,
                24
            )
            25 -> MultiCaseSuspendLambda(25, data as IncomeExpenseRecordRepositoryImpl, completion as Continuation<Any?>).apply { receiver = value }
            26 -> MultiCaseSuspendLambda(26, data as IncomeExpenseRepositoryImpl, completion as Continuation<Any?>).apply { receiver = value }
            27 -> MultiCaseSuspendLambda(
                receiver as InitialBalanceBottomSheet,
                data as Throwable,
                completion as Continuation<Any?>,
                27
            )
            // The value is the resend option that case 28 renders on the activity given in data.
            28 -> MultiCaseSuspendLambda(28, data as LoginRegisterActivity, completion as Continuation<Any?>).apply { receiver = value }
            else -> MultiCaseSuspendLambda(
                receiver as SnapshotStateList<*>,
                data as Transition<*>,
                completion as Continuation<Any?>,
                29
            )
        }
    }

    /**
     * Starts a run by creating a fresh instance and calling its invokeSuspend with a successful
     * Unit result. Cases 9, 13, 24, 25 and 26 return what the body produced: a Boolean, a Boolean,
     * a Bitmap, a mapped record item and a copied category entry. Every other case discards the
     * body's result and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>?): Any? {
        return when (caseId) {
            9, 13, 24, 25, 26 ->
                (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(
                    Result.success(
                        Unit
                    )
                )
            else -> {
                (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * Runs the body for caseId once. invokeSuspend is an ordinary function here, so no branch
     * suspends, and every run completes within this call.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the exception carried by a failed resume, so the branches run only on success.
        result.getOrThrow()
        return when (caseId) {
            // Passes the throwable in data to the manager's reporter under the session
            // initialization category, along with the manager's settings and its current
            // conversation token.
            0 -> {
                val n = receiver as ChatwootSessionManager
                n.sentryReporter.reportBlocking(
                    ReportCategory.SESSION_INITIALIZATION,
                    data as Throwable,
                    n.settings,
                    n.repository.getConversationToken()
                )
                Unit
            }
            // Hands the throwable to the stored callback; anything the callback throws is caught
            // and dropped, so the run still ends with Unit.
            1 -> {
                try {
                    (receiver as Function1<Throwable?, Unit>).invoke(data as Throwable)
                } catch (_: Throwable) {
                }
                Unit
            }
            // Writes the three config values into the preferences being edited; the receiver is
            // the MutablePreferences that create took from the invoke argument.
            2 -> {
                (receiver as MutablePreferences).apply {
                    val h = data as ChatwootConfig
                    this[ChatwootPreferenceKeys.BASE_URL] = h.baseUrl
                    this[ChatwootPreferenceKeys.WEBSITE_TOKEN] = h.websiteToken
                    this[ChatwootPreferenceKeys.IDENTIFIER_HASH] = h.identifierHash
                }
                Unit
            }
            // Stores the string in data as the auth token in the same kind of preferences edit.
            3 -> {
                (receiver as MutablePreferences).apply {
                    this[ChatwootPreferenceKeys.AUTH_TOKEN] = data as String
                }
                Unit
            }
            // Starts a separate coroutine in the captured scope to jump the list to its first
            // item; this run returns Unit at once and does not wait for the scroll.
            4 -> {
                val listState = data as LazyListState
                (receiver as CoroutineScope).launch {
                    listState.scrollToItem(0)
                }
                Unit
            }
            // Asks for camera permission only while the flag in data is false; once the flag is
            // true, later runs do nothing.
            5 -> {
                if (!(data as MutableState<Boolean>).value)
                    (receiver as PermissionState).launchPermissionRequest("android.permission.CAMERA")
                Unit
            }
            // Passes whatever the ObjectRef holds at this moment, which may be null, to the
            // helper's photo callback.
            6 -> {
                (receiver as ChoosePhotoHelper).callback.onPhotoChosen((data as ObjectRef<*>).element)
                Unit
            }
            // Sets the tax price only when the stored value passes isNotZeroOrNUll, so a value
            // that check rejects leaves the view model's tax as it was.
            7 -> {
                val ryb1 = data as MutableState<Long>

                if (ryb1.value.isNotZeroOrNUll()) {
                    (receiver as CreateInvoiceViewModel).setTaxPrice(ryb1.value)
                }
                Unit
            }
            // trySend does not wait; if the channel cannot take the effect right now, the effect
            // is dropped and the failed result is ignored.
            8 -> {
                (receiver as CreateInvoiceViewModel)._events.trySend(data as UiEffect)
                Unit
            }
            // Takes the previous animation job out of the shared reference, leaving it null, and
            // launches a new cursor job in the receiver scope, passing it the old job and the
            // state. The result is true if the new job ends up stored, and false if the slot was
            // already filled.
            9 -> {
                val n = receiver as CoroutineScope
                val state = data as CursorAnimationState
                val andSet = state.animationJob.getAndSet(null)
                val reference = state.animationJob
                val job = n.launch(block = CursorJobLambda(andSet, state, null, 2))
                var z = true
                // Stores the new job unless another one was installed meanwhile.
                while (!reference.compareAndSet(null, job)) {
                    // A failed compareAndSet with a non-null slot means another job holds it; the
                    // loop stops with false and leaves that job in place.
                    if (reference.get() != null) {
                        z = false
                        break
                    }
                }
                z
            }
            // Prints the stack trace only in debug mode, then always shows a short toast with a
            // fixed message; requireContext throws IllegalStateException if the fragment is not
            // attached.
            10 -> {
                val n = receiver as CustomerFragment
                if (n.isDebug()) {
                    (data as Throwable).printStackTrace()
                }
                Toast.makeText(
                    n.requireContext(),
                    "\u062e\u0637\u0627\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                    Toast.LENGTH_SHORT
                )
                    .show()
                Unit
            }
            // Replaces partnerActive with a new LiveData from Room's invalidation tracker on the
            // partner table, which recomputes the partner query for this id when that table
            // changes. The false argument keeps the computation outside a transaction.
            11 -> {
                val n = receiver as CustomerViewModel
                val partnerId = (data as SortablePartnerItem).partnerId
                n.partnerActive = n.partnerRepository.localDataSource.partnerDao.database.invalidationTracker
                    .createLiveData(arrayOf("partner"), false, RoomQueryLambda(partnerId, 3))
                Unit
            }
            // The comparison comes first so that unchanged text does not reset the cursor; only a
            // different string replaces the content and moves the cursor to the end.
            12 -> {
                val n = receiver as TextFieldState
                if (n.text.toString() != data as String) {
                    n.setTextAndPlaceCursorAtEnd(data)
                }
                Unit
            }
            // True only when the result is VersionedData whose version is at most the one in data;
            // versions 3 and 5 give true, 6 and 5 give false, and any other result type gives
            // false.
            13 -> (receiver as DataReadResult).let { n ->
                n is VersionedData && n.version <= (data as VersionedData).version
            }
            // Forwards the file to the stored callback; unlike case 1, an exception from the
            // callback is not caught and ends the run.
            14 -> {
                (receiver as Function1<File?, Unit>).invoke(data as File)
                Unit
            }
            // Rebuilds the response as a new object of the same kind and passes it to
            // responseDownloadPicture.i. A JsonPayload keeps its code, gets null as its first
            // argument, and gets an empty message when its message is null. Any other ApiResponse
            // type throws NoWhenBranchMatchedException.
            15 -> {
                val model = data as EditBankTransactionViewModel
                (receiver as ApiResponse<*>).let { m ->
                    when (m) {
                        is JsonPayload -> {
                            model.responseDownloadPicture.i(JsonPayload(null, m.message ?: "", m.code))
                        }
                        is DefaultPlaceholder -> {
                            model.responseDownloadPicture.i(DefaultPlaceholder())
                        }
                        is PictureDownloadError -> {
                            model.responseDownloadPicture.i(PictureDownloadError(m.data))
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            16 -> {
                (receiver as androidx.lifecycle.s).f(data as ObserverAdapter)
                Unit
            }
            17 -> {
                (receiver as androidx.lifecycle.s).j(data as LiveDataObserver)
                Unit
            }
            // Stops the refresh spinner, then sets a new dialog and this error's body on the view
            // model's errorBuilder before translating against the view lifecycle. The same builder
            // object is changed on each run, so each error overwrites the previous dialog and
            // body.
            18 -> {
                val errorResult = data as ErrorResult
                (receiver as FragmentLiveBills).apply {
                    binding.swipeRefresh.isRefreshing = false
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(requireActivity())
                    errorBuilder.errorBody = errorResult.errorBody
                    ErrorResponseHandlerBuilder(errorBuilder)
                        .translateError(viewLifecycleOwner)
                }
                Unit
            }
            // A null bill, or a type other than bill or invoice, only stops the spinner and opens
            // no details.
            19 -> {
                val ucb1 = data as SharedBill2?
                (receiver as FragmentLiveBills).apply {
                    binding.swipeRefresh.isRefreshing = false
                    if (ucb1?.type == "bill") {
                        showBillDetails(ucb1)
                    } else if (ucb1?.type == "invoice") {
                        showInvoiceDetails(ucb1)
                    }
                }
                Unit
            }
            // Applies the filter pair in data to the fragment's paging adapter, passing null as
            // the third argument.
            20 -> {
                (receiver as FragmentLiveBills).let { n ->
                    n.viewModel.filterSharedBillsList(n.adapterBillsPaging, data as Pair<*, *>, null)
                }
                Unit
            }
            // Follows the same error flow as case 18, for the shared cheque list screen.
            21 -> {
                val errorResult = data as ErrorResult
                (receiver as FragmentSharedChequesList).apply {
                    binding.swipeRefresh.isRefreshing = false
                    val errorBuilder = viewModel.errorBuilder
                    errorBuilder.dialog = Dialog(requireActivity())
                    errorBuilder.errorBody = errorResult.errorBody
                    ErrorResponseHandlerBuilder(
                        errorBuilder
                    ).translateError(viewLifecycleOwner)
                }
                Unit
            }
            // A null cheque only stops the spinner; otherwise its detail data opens in a bottom
            // sheet under the SharedChequeDetail tag in the child fragment manager.
            22 -> {
                val cheque = data as SharedCheque?
                (receiver as FragmentSharedChequesList).apply {
                    binding.swipeRefresh.isRefreshing = false
                    cheque?.let { sharedCheque: SharedCheque ->
                        val chequeDetailData = sharedCheque.toChequeDetailData()
                        SharedChequeDetailBottomSheetFragment
                            .newInstance(chequeDetailData)
                            .show(childFragmentManager, "SharedChequeDetail")
                    }
                }
                Unit
            }
            // Shows a prompt in a new dialog with the error's title and message; the handler is
            // built from the error and this fragment.
            23 -> {
                val y8a1 = data as ErrorResult2
                (receiver as FragmentSubscription).apply {
                    promptHelper
                        .showPrompt(
                            viewLifecycleOwner,
                            Dialog(requireActivity()),
                            title = y8a1.title,
                            message = y8a1.message,
                            positiveButtonText = "\u062a\u0645\u0627\u0633 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",
                            handler = JsonPayloadHandler(
                                17,
                                y8a1,
                                false,
                                this
                            )
                        )
                }
                Unit
            }
            // Returns the receiver bitmap adjusted for the orientation tag read from the image
            // file at path data. Mirror values flip the bitmap, and the 90, 180 and 270 values
            // rotate it. Any other value, including the transpose and transverse ones, returns the
            // bitmap unchanged. ExifInterface throws IOException when the file cannot be read,
            // which ends the run.
            24 -> {
                ExifInterface(data as String).run {
                    when (d(1, ExifInterface.TAG_ORIENTATION)) {
                        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                            (receiver as Bitmap).flip(
                                horizontalFlip = true,
                                verticalFlip = false
                            )
                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            (receiver as Bitmap).rotate(degrees = 180f)
                        }
                        ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                            (receiver as Bitmap).flip(
                                horizontalFlip = false,
                                verticalFlip = true
                            )
                        }
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            (receiver as Bitmap).rotate(degrees = 90f)
                        }
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            (receiver as Bitmap).rotate(degrees = 270f)
                        }
                        else -> {
                            receiver as Bitmap?
                        }
                    }
                }
            }
            // Maps the query model to the list item, as the repository's record mapper does.
            25 -> (receiver as IncomeExpenseRecordListItemQueryModel).let { n ->
                IncomeExpenseRecordListItem(
                    n.id,
                    n.title,
                    n.amount,
                    n.description,
                    n.categoryId,
                    n.categoryTitle,
                    n.categoryIcon,
                    n.categoryColor,
                    n.type,
                    n.date,
                    n.createdAt
                )
            }
            // Copies the entry field by field, as the repository's paging mapper does.
            26 -> (receiver as CategoryEntry).let { n ->
                CategoryEntry(n.id, n.title, n.type, n.icon, n.color, n.parentId, n.sortOrder, n.isDefault)
            }
            // Hides both loading views and shows a short toast with a fixed message;
            // requireActivity throws if the sheet is not attached.
            27 -> {
                (receiver as InitialBalanceBottomSheet).apply {
                    binding.progressBar.gone()
                    binding.loadingLabel.gone()
                    Toast.makeText(
                        requireActivity(),
                        "\u062e\u0637\u0627\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                Unit
            }
            // Shows the resend state on the login screen. OptionWrapper hides the countdown, shows
            // the resend view and disables the action button. For INITIAL, SMS or CALL it shows
            // the code input; for any other option it hides the input and shows the option's title
            // as support text.
            28 -> {
                val activity = data as LoginRegisterActivity
                (receiver as OptionBase).let { option ->
                    when (option) {
                        is OptionWrapper -> {
                            activity.binding.countdownText.gone()
                            activity.binding.resendView.visible()
                            option.option.let {
                                when (it) {
                                    ResendOption.INITIAL, ResendOption.SMS, ResendOption.CALL -> {
                                        activity.binding.codeInput.visible()
                                        activity.binding.codeLabel.visible()
                                        activity.binding.supportText.gone()
                                    }
                                    else -> {
                                        activity.binding.codeInput.gone()
                                        activity.binding.codeLabel.gone()
                                        activity.binding.supportText.visible()
                                        activity.binding.supportText.text = it.title
                                    }
                                }
                            }
                            activity.binding.actionButton.isEnabled = false
                        }
                        is OptionWrapperTimer -> {
                            // The timer state shows the countdown and enables the action button;
                            // its label comes from the view model's current resend option, not
                            // from the timer object.
                            activity.binding.countdownText.visible()
                            activity.binding.resendView.gone()
                            // The cast throws if the state holds something other than a
                            // ResendOption, and an option outside the four listed throws
                            // NoWhenBranchMatchedException.
                            val optionText = when (activity.viewModel.resendOptionState.value as ResendOption) {
                                ResendOption.INITIAL -> {
                                    "\u062a\u0627 \u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647"
                                }
                                ResendOption.SMS -> {
                                    "\u062a\u0627 \u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647"
                                }
                                ResendOption.CALL -> {
                                    "\u062a\u0627 \u0627\u0631\u0633\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647"
                                }
                                ResendOption.CONTACT_SUPPORT -> {
                                    ""
                                }
                                else -> {
                                    throw NoWhenBranchMatchedException()
                                }
                            }
                            // Splits the remaining time into minutes and seconds. For 125000 ms,
                            // 125000 / 60000 gives 2 minutes, and 125 - 120 gives 5 seconds, so
                            // the text is 02:05 followed by the label. Leftover milliseconds are
                            // dropped, and Locale.US keeps the digits ASCII.
                            val a = option.remainingMillis
                            val timeText = String.format(
                                Locale.US,
                                "%02d:%02d %s",
                                a / 60000,
                                (a / 1000) - TimeUnit.MINUTES.toSeconds(a / 60000),
                                optionText
                            )
                            activity.binding.countdownText.text = timeText
                            activity.binding.actionButton.isEnabled = true
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }

            else -> {
                (receiver as SnapshotStateList<Any?>).apply {
                    // Moves the transition's target state to the end of the list. If it is already
                    // last, nothing changes; otherwise its first earlier copy is removed and it is
                    // appended, so [a, b, c] with target b becomes [a, c, b].
                    val o3 = lastOrNull()
                    val transition = (data as Transition<Any?>)
                    if (o3 == transition.targetState) return@apply
                    remove(transition.targetState)
                    add(transition.targetState)
                }
                Unit
            }
        }
    }
}
