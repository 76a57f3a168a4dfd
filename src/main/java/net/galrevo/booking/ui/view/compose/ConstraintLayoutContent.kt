/*
 * Composes one bank-account row inside a ConstraintLayoutScope: icon, title, colored balance text,
 * arrow, bottom divider and two fixed-height spacers that bound the row vertically. Content must
 * run within the scope's composition: it resets the scope, creates fresh references and constrains
 * every child against them. It also writes the shared tracker and composition-source states.
 * Finally it schedules ConstraintAnchorAction, which shares the start, end and channel objects
 * with the caller.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import java.util.Locale
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.TextBold16SingleLine
import net.galrevo.booking.compose.components.TextDemiBold14SingleLine
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.BankAccountWithBalance
import unnamed.ArrowConstraintBlock
import unnamed.ChainConstraintBlock
import unnamed.CompositionSource
import unnamed.CompositionSourceState
import unnamed.ConstraintsApplier
import unnamed.EventChannel
import unnamed.LambdaDispatcher2
import unnamed.StatusColors

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: CompositionSource,
    private val scope: ConstraintLayoutScope,
    private val channel: EventChannel,
    private val start: MutableState<ConstraintsApplier?>,
    private val end: MutableState<ConstraintsApplier?>,
    private val modifier: Modifier,
    private val item: BankAccountWithBalance
) {
    @Composable
    fun Content() {
        // The tracker state is written on every composition of the row.
        contentTracker.value = Unit
        // Only the first composition moves the source out of Unknown; any later value is left as
        // it is.
        if (compositionSource.value == CompositionSourceState.Unknown) {
            compositionSource.value = CompositionSourceState.Content
        }
        // reset clears the references created by a previous composition, so createRefs below
        // starts again from the same ids each time instead of adding new ones.
        scope.reset()
        // createRefs returns a holder that supports destructuring; only the first seven references
        // are taken and used.
        val constrainedLayoutReferences = scope.createRefs()
        val (iconRef: ConstrainedLayoutReference, dividerRef: ConstrainedLayoutReference, toggleRef: ConstrainedLayoutReference, nameRef: ConstrainedLayoutReference, balanceRef: ConstrainedLayoutReference, topSpacerRef: ConstrainedLayoutReference, bottomSpacerRef: ConstrainedLayoutReference) = constrainedLayoutReferences
        // Both spacers are 16dp tall and start from the passed-in modifier, so any modifier
        // supplied by the caller applies to them but not to the other children.
        val s: Modifier = modifier.height(16.dp)
        Spacer(
            with(scope) {
                s.constrainAs(topSpacerRef, LambdaDispatcher2.TOP_SPACER_CONSTRAINTS)
            }
        )
        val s2: Modifier = modifier.height(16.dp)
        Spacer(
            with(scope) {
                s2.constrainAs(bottomSpacerRef, LambdaDispatcher2.BOTTOM_SPACER_CONSTRAINTS)
            }
        )
        val bankName = item.bankAccount.title
        val nameModifier: Modifier = Modifier.padding(start = 8.dp)
        TextBold16SingleLine(
            with(scope) {
                // The title's constraints reference the icon, balance and both spacers, and the
                // balance's constraints reference the title, arrow and spacers, so the middle
                // elements are positioned relative to each other.
                nameModifier.constrainAs(
                    nameRef,
                    ChainConstraintBlock(iconRef, balanceRef, topSpacerRef, bottomSpacerRef, 0)
                )
            },
            bankName,
            StatusColors.primaryText
        )
        val balance: Long = item.balance
        val delimited: String? = CurrencyHelp.toTomanDelimited(balance)
        // A sign marker is added only for negative balances, and it goes after the delimited
        // amount rather than before it.
        val negative: String = if (balance < 0L) "\u2011" else ""
        // Chooses the color by sign: for example, 0 gives neutral, -5000 gives negative and 5000
        // gives positive.
        val color: Color = if (balance == 0L) {
            StatusColors.neutral
        } else if (balance < 0L) {
            StatusColors.negative
        } else {
            StatusColors.positive
        }
        TextDemiBold14SingleLine(
            with(scope) {
                Modifier.constrainAs(
                    balanceRef,
                    ChainConstraintBlock(nameRef, toggleRef, topSpacerRef, bottomSpacerRef, 1)
                )
            },
            String.format(Locale.US, "%s%s%s", delimited, negative, "تومان"), color,
            TextAlign.End
        )
        // The remembered values are only starting values, because the branch below assigns both
        // states on every composition.
        val title = remember { mutableStateOf(R.drawable.ic_money_dollar) }
        val color2 = remember { mutableStateOf(StatusColors.secondary) }
        val type: AccountType? = item.bankAccount.accountType
        val typeValue: Int? = type?.value
        // Trace: a type value of 2 gives the money icon in the accent color. A value of 1, a
        // missing account type or any other value gives the bank icon in the primary text color.
        if (typeValue == null || typeValue != 1) {
            if (typeValue == null || typeValue != 2) {
                title.value = R.drawable.ic_bank
                color2.value = StatusColors.primaryText
            } else {
                title.value = R.drawable.ic_money_dollar
                color2.value = StatusColors.accent
            }
        } else {
            title.value = R.drawable.ic_bank
            color2.value = StatusColors.primaryText
        }
        val iconModifier: Modifier = with(scope) {
            Modifier.constrainAs(iconRef, LambdaDispatcher2.FILL_TOP_BOTTOM_START)
        }
        Icon(
            painterResource(title.value),
            "bank account",
            iconModifier, color2.value
        )
        val arrowModifier: Modifier = Modifier.padding(start = 12.dp)
        Icon(
            painterResource(R.drawable.ic_right_arrow),
            "bank account",
            with(scope) {
                // The arrow is constrained against the balance reference, with 12dp padding before
                // it.
                arrowModifier.constrainAs(toggleRef, ArrowConstraintBlock(balanceRef, 0))
            },
            StatusColors.secondary
        )
        HorizontalDivider(
            with(scope) {
                // The light gray background is applied before constrainAs, and the divider is 1dp
                // thick.
                Modifier.background(Color(0xFFF5F5F5))
                    .constrainAs(dividerRef, LambdaDispatcher2.CONSTRAIN_START_END_BOTTOM_FILL)
            },
            1.dp
        )
        // SideEffect runs only after this composition has been applied, so the anchor action sees
        // the references constrained in this pass.
        SideEffect(ConstraintAnchorAction(scope, start, end, channel))
    }
}
