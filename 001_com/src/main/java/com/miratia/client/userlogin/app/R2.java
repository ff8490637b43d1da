/*
 * Holds int constants that name Android resources, grouped into nested classes by kind: arrays,
 * colors, dimensions, drawables, view ids and strings. No code runs and no state changes at run
 * time. Each field is a static final int that callers pass to Android APIs such as findViewById,
 * getString, getColor or setImageResource, and those APIs resolve it to the real resource. Most
 * fields carry a support-library annotation such as @ColorRes or @IdRes, so static checks can flag
 * an id of one kind passed where another kind is expected. The trailing fields of the color, id
 * and string groups have no annotation and a different upper 16 bits, so those checks skip them.
 */
package com.miratia.client.userlogin.app;

import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Only holds nested constant groups and has no fields or methods of its own. Being final it cannot
 * be subclassed, but it declares no constructor, so the implicit public one still lets code create
 * empty instances. Every field below is public static final with a constant initializer, so Java
 * inlines its value into each class that reads it. If a value changes, every user must be
 * recompiled, or it keeps the old number. The same inlining lets these fields serve as switch case
 * labels and as annotation arguments.
 */
public final class R2 {
    /**
     * Array resource ids. The int only identifies the array. A caller turns it into contents
     * through Resources, for example getStringArray for a string array or obtainTypedArray for
     * mixed items, and the call must match how the array is declared. The two entries are numbered
     * 0x7f030001 and 0x7f030002 and share their upper 16 bits, as annotated ids of one kind do
     * throughout this class.
     */
    public static final class array {
        @ArrayRes
        public static final int msgcenter_titles = 0x7f030001;
        /**
         * The digit is part of the field's name, and code must spell it exactly this way to
         * compile. The constant is not a count or index; it only selects which array resource to
         * load.
         */
        @ArrayRes
        public static final int user_auth_4_step_label = 0x7f030002;
    }

    public static final class color {
        @ColorRes
        public static final int accent = 0x7f060001;
        @ColorRes
        public static final int authfinish_bg = 0x7f060002;
        @ColorRes
        public static final int background = 0x7f060003;
        @ColorRes
        public static final int background_label = 0x7f060004;
        @ColorRes
        public static final int bg_btn_dark_color = 0x7f060005;
        @ColorRes
        public static final int black2_text = 0x7f060006;
        @ColorRes
        public static final int black2_text_gray = 0x7f060007;
        @ColorRes
        public static final int black_text = 0x7f060008;
        @ColorRes
        public static final int black_text_dark = 0x7f060009;
        @ColorRes
        public static final int black_text_gray = 0x7f06000a;
        @ColorRes
        public static final int black_text_gray_light = 0x7f06000b;
        /**
         * The start and end colors are separate constants, blue_color_end at 0x7f06000c and
         * blue_color_start at 0x7f06000d. A caller building a gradient must resolve both itself
         * and pass them in the intended order, because nothing here pairs them.
         */
        @ColorRes
        public static final int blue_color_end = 0x7f06000c;
        @ColorRes
        public static final int blue_color_start = 0x7f06000d;
        @ColorRes
        public static final int btn_disable = 0x7f06000e;
        @ColorRes
        public static final int button_black = 0x7f06000f;
        @ColorRes
        public static final int card_bottom_info_textcolor = 0x7f060010;
        @ColorRes
        public static final int divider = 0x7f060011;
        @ColorRes
        public static final int divider_userinfo = 0x7f060012;
        @ColorRes
        public static final int gray_divider_line = 0x7f060013;
        @ColorRes
        public static final int gray_light_bg = 0x7f060014;
        @ColorRes
        public static final int gray_light_divider = 0x7f060015;
        @ColorRes
        public static final int icons = 0x7f060016;
        @ColorRes
        public static final int light_gray = 0x7f060017;
        @ColorRes
        public static final int operation_orange = 0x7f060018;
        @ColorRes
        public static final int primary = 0x7f060019;
        @ColorRes
        public static final int primary_blue = 0x7f06001a;
        @ColorRes
        public static final int primary_gold = 0x7f06001b;
        @ColorRes
        public static final int primary_green = 0x7f06001c;
        @ColorRes
        public static final int primary_grey = 0x7f06001d;
        @ColorRes
        public static final int primary_light = 0x7f06001e;
        @ColorRes
        public static final int primary_orange = 0x7f06001f;
        @ColorRes
        public static final int primary_red = 0x7f060020;
        @ColorRes
        public static final int red = 0x7f060021;
        @ColorRes
        public static final int red_alert = 0x7f060022;
        @ColorRes
        public static final int red_tips = 0x7f060023;
        @ColorRes
        public static final int text_fall = 0x7f060024;
        @ColorRes
        public static final int text_gray_dark = 0x7f060025;
        @ColorRes
        public static final int text_label = 0x7f060026;
        @ColorRes
        public static final int text_primary = 0x7f060027;
        @ColorRes
        public static final int text_rise = 0x7f060028;
        @ColorRes
        public static final int text_secondary = 0x7f060029;
        @ColorRes
        public static final int text_secondary_light = 0x7f06002a;
        /**
         * Still an id and not the color value zero. Code that needs the transparent color must
         * resolve it like any other entry; using this int directly as a color would not give a
         * transparent pixel.
         */
        @ColorRes
        public static final int transparent = 0x7f06002b;
        @ColorRes
        public static final int white = 0x7f06002c;
        @ColorRes
        public static final int white_alpha = 0x7f06002d;
        @ColorRes
        public static final int yellow_button = 0x7f06002e;
        public static final int colorPrimary = 0x32060034;
    }

    /**
     * Dimension resource ids. Resources.getDimension returns a float in pixels,
     * getDimensionPixelSize rounds to an int size, and getDimensionPixelOffset truncates. All
     * three scale by the device density, so the number in a name like margin_16 is not the pixel
     * count a caller receives. The annotated values run consecutively from 0x7f080001 through
     * 0x7f08002f.
     */
    public static final class dimen {
        /**
         * Text-size ids such as this one are resolved the same way as spacing ids. A caller that
         * passes the resulting pixels to TextView.setTextSize must use the pixel unit overload, or
         * the number is read as scaled points and applied twice.
         */
        @DimenRes
        public static final int actionbar_text_size = 0x7f080001;
        @DimenRes
        public static final int arrow_img_height = 0x7f080002;
        @DimenRes
        public static final int arrow_img_width = 0x7f080003;
        @DimenRes
        public static final int avatar_normal_size = 0x7f080004;
        @DimenRes
        public static final int back_icon_size = 0x7f080005;
        @DimenRes
        public static final int btn_height = 0x7f080006;
        @DimenRes
        public static final int button_height = 0x7f080007;
        @DimenRes
        public static final int button_radius = 0x7f080008;
        @DimenRes
        public static final int dialog_bg_radius = 0x7f080009;
        @DimenRes
        public static final int divider_height = 0x7f08000a;
        @DimenRes
        public static final int input_view_height = 0x7f08000b;
        @DimenRes
        public static final int list_item_height = 0x7f08000c;
        /**
         * Listed by name compared as text, not by the number in the name. The run is margin_10,
         * margin_12 and so on up to margin_35, then margin_4, margin_40 and margin_8, because the
         * character '4' sorts after '3' and '8' after '4'. So margin_4 gets 0x7f080017, higher
         * than margin_35 at 0x7f080016, and the id order says nothing about relative size.
         */
        @DimenRes
        public static final int margin_10 = 0x7f08000d;
        @DimenRes
        public static final int margin_12 = 0x7f08000e;
        @DimenRes
        public static final int margin_16 = 0x7f08000f;
        @DimenRes
        public static final int margin_18 = 0x7f080010;
        @DimenRes
        public static final int margin_20 = 0x7f080011;
        @DimenRes
        public static final int margin_24 = 0x7f080012;
        @DimenRes
        public static final int margin_26 = 0x7f080013;
        @DimenRes
        public static final int margin_30 = 0x7f080014;
        @DimenRes
        public static final int margin_32 = 0x7f080015;
        @DimenRes
        public static final int margin_35 = 0x7f080016;
        @DimenRes
        public static final int margin_4 = 0x7f080017;
        @DimenRes
        public static final int margin_40 = 0x7f080018;
        @DimenRes
        public static final int margin_8 = 0x7f080019;
        /**
         * The padding entries follow the same text ordering: padding_12, 16, 20 and 24 come before
         * padding_4 and padding_8. Padding and margin constants are separate ids even when their
         * names end in the same number, so padding_16 (0x7f08001b) and margin_16 (0x7f08000f)
         * cannot be swapped for one another.
         */
        @DimenRes
        public static final int padding_12 = 0x7f08001a;
        @DimenRes
        public static final int padding_16 = 0x7f08001b;
        @DimenRes
        public static final int padding_20 = 0x7f08001c;
        @DimenRes
        public static final int padding_24 = 0x7f08001d;
        @DimenRes
        public static final int padding_4 = 0x7f08001e;
        @DimenRes
        public static final int padding_8 = 0x7f08001f;
        /**
         * The primary_, secondary_ and unimportant_ groups are separate dimension ids that happen
         * to share a naming pattern. The shown code links none of them to the text-size entries
         * further down.
         */
        @DimenRes
        public static final int primary_large = 0x7f080020;
        @DimenRes
        public static final int primary_middle = 0x7f080021;
        @DimenRes
        public static final int primary_small = 0x7f080022;
        @DimenRes
        public static final int secondary_large = 0x7f080023;
        @DimenRes
        public static final int secondary_middle = 0x7f080024;
        @DimenRes
        public static final int setting_height = 0x7f080025;
        @DimenRes
        public static final int shape_rectangle_radius = 0x7f080026;
        /**
         * Seven text-size ids range from textsize_xxsmall to textsize_xlarge, plus
         * textsize_large_24. Their positions follow the names as text, not a size order:
         * textsize_large_24 (0x7f080028) sits between textsize_large and textsize_middle.
         */
        @DimenRes
        public static final int textsize_large = 0x7f080027;
        @DimenRes
        public static final int textsize_large_24 = 0x7f080028;
        @DimenRes
        public static final int textsize_middle = 0x7f080029;
        @DimenRes
        public static final int textsize_small = 0x7f08002a;
        @DimenRes
        public static final int textsize_xlarge = 0x7f08002b;
        @DimenRes
        public static final int textsize_xsmall = 0x7f08002c;
        @DimenRes
        public static final int textsize_xxsmall = 0x7f08002d;
        @DimenRes
        public static final int unimportant_middle = 0x7f08002e;
        @DimenRes
        public static final int unimportant_small = 0x7f08002f;
    }

