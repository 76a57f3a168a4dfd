/*
 * Builds thirteen immutable text styles once in the constructor and gives the set value semantics.
 * Each style is first copied from the shared default text style with its own size, weight and two
 * further sp values, and is then given the default font family. equals, hashCode and toString all
 * walk the same thirteen fields in the same order, so a new style has to be added to each of them.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The text styles h1 to h6, subtitle1, subtitle2, body1, body2, button, caption and overline,
 * each built from the default text style with the default font family.
 */
public final class Typography {
    public final TextStyle h1;
    public final TextStyle h2;
    public final TextStyle h3;
    public final TextStyle h4;
    public final TextStyle h5;
    public final TextStyle h6;
    public final TextStyle subtitle1;
    public final TextStyle subtitle2;
    public final TextStyle body1;
    public final TextStyle body2;
    public final TextStyle button;
    public final TextStyle caption;
    public final TextStyle overline;

    /**
     * All thirteen copies use the same argument pattern: zeros and nulls in the unused slots and
     * the same trailing integer 16646009. They differ only in size, weight and the two other sp
     * values, so a new style should keep that pattern.
     */
    public Typography() {
        // Both inputs are read once from shared statics and reused for every style.
        GenericFontFamily defaultFamily = FontFamilyBase.Default;
        TextStyle base = TextStyles.DefaultTextStyle;

        // h1 and h2 are the only Light styles and the only ones with a negative sp value, -1.5 and
        // -0.5.
        TextStyle h1Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(96), FontWeight.Light, null,
                TextUnitKt.getSp(-1.5), 0, 0, TextUnitKt.getSp(112), null, null, 16646009);

