/*
 * Composable body shared by three calls chosen by id. Id 0 draws a StyledLabel whose style comes
 * from a captured state holder, 1 draws a StyledLabel with a fixed TextStyle, and 2 draws a text
 * field container from TextFieldDefaults. Each constructor sets its id and fills the shared slots.
 * Every branch follows the same pattern: unbox changed, run the body only if the composer agrees,
 * wrap it in trace events while tracing, otherwise skip to the group end, and return Unit.
 */
package unnamed;

import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationItemLambda implements Function2 {
   public final int id;
   public final boolean enabled;
   /**
    * Holds NavigationItemColors in variants 0 and 1 and the interaction provider in variant 2.
    */
   public final Object colorsOrSource;
   /**
    * Holds isError in variant 2.
    */
   public final boolean active;
   /**
    * Holds the content Function2 in variants 0 and 1 and the TextFieldColors in variant 2.
    */
   public final Object contentOrColors;
   /**
    * Holds a StateHolder4 in variant 0, a TextStyle in variant 1 and a Shape in variant 2.
    */
   public final Object styleOrShape;

   /**
    * Sets id 1, the variant with a fixed text style.
    */
   public NavigationItemLambda( final boolean enabled, final TextStyle textStyle,  final NavigationItemColors colors,  final boolean active,  final Function2 content) {
      this.id = 1;
      this.enabled = enabled;
      this.styleOrShape = textStyle;
      this.colorsOrSource = colors;
      this.active = active;
      this.contentOrColors = content;
   }

   @Override public final Object invoke( final Object $composer,  final Object $changed) {
      switch (this.id) {
         case 0:
         {
            final ComposerHandle composer = (ComposerHandle) $composer;
            final int changed = ((Number) $changed).intValue();
            // Example: changed 2 gives (2 & 3) != 2 false with bit 0 clear, so the composer may
            // skip. When shouldExecute returns false, skipToGroupEnd passes over this group.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(22475789, changed, -1, "androidx.compose.material3.AnimatedNavigationItem.<anonymous>.<anonymous> (NavigationItem.kt:387)");
               }

               // The style is obtained on each run by passing the state holder to
               // NavigationItemKt's helper, not stored as a TextStyle.
               NavigationItemKt.StyledLabel(this.enabled, NavigationItemKt.AnimatedNavigationItem_DQd_Gtc$lambda$26$lambda$19((StateHolder4) this.styleOrShape), (NavigationItemColors) this.colorsOrSource, this.active, (Function2) this.contentOrColors, composer, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1:
         {
            final ComposerHandle composer = (ComposerHandle) $composer;
            final int changed = ((Number) $changed).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1062206119, changed, -1, "androidx.compose.material3.NavigationItem.<anonymous> (NavigationItem.kt:254)");
               }

               NavigationItemKt.StyledLabel(this.enabled, (TextStyle) this.styleOrShape, (NavigationItemColors) this.colorsOrSource, this.active, (Function2) this.contentOrColors, composer, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default:
         {
            final ComposerHandle composer = (ComposerHandle) $composer;
            final int changed = ((Number) $changed).intValue();
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(417908150, changed, -1, "androidx.compose.material3.TextFieldDefaults.DecorationBox.<anonymous> (TextFieldDefaults.kt:390)");
               }

               // Uses the bare ModifierCompanion and the default focused and unfocused indicator
               // thicknesses. The two trailing ints are fixed values, not taken from changed.
               TextFieldDefaults.INSTANCE.Container_4EFweAY(this.enabled, this.active, (InteractionsProvider) this.colorsOrSource, ModifierCompanion.INSTANCE, (TextFieldColors) this.contentOrColors, (Shape) this.styleOrShape, TextFieldDefaults.INSTANCE.getFocusedIndicatorThickness_D9Ej5fM(), TextFieldDefaults.INSTANCE.getUnfocusedIndicatorThickness_D9Ej5fM(), composer, 114822144, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets id 0; the state holder goes into styleOrShape in place of a style.
    */
   public NavigationItemLambda( final boolean enabled,  final NavigationItemColors colors,  final boolean active,  final Function2 content,  final StateHolder4 textStyleState) {
      this.id = 0;
      this.enabled = enabled;
      this.colorsOrSource = colors;
      this.active = active;
      this.contentOrColors = content;
      this.styleOrShape = textStyleState;
   }

   /**
    * Sets id 2; isError is stored in active, so in this variant active carries the error state.
    */
   public NavigationItemLambda( final boolean enabled,  final boolean isError,  final InteractionsProvider interactionSource,  final TextFieldColors colors,  final Shape shape) {
      this.id = 2;
      this.enabled = enabled;
      this.active = isError;
      this.colorsOrSource = interactionSource;
      this.contentOrColors = colors;
      this.styleOrShape = shape;
   }
}
