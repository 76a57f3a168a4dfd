/*
 * Pairs each named group of integer ids with index constants that give positions inside that
 * group's array. A constant named Group_attr holds the index of attr's id within the int[] field
 * named Group. The class holds only static data and has no behaviour. Code reading the arrays must
 * use the constant of the same group, because one id can sit at different positions in different
 * groups. Every array shown is in ascending numeric order. Each group's index constants run from 0
 * up to the array's length minus one.
 */
package net.galrevo.booking;

/**
 * The class is a plain holder: final, with only public static fields and a private constructor.
 */
public final class R$styleable {
    /**
     * Within a group, indices follow the attribute names sorted by character code, so capitals
     * come before lower case (BalanceBoxCurrencyText is 0, balanceBoxStatus is 1). An index is
     * meaningful only against its group's array as it stands now. Inserting an id in the middle
     * shifts every later index, so constants and array must change together.
     */
    public static int ActionItem_actionBackgroundColor = 0;
    public static int ActionItem_actionDescriptionString = 1;
    public static int ActionItem_actionIcon = 2;
    public static int ActionItem_actionIconTint = 3;
    public static int ActionItem_actionTextColor = 4;
    public static int ActionItem_actionTextString = 5;
    public static int ActionItem_arrowTint = 6;
    public static int ActionItem_listBackground = 7;
    /**
     * ActionItem_showVerticalConnector = 10 is the last valid index of the eleven-element
     * ActionItem array, so it selects 2130969736.
     */
    public static int ActionItem_showArrowAtEnd = 8;
    public static int ActionItem_showHorizontalDivider = 9;
    public static int ActionItem_showVerticalConnector = 10;
    /**
     * The index counter restarts at 0 for each new group prefix. Groups are listed in
     * character-code order of their full field names, which puts InfoBannerNew_ before
     * InfoBanner_.
     */
    public static int BalanceBoxCustomView_BalanceBoxCurrencyText = 0;
    public static int BalanceBoxCustomView_balanceBoxStatus = 1;
    public static int BalanceBoxCustomView_balanceValue = 2;
    public static int BannerButton_bannerButtonIconDrawable = 0;
    public static int BannerButton_bannerButtonSubtitle = 1;
    public static int BannerButton_bannerButtonTitle = 2;
    public static int BottomSheetHeader_headerTitle = 0;
    public static int BottomSheetHeader_negativeButtonText = 1;
    public static int BottomSheetHeader_positiveButtonText = 2;
    public static int CustomKey_colorBackgroundKey = 0;
    public static int CustomKey_customShadowColor = 1;
    public static int CustomKey_iconImg = 2;
    public static int CustomKey_text = 3;
    public static int CustomKey_visibilityModeIcon = 4;
    public static int CustomKey_visibilityModeTextView = 5;
    /**
     * CustomerToolButtonView_titleText = 2 and ReminderCardView_titleText = 5 both select
     * 2130969966. The same id sits at a different index in each of the two groups.
     */
    public static int CustomerToolButtonView_src = 0;
    public static int CustomerToolButtonView_status = 1;
    public static int CustomerToolButtonView_titleText = 2;
    public static int EmptyPageLayout_buttonIconVisibility = 0;
    public static int EmptyPageLayout_buttonText = 1;
    public static int EmptyPageLayout_buttonVisibility = 2;
    public static int EmptyPageLayout_emptyImage = 3;
    public static int EmptyPageLayout_emptyTextSubTitle = 4;
    public static int EmptyPageLayout_emptyTextTitle = 5;
    public static int EmptyPageLayout_imageVisibility = 6;
    public static int EmptyPageLayout_notFoundImage = 7;
    public static int EmptyPageLayout_notFoundText = 8;
    public static int EmptyPageLayout_subTitleVisibility = 9;
    public static int EmptyPageLayout_titleVisibility = 10;
    public static int InfoBannerNew_infoNewContent = 0;
    public static int InfoBannerNew_infoNewStatus = 1;
    public static int InfoBannerRounded_infoRoundedContent = 0;
    public static int InfoBannerRounded_infoRoundedStatus = 1;
    public static int InfoBannerRounded_infoRoundedTitle = 2;
    public static int InfoBanner_infoButtonText = 0;
    public static int InfoBanner_infoButtonVisibility = 1;
    public static int InfoBanner_infoContent = 2;
    public static int InfoBanner_infoStatus = 3;
    public static int InfoBanner_infoVisible = 4;
    public static int InfoCustomView_hasAction = 0;
    public static int InfoCustomView_iconDrawable = 1;
    public static int InfoCustomView_infoActionIcon = 2;
    public static int InfoCustomView_infoBackgroundColor = 3;
    public static int InfoCustomView_infoText = 4;
    public static int InfoDiff_infoDiffIcon = 0;
    public static int InfoDiff_infoDiffTitle = 1;
    public static int ListItemAttachment_AttachmentActionText = 0;
    public static int ListItemAttachment_AttachmentDividerVisibility = 1;
    public static int ListItemAttachment_AttachmentHintText = 2;
    public static int ListItemAttachment_AttachmentIconcustom = 3;
    public static int ListItemAttachment_AttachmentTitleTextcustom = 4;
    public static int ListItemHelpReferral_lhrDescription = 0;
    public static int ListItemHelpReferral_lhrIcon = 1;
    public static int ListItemHelpReferral_lhrOrder = 2;
    public static int ListItemHelpReferral_lhrShowDivider = 3;
    public static int ListItemHelpReferral_lhrTheme = 4;
    public static int ListItemHelpReferral_lhrTitle = 5;
    public static int ListItemPicture_PictureDividerVisibility = 0;
    public static int ListItemPicture_PictureTitleTextcustom = 1;
    public static int ListItemProfile_phoneNumber = 0;
    public static int ListItemProfile_userName = 1;
    public static int ListItemSubscription_eventDate = 0;
    public static int ListItemSubscription_expirationDateInSeconds = 1;
    public static int ListItemSubscription_isLimited = 2;
    public static int ListItemSubscription_subscriptionType = 3;
    public static int ListItemToggleButton_isChecked = 0;
    public static int ListItemToggleButton_primaryText = 1;
    public static int ListItemToggleButton_toggleIcon = 2;
    public static int ListItem_actionText = 0;
    public static int ListItem_dividerVisibility = 1;
    public static int ListItem_hintText = 2;
    public static int ListItem_iconcustom = 3;
    public static int ListItem_maxLines = 4;
    public static int ListItem_titleTextcustom = 5;
    /**
     * OverallStatusCustomView_hideDisplayStatus = 3 selects 2130969216. The same id is at index 2
     * in OverallStatusViewSharedPartner, so the two groups' constants cannot be swapped.
     */
    public static int OverallStatusCustomView_currencyText = 0;
    public static int OverallStatusCustomView_dateSpanStatus = 1;
    public static int OverallStatusCustomView_displayStatus = 2;
    public static int OverallStatusCustomView_hideDisplayStatus = 3;
    public static int OverallStatusCustomView_titleBoxString = 4;
    public static int OverallStatusCustomView_totalBalance = 5;
    /**
     * currencyText is index 0 in both overall-status groups and selects 2130968985 in each.
     * titleBoxString and totalBalance are shifted down by one here, because this group has
     * hideDateSpan in place of dateSpanStatus and displayStatus.
     */
    public static int OverallStatusViewSharedPartner_currencyText = 0;
    public static int OverallStatusViewSharedPartner_hideDateSpan = 1;
    public static int OverallStatusViewSharedPartner_hideDisplayStatus = 2;
    public static int OverallStatusViewSharedPartner_titleBoxString = 3;
    public static int OverallStatusViewSharedPartner_totalBalance = 4;
    public static int ReminderCardView_currency = 0;
    public static int ReminderCardView_date = 1;
    public static int ReminderCardView_from = 2;
    public static int ReminderCardView_phone = 3;
    public static int ReminderCardView_price = 4;
    public static int ReminderCardView_titleText = 5;
    public static int RunningBalanceCustomView_textLabel = 0;
    /**
     * The length of each array equals the number of index constants with its prefix. Here that is
     * eleven, matching ActionItem_actionBackgroundColor = 0 through
     * ActionItem_showVerticalConnector = 10.
     */
    public static int[] ActionItem = {2130968604, 2130968617, 2130968619, 2130968620, 2130968643, 2130968645, 2130968673, 2130969413, 2130969726, 2130969730, 2130969736};
    public static int[] BalanceBoxCustomView = {2130968581, 2130968714, 2130968715};
    public static int[] BannerButton = {2130968716, 2130968717, 2130968718};
    public static int[] BottomSheetHeader = {2130969208, 2130969591, 2130969653};
    public static int[] CustomKey = {2130968877, 2130969000, 2130969235, 2130969858, 2130970043, 2130970044};
    public static int[] CustomerToolButtonView = {2130969773, 2130969795, 2130969966};
    public static int[] EmptyPageLayout = {2130968771, 2130968776, 2130968779, 2130969068, 2130969069, 2130969070, 2130969251, 2130969595, 2130969596, 2130969803, 2130969972};
    public static int[] InfoBanner = {2130969264, 2130969265, 2130969266, 2130969274, 2130969276};
    public static int[] InfoBannerNew = {2130969269, 2130969270};
    public static int[] InfoBannerRounded = {2130969271, 2130969272, 2130969273};
    public static int[] InfoCustomView = {2130969206, 2130969232, 2130969262, 2130969263, 2130969275};
    public static int[] InfoDiff = {2130969267, 2130969268};
    public static int[] ListItem = {2130968642, 2130969033, 2130969223, 2130969241, 2130969515, 2130969971};
    public static int[] ListItemAttachment = {2130968576, 2130968577, 2130968578, 2130968579, 2130968580};
    public static int[] ListItemHelpReferral = {2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405};
    public static int[] ListItemPicture = {2130968596, 2130968597};
    public static int[] ListItemProfile = {2130969636, 2130970033};
    public static int[] ListItemSubscription = {2130969094, 2130969107, 2130969282, 2130969809};
    public static int[] ListItemToggleButton = {2130969279, 2130969662, 2130969974};
    /**
     * This array shares four ids with the next one: 2130968985, 2130969216, 2130969955 and
     * 2130969984.
     */
    public static int[] OverallStatusCustomView = {2130968985, 2130969005, 2130969024, 2130969216, 2130969955, 2130969984};
    public static int[] OverallStatusViewSharedPartner = {2130968985, 2130969215, 2130969216, 2130969955, 2130969984};
    public static int[] ReminderCardView = {2130968984, 2130969004, 2130969187, 2130969635, 2130969660, 2130969966};
    /**
     * With a single entry, RunningBalanceCustomView_textLabel = 0 is the only valid index.
     */
    public static int[] RunningBalanceCustomView = {2130969914};

    /**
     * The private constructor stops other classes from creating instances.
     */
    private R$styleable() {
    }
}
