/*
 * Captures every argument of a text-field decoration box call so the call can be repeated later.
 * It does this as a two-argument function that takes a composer and an int. The constructor that
 * takes a Shape builds the filled form (variant 1), and the one that takes a border lambda after
 * the padding builds the outlined form (variant 0). The single shapeOrBorder field holds whichever
 * of the two was given. invoke casts that field back to the type its variant expects and forwards
 * all captured values, in the target method's own parameter order, to the matching method on the
 * captured defaults object.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextFieldDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorationBoxLambda extends Lambda implements Function2 {
   // 0: outlined decoration box, otherwise: filled decoration box
   public final int variant;
   public final TextFieldDefaults defaults;
   public final String value;
   public final Function2 innerTextField;
   public final boolean enabled;
   public final boolean singleLine;
   public final VisualTransformationHolder visualTransformation;
   public final InteractionsProvider interactionSource;
   public final boolean isError;
   public final Function2 label;
   public final Function2 placeholder;
   public final Function2 leadingIcon;
   public final Function2 trailingIcon;
   // the shape for the filled variant, the border lambda for the outlined one
   public final Object shapeOrBorder;
   public final TextStyleHolder2 colors;
   public final PaddingValues contentPadding;
   /**
    * These masks are recorded from the original call and replayed on every invoke. Following the
    * Compose convention, changed1 covers arguments beyond the first mask, and defaultMask marks
    * which optional arguments were left at their defaults.
    */
   public final int changed;
   public final int changed1;
   public final int defaultMask;

   /**
    * Filled form: the Shape arrives before colors and is stored in shapeOrBorder, and invoke later
    * casts it back to Shape for TextFieldDecorationBox.
    */
   public TextFieldDecorationBoxLambda(final TextFieldDefaults defaults, final String value, final Function2 innerTextField, final boolean enabled, final boolean singleLine, final VisualTransformationHolder visualTransformation, final InteractionsProvider interactionSource, final boolean isError, final Function2 label, final Function2 placeholder, final Function2 leadingIcon, final Function2 trailingIcon, final Shape shape, final TextStyleHolder2 colors, final PaddingValues contentPadding, final int changed, final int changed1, final int defaultMask) {
      super(2);
      this.variant = 1;
      this.defaults = defaults;
      this.value = value;
      this.innerTextField = innerTextField;
      this.enabled = enabled;
      this.singleLine = singleLine;
      this.visualTransformation = visualTransformation;
      this.interactionSource = interactionSource;
      this.isError = isError;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.shapeOrBorder = shape;
      this.colors = colors;
      this.contentPadding = contentPadding;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaultMask = defaultMask;
   }

   /**
    * Outlined form: the border lambda arrives after contentPadding and is stored in the same
    * field, so the two forms share every other field.
    */
   public TextFieldDecorationBoxLambda(final TextFieldDefaults defaults, final String value, final Function2 innerTextField, final boolean enabled, final boolean singleLine, final VisualTransformationHolder visualTransformation, final InteractionsProvider interactionSource, final boolean isError, final Function2 label, final Function2 placeholder, final Function2 leadingIcon, final Function2 trailingIcon, final TextStyleHolder2 colors, final PaddingValues contentPadding, final Function2 border, final int changed, final int changed1, final int defaultMask) {
      super(2);
      this.variant = 0;
      this.defaults = defaults;
      this.value = value;
      this.innerTextField = innerTextField;
      this.enabled = enabled;
      this.singleLine = singleLine;
      this.visualTransformation = visualTransformation;
      this.interactionSource = interactionSource;
      this.isError = isError;
      this.label = label;
      this.placeholder = placeholder;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.colors = colors;
      this.contentPadding = contentPadding;
      this.shapeOrBorder = border;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaultMask = defaultMask;
   }

   @Override
   public final Object invoke(final Object composerArg, final Object flagsArg) {
      final Unit instance = Unit.INSTANCE;
      switch (this.variant) {
         case 0: {
            final Composer composer = (Composer)composerArg;
            ((Number)flagsArg).intValue();
            // The int argument is unboxed but not used; only the captured masks reach the call.
            // Setting bit 0 of changed before updateChangedFlags marks the repeated call as
            // forced, while changed1 and defaultMask pass through unchanged. The outlined method
            // takes the border last, after contentPadding.
            this.defaults.OutlinedTextFieldDecorationBox(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.colors, this.contentPadding, (Function2)this.shapeOrBorder, composer, ComposeUtils.updateChangedFlags(this.changed | 0x1), ComposeUtils.updateChangedFlags(this.changed1), this.defaultMask);
            return instance;
         }
         default: {
            final Composer composer = (Composer)composerArg;
            ((Number)flagsArg).intValue();
            // The filled method takes the shape before colors, so the cast Shape goes in that
            // position rather than last as in the outlined branch.
            this.defaults.TextFieldDecorationBox(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, (Shape)this.shapeOrBorder, this.colors, this.contentPadding, composer, ComposeUtils.updateChangedFlags(this.changed | 0x1), ComposeUtils.updateChangedFlags(this.changed1), this.defaultMask);
            return instance;
         }
      }
   }
}
