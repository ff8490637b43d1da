/*
 * Holds numeric identifiers as named constants, grouped into nested classes whose names give the
 * kind of item named (array, attr, bool, color, dimen, drawable, id, integer, string). Callers
 * reach a value by its qualified name, such as R2.color.white. There are no methods, no mutable
 * state and no call order to respect, because every member is a public static final int set from a
 * literal. The compiler therefore copies each literal into every class that reads it, so a value
 * changed here reaches a caller only after that caller is recompiled. The nine groups use numeric
 * ranges that do not overlap, so one field name in two groups always gives two different numbers.
 */
package com.miratia.client.fund.app;

/**
 * Serves only as an outer namespace: it declares no fields or methods of its own and no
 * constructor, so the implicit public one exists, but an instance would give access to nothing the
 * class name does not.
 */
public final class R2 {
    /**
     * Six constants with consecutive values in declaration order, from 1326055424 up to
     * 1326055429, so each entry is exactly one above the one before it. The number is an
     * identifier for an array, not its contents: code that uses the field itself as a length or an
     * index gets a ten-digit number, not an element count.
     */
    public static final class array {
        /**
         * Lowest value in its group (1326055424), and also lower than every value in the id and
         * integer groups. Because it is a constant expression, it may appear as a case label in an
         * int switch.
         */
        public static final int filter_bar_sort_type = 1326055424;
        public static final int height_end_fund_filter_array = 1326055425;
        /**
         * The id group also has a field named index_type_tv with an unrelated value; the two names
         * differ, so neither stands in for the other.
         */
        public static final int index_type = 1326055426;
        public static final int sort_type_huobi = 1326055427;
        public static final int sort_type_index = 1326055428;
        public static final int sort_type_normal = 1326055429;

    }


    /**
     * The largest group. Fields are declared mostly by name, but their values do not rise in that
     * order: actionBarDivider (1325465673) comes before actionBarPopupTheme (1325465667), which is
     * smaller. Nothing should rely on value order matching declaration order. Values here run from
     * 1325465600 (drawerArrowStyle) to 1325465863 (backgroundTintMode).
     */
    public static final class attr {
        /**
         * First field of the group, but not its lowest value. The lowest value, 1325465600,
         * belongs to drawerArrowStyle further down.
         */
        public static final int actionBarDivider = 1325465673;

        public static final int actionBarItemBackground = 1325465674;

        public static final int actionBarPopupTheme = 1325465667;

        public static final int actionBarSize = 1325465672;

        public static final int actionBarSplitStyle = 1325465669;

        public static final int actionBarStyle = 1325465668;

        public static final int actionBarTabBarStyle = 1325465663;

        public static final int actionBarTabStyle = 1325465662;

        public static final int actionBarTabTextStyle = 1325465664;

        public static final int actionBarTheme = 1325465670;

        public static final int actionBarWidgetTheme = 1325465671;

        public static final int actionButtonStyle = 1325465700;

        public static final int actionDropDownStyle = 1325465696;

        /**
         * Distinct from layout (1325465818) declared later in this group. The two names point to
         * different numbers even though one contains the other.
         */
        public static final int actionLayout = 1325465796;

        public static final int actionMenuTextAppearance = 1325465675;

        public static final int actionMenuTextColor = 1325465676;

        public static final int actionModeBackground = 1325465679;

        public static final int actionModeCloseButtonStyle = 1325465678;

        public static final int actionModeCloseDrawable = 1325465681;

        public static final int actionModeCopyDrawable = 1325465683;

        public static final int actionModeCutDrawable = 1325465682;

        public static final int actionModeFindDrawable = 1325465687;

        public static final int actionModePasteDrawable = 1325465684;

        public static final int actionModePopupWindowStyle = 1325465689;

        public static final int actionModeSelectAllDrawable = 1325465685;

        public static final int actionModeShareDrawable = 1325465686;

        public static final int actionModeSplitBackground = 1325465680;

        public static final int actionModeStyle = 1325465677;

        public static final int actionModeWebSearchDrawable = 1325465688;

        public static final int actionOverflowButtonStyle = 1325465665;

        public static final int actionOverflowMenuStyle = 1325465666;

        public static final int actionProviderClass = 1325465798;

        public static final int actionViewClass = 1325465797;

        public static final int activityChooserViewStyle = 1325465708;

        public static final int alertDialogButtonGroupStyle = 1325465745;

        public static final int alertDialogCenterButtons = 1325465746;

        public static final int alertDialogStyle = 1325465744;

        public static final int alertDialogTheme = 1325465747;

        public static final int allowStacking = 1325465769;

        /**
         * The field identifies an attribute named alpha; it is not an opacity amount. Its value,
         * 1325465770, is far outside any usual alpha range, so arithmetic on it gives no
         * meaningful opacity.
         */
        public static final int alpha = 1325465770;

        public static final int alphabeticModifiers = 1325465793;

        public static final int arrowHeadLength = 1325465777;

        public static final int arrowShaftLength = 1325465778;

        public static final int autoCompleteTextViewStyle = 1325465752;

        /**
         * Together with autoSizeMinTextSize, this gives a worked case of why these numbers must
         * not be compared as sizes. The max field is 1325465650 and the min field is 1325465649,
         * so max > min holds here only because of how the identifiers were numbered, not because
         * of any text size.
         */
        public static final int autoSizeMaxTextSize = 1325465650;

        public static final int autoSizeMinTextSize = 1325465649;

        public static final int autoSizePresetSizes = 1325465648;

        public static final int autoSizeStepGranularity = 1325465647;

        public static final int autoSizeTextType = 1325465646;

        /**
         * Shares its simple name with color.background. This one is 1325465612 and the color one
         * is 1325989895, so only the enclosing class name in R2.attr.background or
         * R2.color.background decides which identifier a caller gets.
         */
        public static final int background = 1325465612;

        public static final int backgroundSplit = 1325465614;

        public static final int backgroundStacked = 1325465613;

        /**
         * backgroundTint (1325465862) and backgroundTintMode (1325465863) are the two highest
         * values in the group, although they are declared near the start.
         */
        public static final int backgroundTint = 1325465862;

        public static final int backgroundTintMode = 1325465863;

        public static final int barLength = 1325465779;

        public static final int borderlessButtonStyle = 1325465705;

        public static final int buttonBarButtonStyle = 1325465702;

        public static final int buttonBarNegativeButtonStyle = 1325465750;

        public static final int buttonBarNeutralButtonStyle = 1325465751;

        public static final int buttonBarPositiveButtonStyle = 1325465749;

        public static final int buttonBarStyle = 1325465701;

        public static final int buttonGravity = 1325465851;

        public static final int buttonPanelSideLayout = 1325465633;

        public static final int buttonStyle = 1325465753;

        public static final int buttonStyleSmall = 1325465754;

        public static final int buttonTint = 1325465771;

        public static final int buttonTintMode = 1325465772;

        public static final int checkboxStyle = 1325465755;

        public static final int checkedTextViewStyle = 1325465756;

        public static final int closeIcon = 1325465822;

        public static final int closeItemLayout = 1325465630;

        public static final int collapseContentDescription = 1325465853;

        public static final int collapseIcon = 1325465852;

        /**
         * This int field is named color, the same as the sibling nested class R2.color. When a
         * simple name could mean a variable or a type, Java reads it as the variable, so code
         * written inside this class must say R2.color to reach the color group. A bare color there
         * is this int.
         */
        public static final int color = 1325465773;

        /**
         * One of several fields that hold the identifier of a color attribute, not a color. Its
         * value, 1325465736, is an identifier number, not a packed color.
         */
        public static final int colorAccent = 1325465736;

        public static final int colorBackgroundFloating = 1325465743;

        public static final int colorButtonNormal = 1325465740;

        public static final int colorControlActivated = 1325465738;

        public static final int colorControlHighlight = 1325465739;

        public static final int colorControlNormal = 1325465737;

        public static final int colorError = 1325465768;

        public static final int colorPrimary = 1325465734;

        public static final int colorPrimaryDark = 1325465735;

        public static final int colorSwitchThumbNormal = 1325465741;

        public static final int commitIcon = 1325465827;

        public static final int contentDescription = 1325465799;

        public static final int contentInsetEnd = 1325465623;

