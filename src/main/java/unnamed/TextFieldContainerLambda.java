/*
 * Composable content lambdas that draw a Material 3 text field container. The branch picks
 * outlined defaults (0 to 3) or filled defaults (4 and any other value), plus the trace key and
 * label. Every branch passes the stored enabled flag, error flag, interaction source, colors and
 * shape unchanged to Container_4EFweAY. Each branch also passes null as the fourth argument, two
 * zero floats and the same fixed int arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContainerLambda implements Function2 {
   /**
    * Going by the trace labels: 0 to 2 are outlined text fields, 3 is the outlined secure field, 4
    * is the secure field, and every other value is the filled text field.
    */
   public final int branch;
   public final TextFieldColors colors;
   public final boolean enabled;
   public final boolean isError;
   public final InteractionSource interactionSource;
   public final Shape shape;

   /**
    * The branch is the last parameter here but the first field assigned.
    */
   public TextFieldContainerLambda(boolean var1, boolean var2, InteractionSource var3, TextFieldColors var4, Shape var5, int var6) {
      this.branch = var6;
      this.enabled = var1;
      this.isError = var2;
      this.interactionSource = var3;
      this.colors = var4;
      this.shape = var5;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      int var3 = this.branch;
      Object var5 = Unit.INSTANCE;
      switch (var3) {
         case 0:
            Composer var27 = (Composer)var1;
            int var29 = ((Number)var2).intValue();
            // The first argument is (changed & 3) != 2. For example, changed = 2 gives false, so
            // the composer may skip and skipToGroupEnd runs; changed = 0, 1 or 3 gives true.
            if (var27.shouldExecute((var29 & 3) != 2, var29 & 1)) {
               // Start and end are both guarded by the same trace check, which keeps trace events
               // balanced around the container call.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-98391231, var29, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous> (OutlinedTextField.kt:291)");
               }

               // The fields are final, so recomposing this lambda always draws with the values
               // captured at construction.
               OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, 0.0F, 0.0F, var27, 100663296, 200);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               var27.skipToGroupEnd();
            }

            return var5;
         case 1:
            Composer var26 = (Composer)var1;
            int var21 = ((Number)var2).intValue();
            // Same as case 0 but written with an early return; the behaviour is identical.
            if (!var26.shouldExecute((var21 & 3) != 2, var21 & 1)) {
               var26.skipToGroupEnd();
               return var5;
            }

            if (ComposerKt.isTraceInProgress()) {
               // Same container call as the earlier cases, but with a different trace key and
               // label.
               ComposerKt.traceEventStart(-656940872, var21, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous>.<anonymous> (OutlinedTextField.kt:456)");
            }

            OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, 0.0F, 0.0F, var26, 100663296, 200);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return var5;
         case 2:
            Composer var25 = (Composer)var1;
            int var20 = ((Number)var2).intValue();
            if (var25.shouldExecute((var20 & 3) != 2, var20 & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1409265477, var20, -1, "androidx.compose.material3.OutlinedTextField.<anonymous>.<anonymous>.<anonymous> (OutlinedTextField.kt:623)");
               }

               OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, 0.0F, 0.0F, var25, 100663296, 200);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               var25.skipToGroupEnd();
            }

            return var5;
         case 3:
            Composer var24 = (Composer)var1;
            int var17 = ((Number)var2).intValue();
            if (var24.shouldExecute((var17 & 3) != 2, var17 & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1406782897, var17, -1, "androidx.compose.material3.OutlinedSecureTextField.<anonymous>.<anonymous> (SecureTextField.kt:376)");
               }

               OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, 0.0F, 0.0F, var24, 100663296, 200);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               var24.skipToGroupEnd();
            }

            return var5;
         case 4:
            Composer var23 = (Composer)var1;
            int var13 = ((Number)var2).intValue();
            if (var23.shouldExecute((var13 & 3) != 2, var13 & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-43781811, var13, -1, "androidx.compose.material3.SecureTextField.<anonymous>.<anonymous> (SecureTextField.kt:205)");
               }

               // The only change from case 3 is the filled TextFieldDefaults object in place of
               // the outlined one.
               TextFieldDefaults.INSTANCE.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, 0.0F, 0.0F, var23, 100663296, 200);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               var23.skipToGroupEnd();
            }

            return var5;
         // Branch 5 and every unknown value draw the filled TextField container.
         default:
            Composer var22 = (Composer)var1;
            int var7 = ((Number)var2).intValue();
            if (var22.shouldExecute((var7 & 3) != 2, var7 & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-2009308227, var7, -1, "androidx.compose.material3.TextField.<anonymous>.<anonymous> (TextField.kt:339)");
               }

               TextFieldDefaults.INSTANCE.Container_4EFweAY(this.enabled, this.isError, this.interactionSource, null, this.colors, this.shape, 0.0F, 0.0F, var22, 100663296, 200);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               var22.skipToGroupEnd();
            }

            return var5;
      }
   }
}
