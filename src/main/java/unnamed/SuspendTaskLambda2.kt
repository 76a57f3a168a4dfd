/*
 * Runs the suspend body of one coroutine lambda chosen by an integer kind. It casts the captured
 * target and arg, and for some kinds the scope handed to invoke, to the types that branch expects.
 * Work is handed on to repositories, view models, Compose frame clocks, flows and preference
 * stores. Many branches return Unit, while others return the value of the suspend call they
 * delegate to. A kind paired with the wrong captured values fails with ClassCastException at its
 * first cast.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.internal.AnimatedShapeState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.window.PopupLayout
import androidx.core.content.edit
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig
import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.internal.MainDispatcherLoader
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.server.ApiRepository
import net.galrevo.booking.server.api.ApiPurchaseService
import net.galrevo.booking.ui.view.customView.BankAccountComponent
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.bill.BillsListViewModel
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment
import net.galrevo.booking.ui.viewModel.ArchivedCustomerViewModel
import net.galrevo.booking.ui.viewModel.BankTransactionsViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.utilModule.vo.AppRepository

/**
 * Suspend body of one of several coroutine lambdas, chosen by [kind].
 * [target] and [arg] are the values the lambda captured.
 */
class SuspendTaskLambda(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) {
    /**
     * Leaves target null, so it fits only branches that never read target, such as 5, 8, 13, 19,
     * 20, 22, 26 and the else branch; kind 4 also tolerates it and shows nothing.
     */
    constructor(kind: Int, arg: Any?) : this(kind, null, arg)