    public static final class drawable {
        @DrawableRes
        public static final int about_icon = 0x7f090001;
        @DrawableRes
        public static final int account_icon_infer_gray = 0x7f090002;
        /**
         * The left and right arrow entries are two separate ids, 0x7f090003 and 0x7f090004. Code
         * that flips direction must choose the constant; nothing here mirrors one into the other.
         */
        @DrawableRes
        public static final int all_link_arrow_left = 0x7f090003;
        @DrawableRes
        public static final int all_link_arrow_right = 0x7f090004;
        @DrawableRes
        public static final int app_btn_infer = 0x7f090005;
        @DrawableRes
        public static final int arrow_right = 0x7f090006;
        @DrawableRes
        public static final int arrow_right_gray = 0x7f090007;
        @DrawableRes
        public static final int arrow_right_new = 0x7f090008;
        @DrawableRes
        public static final int authe_img_complete = 0x7f090009;
        @DrawableRes
        public static final int authe_img_security = 0x7f09000a;
        @DrawableRes
        public static final int back_gray_icon = 0x7f09000b;
        @DrawableRes
        public static final int back_white_icon = 0x7f09000c;
        @DrawableRes
        public static final int bg_alipay_auth = 0x7f09000d;
        @DrawableRes
        public static final int bg_blue_gradient = 0x7f09000e;
        @DrawableRes
        public static final int bg_btn_dialog_feedback = 0x7f09000f;
        @DrawableRes
        public static final int btn_bg_save = 0x7f090010;
        @DrawableRes
        public static final int btn_note = 0x7f090011;
        @DrawableRes
        public static final int button_bg_black = 0x7f090012;
        /**
         * Three plain button backgrounds (black, blue, disabled) and one outline background are
         * listed here. A caller that switches a button between enabled and disabled looks must set
         * the matching constant itself unless it uses a selector resource such as
         * selector_button_blue.
         */
        @DrawableRes
        public static final int button_bg_blue = 0x7f090013;
        @DrawableRes
        public static final int button_bg_disable = 0x7f090014;
        @DrawableRes
        public static final int button_bg_line_gray = 0x7f090015;
        @DrawableRes
        public static final int copyright_logo_img = 0x7f090016;
        @DrawableRes
        public static final int experience_detail_status_bg = 0x7f090017;
        @DrawableRes
        public static final int ic_all_close = 0x7f090018;
        @DrawableRes
        public static final int ic_back_white = 0x7f090019;
        @DrawableRes
        public static final int ic_save = 0x7f09001a;
        @DrawableRes
        public static final int icon_account_logout = 0x7f09001b;
        @DrawableRes
        public static final int icon_blue_check = 0x7f09001c;
        @DrawableRes
        public static final int icon_img_iphone = 0x7f09001d;
        @DrawableRes
        public static final int icon_refresh = 0x7f09001e;
        @DrawableRes
        public static final int icon_symbols_all_tag = 0x7f09001f;
        @DrawableRes
        public static final int icon_symbols_item_right = 0x7f090020;
        @DrawableRes
        public static final int img_already_auth_logo = 0x7f090021;
        @DrawableRes
        public static final int img_feedback_alert_bg = 0x7f090022;
        @DrawableRes
        public static final int img_msgcenter_none = 0x7f090023;
        @DrawableRes
        public static final int invest_bg = 0x7f090024;
        @DrawableRes
        public static final int login_tag_up = 0x7f090025;
        @DrawableRes
        public static final int msg_checkbox_default = 0x7f090026;
        @DrawableRes
        public static final int msg_checkbox_selected = 0x7f090027;
        @DrawableRes
        public static final int point = 0x7f090028;
        @DrawableRes
        public static final int progress_spinner_black = 0x7f090029;
        @DrawableRes
        public static final int progress_spinner_black_bg = 0x7f09002a;
        /**
         * The security-grade backgrounds come in four variants, default, high, low and middle,
         * while the icons below come in three, with no default. Code that picks a background and
         * an icon from the same grade therefore needs a separate path for the default case, which
         * has only a background.
         */
        @DrawableRes
        public static final int security_grade_bg_default = 0x7f09002b;
        @DrawableRes
        public static final int security_grade_bg_high = 0x7f09002c;
        @DrawableRes
        public static final int security_grade_bg_low = 0x7f09002d;
        @DrawableRes
        public static final int security_grade_bg_middle = 0x7f09002e;
        @DrawableRes
        public static final int security_grade_high = 0x7f09002f;
        @DrawableRes
        public static final int security_grade_low = 0x7f090030;
        @DrawableRes
        public static final int security_grade_middle = 0x7f090031;
        /**
         * The selector_ entries are ordinary drawable ids at this level. Any state-based switching
         * they perform lives in the resource they name, not in this class, so a caller passes them
         * exactly like a plain image id.
         */
        @DrawableRes
        public static final int selector_button_blue = 0x7f090032;
        @DrawableRes
        public static final int selector_checkbox = 0x7f090033;
        @DrawableRes
        public static final int shape_dialog_bg = 0x7f090034;
        @DrawableRes
        public static final int shape_dialog_confirm_bg = 0x7f090035;
        @DrawableRes
        public static final int shape_dialog_feedback_bg = 0x7f090036;
        @DrawableRes
        public static final int shape_message_description_bg = 0x7f090037;
        @DrawableRes
        public static final int shape_msg_item_bg = 0x7f090038;
        @DrawableRes
        public static final int transform = 0x7f090039;
        @DrawableRes
        public static final int user_default_avatar = 0x7f09003a;
        /**
         * user_female and user_male are separate constants, 0x7f09003b and 0x7f09003c, with
         * user_default_avatar at 0x7f09003a. Choosing among the three is left to the calling code.
         */
        @DrawableRes
        public static final int user_female = 0x7f09003b;
        @DrawableRes
        public static final int user_male = 0x7f09003c;
        @DrawableRes
        public static final int viewpoint_vip_blue_icon = 0x7f09003d;
        @DrawableRes
        public static final int viewpoint_vip_yel_icon = 0x7f09003e;
    }

