/*
 * Captures every argument of a text composable so the call can be replayed later as a function of
 * the composer and the changed flags. The constructor taking a String with TextExtras sets id 0,
 * and the one taking an AnnotatedString with an inline content Map sets id 1. The text and extra
 * fields are shared between the variants. invoke casts them back according to id, then forwards
 * all captured values unchanged to TextKt.i or TextKt.b.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {

    /**
     * Any value other than 0 reaches the AnnotatedString branch; only the two constructors set it.
     */
    public final int id;
    public final CharSequence text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamilyHolder fontFamily;
    public final long letterSpacing;
    public final TextDecorationHolder textDecoration;
    public final TextAlignHolder textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    // TextExtras for the String variant, the inline content Map for the AnnotatedString variant
    public final Object extra;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * The three masks are passed on as captured, separately from the changed value supplied at
     * call time.
     */
    public final int changedMask;
    public final int changedMask1;
    public final int defaultMask;

    /**
     * The Map is stored in extra and forwarded after minLines.
     */
    public TextLambda(AnnotatedString annotatedString, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamilyHolder fontFamily, long letterSpacing, TextDecorationHolder textDecoration, TextAlignHolder textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map map, Function1 onTextLayout, TextStyle style, int changedMask, int changedMask1, int defaultMask) {
        this.id = 1;
        this.text = annotatedString;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.extra = map;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedMask = changedMask;
        this.changedMask1 = changedMask1;
        this.defaultMask = defaultMask;
    }

    /**
     * TextExtras is the fourth parameter, after color, and keeps that position when forwarded.
     */
    public TextLambda(String str, Modifier modifier, long color, TextExtras textExtras, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamilyHolder fontFamily, long letterSpacing, TextDecorationHolder textDecoration, TextAlignHolder textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changedMask, int changedMask1, int defaultMask) {
        this.id = 0;
        this.text = str;
        this.modifier = modifier;
        this.color = color;
        this.extra = textExtras;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedMask = changedMask;
        this.changedMask1 = changedMask1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
            {
                String str = (String) this.text;
                TextExtras textExtras = (TextExtras) this.extra;
                ComposerHandle composer = (ComposerHandle) obj;
                // obj2 must be a boxed Integer; a null or any other type fails here, before the
                // text call.
                int changed = (Integer) obj2;
                return TextKt.i(str, this.modifier, this.color, textExtras, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, this.style, this.changedMask, this.changedMask1, this.defaultMask, composer, changed);
            }
            default:
            {
                // Only the id-1 constructor sets text from an AnnotatedString, so this cast
                // matches.
                AnnotatedString annotatedString = (AnnotatedString) this.text;
                Map map = (Map) this.extra;
                ComposerHandle composer = (ComposerHandle) obj;
                int changed = (Integer) obj2;
                return TextKt.b(annotatedString, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.textDecoration, this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, map, this.onTextLayout, this.style, this.changedMask, this.changedMask1, this.defaultMask, composer, changed);
            }
        }
    }
}
