/*
 * Bundles thirty suspend lambda bodies into one class, and the integer state picks which body
 * create and invokeSuspend run. Each instance holds a receiver and a captured value whose types
 * depend on state. invoke first builds a fresh instance through create and then runs its body. For
 * states 1, 2, 9, 17, 25 and 27 the call argument becomes the receiver; every other state carries
 * over the receiver it already holds and ignores the argument. The bodies cover view and fragment
 * updates, view model calls, preference cleanup, a paging jump check and turning an incoming SMS
 * into a notification.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.icu.util.Calendar
import android.provider.Telephony
import android.widget.EditText
import android.widget.ImageView

import androidx.compose.animation.SharedElement
import androidx.compose.animation.SharedElementEntry
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.fragment.app.FragmentActivity
import androidx.paging.CombinedLoadStates
import androidx.paging.PageFetcherSnapshot
import androidx.paging.compose.LazyPagingItems

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.compose.components.customTextField.chipTextFiled.joinElementsToString
import net.galrevo.booking.feature.chatwoot.presentation.SupportNavigator
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.`SingleIncomeExpenseCategoryScreen$lambda$1`
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import net.galrevo.booking.market.payment.PurchaseHelper
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.add_new_product.OnBoardingAddNewProductViewModel
import net.galrevo.booking.ui.sharedpartner_compose.composable.`SharedLiveBillsScreen$lambda$12`
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.LiveBillViewModel
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel
import net.galrevo.booking.ui.view.customView.PartnerSelectorView
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment
import net.galrevo.booking.ui.view.fragments.customer.`RemainingSmsSheet$lambda$7`
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsFragment
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders
import net.galrevo.booking.utilModule.NetworkUtils
import net.galrevo.booking.utilModule.ProfilePictureSetter
import net.galrevo.booking.utilModule.SmsParser
import net.galrevo.booking.utilModule.general.ShareHelper
import net.galrevo.booking.utilModule.general.gone

// Several merged suspend lambdas; [state] selects which body runs.
class SuspendStateLambda(
    var receiver: Any?,
    val captured: Any?,
    completion: Continuation<Any?>?,
    val state: Int
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {

/**
 * Leaves receiver null. create fills it from the call argument through also for the states whose
 * input arrives with each call.
 */