    /**
     * View id constants. Callers pass them to findViewById or compare them with View.getId, for
     * example in a click handler's switch, which works because the fields are compile-time
     * constants. findViewById returns the first view in the searched hierarchy with that id, or
     * null if none has it. The annotated values run consecutively from 0x7f0c0001 through
     * 0x7f0c0103 in the order listed. The unannotated values after them are neither consecutive
     * nor sorted.
     */
    public static final class id {
        @IdRes
        public static final int aboutLayout = 0x7f0c0001;
        @IdRes
        public static final int accountPortectionLayout = 0x7f0c0002;
        /**
         * Several names here differ only by a suffix or by underscores: actionBar, actionBarWhite,
         * actionBarLayout, actionBarLayoutWhite, actionBarTitle and actionBar_title. Each is a
         * different id with its own value (for example 0x7f0c0006 against 0x7f0c0008 for the two
         * title ids), so looking up one never finds a view tagged with another.
         */
        @IdRes
        public static final int actionBar = 0x7f0c0003;
        @IdRes
        public static final int actionBarLayout = 0x7f0c0004;
        @IdRes
        public static final int actionBarLayoutWhite = 0x7f0c0005;
        @IdRes
        public static final int actionBarTitle = 0x7f0c0006;
        @IdRes
        public static final int actionBarWhite = 0x7f0c0007;
        @IdRes
        public static final int actionBar_title = 0x7f0c0008;
        @IdRes
        public static final int agreementTextView = 0x7f0c0009;
        @IdRes
        public static final int agreement_layout = 0x7f0c000a;
        @IdRes
        public static final int alert_tv = 0x7f0c000b;
        @IdRes
        public static final int alipaySettingLayout = 0x7f0c000c;
        @IdRes
        public static final int alipayTitleTextView = 0x7f0c000d;
        @IdRes
        public static final int arrowImageView = 0x7f0c000e;
        @IdRes
        public static final int arrow_right = 0x7f0c000f;
        @IdRes
        public static final int authSettingLayout = 0x7f0c0010;
        @IdRes
        public static final int authTitleTextView = 0x7f0c0011;
        @IdRes
        public static final int autoTypeImageView = 0x7f0c0012;
        @IdRes
        public static final int avartar_arrow = 0x7f0c0013;
        @IdRes
        public static final int avatarImageView = 0x7f0c0014;
        @IdRes
        public static final int avatar_img = 0x7f0c0015;
        @IdRes
        public static final int avatar_layout = 0x7f0c0016;
        /**
         * back_img and back_iv are two ids, 0x7f0c0017 and 0x7f0c0018. A layout that uses one will
         * return null for a lookup of the other.
         */
        @IdRes
        public static final int back_img = 0x7f0c0017;
        @IdRes
        public static final int back_iv = 0x7f0c0018;
        @IdRes
        public static final int badgeView = 0x7f0c0019;
        @IdRes
        public static final int bank_icon = 0x7f0c001a;
        @IdRes
        public static final int bank_info = 0x7f0c001b;
        @IdRes
        public static final int bank_name = 0x7f0c001c;
        @IdRes
        public static final int baseScanFragment = 0x7f0c001d;
        @IdRes
        public static final int bind_phone_arrow = 0x7f0c001e;
        @IdRes
        public static final int bind_phone_layout = 0x7f0c001f;
        @IdRes
        public static final int bind_phone_tv = 0x7f0c0020;
        @IdRes
        public static final int bottomDesTextView = 0x7f0c0021;
        /**
         * btnCf, btnConfirm, confirmButton and confirmTextView are four distinct ids. Matching by
         * name similarity would pick the wrong view, so handlers must use the exact constant the
         * layout declares.
         */
        @IdRes
        public static final int btnCf = 0x7f0c0022;
        @IdRes
        public static final int btnConfirm = 0x7f0c0023;
        @IdRes
        public static final int btnLogin = 0x7f0c0024;
        @IdRes
        public static final int btnNext = 0x7f0c0025;
        /**
         * The five btnRecord ids (Both, False, OnlyChina, OnlyNotChina, True) are consecutive from
         * 0x7f0c0026 to 0x7f0c002a, apart from the OnlyChina and OnlyNotChina pair breaking name
         * order. A switch over View.getId can tell them apart because each has its own constant
         * value.
         */
        @IdRes
        public static final int btnRecordBoth = 0x7f0c0026;
        @IdRes
        public static final int btnRecordFalse = 0x7f0c0027;
        @IdRes
        public static final int btnRecordOnlyChina = 0x7f0c0028;
        @IdRes
        public static final int btnRecordOnlyNotChina = 0x7f0c0029;
        @IdRes
        public static final int btnRecordTrue = 0x7f0c002a;
        @IdRes
        public static final int btnResend = 0x7f0c002b;
        @IdRes
        public static final int btnUpload = 0x7f0c002c;
        /**
         * button_ok here (0x7f0c002d) and btn_ok in the unannotated block (0x32080198) are
         * separate constants. A click handler that tests one will not react to a view carrying the
         * other.
         */
        @IdRes
        public static final int button_ok = 0x7f0c002d;
        @IdRes
        public static final int cancelButton = 0x7f0c002e;
        @IdRes
        public static final int cancelTextView = 0x7f0c002f;
        @IdRes
        public static final int changeInputTypeView = 0x7f0c0030;
        @IdRes
        public static final int checkBoxStatement = 0x7f0c0031;
        @IdRes
        public static final int commentLayout = 0x7f0c0032;
        @IdRes
        public static final int commentSwitchButton = 0x7f0c0033;
        @IdRes
        public static final int confirmButton = 0x7f0c0034;
        @IdRes
        public static final int confirmTextView = 0x7f0c0035;
        @IdRes
        public static final int copy_right_tv = 0x7f0c0036;
        @IdRes
        public static final int dateTextView = 0x7f0c0037;
        @IdRes
        public static final int dealPswSettingLayout = 0x7f0c0038;
        @IdRes
        public static final int dealPswTitleTextView = 0x7f0c0039;
        @IdRes
        public static final int descriptionImageView = 0x7f0c003a;
        @IdRes
        public static final int descriptionTextView = 0x7f0c003b;
        @IdRes
        public static final int dev_layout = 0x7f0c003c;
        @IdRes
        public static final int dialogTextView = 0x7f0c003d;
        @IdRes
        public static final int divider2 = 0x7f0c003e;
        @IdRes
        public static final int divider3 = 0x7f0c003f;
        @IdRes
        public static final int dividerView = 0x7f0c0040;
        /**
         * Naming mixes several styles: prefixes such as ed, edit and editText, and suffixes such
         * as _et. The style carries no meaning in code; only the exact identifier matters, and
         * each maps to its own value.
         */
        @IdRes
        public static final int edSmsCode = 0x7f0c0041;
        @IdRes
        public static final int editGraphicEditText = 0x7f0c0042;
        @IdRes
        public static final int editText = 0x7f0c0043;
        @IdRes
        public static final int editTextAddress = 0x7f0c0044;
        @IdRes
        public static final int editTextBankNum = 0x7f0c0045;
        @IdRes
        public static final int editTextBeneficiary = 0x7f0c0046;
        @IdRes
        public static final int editTextContactInfo = 0x7f0c0047;
        @IdRes
        public static final int editTextController = 0x7f0c0048;
        @IdRes
        public static final int editTextCountry = 0x7f0c0049;
        @IdRes
        public static final int editTextExpiryDate = 0x7f0c004a;
        @IdRes
        public static final int editTextIdNum = 0x7f0c004b;
        @IdRes
        public static final int editTextName = 0x7f0c004c;
        @IdRes
        public static final int editTextOccupation = 0x7f0c004d;
        @IdRes
        public static final int editTextPhone = 0x7f0c004e;
        @IdRes
        public static final int editTextPsw = 0x7f0c004f;
        @IdRes
        public static final int editTextRecordDetail = 0x7f0c0050;
        @IdRes
        public static final int editTextTax = 0x7f0c0051;
        @IdRes
        public static final int errorAlertTextView = 0x7f0c0052;
        @IdRes
        public static final int error_alert = 0x7f0c0053;
        @IdRes
        public static final int evaluateLayout = 0x7f0c0054;
        @IdRes
        public static final int fingerprintSettingLayout = 0x7f0c0055;
        @IdRes
        public static final int fingerprintSwitchButton = 0x7f0c0056;
        @IdRes
        public static final int fingerprintTitleTextView = 0x7f0c0057;
        @IdRes
        public static final int forgetPasswordTextView = 0x7f0c0058;
        @IdRes
        public static final int fragment = 0x7f0c0059;
        @IdRes
        public static final int fragment_container = 0x7f0c005a;
        @IdRes
        public static final int gestureLayout = 0x7f0c005b;
        @IdRes
        public static final int gestureSettingLayout = 0x7f0c005c;
        @IdRes
        public static final int gestureSwitchButton = 0x7f0c005d;
        @IdRes
        public static final int gestureTitleTextView = 0x7f0c005e;
        @IdRes
        public static final int getPsdLayout = 0x7f0c005f;
        @IdRes
        public static final int graphicImageView = 0x7f0c0060;
        @IdRes
        public static final int graphicLayout = 0x7f0c0061;
        @IdRes
        public static final int headerBGImageView = 0x7f0c0062;
        /**
         * headerLayout and header_layout are separate ids, 0x7f0c0063 and 0x7f0c0064. The same
         * holds for the pairs titleLayout and layoutTitle, and viewPager and view_pager.
         */
        @IdRes
        public static final int headerLayout = 0x7f0c0063;
        @IdRes
        public static final int header_layout = 0x7f0c0064;
        @IdRes
        public static final int historyCash = 0x7f0c0065;
        @IdRes
        public static final int idCardOrcContainer = 0x7f0c0066;
        @IdRes
        public static final int id_card = 0x7f0c0067;
        @IdRes
        public static final int id_card_layout = 0x7f0c0068;
        @IdRes
        public static final int id_card_tv = 0x7f0c0069;
        @IdRes
        public static final int id_et = 0x7f0c006a;
        @IdRes
        public static final int id_login_pre_tv = 0x7f0c006b;
        @IdRes
        public static final int id_login_tv = 0x7f0c006c;
        @IdRes
        public static final int img = 0x7f0c006d;
        @IdRes
        public static final int imgAuthAlert = 0x7f0c006e;
        @IdRes
        public static final int imgBack = 0x7f0c006f;
        @IdRes
        public static final int imgBackWhite = 0x7f0c0070;
        @IdRes
        public static final int imgBankIcon = 0x7f0c0071;
        @IdRes
        public static final int imgCrsAlert = 0x7f0c0072;
        @IdRes
        public static final int imgRiskAlert = 0x7f0c0073;
        @IdRes
        public static final int imgTip = 0x7f0c0074;
        @IdRes
        public static final int imgView = 0x7f0c0075;
        @IdRes
        public static final int img_alipay = 0x7f0c0076;
        /**
         * The indicator ids form one per settings row: Alipay, Gesture, LoginPsw, Phone and
         * dealPsw, plus a plain indicatorImageView. Note the lower-case d in
         * indicatordealPswImageView, which code must match exactly.
         */
        @IdRes
        public static final int indicatorAlipayImageView = 0x7f0c0077;
        @IdRes
        public static final int indicatorGestureImageView = 0x7f0c0078;
        @IdRes
        public static final int indicatorImageView = 0x7f0c0079;
        @IdRes
        public static final int indicatorLoginPswImageView = 0x7f0c007a;
        @IdRes
        public static final int indicatorPhoneImageView = 0x7f0c007b;
        @IdRes
        public static final int indicatordealPswImageView = 0x7f0c007c;
        @IdRes
        public static final int info_text = 0x7f0c007d;
        @IdRes
        public static final int info_tv = 0x7f0c007e;
        @IdRes
        public static final int inputEditTextView = 0x7f0c007f;
        @IdRes
        public static final int input_alert_layout = 0x7f0c0080;
        @IdRes
        public static final int input_card = 0x7f0c0081;
        @IdRes
        public static final int input_phone = 0x7f0c0082;
        @IdRes
        public static final int interactionLabel = 0x7f0c0083;
        @IdRes
        public static final int investType = 0x7f0c0084;
        /**
         * investType_layout and investtype_layout differ only in letter case. Java identifiers are
         * case-sensitive, so they are two fields with values 0x7f0c0085 and 0x7f0c0088, and a
         * lookup with one will not find a view tagged with the other.
         */
        @IdRes
        public static final int investType_layout = 0x7f0c0085;
        @IdRes
        public static final int invest_type_info = 0x7f0c0086;
        @IdRes
        public static final int invest_type_label = 0x7f0c0087;
        @IdRes
        public static final int investtype_layout = 0x7f0c0088;
        @IdRes
        public static final int investtype_tv = 0x7f0c0089;
        @IdRes
        public static final int labelTextView = 0x7f0c008a;
        @IdRes
        public static final int layoutAgreement = 0x7f0c008b;
        @IdRes
        public static final int layoutIdInfo = 0x7f0c008c;
        @IdRes
        public static final int layoutNewPswCf = 0x7f0c008d;
        @IdRes
        public static final int layoutStatement = 0x7f0c008e;
        @IdRes
        public static final int layoutTitle = 0x7f0c008f;
        @IdRes
        public static final int likeLayout = 0x7f0c0090;
        @IdRes
        public static final int likeSwitchButton = 0x7f0c0091;
        @IdRes
        public static final int line1 = 0x7f0c0092;
        @IdRes
        public static final int line2 = 0x7f0c0093;
        @IdRes
        public static final int loadingCaptchaLayout = 0x7f0c0094;
        @IdRes
        public static final int loadingSendLayout = 0x7f0c0095;
        @IdRes
        public static final int loginOutButton = 0x7f0c0096;
        @IdRes
        public static final int loginPswSettingLayout = 0x7f0c0097;
        @IdRes
        public static final int loginPswTitleTextView = 0x7f0c0098;
        @IdRes
        public static final int login_btn = 0x7f0c0099;
        @IdRes
        public static final int logo_img = 0x7f0c009a;
        @IdRes
        public static final int main_label = 0x7f0c009b;
        @IdRes
        public static final int modifyPsdLayout = 0x7f0c009c;
        @IdRes
        public static final int next_btn = 0x7f0c009d;
        @IdRes
        public static final int next_step = 0x7f0c009e;
        @IdRes
        public static final int nickNameEditTextWidget = 0x7f0c009f;
        @IdRes
        public static final int nickname_arrow = 0x7f0c00a0;
        @IdRes
        public static final int nickname_layout = 0x7f0c00a1;
        @IdRes
        public static final int nickname_tv = 0x7f0c00a2;
        @IdRes
        public static final int nonNumPwdLayout = 0x7f0c00a3;
        @IdRes
        public static final int notificationTextView = 0x7f0c00a4;
        @IdRes
        public static final int numPwdLayout = 0x7f0c00a5;
        @IdRes
        public static final int phoneSettingLayout = 0x7f0c00a6;
        @IdRes
        public static final int phoneTitleTextView = 0x7f0c00a7;
        @IdRes
        public static final int phone_et = 0x7f0c00a8;
        @IdRes
        public static final int phone_layout = 0x7f0c00a9;
        @IdRes
        public static final int privacy_protocol_layout = 0x7f0c00aa;
        @IdRes
        public static final int progressBar = 0x7f0c00ab;
        @IdRes
        public static final int pswEditView = 0x7f0c00ac;
        @IdRes
        public static final int pushMessageIconImageView = 0x7f0c00ad;
        @IdRes
        public static final int pushMessageLayout = 0x7f0c00ae;
        @IdRes
        public static final int pushMessageSummaryTextView = 0x7f0c00af;
        @IdRes
        public static final int pwdView = 0x7f0c00b0;
        @IdRes
        public static final int reSetLayout = 0x7f0c00b1;
        @IdRes
        public static final int real_name = 0x7f0c00b2;
        @IdRes
        public static final int real_name_arrow = 0x7f0c00b3;
        @IdRes
        public static final int real_name_layout = 0x7f0c00b4;
        @IdRes
        public static final int real_name_tv = 0x7f0c00b5;
        @IdRes
        public static final int recyclerView = 0x7f0c00b6;
        @IdRes
        public static final int refreshImageView = 0x7f0c00b7;
        @IdRes
        public static final int refreshLayout = 0x7f0c00b8;
        @IdRes
        public static final int risk_arrow = 0x7f0c00b9;
        @IdRes
        public static final int risk_layout = 0x7f0c00ba;
        @IdRes
        public static final int risk_tv = 0x7f0c00bb;
        @IdRes
        public static final int save_btn = 0x7f0c00bc;
        @IdRes
        public static final int scrollView = 0x7f0c00bd;
        @IdRes
        public static final int selectedImageView = 0x7f0c00be;
        /**
         * The six set...StatusLayout ids sit consecutively from 0x7f0c00bf to 0x7f0c00c4 and line
         * up by name with the ...SettingLayout and ...TitleTextView ids elsewhere in the group.
         * Nothing here links them, so each row's views must be looked up one by one.
         */
        @IdRes
        public static final int setAlipayStatusLayout = 0x7f0c00bf;
        @IdRes
        public static final int setAuthStatusLayout = 0x7f0c00c0;
        @IdRes
        public static final int setDealPswStatusLayout = 0x7f0c00c1;
        @IdRes
        public static final int setGestureStatusLayout = 0x7f0c00c2;
        @IdRes
        public static final int setLoginPswStatusLayout = 0x7f0c00c3;
        @IdRes
        public static final int setPhoneStatusLayout = 0x7f0c00c4;
        @IdRes
        public static final int sideBarView = 0x7f0c00c5;
        @IdRes
        public static final int spinCaptchaView = 0x7f0c00c6;
        @IdRes
        public static final int spinSendView = 0x7f0c00c7;
        @IdRes
        public static final int statusImageView = 0x7f0c00c8;
        @IdRes
        public static final int statusSummaryTextView = 0x7f0c00c9;
        @IdRes
        public static final int statusTextView = 0x7f0c00ca;
        @IdRes
        public static final int statusTitleTextView = 0x7f0c00cb;
        @IdRes
        public static final int stepIndicator = 0x7f0c00cc;
        @IdRes
        public static final int summaryTextView = 0x7f0c00cd;
        @IdRes
        public static final int support_cards = 0x7f0c00ce;
        @IdRes
        public static final int swipeRefreshLayout = 0x7f0c00cf;
        @IdRes
        public static final int tabStrip = 0x7f0c00d0;
        @IdRes
        public static final int textViewAgreeMent = 0x7f0c00d1;
        @IdRes
        public static final int textViewTitle = 0x7f0c00d2;
        /**
         * Placed between textViewTitle and tickView1 with value 0x7f0c00d3, so the annotated ids
         * are mostly but not entirely in name order. Only the value matters to callers.
         */
        @IdRes
        public static final int miratiaDataStateView = 0x7f0c00d3;
        @IdRes
        public static final int tickView1 = 0x7f0c00d4;
        @IdRes
        public static final int tickView2 = 0x7f0c00d5;
        @IdRes
        public static final int tipsTv = 0x7f0c00d6;
        @IdRes
        public static final int titleDesTextView = 0x7f0c00d7;
        @IdRes
        public static final int titleDesTextView1 = 0x7f0c00d8;
        @IdRes
        public static final int titleDesTextView2 = 0x7f0c00d9;
        @IdRes
        public static final int titleLayout = 0x7f0c00da;
        @IdRes
        public static final int titleTextView = 0x7f0c00db;
        @IdRes
        public static final int title_tv = 0x7f0c00dc;
        @IdRes
        public static final int to_alipay_auth = 0x7f0c00dd;
        @IdRes
        public static final int to_login = 0x7f0c00de;
        @IdRes
        public static final int top_alert_layout = 0x7f0c00df;
        @IdRes
        public static final int trackGestureSwitchButton = 0x7f0c00e0;
        @IdRes
        public static final int trackLayout = 0x7f0c00e1;
        @IdRes
        public static final int trade_pwd_et = 0x7f0c00e2;
        @IdRes
        public static final int tvAlert = 0x7f0c00e3;
        @IdRes
        public static final int tvAliLogin = 0x7f0c00e4;
        @IdRes
        public static final int tvAvart = 0x7f0c00e5;
        @IdRes
        public static final int tvBackGesture = 0x7f0c00e6;
        @IdRes
        public static final int tvBankName = 0x7f0c00e7;
        @IdRes
        public static final int tvDate = 0x7f0c00e8;
        @IdRes
        public static final int tvDes = 0x7f0c00e9;
        @IdRes
        public static final int tvForgetPsw = 0x7f0c00ea;
        @IdRes
        public static final int tvGift = 0x7f0c00eb;
        @IdRes
        public static final int tvInputCodeTip1 = 0x7f0c00ec;
        @IdRes
        public static final int tvInputCodeTip2 = 0x7f0c00ed;
        @IdRes
        public static final int tvLogin = 0x7f0c00ee;
        @IdRes
        public static final int tvOk = 0x7f0c00ef;
        @IdRes
        public static final int tvPswAlert1 = 0x7f0c00f0;
        @IdRes
        public static final int tvPswAlert2 = 0x7f0c00f1;
        @IdRes
        public static final int tvRegister = 0x7f0c00f2;
        @IdRes
        public static final int tvStatement = 0x7f0c00f3;
        @IdRes
        public static final int tvSupportBank = 0x7f0c00f4;
        @IdRes
        public static final int tvTitle = 0x7f0c00f5;
        @IdRes
        public static final int tvWelcome = 0x7f0c00f6;
        @IdRes
        public static final int updateIntroductionLayout = 0x7f0c00f7;
        @IdRes
        public static final int updateIntroductionSummaryTextView = 0x7f0c00f8;
        @IdRes
        public static final int userinfo_and_tax_layout = 0x7f0c00f9;
        @IdRes
        public static final int userinfo_arrow = 0x7f0c00fa;
        @IdRes
        public static final int userinfo_tv = 0x7f0c00fb;
        @IdRes
        public static final int verificatioinIdentityArrowImageView = 0x7f0c00fc;
        @IdRes
        public static final int version_tv = 0x7f0c00fd;
        @IdRes
        public static final int viewIdCard = 0x7f0c00fe;
        @IdRes
        public static final int viewPager = 0x7f0c00ff;
        @IdRes
        public static final int viewPersionInfo = 0x7f0c0100;
        @IdRes
        public static final int viewSwitcher = 0x7f0c0101;
        @IdRes
        public static final int view_pager = 0x7f0c0102;
        @IdRes
        public static final int website_layout = 0x7f0c0103;
        public static final int actual_beneficiary = 0x32080103;
        public static final int actual_controller = 0x32080104;
        public static final int age = 0x32080105;
        /**
         * Fields with the _divider suffix are their own ids, one after the view they follow (for
         * example 0x32080110 and 0x32080111). Code that hides a field and its divider together
         * must handle both constants.
         */
        public static final int birth_city_chinese = 0x32080110;
        public static final int birth_city_chinese_divider = 0x32080111;
        public static final int birth_city_english = 0x32080112;
        public static final int birth_city_english_divider = 0x32080113;
        public static final int birth_country_chinese = 0x32080114;
        public static final int birth_country_english = 0x32080115;
        public static final int birthday = 0x32080116;
        /**
         * The btn_ ids in this block encode choices in their names (has or no record, has or no
         * tax number, only China, not China, China and other). A handler that branches on
         * View.getId must cover each constant it cares about; there is no range check that groups
         * them.
         */
        public static final int btn_add_tax_resident_country = 0x3208011b;
        public static final int btn_china_and_other = 0x3208011c;
        public static final int btn_has_record = 0x3208011d;
        public static final int btn_has_tax_no = 0x3208011e;
        public static final int btn_no = 0x3208011f;
        public static final int btn_no_obtain_tax_no = 0x32080120;
        public static final int btn_no_provide_tax_no = 0x32080121;
        public static final int btn_no_record = 0x32080122;
        public static final int btn_no_tax_no = 0x32080123;
        public static final int btn_not_china = 0x32080124;
        /**
         * Its value 0x32080198 is far from its neighbours btn_not_china (0x32080124) and
         * btn_only_china (0x32080125). Values in this block do not follow the listing order, so
         * code must never derive one id from another by adding an offset.
         */
        public static final int btn_ok = 0x32080198;
        public static final int btn_only_china = 0x32080125;
        public static final int button_cancel = 0x32080127;
        public static final int check_personal_info = 0x3208012b;
        public static final int choose_country = 0x3208012c;
        public static final int choose_credential_validity = 0x3208012d;
        public static final int choose_district = 0x3208012e;
        public static final int choose_district_divider = 0x3208012f;
        public static final int choose_nationality = 0x32080130;
        public static final int choose_profession_type = 0x32080131;
        public static final int complete_declaration = 0x32080136;
        public static final int contact_address = 0x32080137;
        public static final int contact_type = 0x32080138;
        /**
         * contractCheck (0x32080199) and contract_check (0x3208013b) are different ids despite
         * similar names. The same applies to viewSpace and view_space at the end of this block.
         */
        public static final int contractCheck = 0x32080199;
        public static final int contract_check = 0x3208013b;
        public static final int credentials_code = 0x3208013d;
        public static final int current_city_chinese = 0x3208013e;
        public static final int current_city_chinese_divider = 0x3208013f;
        public static final int current_city_english = 0x32080140;
        public static final int current_city_english_divider = 0x32080141;
        public static final int current_country_chinese = 0x32080142;
        public static final int current_country_english = 0x32080143;
        public static final int delete_this = 0x32080144;
        public static final int detailed_address = 0x32080145;
        public static final int detailed_address_chinese_input = 0x32080146;
        public static final int detailed_address_english_input = 0x32080147;
        public static final int detailed_birthplace_chinese_input = 0x32080148;
        public static final int detailed_birthplace_english_input = 0x32080149;
        public static final int family_name_input = 0x32080152;
        public static final int fill_detail_info = 0x32080154;
        public static final int gender = 0x32080155;
        /**
         * The input_ ids here are separate from the editText ids in the annotated block, for
         * example input_controller against editTextController. They carry different values and are
         * not interchangeable in findViewById.
         */
        public static final int input_bad_integrity_record = 0x32080160;
        public static final int input_beneficiary = 0x32080161;
        public static final int input_controller = 0x32080162;
        /**
         * The two iv_tax_info_explain_text ids (0x3208019a, 0x3208019b) and the two
         * tax_info_explain ids (0x320801a0, 0x320801a1) are four separate constants, each pair
         * numbered consecutively.
         */
        public static final int iv_tax_info_explain_text1 = 0x3208019a;
        public static final int iv_tax_info_explain_text2 = 0x3208019b;
        public static final int layout_contract = 0x3208019c;
        public static final int longTermCheck = 0x3208019d;
        public static final int name_input = 0x32080167;
        public static final int nextStep = 0x3208019e;
        public static final int no_tax_no_layout = 0x3208016b;
        public static final int no_tax_no_reason_input = 0x3208016c;
        /**
         * Spelled lable, like the tv_..._lable ids below; references must use that exact spelling
         * to compile. Its value 0x3208019f sits outside the run of its no_tax_no neighbours
         * (0x3208016b to 0x3208016d).
         */
        public static final int no_tax_no_reason_input_lable = 0x3208019f;
        public static final int no_tax_no_reason_input_layout = 0x3208016d;
        public static final int personal_info_intro = 0x32080170;
        public static final int tax_info_explain1 = 0x320801a0;
        public static final int tax_info_explain2 = 0x320801a1;
        public static final int tax_no_input = 0x3208017c;
        public static final int tax_no_input_layout = 0x3208017d;
        public static final int tax_resident_country = 0x3208017e;
        public static final int tax_resident_country_container = 0x3208017f;
        /**
         * The tv_ ids from here to tv_tax_country_lable run consecutively from 0x320801a2 to
         * 0x320801ae, one per label view.
         */
        public static final int tv_address_lable = 0x320801a2;
        public static final int tv_birth_address_lable = 0x320801a3;
        public static final int tv_birth_address_must_input = 0x320801a4;
        public static final int tv_choose_address_china_lable = 0x320801a5;
        public static final int tv_choose_address_english_lable = 0x320801a6;
        public static final int tv_choose_birth_address_china_lable = 0x320801a7;
        public static final int tv_choose_birth_address_english_lable = 0x320801a8;
        public static final int tv_choose_tax_country_lable = 0x320801a9;
        public static final int tv_complete_declaration = 0x320801aa;
        public static final int tv_foreign_address_can_null = 0x320801ab;
        public static final int tv_foreign_address_cant_input = 0x320801ac;
        public static final int tv_now_address_must_input = 0x320801ad;
        public static final int tv_tax_country_lable = 0x320801ae;
        public static final int viewSpace = 0x32080195;
        /**
         * Last view id in the group. Its value 0x320801af is the highest in the block, while
         * viewSpace just above it is 0x32080195, so list position does not indicate size.
         */
        public static final int view_space = 0x320801af;
    }

