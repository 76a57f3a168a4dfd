/*
 * Thin composable wrappers around Material 3 Text: each binds one preset from ScreenTextStyles
 * (imported as TextStyles) and a colour from StatusColors, so screens choose a weight and size by
 * function name instead of building a TextStyle. Colour is applied through TextStyle.copy, which
 * returns a new style and leaves the shared preset as it is. Several names exist twice, once for a
 * String and once for an AnnotatedString, and those overloads differ in which alignment and colour
 * parameters they accept. Single-line variants pair maxLines = 1 with ellipsis truncation, while
 * wrappers without those settings wrap.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.annotations.Nls
import unnamed.StatusColors
import unnamed.ScreenTextStyles as TextStyles

/**
 * Padding is chained after the caller's modifier, so it sits inside any size or background the
 * caller set and adds 4dp above and 4dp below, 8dp of height in total. Passing style replaces the
 * whole default, including the button text colour, so a caller who only wants a different size
 * must also supply the colour.
 */
@Composable
fun ButtonTextFab(
    modifier: Modifier = Modifier,
    @Nls text: String,
    style: TextStyle = TextStyles.regular14.copy(color = StatusColors.buttonText),
) = Text(text, modifier.padding(vertical = 4.dp), style = style)

/**
 * Same padding rule as ButtonTextFab but on the bold 16 preset and limited to one line, so a label
 * wider than the button ends in an ellipsis instead of making the button taller.
 */
@Composable
fun ButtonTextNormal(
    modifier: Modifier = Modifier,
    @Nls text: String,
    style: TextStyle = TextStyles.bold16.copy(color = StatusColors.buttonText),
) = Text(text, modifier.padding(vertical = 4.dp), style = style,
    maxLines = 1, overflow = TextOverflow.Ellipsis
)

/**
 * There is no colour or style parameter, so every call uses regular 12 in the search text colour,
 * on one line with an ellipsis.
 */
@Composable
fun SearchTextStyle(
    modifier: Modifier = Modifier,
    @Nls text: String,
) = Text(text, modifier, style = TextStyles.regular12.copy(color = StatusColors.searchText),
    maxLines = 1, overflow = TextOverflow.Ellipsis
)

/**
 * enable only chooses the colour, true giving linkActive and false giving link; nothing here
 * handles clicks, so any click behaviour has to come through the caller's modifier.
 */
@Composable
fun StatusViewLinkBtn12(
    modifier: Modifier = Modifier,
    enable: Boolean = true,
    @Nls text: String,
) = Text(text, modifier,
    style = TextStyles.regular12.copy(color = if (enable) StatusColors.linkActive else StatusColors.link)
)

/**
 * Unlike the 12 variant there is no enable flag, and the colour is always link.
 */
@Composable
fun StatusViewLinkBtn14(
    modifier: Modifier = Modifier,
    @Nls text: String,
) = Text(text, modifier,
    style = TextStyles.regular14.copy(color = StatusColors.link)
)

/**
 * color has no default, so every caller must choose one; span styles inside the AnnotatedString
 * take precedence over this colour within their ranges.
 */
@Composable
fun StatusViewPaneTextMedium(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color,
) = Text(text,
    modifier,
    style = TextStyles.bold14.copy(color = color),
    maxLines = 1, overflow = TextOverflow.Ellipsis
)

@Composable
fun StatusViewPaneTextSmall(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = StatusColors.textDefault,
) = Text(text, modifier,
    style = TextStyles.paneSmall.copy(color = color),
    maxLines = 1, overflow = TextOverflow.Ellipsis
)

/**
 * Both TextBold10 overloads default textAlign to Start, whereas wrappers whose textAlign defaults
 * to null pass no alignment and leave the one in the preset style in effect.
 */
@Composable
fun TextBold10(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = StatusColors.textDefault,
    textAlign: TextAlign = TextAlign.Start,
) = Text(text, modifier,
    style = TextStyles.bold10.copy(color = color), textAlign = textAlign
)

@Composable
fun TextBold10(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
    textAlign: TextAlign = TextAlign.Start,
) = Text(text, modifier,
    style = TextStyles.bold10.copy(color = color), textAlign = textAlign
)

@Composable
fun TextBold12(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.bold12.copy(color = color))

@Composable
fun TextBold14(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.bold14.copy(color = color))

/**
 * With textAlign left null the bold 16 preset decides alignment, and the text wraps over as many
 * lines as it needs, unlike TextBold16SingleLine.
 */
@Composable
fun TextBold16(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
    textAlign: TextAlign? = null,
) = Text(text, modifier,
    style = TextStyles.bold16.copy(color = color), textAlign = textAlign
)

@Composable
fun TextBold16SingleLine(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
) = Text(text, modifier,
    style = TextStyles.bold16.copy(color = color),
    maxLines = 1, overflow = TextOverflow.Ellipsis
)

