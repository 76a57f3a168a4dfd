package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.internal.BasicTooltipKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda5 implements Function2 {
   public final int mode;
   public final Object stateHolder;
   public final Function2 content;
   public final Object extraHolder;
   public final Modifier shape;
   public final Function0 colors;
   public final boolean enabled;
   public final boolean selected;
   public final ModifierHolder interactionSource;
   public final boolean alwaysShowLabel;
   public final int sizeArg;
   public final int flags;

   public ComposeLambda5(PopupPositionProvider positionProvider, Function2 content, ModalDialog dialog, Modifier shape, Function0 colors, boolean enabled, boolean selected, boolean alwaysShowLabel, Function2 interactionSource, int sizeArg, int flags) {
      this.mode = 0;
      this.stateHolder = positionProvider;
      this.content = content;
      this.extraHolder = dialog;
      this.shape = shape;
      this.colors = colors;
      this.enabled = enabled;
      this.selected = selected;
      this.alwaysShowLabel = alwaysShowLabel;
      this.interactionSource = interactionSource;
      this.sizeArg = sizeArg;
      this.flags = flags;
   }

   public ComposeLambda5(PopupPositionProvider positionProvider, Function3 interactionSource, ModalDialog dialog, Modifier shape, Function0 colors, boolean enabled, boolean selected, boolean alwaysShowLabel, Function2 content, int sizeArg, int flags) {
      this.mode = 2;
      this.stateHolder = positionProvider;
      this.interactionSource = interactionSource;
      this.extraHolder = dialog;
      this.shape = shape;
      this.colors = colors;
      this.enabled = enabled;
      this.selected = selected;
      this.alwaysShowLabel = alwaysShowLabel;
      this.content = content;
      this.sizeArg = sizeArg;
      this.flags = flags;
   }

   public ComposeLambda5(boolean enabled, Function0 colors, Function2 content, Modifier shape, boolean selected, Function2 interactionSource, boolean alwaysShowLabel, NavigationRailItemColors itemColors, ChipColors2 chipColors, int sizeArg, int flags) {
      this.mode = 1;
      this.enabled = enabled;
      this.colors = colors;
      this.content = content;
      this.shape = shape;
      this.selected = selected;
      this.interactionSource = interactionSource;
      this.alwaysShowLabel = alwaysShowLabel;
      this.stateHolder = itemColors;
      this.extraHolder = chipColors;
      this.sizeArg = sizeArg;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      switch (this.mode) {
         case 0: {
            PopupPositionProvider positionProvider = (PopupPositionProvider)this.stateHolder;
            ModalDialog dialog = (ModalDialog)this.extraHolder;
            Function2 interaction = (Function2)this.interactionSource;
            return BasicTooltipKt.f(positionProvider, this.content, dialog, this.shape, this.colors, this.enabled, this.selected, this.alwaysShowLabel, interaction, this.sizeArg, this.flags, (Composer)composerObj, (Integer)changedObj);
         }
         case 1: {
            Function2 interaction = (Function2)this.interactionSource;
            NavigationRailItemColors itemColors = (NavigationRailItemColors)this.stateHolder;
            ChipColors2 chipColors = (ChipColors2)this.extraHolder;
            return NavigationRailKt.a(this.enabled, this.colors, this.content, this.shape, this.selected, interaction, this.alwaysShowLabel, itemColors, chipColors, this.sizeArg, this.flags, (Composer)composerObj, (Integer)changedObj);
         }
         default: {
            PopupPositionProvider positionProvider = (PopupPositionProvider)this.stateHolder;
            Function3 interaction = (Function3)this.interactionSource;
            ModalDialog dialog = (ModalDialog)this.extraHolder;
            return TooltipKt.a(positionProvider, interaction, dialog, this.shape, this.colors, this.enabled, this.selected, this.alwaysShowLabel, this.content, this.sizeArg, this.flags, (Composer)composerObj, (Integer)changedObj);
         }
      }
   }
}