    /**
     * String resource ids, resolved with Context.getString, Resources.getString or
     * TextView.setText(int). getString(int, Object...) fills format placeholders, and the number
     * and type of arguments must match the text defined for that id, or formatting throws at run
     * time. The annotated entries run consecutively from 0x7f150001 through 0x7f150156.
     */
    public static final class string {
        @StringRes
        public static final int Foreigners_cant_auth = 0x7f150001;
        @StringRes
        public static final int about_us = 0x7f150002;
        @StringRes
        public static final int account_activation = 0x7f150003;
        @StringRes
        public static final int account_activation_des = 0x7f150004;
        @StringRes
        public static final int account_avatar_title = 0x7f150005;
        @StringRes
        public static final int account_bind_phone_bottom_tips = 0x7f150006;
        @StringRes
        public static final int account_bind_phone_modify_label = 0x7f150007;
        @StringRes
        public static final int account_bind_phone_modify_tips = 0x7f150008;
        @StringRes
        public static final int account_exit_current = 0x7f150009;
        @StringRes
        public static final int account_in_protect = 0x7f15000a;
        @StringRes
        public static final int account_protection = 0x7f15000b;
        @StringRes
        public static final int account_protection_summary = 0x7f15000c;
        @StringRes
        public static final int account_real_name = 0x7f15000d;
        /**
         * The first account-type title is named accout_type1, while its description is
         * account_type1_des and the other titles use the account_ prefix. Only the names as
         * written here exist, so account_type1 does not compile.
         */
        @StringRes
        public static final int account_type1_des = 0x7f15000e;
        @StringRes
        public static final int account_type2 = 0x7f15000f;
        @StringRes
        public static final int account_type2_des = 0x7f150010;
        @StringRes
        public static final int account_type3 = 0x7f150011;
        @StringRes
        public static final int account_type3_des = 0x7f150012;
        @StringRes
        public static final int accout_type1 = 0x7f150013;
        @StringRes
        public static final int action_success = 0x7f150014;
        @StringRes
        public static final int activation = 0x7f150015;
        @StringRes
        public static final int actual_beneficiary = 0x7f150016;
        @StringRes
        public static final int actual_controller = 0x7f150017;
        @StringRes
        public static final int address = 0x7f150018;
        @StringRes
        public static final int advise_bind = 0x7f150019;
        @StringRes
        public static final int agreement_prefix = 0x7f15001a;
        @StringRes
        public static final int agreement_user_high_risk = 0x7f15001b;
        @StringRes
        public static final int agreement_user_rights = 0x7f15001c;
        @StringRes
        public static final int agreement_user_miratia = 0x7f15001d;
        @StringRes
        public static final int ailicai2 = 0x7f15001e;
        @StringRes
        public static final int ailicai_contract = 0x7f15001f;
        @StringRes
        public static final int alert_beneficiary = 0x7f150020;
        @StringRes
        public static final int alipay_auth_cancel = 0x7f150021;
        @StringRes
        public static final int alipay_auth_login = 0x7f150022;
        @StringRes
        public static final int alipay_auth_success = 0x7f150023;
        @StringRes
        public static final int alipay_author_fail = 0x7f150024;
        @StringRes
        public static final int alipay_bind_fail = 0x7f150025;
        @StringRes
        public static final int alipay_bind_success = 0x7f150026;
        @StringRes
        public static final int alipay_summary = 0x7f150027;
        @StringRes
        public static final int already_ali_login = 0x7f150028;
        @StringRes
        public static final int alter_choose_validedate = 0x7f150029;
        @StringRes
        public static final int alter_controller = 0x7f15002a;
        @StringRes
        public static final int auth_complete = 0x7f15002b;
        @StringRes
        public static final int auth_pwd_complete = 0x7f15002c;
        @StringRes
        public static final int authentication_summary = 0x7f15002d;
        @StringRes
        public static final int authorized = 0x7f15002e;
        @StringRes
        public static final int bad_record = 0x7f15002f;
        @StringRes
        public static final int bad_record_alert = 0x7f150030;
        @StringRes
        public static final int bad_record_hint = 0x7f150031;
        @StringRes
        public static final int bankcard_is_verifying = 0x7f150032;
        @StringRes
        public static final int bankcard_type = 0x7f150033;
        @StringRes
        public static final int banknum = 0x7f150034;
        @StringRes
        public static final int banknum_hint = 0x7f150035;
        @StringRes
        public static final int bind_alipay_label = 0x7f150036;
        @StringRes
        public static final int bind_bankcard = 0x7f150037;
        @StringRes
        public static final int bind_mobile_success = 0x7f150038;
        @StringRes
        public static final int bind_phone_before_unbind_alipay = 0x7f150039;
        @StringRes
        public static final int bind_phone_confirm = 0x7f15003a;
        @StringRes
        public static final int bind_phone_des = 0x7f15003b;
        @StringRes
        public static final int bind_phone_label = 0x7f15003c;
        @StringRes
        public static final int bind_phone_modify_label = 0x7f15003d;
        @StringRes
        public static final int bind_phone_modify_tips = 0x7f15003e;
        @StringRes
        public static final int bindcard_continue = 0x7f15003f;
        @StringRes
        public static final int cancel = 0x7f150040;
        @StringRes
        public static final int change_input_type = 0x7f150041;
        @StringRes
        public static final int change_phone = 0x7f150042;
        @StringRes
        public static final int check_agreement = 0x7f150043;
        @StringRes
        public static final int check_current_deal_pwd = 0x7f150044;
        @StringRes
        public static final int check_current_login_psw = 0x7f150045;
        @StringRes
        public static final int check_deal_pwd = 0x7f150046;
        @StringRes
        public static final int check_other_login_psw = 0x7f150047;
        @StringRes
        public static final int check_support_card_text_1 = 0x7f150048;
        @StringRes
        public static final int checking_new_version = 0x7f150049;
        @StringRes
        public static final int china = 0x7f15004a;
        @StringRes
        public static final int china_and_other_tax_resident = 0x7f15004b;
        @StringRes
        public static final int choose_id_term = 0x7f15004c;
        @StringRes
        public static final int choose_occupation = 0x7f15004d;
        @StringRes
        public static final int choose_profession = 0x7f15004e;
        @StringRes
        public static final int choose_tax_resident = 0x7f15004f;
        @StringRes
        public static final int choose_validedate = 0x7f150050;
        @StringRes
        public static final int click_bind_phone = 0x7f150051;
        @StringRes
        public static final int close = 0x7f150052;
        @StringRes
        public static final int close_fingerprint_notification = 0x7f150053;
        @StringRes
        public static final int comment = 0x7f150054;
        @StringRes
        public static final int confirm_exit = 0x7f150055;
        @StringRes
        public static final int confirm_login_account = 0x7f150056;
        @StringRes
        public static final int confirm_login_account_des = 0x7f150057;
        @StringRes
        public static final int conmon_investor = 0x7f150058;
        @StringRes
        public static final int contact_info = 0x7f150059;
        @StringRes
        public static final int continue_change = 0x7f15005a;
        @StringRes
        public static final int copy_right = 0x7f15005b;
        @StringRes
        public static final int countryinfo = 0x7f15005c;
        @StringRes
        public static final int crs_change = 0x7f15005d;
        @StringRes
        public static final int current_account = 0x7f15005e;
        @StringRes
        public static final int current_bind_phone_label = 0x7f15005f;
        @StringRes
        public static final int current_deal_pwd = 0x7f150060;
        @StringRes
        public static final int current_login_psw = 0x7f150061;
        @StringRes
        public static final int current_phone_num = 0x7f150062;
        @StringRes
        public static final int customer_service = 0x7f150063;
        @StringRes
        public static final int customer_service_time = 0x7f150064;
        @StringRes
        public static final int customer_service_title = 0x7f150065;
        @StringRes
        public static final int deal_password = 0x7f150066;
        @StringRes
        public static final int deal_password_dialog_notification = 0x7f150067;
        @StringRes
        public static final int deal_password_summary = 0x7f150068;
        /**
         * deal_psd, deal_psd_get and deal_psd_modify are three separate strings next to
         * deal_password and deal_password_summary. Each name resolves only to its own text.
         */
        @StringRes
        public static final int deal_psd = 0x7f150069;
        @StringRes
        public static final int deal_psd_get = 0x7f15006a;
        @StringRes
        public static final int deal_psd_modify = 0x7f15006b;
        @StringRes
        public static final int declare_confirm_text = 0x7f15006c;
        @StringRes
        public static final int dev_mode = 0x7f15006d;
        @StringRes
        public static final int dial_number = 0x7f15006e;
        @StringRes
        public static final int exit_bindcard_tip = 0x7f15006f;
        @StringRes
        public static final int exit_dealpsw_tip = 0x7f150070;
        @StringRes
        public static final int exit_tips = 0x7f150071;
        @StringRes
        public static final int expiry_date = 0x7f150072;
        @StringRes
        public static final int finger_login = 0x7f150073;
        @StringRes
        public static final int finger_print_unavailable = 0x7f150074;
        @StringRes
        public static final int fingerprint_lock = 0x7f150075;
        @StringRes
        public static final int fingerprint_summary = 0x7f150076;
        @StringRes
        public static final int finish = 0x7f150077;
        @StringRes
        public static final int finish_auth = 0x7f150078;
        @StringRes
        public static final int forget_psw_label = 0x7f150079;
        @StringRes
        public static final int gesture = 0x7f15007a;
        @StringRes
        public static final int gesture_login = 0x7f15007b;
        @StringRes
        public static final int gesture_or_finger = 0x7f15007c;
        @StringRes
        public static final int gesture_summary = 0x7f15007d;
        @StringRes
        public static final int give_up = 0x7f15007e;
        @StringRes
        public static final int give_up_change = 0x7f15007f;
        @StringRes
        public static final int go_detail = 0x7f150080;
        @StringRes
        public static final int go_to_alipay_auth = 0x7f150081;
        @StringRes
        public static final int go_to_login = 0x7f150082;
        @StringRes
        public static final int go_to_setup = 0x7f150083;
        @StringRes
        public static final int grade_us = 0x7f150084;
        @StringRes
        public static final int has_account = 0x7f150085;
        @StringRes
        public static final int has_know = 0x7f150086;
        @StringRes
        public static final int have = 0x7f150087;
        @StringRes
        public static final int hide_gesture_track = 0x7f150088;
        @StringRes
        public static final int high = 0x7f150089;
        @StringRes
        public static final int hint_beneficiary = 0x7f15008a;
        @StringRes
        public static final int hint_controller = 0x7f15008b;
        @StringRes
        public static final int id_approve_fail = 0x7f15008c;
        @StringRes
        public static final int id_card = 0x7f15008d;
        @StringRes
        public static final int id_different = 0x7f15008e;
        @StringRes
        public static final int id_login_modify_password_succeed = 0x7f15008f;
        @StringRes
        public static final int id_login_text = 0x7f150090;
        @StringRes
        public static final int id_num = 0x7f150091;
        @StringRes
        public static final int id_overdue = 0x7f150092;
        @StringRes
        public static final int identity_info = 0x7f150093;
        @StringRes
        public static final int info_confirm = 0x7f150094;
        @StringRes
        public static final int input_account_deal_psw = 0x7f150095;
        @StringRes
        public static final int input_account_login_psw = 0x7f150096;
        @StringRes
        public static final int input_address = 0x7f150097;
        @StringRes
        public static final int input_card_hint = 0x7f150098;
        @StringRes
        public static final int input_idnum = 0x7f150099;
        @StringRes
        public static final int input_new_nick_name = 0x7f15009a;
        @StringRes
        public static final int input_nickname = 0x7f15009b;
        @StringRes
        public static final int input_phone_hint = 0x7f15009c;
        @StringRes
        public static final int input_phone_hint_310 = 0x7f15009d;
        @StringRes
        public static final int input_realname = 0x7f15009e;
        @StringRes
        public static final int interactive_setup = 0x7f15009f;
        @StringRes
        public static final int invest_type = 0x7f1500a0;
        @StringRes
        public static final int invest_type_info = 0x7f1500a1;
        @StringRes
        public static final int kindly_recomend = 0x7f1500a2;
        @StringRes
        public static final int know_it = 0x7f1500a3;
        @StringRes
        public static final int later = 0x7f1500a4;
        @StringRes
        public static final int like = 0x7f1500a5;
        @StringRes
        public static final int loading = 0x7f1500a6;
        @StringRes
        public static final int location = 0x7f1500a7;
        @StringRes
        public static final int login = 0x7f1500a8;
        @StringRes
        public static final int login_account = 0x7f1500a9;
        @StringRes
        public static final int login_ali = 0x7f1500aa;
        @StringRes
        public static final int login_by_phone = 0x7f1500ab;
        @StringRes
        public static final int login_go_register = 0x7f1500ac;
        @StringRes
        public static final int login_out = 0x7f1500ad;
        @StringRes
        public static final int login_out_confirm = 0x7f1500ae;
        @StringRes
        public static final int login_passwrod_summary = 0x7f1500af;
        @StringRes
        public static final int login_psw_part = 0x7f1500b0;
        @StringRes
        public static final int loginpsw_tip1 = 0x7f1500b1;
        @StringRes
        public static final int loginpsw_tip2 = 0x7f1500b2;
        @StringRes
        public static final int logout_confirm_content = 0x7f1500b3;
        @StringRes
        public static final int logout_info = 0x7f1500b4;
        @StringRes
        public static final int long_term_effective = 0x7f1500b5;
        @StringRes
        public static final int low = 0x7f1500b6;
        @StringRes
        public static final int medium = 0x7f1500b7;
        @StringRes
        public static final int mobile_no = 0x7f1500b8;
        @StringRes
        public static final int mobile_no_registered_alert_text = 0x7f1500b9;
        @StringRes
        public static final int modify_crs = 0x7f1500ba;
        @StringRes
        public static final int modify_deal_psw = 0x7f1500bb;
        @StringRes
        public static final int modify_nick_name_tip = 0x7f1500bc;
        @StringRes
        public static final int modify_nick_name_validator_emoji = 0x7f1500bd;
        @StringRes
        public static final int modify_nick_name_validator_special = 0x7f1500be;
        @StringRes
        public static final int modify_success = 0x7f1500bf;
        @StringRes
        public static final int modify_user_psw = 0x7f1500c0;
        @StringRes
        public static final int msgcenter = 0x7f1500c1;
        @StringRes
        public static final int msgcenter_intermsg_none = 0x7f1500c2;
        @StringRes
        public static final int msgcenter_none = 0x7f1500c3;
        @StringRes
        public static final int need_login = 0x7f1500c4;
        @StringRes
        public static final int net_error = 0x7f1500c5;
        @StringRes
        public static final int new_phone_no = 0x7f1500c6;
        @StringRes
        public static final int news_msg = 0x7f1500c7;
        @StringRes
        public static final int next = 0x7f1500c8;
        /**
         * next_step also exists as id.next_step (0x7f0c009e); this string is 0x7f1500c9. The
         * nested class in the reference decides which one is meant.
         */
        @StringRes
        public static final int next_step = 0x7f1500c9;
        @StringRes
        public static final int nick_name = 0x7f1500ca;
        @StringRes
        public static final int no = 0x7f1500cb;
        @StringRes
        public static final int no_bind = 0x7f1500cc;
        @StringRes
        public static final int no_more = 0x7f1500cd;
        @StringRes
        public static final int not_china_tax_resident = 0x7f1500ce;
        @StringRes
        public static final int nothing = 0x7f1500cf;
        @StringRes
        public static final int notopen = 0x7f1500d0;
        @StringRes
        public static final int occupation = 0x7f1500d1;
        @StringRes
        public static final int ok = 0x7f1500d2;
        @StringRes
        public static final int onepay = 0x7f1500d3;
        @StringRes
        public static final int only_china_tax_resident = 0x7f1500d4;
        @StringRes
        public static final int open_camerapermission_request = 0x7f1500d5;
        @StringRes
        public static final int opened = 0x7f1500d6;
        /**
         * personai_tax and personal_tax are two strings with different values, 0x7f1500d7 and
         * 0x7f1500d9, so code must name the one it means exactly.
         */
        @StringRes
        public static final int personai_tax = 0x7f1500d7;
        @StringRes
        public static final int personal_modify_success = 0x7f1500d8;
        @StringRes
        public static final int personal_tax = 0x7f1500d9;
        @StringRes
        public static final int personal_tax_info = 0x7f1500da;
        @StringRes
        public static final int personal_tax_sub_title = 0x7f1500db;
        @StringRes
        public static final int personinfo_choose_country_dialog_add = 0x7f1500dc;
        @StringRes
        public static final int personinfo_lable = 0x7f1500dd;
        @StringRes
        public static final int personinfo_tip = 0x7f1500de;
        @StringRes
        public static final int phone_bind_success = 0x7f1500df;
        @StringRes
        public static final int phone_change_success = 0x7f1500e0;
        @StringRes
        public static final int phone_no = 0x7f1500e1;
        @StringRes
        public static final int phone_summary = 0x7f1500e2;
        @StringRes
        public static final int please_evaluate = 0x7f1500e3;
        @StringRes
        public static final int please_evaluate_summary = 0x7f1500e4;
        @StringRes
        public static final int please_input = 0x7f1500e5;
        @StringRes
        public static final int please_input_correct_mobile_no = 0x7f1500e6;
        @StringRes
        public static final int please_input_correct_mobile_no_auth = 0x7f1500e7;
        @StringRes
        public static final int please_input_different_mobile_no = 0x7f1500e8;
        @StringRes
        public static final int please_input_graphic_code = 0x7f1500e9;
        @StringRes
        public static final int please_input_nickname = 0x7f1500ea;
        @StringRes
        public static final int please_login_by_phone = 0x7f1500eb;
        @StringRes
        public static final int please_set_deal_password = 0x7f1500ec;
        @StringRes
        public static final int privacy_protocol = 0x7f1500ed;
        @StringRes
        public static final int protection_summary = 0x7f1500ee;
        @StringRes
        public static final int push_message = 0x7f1500ef;
        @StringRes
        public static final int push_message_label = 0x7f1500f0;
        @StringRes
        public static final int push_message_notification = 0x7f1500f1;
        @StringRes
        public static final int push_message_notification_opened = 0x7f1500f2;
        @StringRes
        public static final int push_message_setting = 0x7f1500f3;
        @StringRes
        public static final int re_login = 0x7f1500f4;
        @StringRes
        public static final int real_name = 0x7f1500f5;
        @StringRes
        public static final int real_name_authentication = 0x7f1500f6;
        @StringRes
        public static final int reget_sms_code = 0x7f1500f7;
        @StringRes
        public static final int regist_success = 0x7f1500f8;
        @StringRes
        public static final int register_fingerprint_notification = 0x7f1500f9;
        @StringRes
        public static final int register_user_agreement = 0x7f1500fa;
        @StringRes
        public static final int request_camera_permission_go_setting = 0x7f1500fb;
        @StringRes
        public static final int resend = 0x7f1500fc;
        @StringRes
        public static final int reset_gesture = 0x7f1500fd;
        @StringRes
        public static final int risk_test = 0x7f1500fe;
        /**
         * Safety-grade strings exist for high (title and summary), low (summary), medium (summary)
         * and a separate lack entry. Code that shows a title for low or medium needs another
         * source, since only high has its own title constant here.
         */
        @StringRes
        public static final int safety_grade_high_summary = 0x7f1500ff;
        @StringRes
        public static final int safety_grade_high_title = 0x7f150100;
        @StringRes
        public static final int safety_grade_lack = 0x7f150101;
        @StringRes
        public static final int safety_grade_low_summary = 0x7f150102;
        @StringRes
        public static final int safety_grade_medium_summary = 0x7f150103;
        @StringRes
        public static final int save = 0x7f150104;
        @StringRes
        public static final int save_and_submit = 0x7f150105;
        @StringRes
        public static final int see_support_bank = 0x7f150106;
        @StringRes
        public static final int server_error = 0x7f150107;
        @StringRes
        public static final int set_continue = 0x7f150108;
        @StringRes
        public static final int set_deal_pwd = 0x7f150109;
        @StringRes
        public static final int set_deal_pwd_again = 0x7f15010a;
        @StringRes
        public static final int set_deal_pwd_different = 0x7f15010b;
        @StringRes
        public static final int set_deal_pwd_tips1 = 0x7f15010c;
        @StringRes
        public static final int set_deal_pwd_tips2 = 0x7f15010d;
        @StringRes
        public static final int set_deal_pwd_tips3 = 0x7f15010e;
        @StringRes
        public static final int set_fingerprint_need_bindphone = 0x7f15010f;
        @StringRes
        public static final int set_gesture_need_bindphone = 0x7f150110;
        @StringRes
        public static final int set_login_psw_need_bindphone = 0x7f150111;
        @StringRes
        public static final int set_nickname_fali = 0x7f150112;
        @StringRes
        public static final int set_nickname_lint = 0x7f150113;
        @StringRes
        public static final int set_nickname_success = 0x7f150114;
        @StringRes
        public static final int set_now = 0x7f150115;
        @StringRes
        public static final int set_psw = 0x7f150116;
        @StringRes
        public static final int set_psw_user_agreement = 0x7f150117;
        @StringRes
        public static final int set_success = 0x7f150118;
        @StringRes
        public static final int set_your = 0x7f150119;
        @StringRes
        public static final int setting = 0x7f15011a;
        @StringRes
        public static final int skip_over = 0x7f15011b;
        @StringRes
        public static final int sms_code = 0x7f15011c;
        @StringRes
        public static final int smscode_sendto = 0x7f15011d;
        @StringRes
        public static final int tax_declaration = 0x7f15011e;
        @StringRes
        public static final int tax_declare_text_auth = 0x7f15011f;
        @StringRes
        public static final int tax_info_tip1 = 0x7f150120;
        @StringRes
        public static final int tax_info_tip2 = 0x7f150121;
        @StringRes
        public static final int tax_resident = 0x7f150122;
        @StringRes
        public static final int miratia_intro = 0x7f150123;
        @StringRes
        public static final int miratia_login_modify_success_relogin = 0x7f150124;
        @StringRes
        public static final int miratia_login_pwd_check = 0x7f150125;
        @StringRes
        public static final int miratia_login_pwd_hint = 0x7f150126;
        @StringRes
        public static final int miratia_phone_num = 0x7f150127;
        @StringRes
        public static final int miratia_protection_gesture = 0x7f150128;
        @StringRes
        public static final int miratia_protection_setting = 0x7f150129;
        @StringRes
        public static final int miratia_protection_setting_default = 0x7f15012a;
        @StringRes
        public static final int miratia_protection_verification_identity = 0x7f15012b;
        @StringRes
        public static final int miratia_protection_verification_identity_default = 0x7f15012c;
        @StringRes
        public static final int miratia_verification_identity = 0x7f15012d;
        @StringRes
        public static final int tools = 0x7f15012e;
        @StringRes
        public static final int un_update_id = 0x7f15012f;
        @StringRes
        public static final int unauthorized = 0x7f150130;
        @StringRes
        public static final int unbind = 0x7f150131;
        /**
         * The unit strings for day, month, second and year are consecutive ids from 0x7f150132 to
         * 0x7f150135. Each has to be resolved separately; nothing here maps a time unit to its
         * constant.
         */
        @StringRes
        public static final int unit_day = 0x7f150132;
        @StringRes
        public static final int unit_month = 0x7f150133;
        @StringRes
        public static final int unit_second = 0x7f150134;
        @StringRes
        public static final int unit_year = 0x7f150135;
        @StringRes
        public static final int unopened = 0x7f150136;
        @StringRes
        public static final int unsupport = 0x7f150137;
        @StringRes
        public static final int update_crs = 0x7f150138;
        @StringRes
        public static final int update_introduction = 0x7f150139;
        @StringRes
        public static final int update_introduction_summary = 0x7f15013a;
        @StringRes
        public static final int upload = 0x7f15013b;
        @StringRes
        public static final int upload_avatar_error = 0x7f15013c;
        @StringRes
        public static final int upload_avatar_success = 0x7f15013d;
        @StringRes
        public static final int upload_file_error_not_found = 0x7f15013e;
        @StringRes
        public static final int upload_id_img = 0x7f15013f;
        @StringRes
        public static final int upload_idcard_tip = 0x7f150140;
        @StringRes
        public static final int userHelp = 0x7f150141;
        @StringRes
        public static final int user_agreement = 0x7f150142;
        @StringRes
        public static final int user_info = 0x7f150143;
        @StringRes
        public static final int user_info_already_auth = 0x7f150144;
        @StringRes
        public static final int userauth_bind_bankcard_tip = 0x7f150145;
        @StringRes
        public static final int userauth_phone_lable = 0x7f150146;
        @StringRes
        public static final int userauth_verify_bankcard_tip = 0x7f150147;
        @StringRes
        public static final int verfying_id = 0x7f150148;
        @StringRes
        public static final int verify_bank_card_hint_text = 0x7f150149;
        @StringRes
        public static final int verify_bank_card_info = 0x7f15014a;
        @StringRes
        public static final int verify_identity = 0x7f15014b;
        @StringRes
        public static final int verify_identity_lable = 0x7f15014c;
        @StringRes
        public static final int verrifycode_has_send = 0x7f15014d;
        @StringRes
        public static final int version_v = 0x7f15014e;
        @StringRes
        public static final int website = 0x7f15014f;
        /**
         * Like every entry, this is an id for text stored elsewhere, not the text itself. Code
         * that needs the content must call getString with it before using the result.
         */
        @StringRes
        public static final int website_url = 0x7f150150;
        @StringRes
        public static final int wechat_id = 0x7f150151;
        @StringRes
        public static final int welcome = 0x7f150152;
        @StringRes
        public static final int welcome_back = 0x7f150153;
        @StringRes
        public static final int wrong = 0x7f150154;
        @StringRes
        public static final int yes = 0x7f150155;
        @StringRes
        public static final int your_contact_type_empty = 0x7f150156;
        public static final int actual_beneficiary_str = 0x320901fd;
        public static final int actual_controller_str = 0x320901fe;
        public static final int check_identity_info = 0x320901ff;
        public static final int confirm_again = 0x32090200;
        public static final int contact_address_str = 0x32090201;
        public static final int detail_info_str = 0x32090202;
        public static final int fill_detail_info_str = 0x32090203;
        /**
         * Its value 0x320901d3 lies below the other entries in this block, so the block cannot be
         * treated as one numeric range.
         */
        public static final int please_complete = 0x320901d3;
        public static final int your_actual_beneficiary_str = 0x32090204;
        public static final int your_actual_controller_str = 0x32090205;
        public static final int your_contact_address_str = 0x32090206;
        /**
         * Last constant in the class. Its value 0x320901f7 sits outside the consecutive run of the
         * _str entries above, and a string added later does not have to follow any numbering shown
         * here.
         */
        public static final int your_declaration = 0x320901f7;
    }
}