/**
 * Although the name has no SingleLine suffix, this wrapper clips to one line with an ellipsis, so
 * long headings do not wrap.
 */
@Composable
fun TextBold18(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
) = Text(text, modifier,
    style = TextStyles.bold18.copy(color = color),
    maxLines = 1, overflow = TextOverflow.Ellipsis
)

@Composable
fun TextBold8(
    modifier: Modifier = Modifier,
    @Nls text: String,
    color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.bold8.copy(color = color))

@Composable
fun TextDemiBold12(
    modifier: Modifier = Modifier,
    @Nls text: String,
    color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.demiBold12.copy(color = color))

/**
 * This overload accepts textAlign while the String overload of TextDemiBold12 does not, so aligned
 * styled text must go through this version.
 */
@Composable
fun TextDemiBold12(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = StatusColors.textDefault,
    textAlign: TextAlign? = null,
) = Text(text, modifier,
    textAlign = textAlign,
    style = TextStyles.demiBold12.copy(color = color)
)

/**
 * Uses demiBold14Plain with no colour override, so the text colour comes wholly from that preset;
 * a call that also passes color or textAlign resolves to the String overload further down, which
 * uses demiBold14 instead.
 */
@Composable
fun TextDemiBold14(
    modifier: Modifier = Modifier,
    @Nls text: String,
) = Text(text, modifier, style = TextStyles.demiBold14Plain)

@Composable
fun TextDemiBold14(
    modifier: Modifier = Modifier,
    text: AnnotatedString, color: Color = StatusColors.textDefault,
) = Text(text, modifier,
    style = TextStyles.demiBold14.copy(color = color)
)

@Composable
fun TextDemiBold14(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
    textAlign: TextAlign? = null,
) = Text(text, modifier,
    textAlign = textAlign, style = TextStyles.demiBold14.copy(color = color)
)

/**
 * Starts from demiBold14Plain like the colourless TextDemiBold14 overload, yet replaces its colour
 * and keeps the result to one line with an ellipsis.
 */
@Composable
fun TextDemiBold14SingleLine(
    modifier: Modifier = Modifier,
    @Nls text: String,
    color: Color = StatusColors.textDefault,
    textAlign: TextAlign = TextAlign.Start,
) = Text(text, modifier,
    textAlign = textAlign,
    maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles.demiBold14Plain.copy(color = color)
)

@Composable
fun TextDemiBold18(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.demiBold18.copy(color = color))

@Composable
fun TextExtraBold16(
    modifier: Modifier = Modifier,
    @Nls text: String,
    color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.extraBold16.copy(color = color))

@Composable
fun TextLight10(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.light10.copy(color = color))

@Composable
fun TextMedium12(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
    textAlign: TextAlign? = null,
) = Text(text, modifier,
    softWrap = true, textAlign = textAlign, style = TextStyles.medium12.copy(color = color)
)

@Composable
fun TextMedium14(
    modifier: Modifier = Modifier,
    @Nls text: String, color: Color = StatusColors.textDefault,
    textAlign: TextAlign? = null,
) = Text(text, modifier,
    textAlign = textAlign, style = TextStyles.medium14.copy(color = color)
)

/**
 * The AnnotatedString and String forms of TextRegular12 take the same parameters apart from the
 * text type, so the type of the text argument alone selects the overload.
 */
@Composable
fun TextRegular12(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.regular12.copy(color = color))

@Composable
fun TextRegular12(
    modifier: Modifier = Modifier,
    @Nls
    text: String, color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.regular12.copy(color = color))

@Composable
fun TextRegular14(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = StatusColors.textDefault,
) = Text(text, modifier, style = TextStyles.regular14.copy(color = color))

@Composable
fun TextRegular14(
    modifier: Modifier = Modifier,
    @Nls text: String,
    color: Color = StatusColors.textDefault,
    textAlign: TextAlign? = null,
) = Text(text, modifier,
    textAlign = textAlign, style = TextStyles.regular14.copy(color = color)
)

/**
 * Same style and colour handling as TextRegular14 but limited to one line with an ellipsis, so a
 * long hint does not wrap.
 */
@Composable
fun TextRegular14InputHint(
    modifier: Modifier = Modifier,
    @Nls text: String,
    color: Color = StatusColors.textDefault,
) = Text(text, modifier, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles.regular14.copy(color = color))

/**
 * softWrap = false keeps the text on a single line without setting maxLines, and the ellipsis
 * marks where it is cut at the available width; colour comes only from regular14Plain, since there
 * is no color parameter.
 */
@Composable
fun TextRegular14NoColor(
    modifier: Modifier = Modifier,
    @Nls text: String,
) = Text(text, modifier, softWrap = false, overflow = TextOverflow.Ellipsis, style = TextStyles.regular14Plain)
