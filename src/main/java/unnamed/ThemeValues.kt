package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

// Colours and text styles that the Compose screens import one by one; they take the values of
// ColorPalette and ScreenTextStyles: blue for primary actions and top bars, dark text on light
// surfaces, green for income, red for expenses and errors.

val PrimaryColor = Color(0xFF1E5EFF)
val AccentColor = Color(0xFF1E5EFF)
val AccentTextColor = Color(0xFF1E5EFF)
val ActionTextColor = Color(0xFF1E5EFF)
val FocusedColor = Color(0xFF1E5EFF)
val FocusedIndicatorColor = Color(0xFF1E5EFF)
val ButtonContainerColor = Color(0xFF1E5EFF)
val ButtonContentColor = Color(0xFFFFFFFF)
val ScrollTopButtonColor = Color(0xFF1E5EFF)
val CalculatorIconColor = Color(0xFF1E5EFF)
val CalculatorDisplayColor = Color(0xFF1E5EFF)
val TopBarColor = Color(0xFF1E5EFF)
val TopBarIconColor = Color(0xFFFFFFFF)

val TitleColor = Color(0xFF1F2937)
val TitleTextColor = Color(0xFF1F2937)
val PrimaryTextColor = Color(0xFF1F2937)
val LabelColor = Color(0xFF1F2937)
val SectionContentColor = Color(0xFF1F2937)
val IconColor = Color(0xFF6B7280)
val SecondaryIconColor = Color(0xFF6B7280)
val SecondaryTextColor = Color(0xFF6B7280)
val DescriptionTextColor = Color(0xFF6B7280)
val DateHeaderTextColor = Color(0xFF6B7280)
val SectionLabelColor = Color(0xFF6B7280)
val ArchiveTipColor = Color(0xFF6B7280)
val NeutralColor = Color(0xFF6B7280)
val HintColor = Color(0xFF9CA3AF)
val HintTextColor = Color(0xFF9CA3AF)
val DisabledTextColor = Color(0xFF9CA3AF)

val BorderColor = Color(0xFFE3E3E3)
val DividerColor = Color(0xFFE3E3E3)
val UnfocusedBorderColor = Color(0xFFD1D5DB)
val UnfocusedIndicatorColor = Color(0xFFD1D5DB)

val SurfaceColor = Color(0xFFFFFFFF)
val DialogContainerColor = Color(0xFFFFFFFF)
val DialogBackgroundColor = Color(0xFFFFFFFF)
val BackgroundColor = Color(0xFFF7F9FC)
val ScreenBackgroundColor = Color(0xFFF7F9FC)
val SheetBackgroundColor = Color(0xFFF7F9FC)
val SectionBackgroundColor = Color(0xFFF7F9FC)
// the product records' separated exit title, on the white status block
val NeutralSurfaceColor = Color(0xFF4B5563)
val MessagePreviewBackgroundColor = Color(0xFFF3F4F6)
val NoticeBackgroundColor = Color(0xFFFFF8E1)
val NoticeTextColor = Color(0xFF8D6E00)

val IncomeColor = Color(0xFF2E7D32)
val IncomeBackgroundColor = Color(0xFFE8F5E9)
val SuccessBackgroundColor = Color(0xFFE8F5E9)
val ExpenseColor = Color(0xFFD32F2F)
val ExpenseBackgroundColor = Color(0xFFFDECEA)
val ErrorColor = Color(0xFFD32F2F)
val RequiredMarkColor = Color(0xFFD32F2F)
val White = Color(0xFFFFFFFF)
val Title = Color(0xFF1F2937)
val Darkgray = Color(0xFF6B7280)
val Iron = Color(0xFF9CA3AF)
val InputBorder = Color(0xFFD1D5DB)
val LightBorder = Color(0xFFE3E3E3)
val LightBackground = Color(0xFFF7F9FC)
val IncomeIconTint = Color(0xFF2E7D32)
val IncomeIconBackground = Color(0xFFE8F5E9)
val ExpenseIconTint = Color(0xFFD32F2F)
val ExpenseIconBackground = Color(0xFFFDECEA)

/** The icon tint of a category of this type. */
fun IncomeExpenseCategoryType.getColor(): Color = when (this) {
    IncomeExpenseCategoryType.INCOME -> IncomeIconTint
    IncomeExpenseCategoryType.EXPENSE -> ExpenseIconTint
}

val TitleTextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
val TitleStyle = TitleTextStyle
val HeadlineStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
val SectionTitleTextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
val SectionTitleStyle = SectionTitleTextStyle
val BodyTextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = Color(0xFF1F2937))
val BodyStyle = BodyTextStyle
val ContentTextStyle = BodyTextStyle
val InputTextStyle = BodyTextStyle
val LoadingTextStyle = BodyTextStyle
val LabelTextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
val LabelStyle = LabelTextStyle
val FieldLabelTextStyle = LabelTextStyle
val SegmentLabelStyle = LabelTextStyle
val ButtonTextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1E5EFF))
val StatusTextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
val CaptionTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFF6B7280))
val CaptionStyle = CaptionTextStyle
val supportingTextStyle = CaptionTextStyle
val SmallTextStyle = CaptionTextStyle
val FootnoteTextStyle = CaptionTextStyle
val UnitTextStyle = CaptionTextStyle
val ErrorTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, color = Color(0xFFD32F2F))
val RequiredMarkTextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium, color = Color(0xFFD32F2F))
val ValueTextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
val TotalPriceTextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2937))
val TextColor = Color(0xFF1F2937)
val DefaultTitleTint = Color(0xFF1F2937)

// The reminders list (RemindersFragment): day headers and reminder rows.
val HeaderTextStyle = CaptionTextStyle
val HeaderDividerColor = DividerColor
val ItemBackgroundColor = SurfaceColor
val ItemDividerColor = DividerColor
val IconTintColor = PrimaryColor