constructor(state: Int, captured: Any?, completion: Continuation<Any?>?) : this(null, captured, completion, state)


    /**
     * Copies state and captured into a new instance and casts each value to the type its body
     * expects, so a mismatched value fails with ClassCastException here rather than midway through
     * a body. Every state above 28 falls to the else branch and becomes state 29.
     */
    override fun create(data: Any?, completion: Continuation<*>): Continuation<*> = when (state) {
        0 -> SuspendStateLambda(receiver as DrawerState, captured as DrawerPredictiveBackState, completion as Continuation<Any?>, 0)
        // The data argument replaces the receiver. For example, a unit-name string passed to
        // invoke becomes the text that body 1 sends to getListOfUnits.
        1 -> SuspendStateLambda(1, captured as OnBoardingAddNewProductViewModel, completion as Continuation<Any?>).also { it.receiver = data }
        2 -> SuspendStateLambda(2, captured as PageFetcherSnapshot, completion as Continuation<Any?>).also { it.receiver = data }
        3 -> SuspendStateLambda(receiver as PartnerSelectorView, captured as List<*>, completion as Continuation<Any?>, 3)
        4 -> SuspendStateLambda(receiver as PartnerSelectorView, captured as String, completion as Continuation<Any?>, 4)
        5 -> SuspendStateLambda(receiver as PartnerSelectorView, captured as ConfigSource, completion as Continuation<Any?>, 5)
        6 -> SuspendStateLambda(receiver as ValueCallbackHolder, captured as ApiResult<Any?>, completion as Continuation<Any?>, 6)
        7 -> SuspendStateLambda(receiver as CoroutineScope, captured as Ref.ObjectRef<*>, completion as Continuation<Any?>, 7)
        8 -> SuspendStateLambda(receiver as ProductDetailsFragment, captured as Throwable, completion as Continuation<Any?>, 8)
        9 -> SuspendStateLambda(9, captured as ProductDetailsViewModel, completion as Continuation<Any?>).also { it.receiver = data }
        10 -> SuspendStateLambda(receiver as ProductRecordsFragment, captured as InvoiceCreationState, completion as Continuation<Any?>, 10)
        11 -> SuspendStateLambda(receiver as ProductsFragment, captured as InvoiceCreationState, completion as Continuation<Any?>, 11)
        12 -> SuspendStateLambda(receiver as Context, captured as ImageView, completion as Continuation<Any?>, 12)
        13 -> SuspendStateLambda(receiver as PurchaseHelper, captured as PaymentRequest, completion as Continuation<Any?>, 13)
        14 -> SuspendStateLambda(receiver as RecordDetailsFragment, captured as Throwable, completion as Continuation<Any?>, 14)
        15 -> SuspendStateLambda(receiver as List<*>, captured as MutableState<*>, completion as Continuation<Any?>, 15)
        16 -> SuspendStateLambda(receiver as ViewModelReminders, captured as LazyPagingItems<*>, completion as Continuation<Any?>, 16)
        17 -> SuspendStateLambda(17, captured as SessionManager, completion as Continuation<Any?>).also { it.receiver = data }
        18 -> SuspendStateLambda(receiver as Bitmap, captured as Context, completion as Continuation<Any?>, 18)
        // The nullable cast lets a missing summary through, and body 19 then does nothing.
        19 -> SuspendStateLambda(receiver as SharedPartnerSummary3?, captured as LiveBillViewModel, completion as Continuation<Any?>, 19)
        20 -> SuspendStateLambda(receiver as InvoiceCreationState, captured as Function0<*>, completion as Continuation<Any?>, 20)
        21 -> SuspendStateLambda(receiver as SerializableModel, captured as SharedPartnerViewModel, completion as Continuation<Any?>, 21)
        22 -> SuspendStateLambda(receiver as SharedElement, captured as SharedElementEntry, completion as Continuation<Any?>, 22)
        23 -> SuspendStateLambda(receiver as SingleIncomeExpenseCategoryViewModel, captured as CombinedLoadStates, completion as Continuation<Any?>, 23)
        24 -> SuspendStateLambda(receiver as IncomeExpenseRecordDetailViewModel, captured as InvoiceCreationState, completion as Continuation<Any?>, 24)
        25 -> SuspendStateLambda(25, captured as SingleIncomeExpenseCategoryViewModel, completion as Continuation<Any?>).also { it.receiver = data }
        26 -> SuspendStateLambda(receiver as Intent, captured as Context, completion as Continuation<Any?>, 26)
        27 -> SuspendStateLambda(27, captured as SmsTransactionsFragment, completion as Continuation<Any?>).also { it.receiver = data }
        28 -> SuspendStateLambda(receiver as SupportNavigator, captured as FragmentActivity, completion as Continuation<Any?>, 28)
        else -> SuspendStateLambda(receiver as SwipeToDismissBoxState, captured as Function1<*, *>, completion as Continuation<Any?>, 29)
    }

    /**
     * Each call gets its own instance, so the receiver set for one call is not kept on this
     * object. The Unit passed as result is not read by any body.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? = (create(p1, p2) as SuspendStateLambda).invokeSuspend(Unit)

    /**
     * Each branch casts receiver and captured back to the types create gave them. Most bodies
     * return Unit, but state 2 returns a Boolean, 9 and 20 return the value of their when, 13 may
     * return null, 18 returns the saveBitmap result and 25 returns a RecordItem.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (state) {
            0 -> {
                val drawerState = receiver as DrawerState
                // Only a fully closed drawer drops its predictive back progress; while the drawer
                // is open, the state is kept.
                if (drawerState.isClosed) {
                    (captured as DrawerPredictiveBackState).clear()
                }
                return Unit
            }
            1 -> {
                val text = receiver as String
                (captured as OnBoardingAddNewProductViewModel).getListOfUnits(text)
                return Unit
            }
            2 -> {
                val loadStates = receiver as PagingLoadStateRange
                val snapshot = captured as PageFetcherSnapshot
                // Negating the counts means only a negative itemsBefore or itemsAfter whose size
                // exceeds jumpThreshold yields true. With a threshold of 50, itemsBefore -60 gives
                // 60 > 50, which is true, while itemsBefore 60 gives -60 and stays false.
                return loadStates.itemsBefore * -1 > snapshot.config.jumpThreshold ||
                    loadStates.itemsAfter * -1 > snapshot.config.jumpThreshold
            }
            3 -> {
                val partnerSelectorView = receiver as PartnerSelectorView
                val productInfo = captured as List<*>
                // The adapter gets the new partner list first, and notifyDataSetChanged then
                // redraws every row because no finer change is reported.
                partnerSelectorView.adapterPartner.updateItems(productInfo)
                partnerSelectorView.adapterPartner.notifyDataSetChanged()

                // Calls showDropDown only while the popup is hidden, so an open list is not shown
                // again.
                if (!partnerSelectorView.binding.partnerInput.isPopupShowing) {
                    partnerSelectorView.binding.partnerInput.showDropDown()
                }

                val TAG = partnerSelectorView.TAG
                val isShowing = partnerSelectorView.binding.partnerInput.isPopupShowing

                return Unit
            }
            4 -> {
                val partnerSelectorView = receiver as PartnerSelectorView
                val messageError = captured as String
                // Passes the error text straight to the view's listener; the view itself shows
                // nothing.
                partnerSelectorView.listener.onError(messageError)
                return Unit
            }
            5 -> {
                val vmResult = captured as ConfigSource
                val partnerSelectorView = receiver as PartnerSelectorView
                // Hands the chosen ConfigSource to the listener, which decides what selection
                // means.
                partnerSelectorView.listener.onPartnerSelected(vmResult)
                return Unit
            }
            6 -> {
                val callbackHolder = receiver as ValueCallbackHolder
                val productsInfo = captured as ApiResult<Any?>
                // The holder receives the whole ApiResult, including the success or failure case
                // it carries.
                callbackHolder.invoke(productsInfo)
                return Unit
            }
            7 -> {
                val scope = receiver as CoroutineScope
                val ref = captured as Ref.ObjectRef<*>
                // launch returns at once, so this body ends while body 20 of StateSuspendLambda
                // runs later in the given scope with the same ref.
                scope.launch(block = StateSuspendLambda(20, ref, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            8 -> {
                val fragment = receiver as ProductDetailsFragment
                val it = captured as Throwable
                // Hides the loading overlay before the toast so the spinner does not stay over the
                // error.
                fragment.binding.loading.loadingLayout.gone()
                // requireActivity throws if the fragment is no longer attached, so this only works
                // while the fragment is still on screen.
                android.widget.Toast.makeText(fragment.requireActivity(), "خطا، دوباره تلاش کنید", android.widget.Toast.LENGTH_SHORT).show()
                return Unit
            }

            9 -> {
                val vmResult = receiver as ApiResult<Any?>
                val viewModel = captured as ProductDetailsViewModel

                // Each result case is rebuilt as a new object and posted through
                // responseDownloadPicture.i; the when lists the three cases it handles.
                return when (vmResult) {
                    is JsonPayload -> {
                        // Missing text is replaced by an empty string, and the json part is passed
                        // through unchanged.
                        viewModel.responseDownloadPicture.i(JsonPayload(null, vmResult.text ?: "", vmResult.json))
                        Unit
                    }
                    is DefaultPlaceholder -> {
                        viewModel.responseDownloadPicture.i(DefaultPlaceholder())
                        Unit
                    }
                    is PictureDownloadError -> {
                        viewModel.responseDownloadPicture.i(PictureDownloadError(vmResult.error))
                        Unit
                    }
                }
            }
            10 -> {
                val productRecordsFragment = receiver as ProductRecordsFragment
                val viewModel = productRecordsFragment.viewModel
                val res = captured as InvoiceCreationState
                // The helper is called three times on the same state to read productId, startDate
                // and endDate for the stock summary request.
                viewModel.getProductStockSummary(ProductRecordsFragment.`onViewCreated$lambda$8$0`(res).productId, ProductRecordsFragment.`onViewCreated$lambda$8$0`(res).startDate, ProductRecordsFragment.`onViewCreated$lambda$8$0`(res).endDate)
                return Unit
            }
            11 -> {
                val productRecordsFragment = receiver as ProductsFragment
                val viewModel = productRecordsFragment.viewModel
                val res = captured as InvoiceCreationState
                // Same pattern as state 10, but it reads categoryId and the date range to request
                // an inventory summary.
                viewModel.getInventorySummary(ProductsFragment.`listeners$lambda$4$0`(res).categoryId, ProductsFragment.`listeners$lambda$4$0`(res).startDate, ProductsFragment.`listeners$lambda$4$0`(res).endDate)
                return Unit
            }
            12 -> {
                val context = receiver as Context
                val image = captured as ImageView
                // The fallback profile drawable is set only when canLoadInto accepts this context
                // and image view.
                if (ProfilePictureSetter.canLoadInto(context, image)) {
                    image.setImageResource(R.drawable.ic_profile_primary)
                }
                return Unit
            }
            13 -> {
                val helper = receiver as PurchaseHelper
                val request = captured as PaymentRequest
                val repository = helper.paymentRepository
                if (repository != null) {
                    // The callback is built with both the helper and the request, so the purchase
                    // result can be matched back to what started it.
                    repository.startPurchase(request, PurchaseResultCallback(2, helper, request))
                    return Unit
                }
                // Returns null instead of Unit when no payment repository exists, and no purchase
                // starts.
                return null
            }
            14 -> {
                val fragment = receiver as RecordDetailsFragment
                val it = captured as Throwable
                // Stack traces are printed only when isDebug is true; apart from that, this body
                // matches state 8.
                if (fragment.isDebug()) it.printStackTrace()
                fragment.binding.loading.loadingLayout.gone()
                android.widget.Toast.makeText(fragment.requireActivity(), "خطا، دوباره تلاش کنید", android.widget.Toast.LENGTH_SHORT).show()
                return Unit
            }
            15 -> {
                // Joins the list into one string with the shared helper before it is stored in the
                // sheet's state.
                val elements = joinElementsToString(receiver as List<*>)
                val showRemainingSmsSheet = captured as MutableState<String>
               `RemainingSmsSheet$lambda$7`(showRemainingSmsSheet, elements)
                return Unit
            }
            16 ->{
                val reminders = receiver as ViewModelReminders
                // Forwards the paging items to the reminders view model, which does the collection
                // itself.
                reminders.collectPaging(captured as LazyPagingItems<*>)
                return Unit
            }
            17 -> {
                val preferences = receiver as MutablePreferences
               val it= captured as SessionManager
                // Removes the access token, token lifetime and refresh token keys only when each
                // one is present and leaves every other preference alone, which in effect clears
                // the stored session.
                if (preferences.contains(it.accessTokenPreferences)) it.accessTokenPreferences.let { preferences.remove(it) }
                if (preferences.contains(it.tokenTTLPreferences)) it.tokenTTLPreferences.let { preferences.remove(it) }
                if (preferences.contains(it.refreshTokenPreferences)) it.refreshTokenPreferences.let { preferences.remove(it) }
                return Unit
            }
            18 -> {
                val bitmap = receiver as Bitmap
                val context = captured as Context
                val currentTimeMillis = System.currentTimeMillis()
                // The file name joins a fixed prefix, the current milliseconds and a png
                // extension, so saves made in different milliseconds get different names.
                return ShareHelper.saveBitmap(bitmap, ColumnSpacerHelper.wrap(currentTimeMillis, "cheque_ss_", ".png"), context)
            }
            19 -> {
                val receiver = receiver as SharedPartnerSummary3?
                val viewModel = captured as LiveBillViewModel

                // A null summary skips the reduce. Otherwise the partner's id is sent as a reduce
                // action.
                if (receiver != null) {
                    viewModel.reduce(LiveBillReduceAction(receiver.partner().id()))
                }
                return Unit
            }

            20 -> {
                val invoice = `SharedLiveBillsScreen$lambda$12`(receiver as InvoiceCreationState).status
                val closeBillsDialog = captured as Function0<*>
                // Only a success status closes the bills dialog. A null, error, idle or loading
                // status leaves it open.
                return when(invoice) {
                    null -> Unit
                    is LiveBillStatusError, LiveBillStatusIdle, is LiveBillStatusLoading -> Unit
                    is LiveBillStatusSuccess -> {
                        closeBillsDialog.invoke()
                        Unit
                    }
                }
            }

            21 -> {
                val serializableInAppDataList: SharedPartnerList = receiver as SharedPartnerList
                val viewModel = captured as SharedPartnerViewModel
                // Reloads once and then clears reloadData, so the next run does not reload again
                // unless the flag is set anew.
                if (serializableInAppDataList.reloadData) {
                    viewModel.loadSharedPartners()
                    serializableInAppDataList.reloadData = false
                }
                return Unit
            }

            22 -> {
                val sharedElement = receiver as SharedElement
                // Once an element has no entries left, it is removed from its scope's map by key,
                // so elements that are no longer used do not pile up.
                if (sharedElement.allEntries.isEmpty()) {
                    sharedElement.scope.sharedElements.remove(sharedElement.key)
                }
                return Unit
            }
            23 -> {
                val viewModel = receiver as SingleIncomeExpenseCategoryViewModel
                val loadStates = captured as CombinedLoadStates
                // The load states go straight to the view model, which decides how to show loading
                // and errors.
                viewModel.handlePagingLoadStates(loadStates)
                return Unit
            }
            24 -> {
                val screenState = captured as InvoiceCreationState
                val viewModel = receiver as IncomeExpenseRecordDetailViewModel
                // The screen state is read twice. When the detail is shown, the selected record's
                // attachments are loaded, or an empty list if there is no record or it has no
                // attachments; otherwise the attachments are cleared.
                if (`SingleIncomeExpenseCategoryScreen$lambda$1`(screenState).showRecordDetail) {
                    viewModel.loadAttachments(`SingleIncomeExpenseCategoryScreen$lambda$1`(screenState).selectedRecord?.attachments ?: emptyList())
                } else {
                    viewModel.clearAttachments()
                }
                return Unit
            }
            25 -> {
                val recordData = receiver as IncomeExpenseRecordDraft
                val captured = captured as SingleIncomeExpenseCategoryViewModel
                // Copies the draft field by field into the UI model; only the type is converted,
                // from its stored value through fromValue.
                val mapped = IncomeExpenseRecordUiModel(
                    title = recordData.title,
                    description = recordData.description,
                    amount = recordData.amount,
                    date = recordData.date,
                    partnerName = recordData.partnerName,
                    paymentMethod = recordData.paymentMethod,
                    notes = recordData.notes,
                    type = IncomeExpenseCategoryType.Companion.fromValue(recordData.typeValue),
                    attachmentPaths = recordData.attachmentPaths,
                    categoryName = recordData.categoryName,
                    categoryId = recordData.categoryId
                )
                // Wraps the mapped model as a list item for the caller.
                return RecordItem(mapped)
            }

            26 -> {
                val intent = receiver as Intent
                // A long SMS can arrive in several parts, and their bodies are joined in the order
                // the intent gives them.
                val pdus = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                val bpduString = StringBuilder()
                var originatingAddress: String? = null
                for (smsMessage in pdus) {
                    bpduString.append(smsMessage.messageBody)
                    if (originatingAddress == null) originatingAddress = smsMessage.originatingAddress
                }
                val bpduBody = bpduString.toString()
                // The sender comes from the first part, with an empty string when that part has no
                // address.
                val sender = pdus[0].originatingAddress ?: ""
                // The date is the current time when the body runs, not the time stored in the
                // message.
                val date = Calendar.getInstance().timeInMillis
                val parser = SmsParser()
                // parseBankSMS returns null for a message it does not recognise, and then no
                // notification is made.
                val lastSMS = parser.parseBankSMS("", sender, bpduBody, date)
                if (null != lastSMS)
                    // The notification shows the parsed bank name, amount and body, using the
                    // captured context.
                    NetworkUtils.makeNotification(captured as Context, lastSMS.bankName, lastSMS.amount, lastSMS.body)
                return Unit
            }

            27 -> {
                val loadState = receiver as AbstractFlagHolder

                val fragment = captured as SmsTransactionsFragment

                fragment.TAG
                Objects.toString(loadState)

                // Only LoadingState2 counts as loading; every other state is treated as finished.
                val isLoading = loadState is LoadingState2

                // The full loading view appears only while loading with no rows, so a refresh over
                // existing rows keeps the list visible.
                fragment.viewModel.setLoading(isLoading && fragment.listAdapter.itemCount == 0)

                // The empty layout is decided only after loading ends, and it is told whether a
                // search or filter is active so it can pick its message.
                if (!isLoading) {
                    val isEmpty = fragment.listAdapter.itemCount == 0

                    fragment.showEmptyLayout(
                        isEmpty,
                        hasSearchOrFilter = fragment.hasActiveSearchOrFilter()
                    )

                    // After a normal finish with an empty search box, the list scrolls back to the
                    // top so new results start in view; while a query is typed, the position is
                    // kept.
                    if (loadState is NotLoading) {
                        val searchQuery = (fragment.binding.searchBar.searchInput as EditText).text

                        if (searchQuery.isEmpty()) {
                            fragment.binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }

                return Unit
            }

            28 -> {
                val it = receiver as SupportNavigator
                // Opens the support chat screen from the captured activity.
                it.openChatwoot(captured as FragmentActivity)
                return Unit
            }

            else -> {
                val swipeState = receiver as SwipeToDismissBoxState
                val onDismiss = captured as Function1<Any?, Any?>
                // Any settled value other than Settled means the item was swiped away, and
                // onDismiss receives the direction it went.
                if (swipeState.settledValue != SwipeToDismissBoxValue.Settled) {
                    onDismiss(swipeState.dismissDirection)
                }
                return Unit
            }
        }
    }
}
