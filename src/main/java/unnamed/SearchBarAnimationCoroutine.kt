/*
 * A suspend lambda with two jobs chosen by variant. Variant 0, set by the five-argument
 * constructor, animates an Animatable between 0 and 1 and clears related state after collapsing.
 * Variant 1, set by the ViewModel constructor, creates or updates a reminder and publishes the
 * result. Each constructor leaves the other job's fields null, and invoke asserts non-null only on
 * the fields its own variant set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.AnimationEnterFloatSpec
import androidx.compose.material3.AnimationExitFloatSpec
import androidx.compose.material3.AnimationPredictiveBackExitFloatSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders
import org.bson.types.ObjectId as EntityId

/**
 * Private so that only the two public constructors below can pick a variant along with its
 * matching non-null fields.
 */
public class SearchBarAnimationCoroutine private constructor(
   private val variant: Int,
   private val isExpanded: Boolean,
   private val animatable: Animatable<Float, AnimationVector1D>?,
   private val imeInset: MutableFloatState?,
   private val textField: MutableState<in Nothing?>?,
   private val animatableProgress: MutableState<in Nothing?>?,
   private val reminderViewModel: ViewModelReminders?
) : suspend (CoroutineScope) -> Unit {

   public constructor(
      animatable: Animatable<Float, AnimationVector1D>,
      isExpanded: Boolean,
      imeInset: MutableFloatState,
      textField: MutableState<in Nothing?>,
      animatableProgress: MutableState<in Nothing?>
   ) : this(0, isExpanded, animatable, imeInset, textField, animatableProgress, null)

   public constructor(reminderViewModel: ViewModelReminders, isExpanded: Boolean) :
      this(1, isExpanded, null, null, null, null, reminderViewModel)

   override suspend fun invoke(scope: CoroutineScope) {
      // Any variant other than 0 takes the reminder path.
      when (variant) {
         0 -> animate(animatable!!, isExpanded, imeInset!!, textField!!, animatableProgress!!)
         else -> createOrUpdateReminder(reminderViewModel!!, isExpanded)
      }
   }

   private suspend fun animate(
      animatable: Animatable<Float, AnimationVector1D>,
      isExpanded: Boolean,
      imeInset: MutableFloatState,
      textField: MutableState<in Nothing?>,
      animatableProgress: MutableState<in Nothing?>
   ) {
      // A value strictly between 0 and 1, such as 0.4, picks the predictive-back exit spec
      // whatever isExpanded says. Only 0, 1 or values outside that range fall through to the enter
      // or exit spec.
      val animationSpec =
         if (animatable.value > 0.0F && animatable.value < 1.0F) {
            AnimationPredictiveBackExitFloatSpec
         } else if (isExpanded) {
            AnimationEnterFloatSpec
         } else {
            AnimationExitFloatSpec
         }

      val targetValue = if (isExpanded) 1.0F else 0.0F
      // Skips animateTo when the value is already at the target, for example 1 with isExpanded
      // true.
      if (animatable.value != targetValue) {
         animatable.animateTo(targetValue, animationSpec)
      }

      // Runs only after animateTo returns. A cancelled animation throws before reaching this
      // point, leaving the states untouched.
      if (!isExpanded) {
         imeInset.floatValue = Float.NaN
         textField.value = null
         animatableProgress.value = null
      }
   }

   private suspend fun createOrUpdateReminder(reminderViewModel: ViewModelReminders, isExpanded: Boolean) {
      // LoadingState(false) goes out first on both paths, before any check or repository call.
      reminderViewModel.responseCreateOrUpdateReminder.i(LoadingState(false))
      // isExpanded false leads to createReminder, and true leads to updateReminder.
      if (!isExpanded) {
         val response = reminderViewModel.responseCreateOrUpdateReminder
         // A blank partner id ends here with an error, before EntityId is built from it below.
         if (ComposeHelpers.isBlankIgnoringZws((reminderViewModel.createUpdateState.value as CreateUpdateState).partnerId)) {
            response.i(ErrorResult(null, "Partner id is Null!", null, ErrorSource.DATABASE))
            return
         }

         val remindersRepository = reminderViewModel.remindersRepository
         val description = (reminderViewModel.createUpdateState.value as CreateUpdateState).description
         // createUpdateState.value is re-read and cast at each step, so each field comes from
         // whatever state is current at that read.
         val dueAt = ((reminderViewModel.createUpdateState.value as CreateUpdateState).dueAt).formatIsoDateTime()
         val partnerId = EntityId((reminderViewModel.createUpdateState.value as CreateUpdateState).partnerId)
         response.i(remindersRepository.createReminder(description, dueAt, partnerId))
         return
      }

      val response = reminderViewModel.responseCreateOrUpdateReminder
      val reminderId = (reminderViewModel.createUpdateState.value as CreateUpdateState).reminderId
      if (reminderId == null) {
         response.i(ErrorResult(null, "Reminder id is Null!", null, ErrorSource.DATABASE))
         return
      }

      val remindersRepository = reminderViewModel.remindersRepository
      val description = (reminderViewModel.createUpdateState.value as CreateUpdateState).description
      val dueAt = ((reminderViewModel.createUpdateState.value as CreateUpdateState).dueAt).formatIsoDateTime()
      val result = remindersRepository.updateReminder(description, dueAt, reminderId)
      // A null from updateReminder is published as an ErrorResult with DATABASE source instead of
      // a result.
      if (result != null) {
         response.i(result)
         return
      }

      response.i(ErrorResult(null, "Reminder id is Null!", null, ErrorSource.DATABASE))
   }
}
