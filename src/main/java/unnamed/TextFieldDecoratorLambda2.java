/*
 * Zero-argument callback bound to a node and a position: mode 0 returns
 * TextFieldDecoratorModifierNode.s(node, position), and every other mode returns
 * TextFieldDecoratorModifierNode.A(node, position).
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorLambda2 implements Function0 {
   public final int mode;
   public final TextFieldDecoratorModifierNode node;
   public final int position;

   public TextFieldDecoratorLambda2(TextFieldDecoratorModifierNode node, int position, int mode) {
      this.mode = mode;
      this.node = node;
      this.position = position;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return TextFieldDecoratorModifierNode.s(this.node, this.position);
         default:
            return TextFieldDecoratorModifierNode.A(this.node, this.position);
      }
   }
}
