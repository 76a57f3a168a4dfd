/*
 * Packs the arguments of several unrelated suspend call sites into seven untyped slots and picks
 * the behaviour by caseId. Each secondary constructor puts its arguments into the slots in a fixed
 * order and stamps a case number, and invoke casts the slots back in the branch for that number.
 * The branches cover customer update and creation in AddCustomerFragment, saving a partner,
 * collecting a flow through a built collector, image decoding, login-code requests, signup
 * completion, onboarding invoice events, and a stream of the animator duration scale. A
 * constructor's slot order must match the casts in its branch, because a mismatch only fails as a
 * ClassCastException when invoke runs. Cases 3 and 7 have no secondary constructor and are reached
 * only through the primary one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.RelativeLayout

import androidx.compose.material3.SnackbarHostState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope

import coil3.ComponentRegistry
import coil3.intercept.EngineInterceptor

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Objects

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.ObjectRef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.server.BaseApiResponse
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel
import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible

/**
 * Suspend block shared by several call sites; [caseId] selects which one runs
 * and how the captured values are read.
 */
class SuspendStateMachine(
    var receiver: Any?,
    var extra: Any?,
    var first: Any?,
    val second: Any?,
    var loadedBooking: Any?,
    var specificBooking: Any?,
    val last: Any?,
    val caseId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Case 4 constructor: sourceRef goes to last, componentsRef to extra, request to first,
     * mappedData to second, optionsRef to loadedBooking and eventListener to specificBooking. The
     * refs are kept as refs, so the branch reads each element when invoke runs, not when the block
     * is built.
     */
    constructor(
        interceptor: EngineInterceptor,
        sourceRef: ObjectRef<*>,
        componentsRef: ObjectRef<*>,
        request: ImageRequestData,
        mappedData: Any?,
        optionsRef: ObjectRef<*>,
        eventListener: ImageEventListener,
    ) : this(interceptor, componentsRef, request, mappedData, optionsRef, eventListener, sourceRef, 4)

    /**
     * Case 5 constructor: phone goes to first, codeParam to second, clientParam to loadedBooking
     * and viewModel to last, while receiver, extra and specificBooking stay null.
     */
    constructor(
        viewModel: AuthViewModel,
        phone: String?,
        codeParam: String?,
        clientParam: String?,
    ) : this(null, null, phone, codeParam, clientParam, null, viewModel, 5)

    /**
     * Case 6 constructor: phone goes to second, the signup result to specificBooking and the view
     * model to last.
     */
    constructor(
        result: SignupResult,
        viewModel: AuthViewModel,
        phone: String?,
    ) : this(null, null, null, phone, null, result, viewModel, 6)

    /**
     * Case 8 constructor, which has no branch of its own and runs in the else branch: resolver
     * goes to first, uri to second, observer to loadedBooking, channel to specificBooking and
     * context to last.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserverHolder,
        channel: BufferedChannel<*>,
        context: Context,
    ) : this(null, null, resolver, uri, observer, channel, context, 8)

    /**
     * Case 2 constructor: postalCode lands in extra and address in last, which puts them back in
     * the right order for the savePartner call in case 2.
     */
    constructor(
        viewModel: SalesViewModelFactory,
        type: String?,
        name: String?,
        phone: String?,
        nationalCode: String?,
        postalCode: String?,
        address: String?,
    ) : this(viewModel, postalCode, type, name, phone, nationalCode, address, 2)

    /**
     * Case 1 constructor: the fragment goes to receiver, address to extra and phoneRef to last,
     * and the remaining fields go in order into first, second, loadedBooking and specificBooking.
     */
    constructor(
        phoneRef: ObjectRef<*>,
        fragment: AddCustomerFragment,
        type: String?,
        name: String?,
        nationalCode: String?,
        postalCode: String?,
        address: String?,
    ) : this(fragment, address, type, name, nationalCode, postalCode, phoneRef, 1)

    /**
     * Case 0 constructor: the fragment goes to extra rather than receiver, and receiver stays
     * null.
     */
    constructor(
        fragment: AddCustomerFragment,
        type: String?,
        phoneRef: ObjectRef<*>,
        name: String?,
        nationalCode: String?,
        postalCode: String?,
    ) : this(null, fragment, type, name, nationalCode, postalCode, phoneRef, 0)

    /**
     * Only the else branch reads input, using it as the flow collector. Case 2 returns the result
     * of savePartner and case 4 returns the result of decode, while every other path returns Unit.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The loading overlay is shown before the IO call and hidden again on each of the
                // three exits below.
                val fragment = extra as AddCustomerFragment
                (fragment.binding.loadingLayout.loadingContainer as RelativeLayout).visible()
                val viewModel = fragment.addCustomerViewModel
                // The phone is read from the ref at this moment, and the customer update block
                // runs on the IO dispatcher while this coroutine suspends.
                val response = withContext(
                    Dispatchers.IO,
                    CustomerUpdateBlock(
                        viewModel,
                        first as String?,
                        (last as ObjectRef<*>).element as String?,
                        second as String?,
                        loadedBooking as String?,
                        specificBooking as String?,
                        null,
                        0,
                    ) as suspend CoroutineScope.() -> Any?,
                )
                // A response that is not ApiSuccess only hides the overlay, with no navigation and
                // no vibration.
                if (response !is ApiSuccess) {
                    (fragment.binding.loadingLayout.loadingContainer as RelativeLayout).gone()
                    return Unit
                }
                // A success whose data is null is handled the same way as a failure.
                val partner = response.data as PartnerInfo? ?: run {
                    (fragment.binding.loadingLayout.loadingContainer as RelativeLayout).gone()
                    return Unit
                }
                // The device vibrates and the screen navigates with the returned partner before
                // the overlay is hidden.
                fragment.vibrate()
                fragment.navigateToCustomerFragmentAfterUpdate(partner)
                (fragment.binding.loadingLayout.loadingContainer as RelativeLayout).gone()
                Unit
            }
            1 -> {
                val phoneRef = last as ObjectRef<*>
                val fragment = receiver as AddCustomerFragment
                val phone = phoneRef.element
                // With no phone, the duplicate check is skipped and the partner is created with a
                // null phone.
                if (phone == null) {
                    (fragment.binding.loadingLayout.loadingContainer as RelativeLayout).visible()
                    fragment.createPartnerAndGoForward(
                        first as String?,
                        second as String?,
                        null,
                        loadedBooking as String?,
                        specificBooking as String?,
                        extra as String?,
                    )
                    fragment.vibrate()
                    (fragment.binding.loadingLayout.loadingContainer as RelativeLayout).gone()
                    return Unit
                }
                // If a partner already has this phone, the entered name, phone, national code,
                // postal code and address go to the similar-partners sheet and nothing is created.
                // The type in first is not put in the bundle, and the overlay is never shown on
                // this path.
                if (fragment.isTherePartnerWiththisPhoneNumber(phone as String)) {
                    val bundle = Bundle()
                    bundle.putString("name", second as String?)
                    bundle.putString("phone", phoneRef.element as String?)
                    bundle.putString("nationalCode", loadedBooking as String?)
                    bundle.putString("postalCode", specificBooking as String?)
                    bundle.putString("address", extra as String?)
                    fragment.safeNavigate(R.id.action_addCustomerFragment_to_similarPartnersBottomSheet, bundle)
                    return Unit
                }
                (fragment.binding.loadingLayout.loadingContainer as RelativeLayout).visible()
                // No existing partner matches, so the partner is created with the phone.
                fragment.createPartnerAndGoForward(
                    first as String?,
                    second as String?,
                    phoneRef.element as String?,
                    loadedBooking as String?,
                    specificBooking as String?,
                    extra as String?,
                )
                fragment.vibrate()
                (fragment.binding.loadingLayout.loadingContainer as RelativeLayout).gone()
                Unit
            }
            2 -> {
                val salesViewModelFactory = receiver as SalesViewModelFactory
                // Slots are passed as type, name, phone, accountId, nationalCode, postalCode,
                // address, and accountId is read from the factory at call time.
                salesViewModelFactory.repository.savePartner(
                    first as String?,
                    second as String?,
                    loadedBooking as String?,
                    salesViewModelFactory.accountId,
                    specificBooking as String?,
                    extra as String?,
                    last as String?,
                )
            }
            // Collects the receiver flow into a collector built from the captured context, value,
            // channel, collector, three-argument function and handle, and suspends until the flow
            // completes.
            3 -> {
                (receiver as Flow<Any?>).collect(
                    kotlinx.coroutines.flow.internal.a_2(
                        extra as CoroutineContext,
                        first,
                        second as PairedValueChannel,
                        loadedBooking as FlowCollector<*>,
                        specificBooking as Function3<*, *, *, *>,
                        last as CollectorHandle,
                    )
                )
                Unit
            }
            4 -> {
                val interceptor = receiver as EngineInterceptor
                // The source, component registry and options are each read from their refs when
                // decode is called.
                interceptor.decode(
                    (last as ObjectRef<*>).element as FetchedSource,
                    (extra as ObjectRef<*>).element as ComponentRegistry,
                    first as ImageRequestData,
                    second as Any,
                    (loadedBooking as ObjectRef<*>).element as ImageOptions,
                    specificBooking as ImageEventListener,
                )
            }
            5 -> {
                val phone = first as String?
                val authViewModel = last as AuthViewModel
                val loginState = authViewModel.loginState
                // Loading is posted before validation, so every outcome below replaces it, except
                // the unavailable-option path.
                loginState.i(LoginLoading())
                // A null or empty phone posts an error with a fixed message and makes no request.
                if (phone.isNullOrEmpty()) {
                    loginState.i(
                        LoginError(
                            null,
                            "\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                            null,
                        )
                    )
                    return Unit
                }
                authViewModel.getTAG()
                val requestCodeLog = "requestCode with option " + authViewModel.fetchLoginOption().value
                // INITIAL, SMS and CALL build the same request from phone, second and
                // loadedBooking. CONTACT_SUPPORT posts an error that carries the support response.
                // LoginOptionUnavailable returns without posting, so loginState stays
                // LoginLoading.
                val request = when (val state = authViewModel.fetchLoginOption().value as LoginOptionState) {
                    is LoginOptionAvailable -> when (state.option) {
                        LoginCodeOption.INITIAL -> LoginCodeRequest(phone, second as String?, loadedBooking as String?)
                        LoginCodeOption.SMS -> LoginCodeRequest(phone, second as String?, loadedBooking as String?)
                        LoginCodeOption.CALL -> LoginCodeRequest(phone, second as String?, loadedBooking as String?)
                        LoginCodeOption.CONTACT_SUPPORT -> {
                            loginState.i(
                                LoginError(
                                    null,
                                    BaseApiResponse.CALL_SUPPORT_JSON_RESPONSE.toString(),
                                    BaseApiResponse.CALL_SUPPORT_JSON_RESPONSE,
                                )
                            )
                            return Unit
                        }
                    }
                    is LoginOptionUnavailable -> {
                        authViewModel.getTAG()
                        return Unit
                    }
                }
                // collectLatest cancels the handler for an emission still in progress when the
                // next response arrives.
                authViewModel.authRepository.requestLoginCode(request)
                    .collectLatest(LoginCodeResponseHandler(authViewModel, null, 1) as suspend (Any?) -> Unit)
                Unit
            }
            6 -> {
                val token = (specificBooking as SignupSuccess).data as AuthToken?
                val authViewModel = last as AuthViewModel
                // A success without a token posts "Server_Unknown_Error" to signupState and stops.
                if (token == null) {
                    authViewModel.getTAG()
                    authViewModel.signupState.i("Server_Unknown_Error")
                    return Unit
                }
                val phone = second as String?
                App.getInstance()?.setAccessToken(token.accessToken)
                ActivityUtils.trackEvent("account_signup", authViewModel.context)
                // join keeps invoke suspended until TokenSaveBlock finishes on IO, so the token is
                // saved before the session and the success state.
                authViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = TokenSaveBlock(token, authViewModel, null) as suspend CoroutineScope.() -> Unit,
                ).join()
                authViewModel.getTAG()
                Objects.toString(token)
                // Integer division yields whole seconds. For example, timestamp 1000 with
                // expiresIn 3600 gives expiresAt 4600.
                val timestamp = System.currentTimeMillis() / 1000L
                val expiresAt = token.expiresIn + timestamp
                val analytics = FirebaseAnalytics.getInstance(authViewModel.context)
                analytics.setUserId(token.userId)
                // The session stores the expiry, phone, user id and all three token fields, with
                // the flag set to true.
                authViewModel.saveSession(
                    expiresAt,
                    phone,
                    token.userId,
                    token.accessToken,
                    token.refreshToken,
                    token.tokenType,
                    true,
                )
                // "success" is posted only after the token save has been joined and the session
                // has been saved.
                authViewModel.signupState.i("success")
                Unit
            }
            7 -> {
                val events = (receiver as OnBoardingInvoiceViewModel).events
                // Suspends for as long as the events flow runs, handing each event to a collector
                // that holds the snackbar host, the activity and four field states.
                events.collect(
                    InvoiceEventCollector(
                        extra as SnackbarHostState,
                        first as FragmentActivity,
                        second as InvoiceFieldState,
                        loadedBooking as InvoiceFieldState,
                        specificBooking as InvoiceFieldState,
                        last as InvoiceFieldState,
                    )
                )
                Unit
            }
            else -> {
                // Emits the current animator duration scale each time the observer signals a change.
                val collector = input as FlowCollector<Float>
                val observer = loadedBooking as ContentObserverHolder
                val contentResolver = first as ContentResolver
                // Observes only this URI, since notifyForDescendants is false, and each change
                // signal arrives through the channel.
                contentResolver.registerContentObserver(second as Uri, false, observer)
                try {
                    // The loop suspends on the channel and ignores the value of each element,
                    // using it only as a trigger to read the setting again.
                    for (change in specificBooking as BufferedChannel<*>) {
                        // Falls back to 1.0f when the setting is missing.
                        val scale = Settings.Global.getFloat(
                            (last as Context).contentResolver,
                            "animator_duration_scale",
                            1.0f,
                        )
                        collector.emit(scale)
                    }
                } finally {
                    // Runs when the channel closes or the collection is cancelled, so the observer
                    // never stays registered after the loop ends.
                    contentResolver.unregisterContentObserver(observer)
                }
                Unit
            }
        }
    }
}
