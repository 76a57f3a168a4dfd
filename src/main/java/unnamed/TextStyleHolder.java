package unnamed;

import java.util.Objects;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.TextUnit;

public final class TextStyleHolder {
   public final androidx.compose.ui.text.f textStyle;

   public TextStyleHolder(androidx.compose.ui.text.f textStyle) {
      this.textStyle = textStyle;
   }

   // The style is compared only by its layout-affecting attributes.
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TextStyleHolder) {
            androidx.compose.ui.text.f input = this.textStyle;
            AnnotatedString text = input.a;
            androidx.compose.ui.text.f otherInput = ((TextStyleHolder)other).textStyle;
            if (Objects.equals(text, otherInput.a) && input.b.hasSameLayoutAffectingAttributes(otherInput.b) && Objects.equals(input.c, otherInput.c) && input.d == otherInput.d && input.e == otherInput.e && input.f == otherInput.f && Objects.equals(input.g, otherInput.g) && input.h == otherInput.h && input.i == otherInput.i && Constraints.equals_impl0(input.j, otherInput.j)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      androidx.compose.ui.text.f input = this.textStyle;
      int textHash = input.a.hashCode() * 31;
      TextStyle style = input.b;
      SpanStyle spanStyle = style.spanStyle;
      int hash = TextUnit.hashCode_impl(spanStyle.fontSize) * 31;
      FontWeight fontWeight = spanStyle.fontWeight;
      hash = (hash + (fontWeight != null ? fontWeight.hashCode() : 0)) * 31;
      FontStyle fontStyle = spanStyle.fontStyle;
      hash = (hash + (fontStyle != null ? Integer.hashCode(fontStyle.value) : 0)) * 31;
      FontSynthesis fontSynthesis = spanStyle.fontSynthesis;
      hash = (hash + (fontSynthesis != null ? Integer.hashCode(fontSynthesis.value) : 0)) * 31;
      FontFamily fontFamily = spanStyle.fontFamily;
      hash = (hash + (fontFamily != null ? fontFamily.hashCode() : 0)) * 31;
      String fontFeatureSettings = spanStyle.fontFeatureSettings;
      hash = (hash + (fontFeatureSettings != null ? fontFeatureSettings.hashCode() : 0)) * 31;
      hash = (TextUnit.hashCode_impl(spanStyle.letterSpacing) + hash) * 31;
      BaselineShift baselineShift = spanStyle.baselineShift;
      hash = (hash + (baselineShift != null ? Float.hashCode(baselineShift.value) : 0)) * 31;
      TextGeometricTransform transform = spanStyle.textGeometricTransform;
      hash = (hash + (transform != null ? transform.hashCode() : 0)) * 31;
      LocaleList localeList = spanStyle.localeList;
      hash = HashCombiner2.combineLong((hash + (localeList != null ? localeList.hashCode() : 0)) * 31, 31, spanStyle.background);
      PlatformSpanStyle platformSpanStyle = spanStyle.platformStyle;
      hash = (hash + (platformSpanStyle != null ? platformSpanStyle.hashCode() : 0)) * 31;
      hash = (style.paragraphStyle.hashCode() + hash) * 31;
      PlatformTextStyle platformTextStyle = style.platformStyle;
      hash = (hash + (platformTextStyle != null ? platformTextStyle.hashCode() : 0) + textHash) * 31;
      hash = BuilderUtils.combineHash((StringBuilderHelper.addHashCode(input.c, hash, 31) + input.d) * 31, 31, input.e);
      hash = StringFormatter2.combineInt(input.f, hash, 31);
      hash = (input.g.hashCode() + hash) * 31;
      hash = (input.h.hashCode() + hash) * 31;
      hash = (input.i.hashCode() + hash) * 31;
      return Constraints.hashCode_impl(input.j) + hash;
   }
}
