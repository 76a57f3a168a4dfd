/*
 * Composable content lambda that draws the outlined border box of a text field through
 * TextFieldDefaults.BorderBox_nbWgWpA, using the captured enabled, error, interaction source,
 * colors and shape. The variant chosen at construction changes only the trace key and label; every
 * branch makes the same border call with the same values and constant arguments, and every path
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda extends Lambda implements Function2 {
   public final OutlineShape shape;
   public final boolean enabled;
   public final boolean isError;
   public final InteractionsProvider interactionSource;
   public final TextStyleHolder2 colors;
   public final int variant;

   public OutlinedTextFieldLambda(boolean enabled, boolean isError, InteractionsProvider interactionSource, TextStyleHolder2 colors, OutlineShape shape, int variant) {
      // Arity 2 matches Function2: the arguments are the composer and the changed bitmask.
      super(2);
      this.variant = variant;
      this.enabled = enabled;
      this.isError = isError;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      InteractionsProvider source = this.interactionSource;
      Unit unit = Unit.a;
      boolean alwaysExecute = false;
      ComposerScope composer;
      int changed;
      // Each branch casts the first argument to ComposerScope and the second to an int bitmask
      // before deciding whether to run.
      switch(variant) {
      case 0:
         composer = (ComposerScope)composerArg;
         changed = ((Number)changedArg).intValue();
         // The first argument is false only when the two low bits equal 2: changed 6 gives 6 & 3 =
         // 2, so false is passed, while changed 5 gives 1, so true; the low bit goes along as the
         // second argument. When shouldExecute returns false the group is skipped with
         // skipToGroupEnd and nothing is drawn.
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return unit;
         }

         // Trace start and end are both guarded by isTraceInProgress, so a trace section is opened
         // and closed only while tracing is active; the key and label identify this call site.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-794566495, changed, -1, "androidx.compose.material.OutlinedTextField.<anonymous>.<anonymous> (OutlinedTextField.kt:606)");
         }

         // The two zero floats and the trailing integer arguments are the same in every branch, so
         // the variants differ only in how they are traced.
         TextFieldDefaults.INSTANCE.BorderBox_nbWgWpA(this.enabled, this.isError, (InteractionSourceRef)source, this.colors, this.shape, 0.0F, 0.0F, composer, 12582912, 96);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         break;
      // Variants 1 to 3 repeat variant 0 step for step; only the trace key and label differ.
      case 1:
         composer = (ComposerScope)composerArg;
         changed = ((Number)changedArg).intValue();
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return unit;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1422288378, changed, -1, "androidx.compose.material.OutlinedTextField.<no name provided>.Decoration.<anonymous> (OutlinedTextField.kt:247)");
         }

         TextFieldDefaults.INSTANCE.BorderBox_nbWgWpA(this.enabled, this.isError, (InteractionSourceRef)source, this.colors, this.shape, 0.0F, 0.0F, composer, 12582912, 96);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         break;
      case 2:
         composer = (ComposerScope)composerArg;
         changed = ((Number)changedArg).intValue();
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return unit;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1757478222, changed, -1, "androidx.compose.material.OutlinedTextField.<anonymous>.<anonymous> (OutlinedTextField.kt:398)");
         }

         TextFieldDefaults.INSTANCE.BorderBox_nbWgWpA(this.enabled, this.isError, (InteractionSourceRef)source, this.colors, this.shape, 0.0F, 0.0F, composer, 12582912, 96);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         break;
      case 3:
         composer = (ComposerScope)composerArg;
         changed = ((Number)changedArg).intValue();
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return unit;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1223036728, changed, -1, "androidx.compose.material.OutlinedSecureTextField.<no name provided>.Decoration.<anonymous> (SecureTextField.kt:299)");
         }

         TextFieldDefaults.INSTANCE.BorderBox_nbWgWpA(this.enabled, this.isError, (InteractionSourceRef)source, this.colors, this.shape, 0.0F, 0.0F, composer, 12582912, 96);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         break;
      default:
         composer = (ComposerScope)composerArg;
         changed = ((Number)changedArg).intValue();
         // alwaysExecute is always false here, so this test matches the one in the other branches;
         // only the layout is inverted, with skipToGroupEnd in the else branch.
         if (composer.shouldExecute((changed & 3) != 2 ? true : alwaysExecute, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(2147252344, changed, -1, "androidx.compose.material.TextFieldDefaults.OutlinedTextFieldDecorationBox.<anonymous> (TextFieldDefaults.kt:659)");
            }

            // Unlike the other branches this passes interactionSource without the
            // InteractionSourceRef cast.
            TextFieldDefaults.INSTANCE.BorderBox_nbWgWpA(this.enabled, this.isError, this.interactionSource, this.colors, this.shape, 0.0F, 0.0F, composer, 12582912, 96);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }
      }

      // Branches that draw fall through to here and also return Unit.
      return unit;
   }
}