    /**
     * Only kinds 8, 19, 20, 26 and the else branch read scope, each casting it to the type that
     * branch needs, so callers must pass a matching object.
     */
    suspend operator fun invoke(scope: Any?): Any? {
        // The when is an expression, so each branch's last value becomes the result; branches
        // ending in Unit drop their delegated call's value, and kind 13 can also leave early
        // through return.
        return when (kind) {
            // Kinds 0 and 1 emit a StartEvent or StopEvent through the captured emitter and return
            // Unit whatever emitEvent yields.
            0 -> {
                (target as InteractionEmitter).emitEvent(arg as StartEvent)
                Unit
            }

            1 -> {
                (target as InteractionEmitter).emitEvent(arg as StopEvent)
                Unit
            }

            // Kind 2 reports an impression and drops the response, while kind 3 below returns
            // selectAds's result straight to the caller.
            2 -> {
                (target as AdSelectionHolder).client.reportImpression(arg as ReportImpressionRequest)
                Unit
            }

            3 -> (target as AdSelectionHolder).client.selectAds(arg as AdSelectionConfig)

            4 -> {
                // A null message skips the snackbar and the branch finishes at once; otherwise
                // showSnackbar suspends until the snackbar is dismissed or acted on, so the lambda
                // stays running that long.
                val message = target as String?
                if (message != null) {
                    (arg as SnackbarHostState).showSnackbar(message)
                }
                Unit
            }

            5 -> {
                val viewModel = arg as UnitAiViewModel
                val state = viewModel.notesState
                // LoadingState(false) is passed to notesState before fetchAll runs and the fetch
                // result after it returns; swapping the two would pass the loading value last.
                state.i(LoadingState(false))
                state.i(viewModel.billInvNoteRepository.fetchAll())
                Unit
            }

            6 -> {
                val viewModel = target as UnitAiViewModel
                val state = viewModel.unitAiState
                // Same order as kind 5: ApiResultLoading goes to unitAiState before the request
                // and the full result after it.
                state.i(ApiResultLoading())
                val apiRepository: ApiRepository = viewModel.apiRepository
                val result = apiRepository.getUnitAi(arg as String) as ApiResult<Any?>
                // On success the list is cached with an empty ArrayList in place of null data, so
                // unitAiList never becomes null here; on any other result it keeps its previous
                // value, and the result is still passed on below.
                if (result is ApiResultSuccess) {
                    val list = result.data as List<Any?>?
                    viewModel.unitAiList = list ?: ArrayList<Any?>()
                }
                state.i(result)
                Unit
            }

            7 -> {
                // Kind 7 waits for one frame before touching the trigger; with a null trigger it
                // returns Unit at once, otherwise collect suspends for as long as the flow keeps
                // running.
                withFrameMillis(FrameLambda(9))
                val trigger = (target as AndroidLegacyPlatformTextInputServiceAdapter).stylusHandwritingTrigger
                if (trigger == null) Unit else trigger.collect(ForwardingCollector(arg as HandwritingBridge, 0))
            }

            // Polls the popup's position once per frame while the scope is active.
            8 -> {
                val popup = arg as PopupLayout
                val taskScope = scope as TaskScope
                // Starts as Unit, so a scope that is already inactive returns Unit without polling
                // once.
                var result: Any? = Unit
                while (kotlinx.coroutines.a_2.q(taskScope)) {
                    // When the context holds a FramePolicy element, the fallback is handled once
                    // and the loop exits with null instead of Unit; without it each pass waits for
                    // a frame and then checks the popup's position.
                    if (coroutineContext[FramePolicy.Key] != null) {
                        FramePolicyFallback.handle()
                        result = null
                        break
                    }
                    withFrameNanos(FrameCallbacks.ON_FRAME)
                    popup.pollForLocationOnScreenChange()
                }
                result
            }

            // Kind 9 returns whatever collectImeNotifications returns, with the bridge wrapped as
            // the collector.
            9 -> (target as TransformedTextFieldState).collectImeNotifications(
                ImeNotificationCollector(arg as InputMethodBridge)
            )

            10 -> {
                // Same pattern as kind 7, one frame wait and then a collect into
                // ForwardingCollector, but the collector gets 1 as its second argument where kind
                // 7 passes 0.
                withFrameMillis(FrameLambda(9))
                (target as SharedFlowSource).collect(ForwardingCollector(arg as InputMethodBridge, 1))
            }

            11 -> {
                (target as AnimatedShapeState).animateToShape(arg as RoundedCornerShape)
                Unit
            }

            12 -> {
                // Kind 12 passes the local DAO's database, with the partner wrapped in a
                // QueryBlock, to a Room utility and returns that call's result.
                val dao = (target as AppRepository).db.localDao()
                androidx.room.util.a_2.f(dao.database, true, false, QueryBlock(arg as PartnerEntity, 9))
            }

            // Stores the remote config in the settings file and the Chatwoot token store.
            13 -> {
                val repository = arg as AppRepository
                val apiRepository: ApiRepository = repository.apiRepository
                val result = apiRepository.getRemoteConfig() as ApiResult<Any?>
                repository.TAG
                Objects.toString(result)
                val config = if (result is ApiResultSuccess) result.data else null
                // Only a success with non-null data reaches the writes below; any other result,
                // including a success whose data is null, is returned unchanged and leaves stored
                // settings as they were.
                if (result !is ApiResultSuccess || config == null) {
                    if (result is ApiResultError) {
                        repository.TAG
                        Objects.toString(result.error)
                    }
                    return result
                }
                val file = SharedPreferencesSettingFile
                val remoteConfig = config as RemoteConfigModel
                file.setCallCenterPhoneNumber(remoteConfig.callCenterPhoneNumber.toString())
                file.setWhatsappPhoneNumber(remoteConfig.whatsappPhoneNumber.toString())
                file.setMinBillLimit(remoteConfig.minBillLimit)
                file.setDownloadLink(remoteConfig.downloadLink)
                file.setSmsWalletLink(remoteConfig.smsWalletLink, remoteConfig.smsWalletLinkSecondary)
                // The != false test makes a null from the server count as true: a missing
                // serverAvailable stores true, and only an explicit false stores false; the same
                // holds for the other flags written this way.
                file.setShowContactBtnInHome(remoteConfig.showContactBtnInHome != false)
                file.setSupportPhoneAvailable(remoteConfig.supportPhoneAvailable != false)
                file.setTutorialsAvailable(remoteConfig.tutorialsAvailable != false)
                file.setServerAvailable(remoteConfig.serverAvailable != false)
                file.setServerAvailableErrorTitle(remoteConfig.serverAvailableErrorTitle)
                file.setServerAvailableErrorMessage(remoteConfig.serverAvailableErrorMessage)
                file.setSharedPartnerAvailable(remoteConfig.sharedPartnerAvailable)
                // Null titles and messages are stored as empty strings here, while the error title
                // and message above are passed through unchanged.
                file.setSharedPartnerNotAvailableTitle(remoteConfig.sharedPartnerNotAvailableTitle ?: "")
                file.setSharedPartnerNotAvailableMessage(remoteConfig.sharedPartnerNotAvailableMessage ?: "")
                file.setArCaptchaSecret(remoteConfig.arCaptchaSecret)
                file.setArCaptchaEnabled(remoteConfig.arCaptchaEnabled != false)
                // From here on, nullable fields are written only when present, so a null keeps the
                // previously stored value instead of clearing it.
                val supportWhatsApp = remoteConfig.supportWhatsApp
                if (supportWhatsApp != null) {
                    file.setSupportWhatsApp(supportWhatsApp)
                }
                val supportEitaa = remoteConfig.supportEitaa
                if (supportEitaa != null) {
                    file.setSupportEitaa(supportEitaa)
                }
                val chatwootFlag = remoteConfig.chatwootFlag
                if (chatwootFlag != null) {
                    val chatwootTokenStore = repository.chatwootTokenStore
                    // The flag and the number go to the token store's DataStore through a
                    // preferences utility, each in its own edit block; the number is converted to
                    // Long first.
                    androidx.datastore.preferences.core.a_2.a(
                        (chatwootTokenStore as ChatwootTokenStoreImpl).dataStore,
                        SaveFlagEdit(chatwootFlag, null, 0)
                    )
                }
                val chatwootNumber = remoteConfig.chatwootNumber
                if (chatwootNumber != null) {
                    val chatwootTokenStore = repository.chatwootTokenStore
                    androidx.datastore.preferences.core.a_2.a(
                        (chatwootTokenStore as ChatwootTokenStoreImpl).dataStore,
                        SaveNumberEdit(chatwootNumber.toLong(), null, 1)
                    )
                }
                val supportRubika = remoteConfig.supportRubika
                if (supportRubika != null) {
                    SharedPreferencesSettingFile.setSupportRubika(supportRubika)
                }
                val supportSms = remoteConfig.supportSms
                if (supportSms != null) {
                    SharedPreferencesSettingFile.setSupportSms(supportSms)
                }
                val smsPhoneNumber = remoteConfig.smsPhoneNumber
                if (smsPhoneNumber != null) {
                    SharedPreferencesSettingFile.setSmsPhoneNumber(smsPhoneNumber)
                }
                val vitrineLink = remoteConfig.vitrineLink
                if (vitrineLink != null) {
                    SharedPreferencesSettingFile.setVitrineLink(vitrineLink)
                }
                val showReview = remoteConfig.showReview
                if (showReview != null) {
                    SharedPreferencesSettingFile.setShowReview(showReview)
                }
                // The same result object is returned after all writes, so callers see the success
                // value they would get without the caching.
                result
            }

            14 -> {
                val apiPurchaseService: ApiPurchaseService = (target as AppRepository).apiPurchaseService
                // Kind 14 returns the membership check result unchanged; kind 16 below likewise
                // returns the purchase verification result.
                apiPurchaseService.isInClub(arg as String)
            }

            // Caches the user profile in the given preferences.
            15 -> {
                val repository = target as AppRepository
                val apiRepository: ApiRepository = repository.apiRepository
                val result = apiRepository.getUserProfileAsync() as ApiResult<Any?>
                // Only a success with a non-null profile is written; failures and null data leave
                // the preferences untouched, and every path returns Unit, so the return value does
                // not tell the outcomes apart.
                if (result is ApiResultSuccess) {
                    val profile = result.data as UserProfile?
                    if (profile != null) {
                        repository.TAG
                        profile.toString()
                        // Bio stays null when bioItems is null or empty, so an empty list stores
                        // null for account_bio, which SharedPreferences treats like removing the
                        // key, rather than JSON for an empty array.
                        var bio: String? = null
                        val bioItems = profile.bioItems
                        if (bioItems != null && !bioItems.isEmpty()) {
                            bio = JsonConverter().toJson(profile.bioItems)
                        }
                        val cityProvince = JsonConverter().toJson(profile.cityProvince)
                        val prefs = arg as SharedPreferences
                        // The core-ktx edit helper applies the batch with apply by default, so all
                        // keys are committed together and written to disk asynchronously.
                        prefs.edit {
                            putString("phone", profile.phone)
                            putString("role", profile.role)
                            putString("account_username", profile.username)
                            putString("card_owner", profile.cardOwner)
                            putString("card_number", profile.cardNumber)
                            putString("account_jobTitle", JsonConverter().toJson(profile.jobTitle))
                            putString("bank_title", profile.bankTitle)
                            putString("account_business_name", profile.businessName)
                            putString("account_businessAddress", profile.businessAddress)
                            putString("account_iban", profile.iban)
                            putString("account_bio", bio)
                            putString("city_province", cityProvince)
                            // Each successful profile fetch marks the user as not new.
                            putBoolean("is_new_user", false)
                            putString("user_hash_key", profile.hashInfo.hashKey)
                        }
                    }
                }
                Unit
            }

            16 -> {
                val apiRepository: ApiRepository = (target as AppRepository).apiRepository
                apiRepository.verifyBazaarPurchase(arg as BazaarPurchaseRequest)
            }

            17 -> {
                val fragment = target as ArchivedCustomerFragment
                val model: ArchivedCustomerViewModel = fragment.viewModel
                val bookName = model.getBookOfCurrentPartner((arg as PartnerListItem).partner)
                // The book name sits inside <b> tags between two fixed strings, and the result is
                // passed to setInfoTextSpanned as the banner text.
                val text = "\u0628\u0631\u0627\u06cc \u0627\u0639\u0645\u0627\u0644 \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u062f\u0631 \u0627\u06cc\u0646 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628\u060c \u0628\u0627\u06cc\u062f \u0627\u0628\u062a\u062f\u0627 \u062f\u0641\u062a\u0631\u062d\u0633\u0627\u0628 <b>" +
                    bookName +
                    "</b> \u0631\u0627 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u06a9\u0646\u06cc\u062f"
                fragment.binding.infoBanner.setInfoTextSpanned(text)
                // The banner's button is hidden after the text is set.
                fragment.binding.infoBanner.setInfoButtonVisibility(false)
                Unit
            }

            18 -> {
                val model: ArchivedCustomerViewModel = (target as ArchivedCustomerFragment).viewModel
                // Kind 18 forwards the captured string to prepareJumpToBill and returns Unit.
                model.prepareJumpToBill(arg as String)
                Unit
            }

            19 -> {
                val fragment = arg as ArchivedCustomerFragment
                val pageData = scope as PageData
                fragment.TAG
                Objects.toString(pageData)
                // Kind 19 takes its page data from scope, not from a captured value, and awaits
                // submitData on the paging adapter.
                fragment.billsAdapterPaging.submitData(pageData)
                Unit
            }

            // Kind 20 also takes its input from scope, here a NoteRequest, and returns fetch's
            // result.
            20 -> (arg as ArchivedCustomerViewModel).billInvNoteRepository.fetch(scope as NoteRequest)

            21 -> {
                val repository: BookRepository = (target as ArchivedCustomerViewModel).bookRepository
                // Kind 21 returns the async book-name lookup for the partner's id.
                repository.getBookNameAsync((arg as PartnerEntity).id)
            }

            22 -> {
                val model = arg as ArchivedCustomerViewModel
                model.responseUnarchivePartner.i(LoadingState(false))
                val state = model.responseUnarchivePartner
                // The partner id is read from pageState.value when the lambda runs, not when it
                // was created, and the unarchive result is passed on after the loading state.
                val partnerId = model.pageState.value.partnerState.partner.id
                state.i(model.partnerRepository.unarchivePartner(partnerId))
                Unit
            }

            // Kind 23 returns awaitLoad's result for the given font entry.
            23 -> (target as AsyncFontListLoader).platformFontLoader.awaitLoad(arg as FontEntry)

            // The listener is never assigned, so reading it fails before any accounts are loaded.
            24 -> {
                val component = target as BankAccountComponent
                val list: List<*> = component.listener.getBankAccounts(arg as String)
                DispatcherRegistry.defaultDispatcher
                // The loaded list is handed, inside BankAccountsUpdate, to a coroutine utility
                // together with the main dispatcher.
                kotlinx.coroutines.a_2.x(
                    MainDispatcherLoader.dispatcher,
                    BankAccountsUpdate(component, list, null, 0)
                )
                Unit
            }

            25 -> {
                val viewModel = target as BankTransactionsViewModel
                // PendingState is set before the restore flow starts; every emission then goes to
                // RestoreResultCollector, and the branch returns only after the flow completes.
                viewModel._restoreBankAccountState.value = PendingState
                viewModel.bankAccountRepository.restoreBankAccount(arg as String)
                    .collect(RestoreResultCollector(viewModel, 1))
                Unit
            }

            26 -> {
                val source = arg as ListenerSource
                val producer = scope as ChannelProducer
                val listener = ChannelListener(source, producer)
                // The listener is added before awaitClose, which suspends until the channel closes
                // and then runs CloseCallback, built from the same source and listener.
                source.listenable.addListener(listener)
                producer.awaitClose(CloseCallback(5, source, listener))
                Unit
            }

            27 -> {
                val field = target as FocusSource
                val tooltip = arg as TipPopupState
                // The two checks are independent: focus shows the tooltip with PreventUserInput
                // priority, and a visible tooltip on an unfocused field is dismissed; with no
                // focus and nothing visible, nothing happens.
                if (field.isFocused) {
                    tooltip.show(ShowPriority.PreventUserInput)
                }
                if (tooltip.isVisible && !field.isFocused) {
                    tooltip.dismiss()
                }
                Unit
            }

            28 -> {
                val fragment = target as BillsListFragment
                val model: BillsListViewModel = fragment.viewModel
                // The tag names the fragment and the chip action and goes in as filterBillsList's
                // third argument, with null as the second.
                val tag = "[" + fragment.TAG + "](showSelectedFiltersAndSortsAsChips)onDeleteDateRange - chip close btn"
                model.filterBillsList(arg as Pair<*, *>, null, tag)
                Unit
            }

            else -> {
                // Any kind not handled above, including negatives and values over 28, lands here.
                // A combined scope is built from the holder's owner and the task scope's context,
                // and the block runs in it. onFinished runs only after the block returns, so an
                // exception from the block skips it.
                val holder = arg as ScopedBlockHolder
                val taskScope = scope as TaskScope
                val combinedScope = CombinedScope(holder.owner as ScopeOwner, taskScope.coroutineContext)
                (holder.block as ScopedBlock).invoke(combinedScope)
                (holder.onFinished as FinishCallback).invoke()
                Unit
            }
        }
    }
}