        public static final int contentInsetEndWithActions = 1325465627;

        public static final int contentInsetLeft = 1325465624;

        public static final int contentInsetRight = 1325465625;

        public static final int contentInsetStart = 1325465622;

        public static final int contentInsetStartWithNavigation = 1325465626;

        public static final int controlBackground = 1325465742;

        public static final int customNavigationLayout = 1325465615;

        public static final int defaultQueryHint = 1325465821;

        public static final int dialogPreferredPadding = 1325465694;

        public static final int dialogTheme = 1325465693;

        public static final int displayOptions = 1325465605;

        /**
         * Shares its name with color.divider, which is 1325989919; this field is 1325465611.
         * Callers must qualify it to choose between them.
         */
        public static final int divider = 1325465611;

        public static final int dividerHorizontal = 1325465707;

        public static final int dividerPadding = 1325465792;

        public static final int dividerVertical = 1325465706;

        public static final int drawableSize = 1325465775;

        /**
         * Holds 1325465600, the lowest value in this group, although it is declared far from the
         * top.
         */
        public static final int drawerArrowStyle = 1325465600;

        public static final int dropDownListViewStyle = 1325465725;

        public static final int dropdownListPreferredItemHeight = 1325465697;

        public static final int editTextBackground = 1325465714;

        public static final int editTextColor = 1325465713;

        public static final int editTextStyle = 1325465757;

        public static final int elevation = 1325465628;

        public static final int expandActivityOverflowButtonDrawable = 1325465632;

        public static final int fastScrollEnabled = 1325465813;

        public static final int fastScrollHorizontalThumbDrawable = 1325465816;

        public static final int fastScrollHorizontalTrackDrawable = 1325465817;

        public static final int fastScrollVerticalThumbDrawable = 1325465814;

        public static final int fastScrollVerticalTrackDrawable = 1325465815;

        /**
         * font (1325465788) and fontFamily (1325465651), declared next to each other, differ by
         * more than a hundred. Neighbouring names do not imply neighbouring numbers.
         */
        public static final int font = 1325465788;

        public static final int fontFamily = 1325465651;

        public static final int fontProviderAuthority = 1325465781;

        public static final int fontProviderCerts = 1325465784;

        public static final int fontProviderFetchStrategy = 1325465785;

        public static final int fontProviderFetchTimeout = 1325465786;

        public static final int fontProviderPackage = 1325465782;

        public static final int fontProviderQuery = 1325465783;

        public static final int fontStyle = 1325465787;

        public static final int fontWeight = 1325465789;

        public static final int gapBetweenBars = 1325465776;

        public static final int goIcon = 1325465823;

        /**
         * Names an attribute called height. Its value, 1325465601, is not a length, so treating
         * the field as a dimension gives a ten-digit measurement.
         */
        public static final int height = 1325465601;

        public static final int hideOnContentScroll = 1325465621;

        public static final int homeAsUpIndicator = 1325465699;

        public static final int homeLayout = 1325465616;

        /**
         * Also used as a name in the id group: there id.icon is 1326121022, here attr.icon is
         * 1325465609. The group qualifier chooses between them.
         */
        public static final int icon = 1325465609;

        public static final int iconTint = 1325465801;

        public static final int iconTintMode = 1325465802;

        public static final int iconifiedByDefault = 1325465819;

        public static final int imageButtonStyle = 1325465715;

        public static final int indeterminateProgressStyle = 1325465618;

        public static final int initialActivityCount = 1325465631;

        public static final int isLightTheme = 1325465602;

        public static final int itemPadding = 1325465620;

        /**
         * Distinct from layoutManager (1325465809) declared just below and from actionLayout
         * (1325465796); each is its own number.
         */
        public static final int layout = 1325465818;

        public static final int layoutManager = 1325465809;

        public static final int listChoiceBackgroundIndicator = 1325465733;

        public static final int listDividerAlertDialog = 1325465695;

        public static final int listItemLayout = 1325465637;

        public static final int listLayout = 1325465634;

        public static final int listMenuViewStyle = 1325465765;

        public static final int listPopupWindowStyle = 1325465726;

        public static final int listPreferredItemHeight = 1325465720;

        public static final int listPreferredItemHeightLarge = 1325465722;

        public static final int listPreferredItemHeightSmall = 1325465721;

        public static final int listPreferredItemPaddingLeft = 1325465723;

        public static final int listPreferredItemPaddingRight = 1325465724;

        public static final int logo = 1325465610;

        public static final int logoDescription = 1325465856;

        public static final int maxButtonHeight = 1325465850;

        public static final int measureWithLargestChild = 1325465790;

        public static final int multiChoiceItemLayout = 1325465635;

        public static final int navigationContentDescription = 1325465855;

        public static final int navigationIcon = 1325465854;

        public static final int navigationMode = 1325465604;

        public static final int numericModifiers = 1325465794;

        public static final int overlapAnchor = 1325465805;

        public static final int paddingBottomNoButtons = 1325465807;

        public static final int paddingEnd = 1325465860;

        public static final int paddingStart = 1325465859;

        public static final int paddingTopNoTitle = 1325465808;

        public static final int panelBackground = 1325465730;

        public static final int panelMenuListTheme = 1325465732;

        public static final int panelMenuListWidth = 1325465731;

        public static final int popupMenuStyle = 1325465711;

        public static final int popupTheme = 1325465629;

        public static final int popupWindowStyle = 1325465712;

        public static final int preserveIconSpacing = 1325465803;

        public static final int progressBarPadding = 1325465619;

        public static final int progressBarStyle = 1325465617;

        public static final int queryBackground = 1325465829;

        public static final int queryHint = 1325465820;

        public static final int radioButtonStyle = 1325465758;

        public static final int ratingBarStyle = 1325465759;

        public static final int ratingBarStyleIndicator = 1325465760;

        public static final int ratingBarStyleSmall = 1325465761;

        public static final int reverseLayout = 1325465811;

        public static final int searchHintIcon = 1325465825;

        public static final int searchIcon = 1325465824;

        public static final int searchViewStyle = 1325465719;

        public static final int seekBarStyle = 1325465762;

        public static final int selectableItemBackground = 1325465703;

        public static final int selectableItemBackgroundBorderless = 1325465704;

        public static final int showAsAction = 1325465795;

        public static final int showDividers = 1325465791;

        public static final int showText = 1325465841;

        /**
         * The id group has a field with this same name: id.showTitle is 1326120984, while this one
         * is 1325465638.
         */
        public static final int showTitle = 1325465638;

        public static final int singleChoiceItemLayout = 1325465636;

        /**
         * Names an attribute called spanCount; the value 1325465810 is not a count and must not be
         * used as one.
         */
        public static final int spanCount = 1325465810;

        public static final int spinBars = 1325465774;

        public static final int spinnerDropDownItemStyle = 1325465698;

        public static final int spinnerStyle = 1325465763;

        public static final int splitTrack = 1325465840;

        public static final int srcCompat = 1325465639;

        public static final int stackFromEnd = 1325465812;

        public static final int state_above_anchor = 1325465806;

        public static final int subMenuArrow = 1325465804;

        public static final int submitBackground = 1325465830;

        public static final int subtitle = 1325465606;

        public static final int subtitleTextAppearance = 1325465843;

        public static final int subtitleTextColor = 1325465858;

        public static final int subtitleTextStyle = 1325465608;

        public static final int suggestionRowLayout = 1325465828;

        public static final int switchMinWidth = 1325465838;

        public static final int switchPadding = 1325465839;

        public static final int switchStyle = 1325465764;

        public static final int switchTextAppearance = 1325465837;

        public static final int textAllCaps = 1325465645;

        public static final int textAppearanceLargePopupMenu = 1325465690;

        public static final int textAppearanceListItem = 1325465727;

        public static final int textAppearanceListItemSecondary = 1325465728;

        public static final int textAppearanceListItemSmall = 1325465729;

        public static final int textAppearancePopupMenuHeader = 1325465692;

        public static final int textAppearanceSearchResultSubtitle = 1325465717;

        public static final int textAppearanceSearchResultTitle = 1325465716;

        public static final int textAppearanceSmallPopupMenu = 1325465691;

        public static final int textColorAlertDialogListItem = 1325465748;

