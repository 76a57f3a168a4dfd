/*
 * Routes one two-argument call to one of fourteen bodies chosen by kind, casting the two values
 * captured at construction and the two call arguments to the types that body needs. Kinds 0 to 12
 * each have a branch, and every other kind, negative ones included, falls to the unit-section
 * branch. Nothing is checked up front, so a kind paired with captures or arguments of the wrong
 * type fails with a ClassCastException only when invoke runs.
 */
package unnamed

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.addPlatformTextContextMenuItems
import androidx.compose.foundation.text.selection.l
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.tooling.PreviewActivity
import androidx.savedstate.compose.serialization.serializers.SnapshotStateListSerializer
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.encodeToSavedState

import java.time.LocalDateTime

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationStrategy

import net.galrevo.booking.compose.components.itemselector.partnerSelector.pickContactCard
import net.galrevo.booking.compose.components.unitsheet.unitSectionContent
import net.galrevo.booking.compose.theme.GalrevoSpacing
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.applyDateRange
import net.galrevo.booking.ui.sharedpartner_compose.composable.sharedPartnerListContent
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity
import net.galrevo.booking.ui.view.fragments.more.menuRowContent

class ComposeLambdaDispatcher(
  private val kind: Int,
  private val capture1: Any,
  private val capture2: Any,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> LoginRegisterActivity.handleCaptchaResult(
        capture1 as LoginRegisterActivity,
        capture2 as (Boolean, String) -> Unit,
        p1 as Boolean,
        p2 as String
      )
      1 -> menuRowContent(
        capture1 as () -> Unit,
        capture2 as String,
        p1 as Composer,
        p2 as Int
      )
      2 -> pickContactCard(
        capture1 as IntentLauncher,
        capture2 as Intent,
        p1 as Composer,
        p2 as Int
      )
      3 -> PreviewActivity.i(
        capture1 as Array<Any?>,
        capture2 as ItemState,
        p1 as Composer,
        p2 as Int
      )
      4 -> PreviewActivity.h(
        capture1 as String,
        capture2 as String,
        p1 as Composer,
        p2 as Int
      )
      // Scrolls by the gap between the incoming float and the running total, then adds what
      // scrollBy reports, so the total tracks what was actually consumed; with a total of 10 and
      // an input of 25 it asks for 15, and if 12 is consumed the total becomes 22.
      5 -> {
        val accumulated = capture1 as FloatBox
        val scrollable = capture2 as Scrollable
        val floatValue = p1 as Float
        val previous = accumulated.value
        accumulated.value = previous + scrollable.scrollBy(floatValue - previous)
        Unit
      }
      // The LongRef holds a packed Offset; the delta from it to p1 is scrolled as user input, and
      // the scrolled amount is added back and stored packed again, so the next call measures from
      // the consumed position.
      6 -> {
        val ref = capture1 as Ref.LongRef
        val scope = capture2 as AnimationScope2
        val offset = p1 as Offset
        val offset1 = p2 as Offset
        val scrolled = scope.scrollBy(offset - Offset(ref.element), NestedScrollSource.UserInput)
        ref.element = (Offset(ref.element) + scrolled).packedValue
        Unit
      }
      // Ignores p1 and encodes p2 with the captured serializer and saved-state configuration,
      // returning the encoded result.
      7 -> encodeToSavedState(
        (capture1 as SnapshotStateListSerializer<*>) as SerializationStrategy<Any?>,
        p2,
        capture2 as SavedStateConfiguration
      )
      8 -> sharedPartnerListContent(
        capture1 as AppTypography,
        capture2 as GalrevoSpacing,
        p1 as Composer,
        p2 as Int
      )
      9 -> applyDateRange(
        capture1 as SingleCategoryFilter,
        capture2 as (SealedLocalDateRange) -> Unit,
        p1 as LocalDateTime,
        p2 as LocalDateTime
      )
      // The call receives the Context from p2 before the menu builder scope from p1, the reverse
      // of the order the next branch reads them in.
      10 -> l(
        capture1 as TextFieldSelectionManager,
        capture2 as CoroutineScope,
        p2 as Context,
        p1 as TextContextMenuBuilderScope
      )
      // Adds the platform context-menu items using the field's editability, both visual-text
      // values and its selection behaviours, with a ContextMenuLambda built from the same state,
      // scope and context and kind 25.
      11 -> {
        val state = capture1 as TextFieldSelectionState
        val coroutineScope = capture2 as CoroutineScope
        val scope = p1 as TextContextMenuBuilderScope
        val context = p2 as Context
        addPlatformTextContextMenuItems(
          scope,
          context,
          state.editable,
          state.textFieldState.visualText.n,
          state.textFieldState.visualText.v,
          state.platformSelectionBehaviors,
          ContextMenuLambda(state, coroutineScope, context, 25)
        )
        Unit
      }
      // The wrapper uses the captured colour scheme and the heading styles as typography, and is
      // invoked with the Composer and Int from p1 and p2, whose return value becomes the result.
      12 -> {
        val colorScheme = capture1 as ColorScheme
        val content = capture2 as @Composable () -> Unit
        // Wraps the content in the app's Material theme
        val themedContent: @Composable () -> Unit = {
          MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography2.headingStyles,
            content = content,
          )
        }
        (themedContent as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
      }
      else -> unitSectionContent(
        capture1 as UnitSectionModel,
        capture2 as String,
        p1 as Composer,
        p2 as Int
      )
    }
  }
}
