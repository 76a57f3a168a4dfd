/*
 * Collects a flow and turns each emitted value into a UI action, in one of two modes fixed at
 * construction. Mode 0 reads values as UiEvent and runs toasts, callbacks, dialog flags, the
 * network dialog or an attachment intent. Any other mode reads them as UiEffect and shows
 * snackbars, navigates, moves focus or updates screen state. The two public constructors fill the
 * same eight slots in different orders, so each slot's meaning depends on the mode. Each branch
 * casts its slot to the type it needs, so a slot of the wrong type fails with ClassCastException
 * only when that branch runs.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.fragment.app.FragmentActivity
import com.aminography.choosephotohelper.utils.toast
import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.cheque.addedit.presentation.setFlagState
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.showNetworkDialog
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setInvoiceFile
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setPartnerName
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setUploading

/**
 * Reached only through the two constructors below, which fix the mode and the slot order.
 */
internal class FlowEventCollector private constructor(
    mode: Int,
    target: Any,
    callback: Any,
    context: Context,
    handler: Any,
    activity: FragmentActivity,
    screenState: ValueWithSetter,
    viewModel: Any,
) : FlowCollector<Any?> {

    val mode0 = mode
    val target0 = target
    val callback0 = callback
    val context0 = context
    val handler0 = handler
    val activity0 = activity
    val screenState0 = screenState
    val viewModel0 = viewModel


    override suspend fun emit(value: Any?) {
        if (0 == mode0) {
            // The cast accepts null, but a null or unmatched value falls through to the else
            // branch and throws.
            when (val event = value as UiEvent?) {
                is ShowToastEvent -> {
                    context0.toast(event.text)
                }

                is ClickEvent -> {
                    // In mode 0 this slot holds the constructor's third argument, so a click runs
                    // that lambda.
                    val callback = callback0 as Function0<*>

                    callback.invoke()
                }

                is ValueEvent -> {
                    // Holds the fourth argument of the mode 0 constructor, which receives the
                    // event's payload.
                    val handler = handler0 as Function1<Any?, *>
                    handler.invoke(event.any)
                }


                is ShowDialogEvent -> {
                    val screenState = screenState0 as ValueWithSetter
                    setFlagState(screenState, true)
                }

                is HideDialogEvent -> {
                    val screenState = screenState0 as ValueWithSetter
                    setFlagState(screenState, false)
                }

                is NetworkErrorEvent -> {
                    val activity = activity0 as FragmentActivity
                    showNetworkDialog(activity)
                }

                is IntentEvent -> {
                    val viewModel = viewModel0 as AttachmentViewModel
                    viewModel.onIntent(LoadAttachmentsIntent(event.intent))
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }

        } else {


            // Every nonzero mode takes this path; as above, a null or unmatched effect throws.
            when (val effect = value as UiEffect?) {

                is ShowSnackBarError -> {
                    // showSnackbar suspends until the snackbar is dismissed, so emit does not
                    // return and the next value is not handled until then.
                    val hostState = target0 as SnackbarHostState

                    hostState.showSnackbar(effect.message)
                }

                // Matched by equality against these constants, not by type.
                NavigationEffect.NETWORK_ERROR -> {
                    val activity = activity0 as FragmentActivity
                    showNetworkDialog(activity)
                }

                NavigationEffect.OPEN_MAIN -> {
                    val activity = activity0 as FragmentActivity
                    MainActivityLauncher.launch(activity)
                }

                FocusNextEffect -> {
                    // In mode 1 the callback slot holds the FocusManager from the first public
                    // constructor.
                    val focusManager = callback0 as FocusManager
                    focusManager.moveFocus(FocusDirection.Down)
                }

                is ContactSelectedEvent -> {
                    val screenState = screenState0 as ValueWithSetter
                    setPartnerName(screenState, effect.value)
                }

                is ToastEffect -> {
                    val context = context0 as Context
                    Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                }

                is FileEffect -> {
                    // A null file is skipped silently. In mode 1 the handler slot holds the
                    // invoice file state and the viewModel slot holds the uploading state.
                    effect.file?.let { file ->
                        val screenState = handler0 as ValueWithSetter
                        val setUploading1 = viewModel0 as ValueWithSetter
                        try {
                            // The file is loaded before either state is set, so a throwing load
                            // leaves both states untouched, and the exception is only printed.
                            setInvoiceFile(screenState, InvoiceFileLoader.load(file))
                            setUploading(setUploading1, true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }

        }
    }

    constructor(
        hostState: SnackbarHostState,
        activity: FragmentActivity,
        focusManager: FocusManager,
        context: Context,
        screenState: ValueWithSetter,
        invoiceFileState: ValueWithSetter,
        uploadingState: ValueWithSetter,
    ) : this(
        1,
        hostState,
        focusManager,
        context,
        invoiceFileState,
        activity,
        screenState,
        uploadingState,
    )

    constructor(
        navigateBack: () -> Unit,
        context: Context,
        showDialogState: () -> Unit,
        hideDialogState1: (Any?) -> Unit,
        activity: FragmentActivity,
        viewModel: AttachmentViewModel,
        screenState: ValueWithSetter,
    ) : this(
        0,
        navigateBack,
        showDialogState,
        context,
        hideDialogState1,
        activity,
        screenState,
        viewModel,
    )
}