        TextStyle h2Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(60), FontWeight.Light, null,
                TextUnitKt.getSp(-0.5), 0, 0, TextUnitKt.getSp(72), null, null, 16646009);

        TextStyle h3Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(48), FontWeight.Normal, null,
                TextUnitKt.getSp(0), 0, 0, TextUnitKt.getSp(56), null, null, 16646009);

        TextStyle h4Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(34), FontWeight.Normal, null,
                TextUnitKt.getSp(0.25), 0, 0, TextUnitKt.getSp(36), null, null, 16646009);

        TextStyle h5Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(24), FontWeight.Normal, null,
                TextUnitKt.getSp(0), 0, 0, TextUnitKt.getSp(24), null, null, 16646009);

        // h6, subtitle2 and button are the Medium styles; all others are Light or Normal.
        TextStyle h6Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(20), FontWeight.Medium, null,
                TextUnitKt.getSp(0.15), 0, 0, TextUnitKt.getSp(24), null, null, 16646009);

        // subtitle1 and body1 share size 16 and a last sp value of 24 but differ in the middle
        // value, 0.15 against 0.5, so equals tells them apart.
        TextStyle subtitle1Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(16), FontWeight.Normal, null,
                TextUnitKt.getSp(0.15), 0, 0, TextUnitKt.getSp(24), null, null, 16646009);

        TextStyle subtitle2Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(14), FontWeight.Medium, null,
                TextUnitKt.getSp(0.1), 0, 0, TextUnitKt.getSp(24), null, null, 16646009);

        TextStyle body1Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(16), FontWeight.Normal, null,
                TextUnitKt.getSp(0.5), 0, 0, TextUnitKt.getSp(24), null, null, 16646009);

        // body2 has the same 14 sp size as subtitle2 but Normal weight and 20 as its last value
        // instead of 24.
        TextStyle body2Style = TextStyle.copy(base, 0L, TextUnitKt.getSp(14), FontWeight.Normal, null,
                TextUnitKt.getSp(0.25), 0, 0, TextUnitKt.getSp(20), null, null, 16646009);

        // At 1.25, button has the largest middle sp value of the 14 sp styles.
        TextStyle buttonStyle = TextStyle.copy(base, 0L, TextUnitKt.getSp(14), FontWeight.Medium, null,
                TextUnitKt.getSp(1.25), 0, 0, TextUnitKt.getSp(16), null, null, 16646009);

        TextStyle captionStyle = TextStyle.copy(base, 0L, TextUnitKt.getSp(12), FontWeight.Normal, null,
                TextUnitKt.getSp(0.4), 0, 0, TextUnitKt.getSp(16), null, null, 16646009);

        // overline is the smallest style, at 10 sp.
        TextStyle overlineStyle = TextStyle.copy(base, 0L, TextUnitKt.getSp(10), FontWeight.Normal, null,
                TextUnitKt.getSp(1.5), 0, 0, TextUnitKt.getSp(16), null, null, 16646009);

        // The font family is applied in a second pass after every copy is built, and each final
        // field is assigned exactly once.
        this.h1 = TextStyles.withDefaultFontFamily(h1Style, defaultFamily);

        this.h2 = TextStyles.withDefaultFontFamily(h2Style, defaultFamily);

        this.h3 = TextStyles.withDefaultFontFamily(h3Style, defaultFamily);

        this.h4 = TextStyles.withDefaultFontFamily(h4Style, defaultFamily);

        this.h5 = TextStyles.withDefaultFontFamily(h5Style, defaultFamily);

        this.h6 = TextStyles.withDefaultFontFamily(h6Style, defaultFamily);

        this.subtitle1 = TextStyles.withDefaultFontFamily(subtitle1Style, defaultFamily);

        this.subtitle2 = TextStyles.withDefaultFontFamily(subtitle2Style, defaultFamily);

        this.body1 = TextStyles.withDefaultFontFamily(body1Style, defaultFamily);

        this.body2 = TextStyles.withDefaultFontFamily(body2Style, defaultFamily);

        this.button = TextStyles.withDefaultFontFamily(buttonStyle, defaultFamily);

        this.caption = TextStyles.withDefaultFontFamily(captionStyle, defaultFamily);

        this.overline = TextStyles.withDefaultFontFamily(overlineStyle, defaultFamily);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; null and any non-Typography are unequal because
        // instanceof is false for them.
        if (this == other) return true;

        if (!(other instanceof Typography)) return false;

        Typography typography = (Typography) other;

        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!EqualityUtils.areEqual(h1, typography.h1)) return false;

        if (!EqualityUtils.areEqual(h2, typography.h2)) return false;

        if (!EqualityUtils.areEqual(h3, typography.h3)) return false;

        if (!EqualityUtils.areEqual(h4, typography.h4)) return false;

        if (!EqualityUtils.areEqual(h5, typography.h5)) return false;

        if (!EqualityUtils.areEqual(h6, typography.h6)) return false;

        if (!EqualityUtils.areEqual(subtitle1, typography.subtitle1)) return false;

        if (!EqualityUtils.areEqual(subtitle2, typography.subtitle2)) return false;

        if (!EqualityUtils.areEqual(body1, typography.body1)) return false;

        if (!EqualityUtils.areEqual(body2, typography.body2)) return false;

        if (!EqualityUtils.areEqual(button, typography.button)) return false;

        if (!EqualityUtils.areEqual(caption, typography.caption)) return false;

        if (!EqualityUtils.areEqual(overline, typography.overline)) return false;

        return true;
    }

    @Override
    public final int hashCode() {

        // The hash starts from h1's hash times 31 and feeds h2 through caption to
        // HashCombiner2.combine with 31 each time; h1 and overline are dereferenced directly.
        int result = h1.hashCode() * 31;

        result = HashCombiner2.combine(result, 31, h2);

        result = HashCombiner2.combine(result, 31, h3);

        result = HashCombiner2.combine(result, 31, h4);

        result = HashCombiner2.combine(result, 31, h5);

        result = HashCombiner2.combine(result, 31, h6);

        result = HashCombiner2.combine(result, 31, subtitle1);

        result = HashCombiner2.combine(result, 31, subtitle2);

        result = HashCombiner2.combine(result, 31, body1);

        result = HashCombiner2.combine(result, 31, body2);

        result = HashCombiner2.combine(result, 31, button);

        result = HashCombiner2.combine(result, 31, caption);

        // overline's hash is added at the end rather than passed to combine.
        return overline.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists all thirteen fields in declaration order, matching equals and hashCode.
        return "Typography(h1=" + h1 + ", h2=" + h2 + ", h3=" + h3 + ", h4=" + h4 + ", h5=" + h5 + ", h6=" + h6
                + ", subtitle1=" + subtitle1 + ", subtitle2=" + subtitle2 + ", body1=" + body1 + ", body2=" + body2
                + ", button=" + button + ", caption=" + caption + ", overline=" + overline + ")";
    }
}
