/*
 * Collects UI events from a flow and acts on them in one of two modes fixed at construction. Mode
 * 0 handles general screen events with snackbars, dialogs, navigation, focus moves, state writes
 * and toasts. Mode 1 handles category settings results. The private constructor stores the
 * mode-specific objects in first, second and third, and emit casts them back by mode, so these
 * slots hold different types in each mode.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.FlowCollector
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.showNetworkDialog

class UiEventCollector private constructor(
    val mode: Int,
    val context: Context,
    val first: Any,
    val second: Any,
    val third: Any,
    val composeState: MutableState<Any?>
) : FlowCollector<Any?> {
    // Constructor for category dialog events (type 1)
    constructor(
        context: Context,
        onPositiveLabelChange: (Any?) -> Unit,
        reopenTagSelection: () -> Unit,
        categoryState: State<CategorySettingsUiState>,
        isTagSelectionShown: MutableState<Any?>
    ) : this(1, context, onPositiveLabelChange, reopenTagSelection, categoryState, isTagSelectionShown)

    // Constructor for main Ui events (type 0)
    constructor(
        snackbarHostState: SnackbarHostState,
        activity: FragmentActivity,
        focusManager: FocusManager,
        context: Context,
        currentError: MutableState<Any?>
    ) : this(0, context, snackbarHostState, activity, focusManager, currentError)

    /**
     * Any mode other than 0 is treated as mode 1. A value that matches no listed event throws
     * NoWhenBranchMatchedException, which propagates out of emit into the collecting coroutine.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as UiEvent2
                // second is cast before dispatch, so mode 0 needs a FragmentActivity there for
                // every event, even events that never use it.
                val activity = second as FragmentActivity
                when (event) {
                    is SnackbarEvent -> {
                        (first as SnackbarHostState).showSnackbar(event.message)
                    }
                    is NetworkErrorEvent -> {
                        showNetworkDialog(activity)
                    }
                    // OpenMainScreenEvent and MoveFocusEvent are matched by equality, not by type.
                    // A focus move always goes one step Down.
                    OpenMainScreenEvent -> {
                        MainActivityLauncher.open(activity)
                    }
                    MoveFocusEvent -> {
                        (third as FocusManager).moveFocus(FocusDirection.Down)
                    }
                    is StateValueEvent -> {
                        // Writes the event's value straight into composeState, so readers of that
                        // state pick it up on recomposition.
                        composeState.value = event.value
                    }
                    is ToastEvent -> {
                        Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> { // mode == 1
                val event = value as CategorySettingsEvent
                when (event) {
                    // On edit, a fixed toast is shown, then first is called with the category held
                    // in the third state at the moment the event arrives.
                    CategoryResultEvent.EDITED -> {
                        Toast.makeText(context, "دسته\u200Cبندی با موفقیت ویرایش شد", Toast.LENGTH_SHORT).show()
                        (first as Function1<Any?, Unit>).invoke((third as State<CategorySettingsUiState>).value.category)
                    }
                    CategoryResultEvent.DIALOG_CLOSED -> {
                        // Closing the dialog writes false into composeState, which is the flag the
                        // mode 1 constructor receives.
                        composeState.value = false
                    }
                    is CategoryErrorEvent -> {
                        Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                    }
                    // On archive, a fixed toast is shown, then the second callback runs with no
                    // arguments.
                    CategoryResultEvent.ARCHIVED -> {
                        Toast.makeText(context, "دسته\u200Cبندی با موفقیت بایگانی شد", Toast.LENGTH_SHORT).show()
                        (second as Function0<Unit>).invoke()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