        public static final int textColorSearchUrl = 1325465718;

        public static final int theme = 1325465861;

        public static final int thickness = 1325465780;

        public static final int thumbTextPadding = 1325465836;

        public static final int thumbTint = 1325465831;

        public static final int thumbTintMode = 1325465832;

        public static final int tickMark = 1325465642;

        public static final int tickMarkTint = 1325465643;

        public static final int tickMarkTintMode = 1325465644;

        public static final int tint = 1325465640;

        public static final int tintMode = 1325465641;

        /**
         * id.title also exists with value 1326120974; this attr.title is 1325465603. The two come
         * from disjoint ranges, so they can never be equal.
         */
        public static final int title = 1325465603;

        public static final int titleMargin = 1325465844;

        public static final int titleMarginBottom = 1325465848;

        public static final int titleMarginEnd = 1325465846;

        public static final int titleMarginStart = 1325465845;

        public static final int titleMarginTop = 1325465847;

        /**
         * titleMargins (1325465849) is declared after titleMarginTop (1325465847) but is not its
         * sum or combination; each field is a separate identifier.
         */
        public static final int titleMargins = 1325465849;

        public static final int titleTextAppearance = 1325465842;

        public static final int titleTextColor = 1325465857;

        public static final int titleTextStyle = 1325465607;

        public static final int toolbarNavigationButtonStyle = 1325465710;

        public static final int toolbarStyle = 1325465709;

        public static final int tooltipForegroundColor = 1325465767;

        public static final int tooltipFrameBackground = 1325465766;

        public static final int tooltipText = 1325465800;

        public static final int track = 1325465833;

        public static final int trackTint = 1325465834;

        public static final int trackTintMode = 1325465835;

        public static final int voiceIcon = 1325465826;

        public static final int windowActionBar = 1325465652;

        public static final int windowActionBarOverlay = 1325465654;

        public static final int windowActionModeOverlay = 1325465655;

        public static final int windowFixedHeightMajor = 1325465659;

        public static final int windowFixedHeightMinor = 1325465657;

        public static final int windowFixedWidthMajor = 1325465656;

        public static final int windowFixedWidthMinor = 1325465658;

        /**
         * windowMinWidthMajor (1325465660) and windowMinWidthMinor (1325465661) are one apart. The
         * Major and Minor suffixes do not make one value smaller or larger in a way that means
         * anything.
         */
        public static final int windowMinWidthMajor = 1325465660;

        public static final int windowMinWidthMinor = 1325465661;

        /**
         * Last field of the group, with value 1325465653. It sits just above windowActionBar
         * (1325465652) in number despite being declared last.
         */
        public static final int windowNoTitle = 1325465653;

    }


    /**
     * Five constants with consecutive values, 1325924352 through 1325924356, in declaration order.
     * Each is an int naming a flag, not a flag: if (R2.bool.abc_action_bar_embed_tabs) does not
     * compile, and any boolean has to come from somewhere else.
     */
    public static final class bool {
        /**
         * Lowest of the five, 1325924352. Comparing it with zero tells nothing, because every
         * constant in this class is a positive ten-digit number.
         */
        public static final int abc_action_bar_embed_tabs = 1325924352;

        public static final int abc_allow_stacked_button_bar = 1325924353;

        public static final int abc_config_actionMenuItemAllCaps = 1325924354;

        public static final int abc_config_closeDialogWhenTouchOutside = 1325924355;

        /**
         * Highest of the five, 1325924356, and the last in the group.
         */
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1325924356;

    }


    /**
     * Values here are identifiers for colors, not packed color values. They run from 1325989888
     * (notification_action_color_filter) to 1325989999 (switch_thumb_material_light), and the
     * upper part of that range is not in declaration order.
     */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 1325989978;
        public static final int abc_background_cache_hint_selector_material_light = 1325989979;
        public static final int abc_btn_colored_borderless_text_material = 1325989980;
        public static final int abc_btn_colored_text_material = 1325989981;
        public static final int abc_color_highlight_material = 1325989982;
        public static final int abc_hint_foreground_material_dark = 1325989983;
        public static final int abc_hint_foreground_material_light = 1325989984;
        /**
         * Out of sequence with its neighbours: it is 1325989889, while the abc_ fields around it
         * sit near 1325989980 to 1325989990.
         */
        public static final int abc_input_method_navigation_guard = 1325989889;
        public static final int abc_primary_text_disable_only_material_dark = 1325989985;
        public static final int abc_primary_text_disable_only_material_light = 1325989986;
        public static final int abc_primary_text_material_dark = 1325989987;
        public static final int abc_primary_text_material_light = 1325989988;
        public static final int abc_search_url_text = 1325989989;
        public static final int abc_search_url_text_normal = 1325989890;
        public static final int abc_search_url_text_pressed = 1325989891;
        public static final int abc_search_url_text_selected = 1325989892;
        public static final int abc_secondary_text_material_dark = 1325989990;
        public static final int abc_secondary_text_material_light = 1325989991;
        public static final int abc_tint_btn_checkable = 1325989992;
        public static final int abc_tint_default = 1325989993;
        public static final int abc_tint_edittext = 1325989994;
        public static final int abc_tint_seek_thumb = 1325989995;
        public static final int abc_tint_spinner = 1325989996;
        public static final int abc_tint_switch_track = 1325989997;
        public static final int accent_material_dark = 1325989893;
        public static final int accent_material_light = 1325989894;
        /**
         * Same name as attr.background but a different value (1325989895 here, 1325465612 there),
         * so callers must write the group name.
         */
        public static final int background = 1325989895;
        public static final int background_floating_material_dark = 1325989896;
        public static final int background_floating_material_light = 1325989897;
        public static final int background_material_dark = 1325989898;
        public static final int background_material_light = 1325989899;
        public static final int black_alpha = 1325989900;
        public static final int black_text = 1325989901;
        public static final int black_text_22 = 1325989902;
        public static final int black_text_gray = 1325989903;
        public static final int black_text_gray_light = 1325989904;
        public static final int bright_foreground_disabled_material_dark = 1325989905;
        public static final int bright_foreground_disabled_material_light = 1325989906;
        public static final int bright_foreground_inverse_material_dark = 1325989907;
        public static final int bright_foreground_inverse_material_light = 1325989908;
        public static final int bright_foreground_material_dark = 1325989909;
        public static final int bright_foreground_material_light = 1325989910;
        public static final int button_black = 1325989911;
        public static final int button_material_dark = 1325989912;
        public static final int button_material_light = 1325989913;
        public static final int default_bg = 1325989914;
        public static final int dim_foreground_disabled_material_dark = 1325989915;
        public static final int dim_foreground_disabled_material_light = 1325989916;
        public static final int dim_foreground_material_dark = 1325989917;
        public static final int dim_foreground_material_light = 1325989918;
        /**
         * Same name as attr.divider; this one is 1325989919 and the attr one is 1325465611.
         */
        public static final int divider = 1325989919;
        public static final int divider_bottom = 1325989920;
        public static final int error_color_material = 1325989921;
        public static final int foreground_material_dark = 1325989922;
        public static final int foreground_material_light = 1325989923;
        public static final int fund_apply_min_text_color = 1325989924;
        public static final int fund_private_limit_color = 1325989925;
        public static final int fund_private_reset_risk_btn = 1325989926;
        public static final int gray_divider_line = 1325989927;
        public static final int height_end_fund_list_tab_selected_text_color = 1325989928;
        public static final int highlighted_text_material_dark = 1325989929;
        public static final int highlighted_text_material_light = 1325989930;
        public static final int item_selected_color = 1325989931;
        public static final int light_gold = 1325989932;
        public static final int material_blue_grey_800 = 1325989933;
        public static final int material_blue_grey_900 = 1325989934;
        public static final int material_blue_grey_950 = 1325989935;
        public static final int material_deep_teal_200 = 1325989936;
        public static final int material_deep_teal_500 = 1325989937;
        public static final int material_grey_100 = 1325989938;
        public static final int material_grey_300 = 1325989939;
        public static final int material_grey_50 = 1325989940;
        public static final int material_grey_600 = 1325989941;
        public static final int material_grey_800 = 1325989942;
        public static final int material_grey_850 = 1325989943;
        public static final int material_grey_900 = 1325989944;
        /**
         * Holds 1325989888, the lowest value in this group, even though it is declared in the
         * middle.
         */
        public static final int notification_action_color_filter = 1325989888;
        public static final int notification_icon_bg_color = 1325989945;
        public static final int notification_material_background_media_default_color = 1325989946;
        public static final int primary = 1325989947;
        public static final int primary_blue = 1325989948;
        public static final int primary_dark_material_dark = 1325989949;
        public static final int primary_dark_material_light = 1325989950;
        public static final int primary_material_dark = 1325989951;
        public static final int primary_material_light = 1325989952;
        public static final int primary_red = 1325989953;
        public static final int primary_text_default_material_dark = 1325989954;
        public static final int primary_text_default_material_light = 1325989955;
        public static final int primary_text_disabled_material_dark = 1325989956;
        public static final int primary_text_disabled_material_light = 1325989957;
        public static final int ripple_material_dark = 1325989958;
        public static final int ripple_material_light = 1325989959;
        public static final int secondary_text_default_material_dark = 1325989960;
        public static final int secondary_text_default_material_light = 1325989961;
        public static final int secondary_text_disabled_material_dark = 1325989962;
        public static final int secondary_text_disabled_material_light = 1325989963;
        public static final int switch_thumb_disabled_material_dark = 1325989964;
        public static final int switch_thumb_disabled_material_light = 1325989965;
        /**
         * switch_thumb_material_dark (1325989998) and switch_thumb_material_light (1325989999) are
         * the two highest values in the group. They jump past the 1325989966 and 1325989967 of the
         * switch_thumb_normal pair declared below them.
         */
        public static final int switch_thumb_material_dark = 1325989998;
        public static final int switch_thumb_material_light = 1325989999;
        public static final int switch_thumb_normal_material_dark = 1325989966;
        public static final int switch_thumb_normal_material_light = 1325989967;
        public static final int text_customer = 1325989968;
        /**
         * text_fall (1325989969) and text_rise (1325989971) are separate identifiers two apart.
         * Swapping them changes which named color a caller refers to; the numbers carry no up or
         * down meaning.
         */
        public static final int text_fall = 1325989969;
        public static final int text_primary = 1325989970;
        public static final int text_rise = 1325989971;
        public static final int text_secondary = 1325989972;
        public static final int text_secondary_light = 1325989973;
        public static final int tooltip_background_dark = 1325989974;
        public static final int tooltip_background_light = 1325989975;
        /**
         * The value is 1325989976, not zero. A check such as value == 0 meant to detect a
         * transparent color never matches this field.
         */
        public static final int transparent = 1325989976;
        /**
         * The value is 1325989977, not a white color value. A caller has to turn the identifier
         * into a color before drawing with it.
         */
        public static final int white = 1325989977;

    }


    /**
     * Values name dimensions and are not sizes themselves. They run from 1325793280
     * (abc_alert_dialog_button_bar_height) to 1325793424 (unimportant_middle), and the low part of
     * the range is spread across fields declared out of numeric order.
     */
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 1325793292;
        public static final int abc_action_bar_content_inset_with_nav = 1325793293;
        /**
         * Holds 1325793281, below its neighbours such as abc_action_bar_content_inset_material
         * (1325793292). Values in the group are not in declaration order.
         */
        public static final int abc_action_bar_default_height_material = 1325793281;
        public static final int abc_action_bar_default_padding_end_material = 1325793294;
        public static final int abc_action_bar_default_padding_start_material = 1325793295;
        public static final int abc_action_bar_elevation_material = 1325793301;
        public static final int abc_action_bar_icon_vertical_padding_material = 1325793302;
        public static final int abc_action_bar_overflow_padding_end_material = 1325793303;
        public static final int abc_action_bar_overflow_padding_start_material = 1325793304;
        public static final int abc_action_bar_progress_bar_size = 1325793282;
        public static final int abc_action_bar_stacked_max_height = 1325793305;
        public static final int abc_action_bar_stacked_tab_max_width = 1325793306;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1325793307;
        public static final int abc_action_bar_subtitle_top_margin_material = 1325793308;
        public static final int abc_action_button_min_height_material = 1325793309;
        public static final int abc_action_button_min_width_material = 1325793310;
        public static final int abc_action_button_min_width_overflow_material = 1325793311;
        /**
         * Holds 1325793280, the lowest value in this group.
         */
        public static final int abc_alert_dialog_button_bar_height = 1325793280;
        public static final int abc_button_inset_horizontal_material = 1325793312;
        public static final int abc_button_inset_vertical_material = 1325793313;
        public static final int abc_button_padding_horizontal_material = 1325793314;
        public static final int abc_button_padding_vertical_material = 1325793315;
        public static final int abc_cascading_menus_min_smallest_width = 1325793316;
        public static final int abc_config_prefDialogWidth = 1325793285;
        public static final int abc_control_corner_material = 1325793317;
        public static final int abc_control_inset_material = 1325793318;
        public static final int abc_control_padding_material = 1325793319;
        public static final int abc_dialog_fixed_height_major = 1325793286;
        public static final int abc_dialog_fixed_height_minor = 1325793287;
        public static final int abc_dialog_fixed_width_major = 1325793288;
        public static final int abc_dialog_fixed_width_minor = 1325793289;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1325793320;
        public static final int abc_dialog_list_padding_top_no_title = 1325793321;
        public static final int abc_dialog_min_width_major = 1325793290;
        public static final int abc_dialog_min_width_minor = 1325793291;
        public static final int abc_dialog_padding_material = 1325793322;
        public static final int abc_dialog_padding_top_material = 1325793323;
        public static final int abc_dialog_title_divider_material = 1325793324;
        public static final int abc_disabled_alpha_material_dark = 1325793325;
        public static final int abc_disabled_alpha_material_light = 1325793326;
        public static final int abc_dropdownitem_icon_width = 1325793327;
        public static final int abc_dropdownitem_text_padding_left = 1325793328;
        public static final int abc_dropdownitem_text_padding_right = 1325793329;
        public static final int abc_edit_text_inset_bottom_material = 1325793330;
        public static final int abc_edit_text_inset_horizontal_material = 1325793331;
        public static final int abc_edit_text_inset_top_material = 1325793332;
        public static final int abc_floating_window_z = 1325793333;
        public static final int abc_list_item_padding_horizontal_material = 1325793334;
        public static final int abc_panel_menu_list_width = 1325793335;
        public static final int abc_progress_bar_height_material = 1325793336;
        public static final int abc_search_view_preferred_height = 1325793337;
        public static final int abc_search_view_preferred_width = 1325793338;
        public static final int abc_seekbar_track_background_height_material = 1325793339;
        public static final int abc_seekbar_track_progress_height_material = 1325793340;
        public static final int abc_select_dialog_padding_start_material = 1325793341;
        public static final int abc_switch_padding = 1325793297;
        public static final int abc_text_size_body_1_material = 1325793342;
        public static final int abc_text_size_body_2_material = 1325793343;
        public static final int abc_text_size_button_material = 1325793344;
        public static final int abc_text_size_caption_material = 1325793345;
        public static final int abc_text_size_display_1_material = 1325793346;
        public static final int abc_text_size_display_2_material = 1325793347;
        public static final int abc_text_size_display_3_material = 1325793348;
        public static final int abc_text_size_display_4_material = 1325793349;
        public static final int abc_text_size_headline_material = 1325793350;
        public static final int abc_text_size_large_material = 1325793351;
        public static final int abc_text_size_medium_material = 1325793352;
        public static final int abc_text_size_menu_header_material = 1325793353;
        public static final int abc_text_size_menu_material = 1325793354;
        public static final int abc_text_size_small_material = 1325793355;
        public static final int abc_text_size_subhead_material = 1325793356;
        public static final int abc_text_size_subtitle_material_toolbar = 1325793283;
        public static final int abc_text_size_title_material = 1325793357;
        public static final int abc_text_size_title_material_toolbar = 1325793284;
        /**
         * The field is named actionbar_size, but its value, 1325793358, is not a size in any unit.
         */
        public static final int actionbar_size = 1325793358;
        public static final int category_height = 1325793359;
        public static final int compat_button_inset_horizontal_material = 1325793360;
        public static final int compat_button_inset_vertical_material = 1325793361;
        public static final int compat_button_padding_horizontal_material = 1325793362;
        public static final int compat_button_padding_vertical_material = 1325793363;
        public static final int compat_control_corner_material = 1325793364;
        public static final int disabled_alpha_material_dark = 1325793365;
        public static final int disabled_alpha_material_light = 1325793366;
        public static final int divider_height = 1325793367;
        public static final int fastscroll_default_thickness = 1325793368;
        public static final int fastscroll_margin = 1325793369;
        public static final int fastscroll_minimum_range = 1325793370;
        public static final int fund_label_width = 1325793371;
        public static final int highlight_alpha_material_colored = 1325793372;
        public static final int highlight_alpha_material_dark = 1325793373;
        public static final int highlight_alpha_material_light = 1325793374;
        public static final int hint_alpha_material_dark = 1325793375;
        public static final int hint_alpha_material_light = 1325793376;
        public static final int hint_pressed_alpha_material_dark = 1325793377;
        public static final int hint_pressed_alpha_material_light = 1325793378;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1325793379;
        public static final int item_touch_helper_swipe_escape_max_velocity = 1325793380;
        public static final int item_touch_helper_swipe_escape_velocity = 1325793381;
        /**
         * The 10 in the name is part of the name only. R2.dimen.margin_10 evaluates to 1325793382,
         * so passing it directly as a pixel count gives that number, not ten.
         */
        public static final int margin_10 = 1325793382;
        public static final int margin_12 = 1325793383;
        public static final int margin_16 = 1325793384;
        public static final int margin_20 = 1325793385;
        public static final int margin_24 = 1325793386;
        public static final int margin_30 = 1325793387;
        public static final int margin_32 = 1325793388;
        /**
         * A worked case of why the numbers in these names must not be used for ordering. Because
         * the names are sorted as text, margin_4 is declared after margin_32, and its value
         * (1325793389) is larger than margin_32 (1325793388), even though 4 is smaller than 32.
         */
        public static final int margin_4 = 1325793389;
        public static final int margin_40 = 1325793390;
        public static final int margin_6 = 1325793391;
        /**
         * margin_8 (1325793392) is the highest value in the margin series and is declared last,
         * after margin_6 (1325793391).
         */
        public static final int margin_8 = 1325793392;
        public static final int notification_action_icon_size = 1325793393;
        public static final int notification_action_text_size = 1325793394;
        public static final int notification_big_circle_margin = 1325793395;
        public static final int notification_content_margin_start = 1325793298;
        public static final int notification_large_icon_height = 1325793396;
        public static final int notification_large_icon_width = 1325793397;
        public static final int notification_main_column_padding_top = 1325793299;
        public static final int notification_media_narrow_margin = 1325793300;
        public static final int notification_right_icon_size = 1325793398;
        public static final int notification_right_side_padding_top = 1325793296;
        public static final int notification_small_icon_background_padding = 1325793399;
        public static final int notification_small_icon_size_as_large = 1325793400;
        public static final int notification_subtext_size = 1325793401;
        public static final int notification_top_pad = 1325793402;
        public static final int notification_top_pad_large_text = 1325793403;
        public static final int primary_large = 1325793404;
        public static final int primary_middle = 1325793405;
        public static final int primary_small = 1325793406;
        public static final int private_fund_item_bg_stroke_width = 1325793407;
        public static final int shape_rectangle_radius = 1325793408;
        public static final int state_image_size = 1325793409;
        /**
         * The six textsize fields run from 1325793410 (textsize_large) to 1325793415
         * (textsize_xxsmall). The field named for the smallest text holds the largest number, so
         * the values give no size order.
         */
        public static final int textsize_large = 1325793410;
        public static final int textsize_middle = 1325793411;
        public static final int textsize_small = 1325793412;
        public static final int textsize_xlarge = 1325793413;
        public static final int textsize_xsmall = 1325793414;
        public static final int textsize_xxsmall = 1325793415;
        public static final int tooltip_corner_radius = 1325793416;
        public static final int tooltip_horizontal_padding = 1325793417;
        public static final int tooltip_margin = 1325793418;
        public static final int tooltip_precise_anchor_extra_offset = 1325793419;
        public static final int tooltip_precise_anchor_threshold = 1325793420;
        public static final int tooltip_vertical_padding = 1325793421;
        public static final int tooltip_y_offset_non_touch = 1325793422;
        public static final int tooltip_y_offset_touch = 1325793423;
        /**
         * Holds 1325793424, the highest value in this group, and is declared last.
         */
        public static final int unimportant_middle = 1325793424;

    }


    /**
     * Values name drawables. They run from 1325531136 (abc_ab_share_pack_mtrl_alpha) to 1325531283
     * and mostly rise by one per declaration. The sequence breaks at the two notification_template
     * fields, which hold 1325531282 and 1325531283, while notification_tile_bg declared right
     * after them holds 1325531275.
     */
    public static final class drawable {
        /**
         * First and lowest value of the group, 1325531136. The next fields continue upward by one.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1325531136;
        public static final int abc_action_bar_item_background_material = 1325531137;
        public static final int abc_btn_borderless_material = 1325531138;
        public static final int abc_btn_check_material = 1325531139;
        public static final int abc_btn_check_to_on_mtrl_000 = 1325531140;
        public static final int abc_btn_check_to_on_mtrl_015 = 1325531141;
        public static final int abc_btn_colored_material = 1325531142;
        public static final int abc_btn_default_mtrl_shape = 1325531143;
        public static final int abc_btn_radio_material = 1325531144;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1325531145;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1325531146;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1325531147;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1325531148;
        public static final int abc_cab_background_internal_bg = 1325531149;
        public static final int abc_cab_background_top_material = 1325531150;
        public static final int abc_cab_background_top_mtrl_alpha = 1325531151;
        public static final int abc_control_background_material = 1325531152;
        public static final int abc_dialog_material_background = 1325531153;
        public static final int abc_edit_text_material = 1325531154;
        public static final int abc_ic_ab_back_material = 1325531155;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1325531156;
        public static final int abc_ic_clear_material = 1325531157;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1325531158;
        public static final int abc_ic_go_search_api_material = 1325531159;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1325531160;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1325531161;
        public static final int abc_ic_menu_overflow_material = 1325531162;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1325531163;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1325531164;
        public static final int abc_ic_menu_share_mtrl_alpha = 1325531165;
        public static final int abc_ic_search_api_material = 1325531166;
        public static final int abc_ic_star_black_16dp = 1325531167;
        public static final int abc_ic_star_black_36dp = 1325531168;
        public static final int abc_ic_star_black_48dp = 1325531169;
        public static final int abc_ic_star_half_black_16dp = 1325531170;
        public static final int abc_ic_star_half_black_36dp = 1325531171;
        public static final int abc_ic_star_half_black_48dp = 1325531172;
        public static final int abc_ic_voice_search_api_material = 1325531173;
        public static final int abc_item_background_holo_dark = 1325531174;
        public static final int abc_item_background_holo_light = 1325531175;
        public static final int abc_list_divider_mtrl_alpha = 1325531176;
        public static final int abc_list_focused_holo = 1325531177;
        public static final int abc_list_longpressed_holo = 1325531178;
        public static final int abc_list_pressed_holo_dark = 1325531179;
        public static final int abc_list_pressed_holo_light = 1325531180;
        public static final int abc_list_selector_background_transition_holo_dark = 1325531181;
        public static final int abc_list_selector_background_transition_holo_light = 1325531182;
        public static final int abc_list_selector_disabled_holo_dark = 1325531183;
        public static final int abc_list_selector_disabled_holo_light = 1325531184;
        public static final int abc_list_selector_holo_dark = 1325531185;
        public static final int abc_list_selector_holo_light = 1325531186;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1325531187;
        public static final int abc_popup_background_mtrl_mult = 1325531188;
        public static final int abc_ratingbar_indicator_material = 1325531189;
        public static final int abc_ratingbar_material = 1325531190;
        public static final int abc_ratingbar_small_material = 1325531191;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1325531192;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1325531193;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1325531194;
        public static final int abc_scrubber_primary_mtrl_alpha = 1325531195;
        public static final int abc_scrubber_track_mtrl_alpha = 1325531196;
        public static final int abc_seekbar_thumb_material = 1325531197;
        public static final int abc_seekbar_tick_mark_material = 1325531198;
        public static final int abc_seekbar_track_material = 1325531199;
        public static final int abc_spinner_mtrl_am_alpha = 1325531200;
        public static final int abc_spinner_textfield_background_material = 1325531201;
        public static final int abc_switch_thumb_material = 1325531202;
        public static final int abc_switch_track_mtrl_alpha = 1325531203;
        public static final int abc_tab_indicator_material = 1325531204;
        public static final int abc_tab_indicator_mtrl_alpha = 1325531205;
        public static final int abc_text_cursor_material = 1325531206;
        public static final int abc_text_select_handle_left_mtrl_dark = 1325531207;
        public static final int abc_text_select_handle_left_mtrl_light = 1325531208;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1325531209;
        public static final int abc_text_select_handle_middle_mtrl_light = 1325531210;
        public static final int abc_text_select_handle_right_mtrl_dark = 1325531211;
        public static final int abc_text_select_handle_right_mtrl_light = 1325531212;
        public static final int abc_textfield_activated_mtrl_alpha = 1325531213;
        public static final int abc_textfield_default_mtrl_alpha = 1325531214;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1325531215;
        public static final int abc_textfield_search_default_mtrl_alpha = 1325531216;
        public static final int abc_textfield_search_material = 1325531217;
        /**
         * Declared among the abc_ fields like any other; its value, 1325531218, follows the one
         * before it by one.
         */
        public static final int abc_vector_test = 1325531218;
        public static final int bg_btn_add_concerns = 1325531219;
        public static final int bg_fund_app_min = 1325531220;
        public static final int bg_fund_label_distribute = 1325531221;
        public static final int bg_fund_private_item = 1325531222;
        public static final int bg_fund_private_item_limit = 1325531223;
        public static final int bg_label_orange = 1325531224;
        public static final int bg_search_edit = 1325531225;
        public static final int bg_search_tag = 1325531226;
        public static final int button_bg_black = 1325531227;
        public static final int ic_activity = 1325531228;
        public static final int ic_add_concerns = 1325531229;
        public static final int ic_all_fund = 1325531230;
        public static final int ic_arrow_down = 1325531231;
        public static final int ic_arrow_down_golden = 1325531232;
        public static final int ic_arrow_down_gray = 1325531233;
        public static final int ic_arrow_up = 1325531234;
        public static final int ic_arrow_up_gray = 1325531235;
        public static final int ic_back_gray = 1325531236;
        public static final int ic_back_white = 1325531237;
        public static final int ic_cancel_concerns = 1325531238;
        public static final int ic_empty = 1325531239;
        public static final int ic_empty_concerns = 1325531240;
        public static final int ic_filter_down = 1325531241;
        public static final int ic_filter_none = 1325531242;
        public static final int ic_filter_shadow = 1325531243;
        public static final int ic_filter_up = 1325531244;
        public static final int ic_fund_concerns_login = 1325531245;
        public static final int ic_fund_index_filter = 1325531246;
        public static final int ic_input_del = 1325531247;
        public static final int ic_issued = 1325531248;
        public static final int ic_issuing = 1325531249;
        public static final int ic_label_subscribed = 1325531250;
        public static final int ic_priceremind_on = 1325531251;
        public static final int ic_priceremindsss_off = 1325531252;
        public static final int ic_qa = 1325531253;
        public static final int ic_qa_white = 1325531254;
        public static final int ic_remind_selected = 1325531255;
        public static final int ic_remind_unselected = 1325531256;
        public static final int ic_search = 1325531257;
        public static final int ic_search_white = 1325531258;
        public static final int ic_selected = 1325531259;
        public static final int ic_sort_down = 1325531260;
        public static final int ic_sort_up = 1325531261;
        public static final int ic_trading = 1325531262;
        public static final int ic_waiting = 1325531263;
        public static final int icon_close = 1325531264;
        public static final int icon_explain = 1325531265;
        public static final int icon_tag_combine = 1325531266;
        public static final int notification_action_background = 1325531267;
        public static final int notification_bg = 1325531268;
        public static final int notification_bg_low = 1325531269;
        public static final int notification_bg_low_normal = 1325531270;
        public static final int notification_bg_low_pressed = 1325531271;
        public static final int notification_bg_normal = 1325531272;
        public static final int notification_bg_normal_pressed = 1325531273;
        public static final int notification_icon_background = 1325531274;
        /**
         * Breaks the otherwise rising sequence: 1325531282 here and 1325531283 on the next field
         * are the two highest values in the group, yet tile and panel fields declared later hold
         * 1325531275 and 1325531276.
         */
        public static final int notification_template_icon_bg = 1325531282;
        public static final int notification_template_icon_low_bg = 1325531283;
        public static final int notification_tile_bg = 1325531275;
        public static final int notify_panel_notification_icon_bg = 1325531276;
        public static final int selector_fund_type_item_bg = 1325531277;
        public static final int selector_fund_type_item_text_color = 1325531278;
        /**
         * Shares its name with string.state_empty_default. This drawable identifier is 1325531279
         * and the string one is 1325727843, so the group qualifier decides which kind of item a
         * caller gets.
         */
        public static final int state_empty_default = 1325531279;
        public static final int tooltip_frame_dark = 1325531280;
        /**
         * Last field of the group, 1325531281. It is lower than the two notification_template
         * values declared before it.
         */
        public static final int tooltip_frame_light = 1325531281;

    }


    /**
     * Values name views and other id-named items. They run from 1326120960
     * (action_bar_activity_content) to 1326121198 (header_view). All are compile-time constants,
     * so they can serve as case labels when code switches on an id.
     */
    public static final class id {
        /**
         * ALT through SYM are six upper-case names with consecutive values 1326121001 to
         * 1326121006. The upper-case spelling has no effect on how they behave as constants.
         */
        public static final int ALT = 1326121001;
        public static final int CTRL = 1326121002;
        public static final int FUNCTION = 1326121003;
        public static final int META = 1326121004;
        public static final int SHIFT = 1326121005;
        public static final int SYM = 1326121006;
        public static final int action0 = 1326121131;
        public static final int action_bar = 1326121048;
        /**
         * Holds 1326120960, the lowest value in this group.
         */
        public static final int action_bar_activity_content = 1326120960;
        public static final int action_bar_container = 1326121047;
        public static final int action_bar_root = 1326121043;
        public static final int action_bar_spinner = 1326120961;
        public static final int action_bar_subtitle = 1326121015;
        public static final int action_bar_title = 1326121014;
        public static final int action_container = 1326121128;
        public static final int action_context_bar = 1326121049;
        public static final int action_divider = 1326121135;
        public static final int action_image = 1326121129;
        public static final int action_iv = 1326121098;
        public static final int action_menu_divider = 1326120962;
        public static final int action_menu_presenter = 1326120963;
        public static final int action_mode_bar = 1326121045;
        public static final int action_mode_bar_stub = 1326121044;
        public static final int action_mode_close_button = 1326121016;
        public static final int action_text = 1326121130;
        public static final int actions = 1326121143;
        public static final int activity_chooser_view_content = 1326121017;
        public static final int activity_layout = 1326121185;
        public static final int add = 1326120991;
        public static final int add_concerns_btn = 1326121155;
        public static final int add_concerns_tv = 1326121148;
        public static final int alertTitle = 1326121036;
        public static final int all_fund_layout = 1326121184;
        public static final int always = 1326121007;
        public static final int apply_limit_tv = 1326121122;
        public static final int apply_min_tv = 1326121123;
        public static final int arrow1_iv = 1326121177;
        public static final int arrow2_iv = 1326121180;
        public static final int arrow3_iv = 1326121183;
        public static final int assessment_date_tv = 1326121161;
        public static final int assessment_filter_iv = 1326121160;
        public static final int assessment_layout = 1326121159;
        public static final int assessment_rate_tv = 1326121107;
        public static final int assessment_tv = 1326121106;
        public static final int async = 1326120994;
        public static final int back_iv = 1326121063;
        public static final int banner_view = 1326121186;
        public static final int base_popup_content_root = 1326120964;
        public static final int beginning = 1326120998;
        public static final int blocking = 1326120995;
        public static final int bottom = 1326121012;
        public static final int btnAllFund = 1326121188;
        public static final int buttonPanel = 1326121023;
        public static final int cache_limit_tv = 1326121121;
        public static final int cancel_action = 1326121132;
        public static final int checkbox = 1326121039;
        public static final int chronometer = 1326121140;
        public static final int clear_history_tv = 1326121194;
        public static final int collapseActionView = 1326121008;
        public static final int combine_label_tv = 1326121101;
        public static final int confirm_tv = 1326121089;
        public static final int container = 1326121066;
        public static final int contentPanel = 1326121026;
        public static final int coordinator_layout = 1326121067;
        public static final int custom = 1326121033;
        public static final int customPanel = 1326121032;
        public static final int dateTextView = 1326121083;
        public static final int decor_content_parent = 1326121046;
        public static final int default_activity_button = 1326121020;
        public static final int delete_iv = 1326121090;
        public static final int disableHome = 1326120979;
        public static final int distribute_label_tv = 1326121100;
        public static final int divider_view = 1326121173;
        public static final int edit_query = 1326121050;
        public static final int empty_iv = 1326121153;
        public static final int empty_tv = 1326121154;
        public static final int end = 1326120999;
        public static final int end_padder = 1326121146;
        public static final int expand_activities_button = 1326121018;
        public static final int expanded_menu = 1326121038;
        public static final int explain_icon = 1326121152;
        public static final int explain_tv = 1326121149;
        public static final int filter_arrow_iv = 1326121081;
        public static final int filter_bar_view = 1326121092;
        public static final int filter_iv = 1326121167;
        public static final int filter_layout = 1326121079;
        public static final int filter_title_tv = 1326121080;
        public static final int footer_iv = 1326121191;
        public static final int footer_text_layout = 1326121190;
        public static final int footer_view = 1326121156;
        public static final int forever = 1326120996;
        public static final int fund_apply_min_tv = 1326121108;
        public static final int fund_category_selector_view = 1326121096;
        public static final int fund_code_tv = 1326121102;
        public static final int fund_name_tv = 1326121099;
        public static final int fund_rate_tv = 1326121116;
        public static final int fund_worth_tv = 1326121115;
        public static final int guess_like_flow_layout = 1326121197;
        public static final int hb_assessment_layout = 1326121172;
        public static final int hb_filter_bar_view = 1326121094;
        public static final int hb_net_value_layout = 1326121171;
        public static final int header_view = 1326121198;
        public static final int history_flow_layout = 1326121195;
        public static final int history_header_layout = 1326121192;
        public static final int home = 1326120965;
        public static final int homeAsUp = 1326120980;
        /**
         * Same name as attr.icon; here the value is 1326121022, there it is 1325465609.
         */
        public static final int icon = 1326121022;
        public static final int icon_group = 1326121144;
        public static final int ifRoom = 1326121009;
        public static final int image = 1326121019;
        public static final int incomeTextView = 1326121084;
        public static final int index_filter_iv = 1326121166;
        public static final int index_type_layout = 1326121164;
        public static final int index_type_tv = 1326121165;
        public static final int info = 1326121141;
        public static final int info_iv = 1326121069;
        public static final int italic = 1326120997;
        public static final int item_touch_helper_previous_elevation = 1326120966;
        public static final int item_tv = 1326121097;
        public static final int label0_tv = 1326121174;
        public static final int label1 = 1326121175;
        public static final int label1_tv = 1326121176;
        public static final int label2 = 1326121178;
        public static final int label2_tv = 1326121179;
        public static final int label3 = 1326121181;
        public static final int label3_tv = 1326121182;
        public static final int labelLayout = 1326121082;
        public static final int label_iv = 1326121112;
        public static final int label_name_tv = 1326121126;
        public static final int label_tv = 1326121150;
        public static final int like_tag_tv = 1326121196;
        public static final int limit_tv = 1326121110;
        public static final int line1 = 1326120967;
        public static final int line3 = 1326120968;
        public static final int listMode = 1326120976;
        public static final int list_item = 1326121021;
        public static final int list_view = 1326121095;
        public static final int login_btn = 1326121163;
        public static final int login_iv = 1326121162;
        public static final int media_actions = 1326121134;
        public static final int message = 1326121147;
        public static final int middle = 1326121000;
        public static final int more_tv = 1326121127;
        public static final int multiply = 1326120986;
        public static final int net_value_date_tv = 1326121105;
        public static final int net_value_filter_iv = 1326121158;
        public static final int net_value_layout = 1326121157;
        public static final int net_value_rate_tv = 1326121104;
        public static final int net_value_tv = 1326121103;
        public static final int never = 1326121010;
        public static final int new_iv = 1326121114;
        public static final int none = 1326120981;
        public static final int normal = 1326120977;
        public static final int notification_background = 1326121142;
        public static final int notification_main_column = 1326121137;
        public static final int notification_main_column_container = 1326121136;
        public static final int parentPanel = 1326121025;
        public static final int percentTextView = 1326121085;
        public static final int price_remind_iv = 1326121113;
        public static final int private_filter_bar_view = 1326121093;
        public static final int progress_circular = 1326120969;
        public static final int progress_horizontal = 1326120970;
        public static final int radio = 1326121041;
        public static final int rate_label_tv = 1326121119;
        public static final int rate_tv = 1326121118;
        public static final int ratio_iv = 1326121189;
        /**
         * recyclerView (1326121088) and recycler_view (1326121076) are two separate identifiers.
         * Writing one where the other is meant compiles cleanly but refers to a different number.
         */
        public static final int recyclerView = 1326121088;
        public static final int recycler_view = 1326121076;
        /**
         * refreshLayout (1326121086) and refresh_layout (1326121075) differ in the same way as the
         * recyclerView pair. Only the exact spelling selects the intended one.
         */
        public static final int refreshLayout = 1326121086;
        public static final int refresh_layout = 1326121075;
        public static final int right_icon = 1326121145;
        public static final int right_side = 1326121138;
        public static final int screen = 1326120987;
        public static final int scrollIndicatorDown = 1326121031;
        public static final int scrollIndicatorUp = 1326121027;
        public static final int scrollView = 1326121028;
        public static final int search_badge = 1326121052;
        public static final int search_bar = 1326121051;
        public static final int search_btn = 1326121074;
        public static final int search_button = 1326121053;
        public static final int search_close_btn = 1326121058;
        public static final int search_edit_frame = 1326121054;
        public static final int search_et = 1326121091;
        public static final int search_go_btn = 1326121060;
        public static final int search_iv = 1326121065;
        public static final int search_mag_icon = 1326121055;
        public static final int search_plate = 1326121056;
        public static final int search_src_text = 1326121057;
        public static final int search_voice_btn = 1326121061;
        public static final int select_dialog_listview = 1326121062;
        public static final int selected_iv = 1326121125;
        public static final int shortcut = 1326121040;
        public static final int showCustom = 1326120982;
        public static final int showHome = 1326120983;
        /**
         * Same name as attr.showTitle: 1326120984 here and 1325465638 there.
         */
        public static final int showTitle = 1326120984;
        public static final int sort_arrow_iv = 1326121170;
        public static final int sort_filter_iv = 1326121187;
        public static final int sort_layout = 1326121168;
        public static final int sort_tv = 1326121169;
        public static final int spacer = 1326121024;
        public static final int split_action_bar = 1326120971;
        public static final int src_atop = 1326120988;
        public static final int src_in = 1326120989;
        public static final int src_over = 1326120990;
        public static final int state_layout = 1326121077;
        public static final int status_bar_latest_event_content = 1326121133;
        public static final int submenuarrow = 1326121042;
        public static final int submit_area = 1326121059;
        public static final int tab1_tv = 1326121071;
        public static final int tab2_tv = 1326121072;
        public static final int tabMode = 1326120978;
        public static final int tab_container = 1326121078;
        public static final int tab_layout = 1326121070;
        public static final int tags1_tv = 1326121109;
        public static final int tags2_tv = 1326121111;
        public static final int tags_tv = 1326121120;
        public static final int text = 1326120972;
        public static final int text2 = 1326120973;
        public static final int textSpacerNoButtons = 1326121030;
        public static final int textSpacerNoTitle = 1326121029;
        public static final int text_tv = 1326121124;
        public static final int miratiaDataStateView = 1326121087;
        public static final int time = 1326121139;
        /**
         * Same name as attr.title; this one is 1326120974 and the attr one is 1325465603.
         */
        public static final int title = 1326120974;
        public static final int titleDividerNoCustom = 1326121037;
        public static final int title_layout = 1326121068;
        public static final int title_template = 1326121035;
        public static final int title_tv = 1326121064;
        public static final int top = 1326121013;
        public static final int topPanel = 1326121034;
        public static final int tvHisTile = 1326121193;
        public static final int types_container = 1326121151;
        public static final int uniform = 1326120992;
        public static final int up = 1326120975;
        public static final int update_time_tv = 1326121117;
        public static final int useLogo = 1326120985;
        public static final int view_pager = 1326121073;
        public static final int withText = 1326121011;
        /**
         * Last field of the group, with value 1326120993. The highest value in the group belongs
         * to header_view (1326121198).
         */
        public static final int wrap_content = 1326120993;

    }


    /**
     * Five constants with consecutive values, 1326186496 through 1326186500, in declaration order.
     * Each is the identifier of an integer setting, not the setting itself, so using the field
     * directly as a duration or count gives a ten-digit number.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 1326186496;
        public static final int abc_config_activityShortDur = 1326186497;
        /**
         * Despite the alpha in its name, the value is 1326186498, not an opacity; any real alpha
         * amount has to come from somewhere else.
         */
        public static final int cancel_button_image_alpha = 1326186498;
        public static final int config_tooltipAnimTime = 1326186499;
        /**
         * Highest value in this group and in this class, 1326186500. It still fits in an int,
         * which tops out at 2147483647.
         */
        public static final int status_bar_notification_info_maxnum = 1326186500;

    }


    /**
     * Values name text entries and are ints, not text. "" + R2.string.confirm produces the digits
     * "1325727783", not a word. The group runs from 1325727744 (abc_action_bar_home_description)
     * to 1325727848 (valuation_value).
     */
    public static final class string {
        public static final int abc_action_bar_home_description = 1325727744;
        public static final int abc_action_bar_home_description_format = 1325727745;
        public static final int abc_action_bar_home_subtitle_description_format = 1325727746;
        public static final int abc_action_bar_up_description = 1325727747;
        public static final int abc_action_menu_overflow_description = 1325727748;
        public static final int abc_action_mode_done = 1325727749;
        public static final int abc_activity_chooser_view_see_all = 1325727750;
        public static final int abc_activitychooserview_choose_application = 1325727751;
        public static final int abc_capital_off = 1325727752;
        public static final int abc_capital_on = 1325727753;
        /**
         * The abc_font_family fields hold 1325727765 to 1325727776. That run sits above the
         * abc_search and abc_toolbar fields declared after them, so declaration order and value
         * order differ here.
         */
        public static final int abc_font_family_body_1_material = 1325727765;
        public static final int abc_font_family_body_2_material = 1325727766;
        public static final int abc_font_family_button_material = 1325727767;
        public static final int abc_font_family_caption_material = 1325727768;
        public static final int abc_font_family_display_1_material = 1325727769;
        public static final int abc_font_family_display_2_material = 1325727770;
        public static final int abc_font_family_display_3_material = 1325727771;
        public static final int abc_font_family_display_4_material = 1325727772;
        public static final int abc_font_family_headline_material = 1325727773;
        public static final int abc_font_family_menu_material = 1325727774;
        public static final int abc_font_family_subhead_material = 1325727775;
        public static final int abc_font_family_title_material = 1325727776;
        public static final int abc_search_hint = 1325727754;
        public static final int abc_searchview_description_clear = 1325727755;
        public static final int abc_searchview_description_query = 1325727756;
        public static final int abc_searchview_description_search = 1325727757;
        public static final int abc_searchview_description_submit = 1325727758;
        public static final int abc_searchview_description_voice = 1325727759;
        public static final int abc_shareactionprovider_share_with = 1325727760;
        public static final int abc_shareactionprovider_share_with_application = 1325727761;
        public static final int abc_toolbar_collapse_description = 1325727762;
        public static final int add_concerns = 1325727777;
        public static final int all = 1325727778;
        public static final int all_fixedincome = 1325727779;
        public static final int all_fund = 1325727780;
        public static final int all_privatefund = 1325727781;
        public static final int applyamtvalue = 1325727782;
        public static final int confirm = 1325727783;
        public static final int date = 1325727784;
        public static final int day_grow = 1325727785;
        public static final int fun_concerns_login_tip = 1325727786;
        public static final int fund_add_concern_success = 1325727787;
        public static final int fund_apply_min = 1325727788;
        public static final int fund_concern = 1325727789;
        public static final int fund_concerns_empty_tip = 1325727790;
        public static final int fund_concerns_holding = 1325727791;
        public static final int fund_name = 1325727792;
        public static final int fund_private_apply_limit = 1325727793;
        public static final int fund_private_cache_limit = 1325727794;
        public static final int fund_private_chosen_product = 1325727795;
        public static final int fund_private_empty_tip = 1325727796;
        public static final int fund_private_top_activity = 1325727797;
        public static final int fund_private_top_all_fund = 1325727798;
        public static final int fund_private_top_waiting = 1325727799;
        public static final int fund_remove_concern_success = 1325727800;
        public static final int fund_search_nothing = 1325727801;
        public static final int fund_type = 1325727802;
        public static final int fundprivate_gologin = 1325727803;
        public static final int fundprivate_logintip = 1325727804;
        public static final int gradation_illustration = 1325727805;
        public static final int guess_like = 1325727806;
        public static final int hb_fund = 1325727807;
        public static final int hb_income = 1325727808;
        public static final int hb_rate = 1325727809;
        public static final int height_end = 1325727810;
        public static final int height_end_fund_list_apply_limit = 1325727811;
        public static final int height_end_fund_list_empty_tip = 1325727812;
        public static final int height_end_fund_list_filter_text = 1325727813;
        public static final int height_end_fund_list_header_fund_name = 1325727814;
        public static final int height_end_fund_list_header_fund_term = 1325727815;
        public static final int height_end_fund_name = 1325727816;
        public static final int height_end_produce_limit = 1325727817;
        public static final int height_end_rate = 1325727818;
        public static final int history_income_unit = 1325727819;
        public static final int income_unit = 1325727820;
        public static final int label_distribute = 1325727821;
        public static final int more = 1325727822;
        public static final int name = 1325727823;
        public static final int net_value = 1325727824;
        public static final int net_value_reckon = 1325727825;
        public static final int net_value_sort = 1325727826;
        public static final int new_net_value = 1325727827;
        public static final int not_support_price_remind = 1325727828;
        public static final int please_input_fundcode_or_fundname = 1325727829;
        public static final int product_name = 1325727830;
        public static final int pull_load_finish = 1325727831;
        public static final int pull_load_more = 1325727832;
        public static final int reckon_drop = 1325727833;
        public static final int remind = 1325727834;
        public static final int search_empty_tip = 1325727835;
        public static final int search_hint = 1325727836;
        public static final int search_history = 1325727837;
        public static final int search_history_clear = 1325727838;
        /**
         * Holds 1325727763, one of the few values in the group below 1325727777. It sits beside
         * names whose values are in the 1325727830s.
         */
        public static final int search_menu_title = 1325727763;
        public static final int search_result_tag = 1325727839;
        public static final int selected_invest = 1325727840;
        public static final int seven_days_percent = 1325727841;
        public static final int seven_days_rates = 1325727842;
        /**
         * Same name as drawable.state_empty_default; this string identifier is 1325727843 and the
         * drawable one is 1325531279.
         */
        public static final int state_empty_default = 1325727843;
        /**
         * Holds 1325727764, out of step with the 1325727843 and 1325727844 around it. Like the
         * other low values in the group, it breaks the declaration order.
         */
        public static final int status_bar_notification_info_overflow = 1325727764;
        public static final int subscribe_status = 1325727844;
        public static final int symbol_no_data = 1325727845;
        public static final int symbol_percent = 1325727846;
        public static final int valuation_footer = 1325727847;
        /**
         * Last constant in the class and the highest value in the string group, 1325727848.
         */
        public static final int valuation_value = 1325727848;

    }


}
