/*
 * Maps resource names to fixed 32-bit Android resource ids, with one nested class per resource
 * type, so other code can refer to strings, view ids, drawables, dimensions, colors, a boolean,
 * integers and attributes by name. Each value follows the standard 0xPPTTEEEE layout: the top byte
 * is the package (0x50 for every constant here), the next byte is the type, and the low 16 bits
 * are the entry index within that type. The constants hold no state and need no call order. They
 * are only numbers that Resources and View lookups resolve against the loaded resource table at
 * run time. Each is a static final int set from a literal, so javac copies its value into every
 * class that uses it.
 */
package com.miratia.client.bonus.app;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Declares constant resource id values, grouped by resource type.
 */
public final class R2 {
    /**
     * Convenience class for accessing constant string values
     */
    public static final class string {
        @StringRes public static final int status_bar_notification_info_overflow = 0x50040000;
        /**
         * From here on, entries rise by one in declaration order, which is also alphabetical by
         * name. Only the first constant sits outside that order, and this changes nothing, because
         * code uses the value and not the position.
         */
        @StringRes public static final int auth_right_now = 0x50040001;
        @StringRes public static final int available_fund = 0x50040002;
        @StringRes public static final int bind_bankcard = 0x50040003;
        @StringRes public static final int bind_now = 0x50040004;
        @StringRes public static final int bonus_detail = 0x50040005;
        @StringRes public static final int can_translate = 0x50040006;
        @StringRes public static final int cancel = 0x50040007;
        @StringRes public static final int card_center = 0x50040008;
        @StringRes public static final int card_center_qa = 0x50040009;
        /**
         * Hex entries continue past 9 with the letters a to f. 0x5004000a is entry 10, directly
         * after card_center_qa at 0x50040009 (entry 9), so the sequence has no gap.
         */
        @StringRes public static final int card_need_alipay_auth_intro = 0x5004000a;
        @StringRes public static final int card_need_alipay_auth_intro2 = 0x5004000b;
        @StringRes public static final int card_no_open_yeb_alert = 0x5004000c;
        @StringRes public static final int card_question_index = 0x5004000d;
        @StringRes public static final int click_and_see = 0x5004000e;
        @StringRes public static final int click_login = 0x5004000f;
        @StringRes public static final int confirm = 0x50040010;
        @StringRes public static final int confirm_receipt = 0x50040011;
        @StringRes public static final int correct_all = 0x50040012;
        @StringRes public static final int dialog_answer_correct_content = 0x50040013;
        @StringRes public static final int dialog_answer_correct_left_btn = 0x50040014;
        @StringRes public static final int dialog_answer_correct_right_btn = 0x50040015;
        @StringRes public static final int dialog_card_answer_correct_content = 0x50040016;
        @StringRes public static final int direct_donate = 0x50040017;
        @StringRes public static final int earn_gold = 0x50040018;
        @StringRes public static final int experience_cash = 0x50040019;
        @StringRes public static final int experience_cash_detail = 0x5004001a;
        @StringRes public static final int experience_guide_update = 0x5004001b;
        @StringRes public static final int experience_guide_update_item1 = 0x5004001c;
        @StringRes public static final int experience_guide_update_item1_summary = 0x5004001d;
        @StringRes public static final int experience_guide_update_item2 = 0x5004001e;
        @StringRes public static final int experience_guide_update_item2_summary = 0x5004001f;
        @StringRes public static final int experience_guide_update_item3 = 0x50040020;
        @StringRes public static final int experience_guide_update_item3_summary = 0x50040021;
        @StringRes public static final int experience_guide_update_summary = 0x50040022;
        @StringRes public static final int fen_confirm = 0x50040023;
        @StringRes public static final int from = 0x50040024;
        @StringRes public static final int get_bones = 0x50040025;
        @StringRes public static final int get_cash = 0x50040026;
        @StringRes public static final int get_profit = 0x50040027;
        @StringRes public static final int get_profit_msg = 0x50040028;
        @StringRes public static final int get_success_tips = 0x50040029;
        @StringRes public static final int gold_coin_exchange_card = 0x5004002a;
        @StringRes public static final int has_get = 0x5004002b;
        @StringRes public static final int has_know = 0x5004002c;
        @StringRes public static final int has_transfer = 0x5004002d;
        @StringRes public static final int history_card = 0x5004002e;
        @StringRes public static final int history_cash = 0x5004002f;
        @StringRes public static final int hold_stop_use = 0x50040030;
        @StringRes public static final int hold_stop_use_fail = 0x50040031;
        @StringRes public static final int immediately_use = 0x50040032;
        @StringRes public static final int interest_increacing = 0x50040033;
        @StringRes public static final int latest_income = 0x50040034;
        @StringRes public static final int limit_one_hundred = 0x50040035;
        /**
         * Resources.getString with this id returns the text for the device's current
         * configuration. An id that the loaded resource table does not contain makes the lookup
         * throw Resources.NotFoundException rather than return null.
         */
        @StringRes public static final int loading = 0x50040036;
        @StringRes public static final int look_for_history_card = 0x50040037;
        @StringRes public static final int look_for_history_experience = 0x50040038;
        @StringRes public static final int look_for_progress = 0x50040039;
        @StringRes public static final int money_tag = 0x5004003a;
        @StringRes public static final int more_detail = 0x5004003b;
        @StringRes public static final int need_login = 0x5004003c;
        @StringRes public static final int need_login_for_view = 0x5004003d;
        /**
         * The compiler folds this value into the bytecode of each class that reads it. A changed
         * value therefore reaches those classes only after they are recompiled; until then they
         * keep the old number.
         */
        @StringRes public static final int net_error_text = 0x5004003e;
        @StringRes public static final int new_tag = 0x5004003f;
        @StringRes public static final int no_card = 0x50040040;
        @StringRes public static final int no_cash = 0x50040041;
        @StringRes public static final int no_more = 0x50040042;
        @StringRes public static final int no_more_cash = 0x50040043;
        @StringRes public static final int no_yuebao_title = 0x50040044;
        @StringRes public static final int not_bind = 0x50040045;
        @StringRes public static final int ok = 0x50040046;
        @StringRes public static final int others = 0x50040047;
        @StringRes public static final int others_max_text = 0x50040048;
        @StringRes public static final int others_text = 0x50040049;
        @StringRes public static final int out_of_time = 0x5004004a;
        @StringRes public static final int pending = 0x5004004b;
        @StringRes public static final int points = 0x5004004c;
        @StringRes public static final int profit_time = 0x5004004d;
        @StringRes public static final int providing = 0x5004004e;
        @StringRes public static final int qrcode_tips = 0x5004004f;
        @StringRes public static final int qrcode_title = 0x50040050;
        @StringRes public static final int question_error_tag = 0x50040051;
        @StringRes public static final int real_name_auth = 0x50040052;
        @StringRes public static final int real_name_auth_content = 0x50040053;
        @StringRes public static final int rechange_card = 0x50040054;
        @StringRes public static final int red_envelope = 0x50040055;
        /**
         * Each constant here is a compile-time constant expression. That lets it serve as a case
         * label in a switch over string ids or as an annotation argument, which a static field
         * assigned at run time could not do.
         */
        @StringRes public static final int reload = 0x50040056;
        @StringRes public static final int renminbi = 0x50040057;
        @StringRes public static final int rule_intro = 0x50040058;
        @StringRes public static final int see = 0x50040059;
        @StringRes public static final int see_histry_cash = 0x5004005a;
        @StringRes public static final int see_strategy = 0x5004005b;
        @StringRes public static final int tips_right = 0x5004005c;
        @StringRes public static final int tips_wrong = 0x5004005d;
        @StringRes public static final int total = 0x5004005e;
        @StringRes public static final int total_bonus = 0x5004005f;
        @StringRes public static final int total_reward = 0x50040060;
        @StringRes public static final int unuse_cash = 0x50040061;
        @StringRes public static final int unused = 0x50040062;
        @StringRes public static final int update_immediately = 0x50040063;
        @StringRes public static final int update_later = 0x50040064;
        @StringRes public static final int update_now = 0x50040065;
        @StringRes public static final int use = 0x50040066;
        @StringRes public static final int use_experiencecash_yebao = 0x50040067;
        @StringRes public static final int use_fail = 0x50040068;
        @StringRes public static final int use_gift_msg_yebao = 0x50040069;
        @StringRes public static final int use_holding = 0x5004006a;
        @StringRes public static final int use_later = 0x5004006b;
        @StringRes public static final int use_lotterycard_grand_card = 0x5004006c;
        @StringRes public static final int use_lotterycard_grand_experience = 0x5004006d;
        @StringRes public static final int use_success = 0x5004006e;
        @StringRes public static final int used = 0x5004006f;
        @StringRes public static final int used_card = 0x50040070;
        @StringRes public static final int used_experience = 0x50040071;
        @StringRes public static final int used_need_update = 0x50040072;
        @StringRes public static final int used_redcard = 0x50040073;
        @StringRes public static final int using = 0x50040074;
        @StringRes public static final int using_cash = 0x50040075;
        @StringRes public static final int using_experience_cash = 0x50040076;
        @StringRes public static final int validity_time = 0x50040077;
        /**
         * This is the last string entry. 0x78 is 120 and the first entry is 0, so the class holds
         * 121 ids, and each entry from 0 to 120 is used exactly once. A new string needs an entry
         * not yet taken in type 0x04. A lookup returns whatever the loaded table holds under that
         * number, regardless of the constant's name.
         */
        @StringRes public static final int value_default = 0x50040078;
    }
    /**
     * Convenience class for accessing constant integer values
     */
    public static final class integer {
        /**
         * Type byte 0x0a marks integer resources, and the two entries here are 0 and 1. The
         * constant is an id, not the integer itself. Resources.getInteger(id) returns the stored
         * number, so using this constant directly as an alpha would apply the id's own value
         * instead.
         */
        @IntegerRes public static final int cancel_button_image_alpha = 0x500a0000;
        /**
         * Entry 1 of type 0x0a, directly after cancel_button_image_alpha.
         */
        @IntegerRes public static final int status_bar_notification_info_maxnum = 0x500a0001;
    }
    /**
     * Convenience class for accessing constant resource id values
     */
    public static final class id {
        /**
         * Type byte 0x09 marks view ids, which layouts assign and which findViewById or setId
         * match by exact value. If two views in one hierarchy carry the same value, findViewById
         * returns the first it reaches. Entries in this class span 0x00 to 0x8c: 141 values for
         * 141 constants, each index used exactly once, though not in declaration order.
         */
        @IdRes public static final int item_touch_helper_previous_elevation = 0x50090000;
        @IdRes public static final int line1 = 0x50090001;
        @IdRes public static final int line3 = 0x50090002;
        @IdRes public static final int text = 0x50090003;
        @IdRes public static final int text2 = 0x50090004;
        @IdRes public static final int title = 0x50090005;
        @IdRes public static final int async = 0x50090006;
        @IdRes public static final int blocking = 0x50090007;
        @IdRes public static final int forever = 0x50090008;
        @IdRes public static final int italic = 0x50090009;
        @IdRes public static final int normal = 0x5009000a;
        @IdRes public static final int actionbarLayout = 0x5009000b;
        @IdRes public static final int imgBack = 0x5009000c;
        @IdRes public static final int tvTitle = 0x5009000d;
        /**
         * btnState is 0x3f, while the constant before it is 0x0d and the next three are 0x39, 0x0f
         * and 0x0e. Declaration order means nothing here, so a new id must be checked against the
         * whole class, not just the constant above it.
         */
        @IdRes public static final int btnState = 0x5009003f;
        @IdRes public static final int cardInfoLayout = 0x50090039;
        @IdRes public static final int imgCardType = 0x5009000f;
        @IdRes public static final int thDataStateLayout = 0x5009000e;
        @IdRes public static final int tvFundName = 0x50090010;
        @IdRes public static final int tvBonusTitle = 0x50090011;
        @IdRes public static final int tvBonusSubTitle = 0x50090012;
        @IdRes public static final int tvBonusValueTitle = 0x50090013;
        @IdRes public static final int tvBonusValue = 0x50090014;
        @IdRes public static final int experiCashProfitView = 0x50090015;
        @IdRes public static final int bonusDetailButton = 0x50090016;
        @IdRes public static final int bonusDetailDirectInvestView = 0x50090017;
        @IdRes public static final int bonusDetailExpandView = 0x50090018;
        @IdRes public static final int bonusDetailTimelineView = 0x50090019;
        @IdRes public static final int actionBar = 0x5009001a;
        @IdRes public static final int notice_view = 0x5009001b;
        @IdRes public static final int refresh_layout = 0x5009001c;
        @IdRes public static final int coordinatorLayout = 0x5009001d;
        @IdRes public static final int headerLayout = 0x5009001e;
        @IdRes public static final int headerBGImageView = 0x5009001f;
        @IdRes public static final int rewardTotalLabelTextView = 0x50090020;
        @IdRes public static final int rewardValueTextView = 0x50090021;
        @IdRes public static final int centerView = 0x50090022;
        /**
         * The rightTab constants take 0x23 to 0x27 and the matching leftTab constants take 0x28 to
         * 0x2c, five of each. Each left id is its right counterpart plus 5; for example,
         * rightTabTextView is 0x24 and leftTabTextView is 0x29.
         */
        @IdRes public static final int rightTabView = 0x50090023;
        @IdRes public static final int rightTabTextView = 0x50090024;
        @IdRes public static final int rightTabRedPointView = 0x50090025;
        @IdRes public static final int rightTabRedNewImageView = 0x50090026;
        @IdRes public static final int rightTabLineView = 0x50090027;
        @IdRes public static final int leftTabView = 0x50090028;
        @IdRes public static final int leftTabTextView = 0x50090029;
        @IdRes public static final int leftTabRedPointView = 0x5009002a;
        @IdRes public static final int leftTabRedNewImageView = 0x5009002b;
        @IdRes public static final int leftTabLineView = 0x5009002c;
        @IdRes public static final int contentLayout = 0x5009002d;
        @IdRes public static final int viewPager = 0x5009002e;
        @IdRes public static final int tabLayout = 0x5009002f;
        @IdRes public static final int refreshLayout = 0x50090030;
        @IdRes public static final int miratiaDataStateView = 0x50090031;
        @IdRes public static final int recyclerView = 0x50090032;
        @IdRes public static final int dialogLayout = 0x50090033;
        @IdRes public static final int headerTextView = 0x50090034;
        @IdRes public static final int indexTextView = 0x50090035;
        @IdRes public static final int correctImageView = 0x50090036;
        @IdRes public static final int viewQuestionResult = 0x50090037;
        @IdRes public static final int closeButton = 0x50090038;
        @IdRes public static final int redBackgroundView = 0x5009003a;
        @IdRes public static final int valueLayout = 0x5009003b;
        @IdRes public static final int experienceValueImageView = 0x5009003c;
        @IdRes public static final int valueTextView = 0x5009003d;
        @IdRes public static final int valueTotalLabelTextView = 0x5009003e;
        /**
         * btn takes 0x68, far from the values around it. 0x3f belongs to btnState and 0x40 to
         * titleTextView below, so the run from 0x40 to 0x50 that follows stays unbroken.
         */
        @IdRes public static final int btn = 0x50090068;
        @IdRes public static final int titleTextView = 0x50090040;
        @IdRes public static final int subTitleTextView = 0x50090041;
        @IdRes public static final int dashLine = 0x50090042;
        @IdRes public static final int guideLayout = 0x50090043;
        @IdRes public static final int guideImageView = 0x50090044;
        @IdRes public static final int expandDesc1TextView = 0x50090045;
        @IdRes public static final int expandDesc2TextView = 0x50090046;
        @IdRes public static final int tagImageView = 0x50090047;
        /**
         * tv_title (0x48), tvTitle (0x0d) and title_tv (0x4c) are distinct constants with distinct
         * values. A view given one of them is not found by a lookup with another.
         */
        @IdRes public static final int tv_title = 0x50090048;
        @IdRes public static final int newTag = 0x50090049;
        @IdRes public static final int tvLeft = 0x5009004a;
        @IdRes public static final int tvRight = 0x5009004b;
        @IdRes public static final int title_tv = 0x5009004c;
        @IdRes public static final int sub_title_tv = 0x5009004d;
        @IdRes public static final int spaceView = 0x5009004e;
        @IdRes public static final int rightTextView = 0x5009004f;
        @IdRes public static final int bottomDividerView = 0x50090050;
        /**
         * From here to end_padder, the values are shuffled within 0x51 to 0x64. action_divider is
         * 0x58, while action_container starts the run at 0x51. All 20 values in that range still
         * appear exactly once.
         */
        @IdRes public static final int action_divider = 0x50090058;
        @IdRes public static final int action_container = 0x50090051;
        @IdRes public static final int action_image = 0x50090052;
        @IdRes public static final int action_text = 0x50090053;
        @IdRes public static final int action0 = 0x50090054;
        @IdRes public static final int cancel_action = 0x50090055;
        @IdRes public static final int actions = 0x50090061;
        @IdRes public static final int chronometer = 0x5009005d;
        @IdRes public static final int info = 0x5009005e;
        @IdRes public static final int time = 0x5009005c;
        @IdRes public static final int media_actions = 0x50090057;
        @IdRes public static final int notification_main_column_container = 0x50090059;
        @IdRes public static final int notification_main_column = 0x5009005a;
        @IdRes public static final int right_side = 0x5009005b;
        @IdRes public static final int status_bar_latest_event_content = 0x50090056;
        @IdRes public static final int notification_background = 0x50090060;
        @IdRes public static final int icon = 0x5009005f;
        @IdRes public static final int icon_group = 0x50090062;
        @IdRes public static final int right_icon = 0x50090063;
        @IdRes public static final int end_padder = 0x50090064;
        @IdRes public static final int layoutRoot = 0x50090065;
        @IdRes public static final int tvPlan = 0x50090066;
        @IdRes public static final int imgArrow = 0x50090067;
        @IdRes public static final int tvDesc = 0x50090069;
        /**
         * questionCashButton (0x6b) and historyCashButton (0x6a) appear in reverse numeric order.
         * tvDesc is 0x69 and netErrorView below is 0x6c, so the pair fills the space between them.
         */
        @IdRes public static final int questionCashButton = 0x5009006b;
        @IdRes public static final int historyCashButton = 0x5009006a;
        @IdRes public static final int netErrorView = 0x5009006c;
        @IdRes public static final int iconImageView = 0x5009006d;
        @IdRes public static final int cardExchangeBtn = 0x5009006e;
        @IdRes public static final int expandableView = 0x5009006f;
        @IdRes public static final int layoutBottom = 0x50090070;
        @IdRes public static final int layoutIntroContainer = 0x50090071;
        @IdRes public static final int tvContentTitle = 0x50090072;
        @IdRes public static final int tvContent = 0x50090073;
        /**
         * The eight tvStable constants run from 0x74 to 0x7b in pairs, Left then Right.
         * tvStable{n}Left is 0x74 + 2(n − 1) and the matching Right is one more; for n = 3 that
         * gives 0x78 and 0x79.
         */
        @IdRes public static final int tvStable1Left = 0x50090074;
        @IdRes public static final int tvStable1Right = 0x50090075;
        @IdRes public static final int tvStable2Left = 0x50090076;
        @IdRes public static final int tvStable2Right = 0x50090077;
        @IdRes public static final int tvStable3Left = 0x50090078;
        @IdRes public static final int tvStable3Right = 0x50090079;
        @IdRes public static final int tvStable4Left = 0x5009007a;
        @IdRes public static final int tvStable4Right = 0x5009007b;
        @IdRes public static final int contentTextView = 0x5009007c;
        @IdRes public static final int tipsTextView = 0x5009007d;
        @IdRes public static final int answerLayout = 0x5009007e;
        /**
         * Going from 0x7f to 0x80 is just entry 127 to entry 128. The 16-bit entry field reaches
         * 0xffff, so no carry touches the type byte 0x09.
         */
        @IdRes public static final int question1SelectorView = 0x5009007f;
        @IdRes public static final int question2SelectorView = 0x50090080;
        @IdRes public static final int editTextView = 0x50090081;
        @IdRes public static final int okButton = 0x50090082;
        @IdRes public static final int layoutTop = 0x50090083;
        @IdRes public static final int tvExpDays = 0x50090084;
        @IdRes public static final int tvLatestIncomeTitle = 0x50090085;
        @IdRes public static final int tvLatestIncome = 0x50090086;
        @IdRes public static final int tvTotalIncome = 0x50090087;
        @IdRes public static final int chartWebview = 0x50090088;
        @IdRes public static final int tvBubble = 0x50090089;
        @IdRes public static final int receiptButton = 0x5009008a;
        @IdRes public static final int selectBGImageView = 0x5009008b;
        /**
         * The highest view id entry is 0x8c (140), so the next unused entry in type 0x09 gives
         * 0x5009008d.
         */
        @IdRes public static final int selectTextView = 0x5009008c;
    }
    /**
     * Convenience class for accessing constant drawable resource id values
     */
    public static final class drawable {
        @DrawableRes public static final int ad_close = 0x50020000;
        @DrawableRes public static final int app_arrow_expand = 0x50020001;
        @DrawableRes public static final int app_arrow_retract = 0x50020002;
        @DrawableRes public static final int app_arrow_right = 0x50020003;
        @DrawableRes public static final int app_card_message_new = 0x50020004;
        @DrawableRes public static final int arrow_right_white = 0x50020005;
        @DrawableRes public static final int bg_bonus_card = 0x50020006;
        @DrawableRes public static final int bg_bonus_card_history = 0x50020007;
        @DrawableRes public static final int bg_bonus_card_red = 0x50020008;
        @DrawableRes public static final int bg_bonus_detail_expand_arrow = 0x50020009;
        @DrawableRes public static final int bg_bonus_detail_using = 0x5002000a;
        @DrawableRes public static final int bg_bonus_detail_white = 0x5002000b;
        @DrawableRes public static final int bg_bonus_tab_line = 0x5002000c;
        @DrawableRes public static final int bg_bonus_tag = 0x5002000d;
        @DrawableRes public static final int bg_bonus_tag_gray = 0x5002000e;
        @DrawableRes public static final int bg_bonusdetail_profitbuddle = 0x5002000f;
        @DrawableRes public static final int bg_btn_blue = 0x50020010;
        @DrawableRes public static final int bg_btn_bonus_accent = 0x50020011;
        @DrawableRes public static final int bg_btn_bonus_gray = 0x50020012;
        @DrawableRes public static final int bg_btn_bonus_line_accent = 0x50020013;
        @DrawableRes public static final int bg_btn_bonus_white = 0x50020014;
        @DrawableRes public static final int bg_btn_cash_disable = 0x50020015;
        @DrawableRes public static final int bg_btn_gray = 0x50020016;
        @DrawableRes public static final int bg_btn_orange = 0x50020017;
        @DrawableRes public static final int bg_btn_transform_gray = 0x50020018;
        @DrawableRes public static final int bg_btn_white = 0x50020019;
        @DrawableRes public static final int bg_cash_translate = 0x5002001a;
        @DrawableRes public static final int bg_circular_red_alert = 0x5002001b;
        @DrawableRes public static final int bg_coupon_optionalert = 0x5002001c;
        @DrawableRes public static final int bg_redpoint = 0x5002001d;
        @DrawableRes public static final int bg_tyj_card = 0x5002001e;
        @DrawableRes public static final int card_center_arrow_red = 0x5002001f;
        @DrawableRes public static final int card_center_arrow_yellow = 0x50020020;
        @DrawableRes public static final int card_center_banner = 0x50020021;
        @DrawableRes public static final int card_center_bg = 0x50020022;
        @DrawableRes public static final int card_center_tab_normal_left = 0x50020023;
        @DrawableRes public static final int card_center_tab_normal_right = 0x50020024;
        @DrawableRes public static final int card_center_tab_selected_left = 0x50020025;
        @DrawableRes public static final int card_center_tab_selected_right = 0x50020026;
        @DrawableRes public static final int card_none = 0x50020027;
        @DrawableRes public static final int care_center_icon_unknown = 0x50020028;
        @DrawableRes public static final int deal_icon_progress_suc = 0x50020029;
        @DrawableRes public static final int deal_icon_progress_wait = 0x5002002a;
        @DrawableRes public static final int exprice_none = 0x5002002b;
        @DrawableRes public static final int frame_btn_blue = 0x5002002c;
        @DrawableRes public static final int frame_btn_orange = 0x5002002d;
        @DrawableRes public static final int framebtn_blue = 0x5002002e;
        @DrawableRes public static final int ic_back_gray = 0x5002002f;
        @DrawableRes public static final int ic_back_white = 0x50020030;
        @DrawableRes public static final int ic_cash_details_empty = 0x50020031;
        @DrawableRes public static final int ic_coupon_card_help = 0x50020032;
        @DrawableRes public static final int ic_exgold_card = 0x50020033;
        @DrawableRes public static final int ic_expand = 0x50020034;
        @DrawableRes public static final int ic_fold = 0x50020035;
        @DrawableRes public static final int ic_tyj_card = 0x50020036;
        @DrawableRes public static final int ic_tyj_gray = 0x50020037;
        @DrawableRes public static final int ic_tyj_page_1 = 0x50020038;
        @DrawableRes public static final int ic_tyj_page_2 = 0x50020039;
        @DrawableRes public static final int ic_tyj_page_3 = 0x5002003a;
        @DrawableRes public static final int ic_tyj_yellow = 0x5002003b;
        @DrawableRes public static final int ic_tyj_yellow_white = 0x5002003c;
        @DrawableRes public static final int icon_coupon_optionalert_right = 0x5002003d;
        @DrawableRes public static final int icon_dthb = 0x5002003e;
        @DrawableRes public static final int icon_tyj = 0x5002003f;
        @DrawableRes public static final int icon_tyj_direct = 0x50020040;
        @DrawableRes public static final int icon_tyj_gray = 0x50020041;
        @DrawableRes public static final int icon_xjhb = 0x50020042;
        @DrawableRes public static final int img_option_normal = 0x50020043;
        @DrawableRes public static final int img_option_selectright = 0x50020044;
        @DrawableRes public static final int img_option_selectwrong = 0x50020045;
        @DrawableRes public static final int inverted_triangle = 0x50020046;
        @DrawableRes public static final int notification_action_background = 0x50020047;
        @DrawableRes public static final int notification_bg = 0x50020048;
        @DrawableRes public static final int notification_bg_low = 0x50020049;
        @DrawableRes public static final int notification_bg_low_normal = 0x5002004a;
        @DrawableRes public static final int notification_bg_low_pressed = 0x5002004b;
        @DrawableRes public static final int notification_bg_normal = 0x5002004c;
        @DrawableRes public static final int notification_bg_normal_pressed = 0x5002004d;
        @DrawableRes public static final int notification_icon_background = 0x5002004e;
        /**
         * notification_template_icon_low_bg (0x59) and notification_template_icon_bg (0x58) are
         * the two highest drawable entries, yet they are declared before notification_tile_bg
         * (0x4f). The sequential run resumes at 0x50 with the next constant.
         */
        @DrawableRes public static final int notification_template_icon_low_bg = 0x50020059;
        @DrawableRes public static final int notification_template_icon_bg = 0x50020058;
        @DrawableRes public static final int notification_tile_bg = 0x5002004f;
        @DrawableRes public static final int notify_panel_notification_icon_bg = 0x50020050;
        @DrawableRes public static final int selector_btn_blue = 0x50020051;
        @DrawableRes public static final int shape_corner = 0x50020052;
        @DrawableRes public static final int shape_corner_text = 0x50020053;
        @DrawableRes public static final int state_empty_default = 0x50020054;
        @DrawableRes public static final int tag_01 = 0x50020055;
        @DrawableRes public static final int tag_02 = 0x50020056;
        /**
         * tag_03 at 0x57 ends the sequential run. Since 0x58 and 0x59 are already taken above, the
         * next free drawable entry is 0x5a.
         */
        @DrawableRes public static final int tag_03 = 0x50020057;
    }
    /**
     * Convenience class for accessing constant dimension resource values
     */
    public static final class dimen {
        /**
         * Type byte 0x06 marks dimensions. These constants are ids, not sizes.
         * Resources.getDimension returns a float in pixels, getDimensionPixelSize rounds to a
         * whole pixel count, and getDimensionPixelOffset truncates, so one id can yield different
         * ints depending on which call reads it.
         */
        @DimenRes public static final int notification_right_side_padding_top = 0x50060000;
        @DimenRes public static final int notification_content_margin_start = 0x50060001;
        @DimenRes public static final int notification_main_column_padding_top = 0x50060002;
        @DimenRes public static final int notification_media_narrow_margin = 0x50060003;
        /**
         * back_icon_size (0x05) and actionbar_size (0x04) are declared in reverse numeric order,
         * then btn_height takes 0x06. As elsewhere, declaration order carries no meaning.
         */
        @DimenRes public static final int back_icon_size = 0x50060005;
        @DimenRes public static final int actionbar_size = 0x50060004;
        @DimenRes public static final int btn_height = 0x50060006;
        /**
         * divider_height and the next two constants jump to 0x0c through 0x0e. The compat_ group
         * below fills 0x07 through 0x0b, so every entry from 0x00 to 0x0e is used once.
         */
        @DimenRes public static final int divider_height = 0x5006000c;
        @DimenRes public static final int experience_cash_detail_ico_size = 0x5006000d;
        @DimenRes public static final int experience_cash_size = 0x5006000e;
        @DimenRes public static final int compat_button_inset_horizontal_material = 0x50060007;
        @DimenRes public static final int compat_button_inset_vertical_material = 0x50060008;
        @DimenRes public static final int compat_button_padding_horizontal_material = 0x50060009;
        @DimenRes public static final int compat_button_padding_vertical_material = 0x5006000a;
        @DimenRes public static final int compat_control_corner_material = 0x5006000b;
        @DimenRes public static final int fastscroll_default_thickness = 0x5006000f;
        @DimenRes public static final int fastscroll_margin = 0x50060010;
        @DimenRes public static final int fastscroll_minimum_range = 0x50060011;
        @DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame = 0x50060012;
        @DimenRes public static final int item_touch_helper_swipe_escape_max_velocity = 0x50060013;
        @DimenRes public static final int item_touch_helper_swipe_escape_velocity = 0x50060014;
        /**
         * A number in a name such as margin_10 binds nothing. Only the resource table decides what
         * this id returns, and qualified resources can give different results per screen density
         * or other configuration.
         */
        @DimenRes public static final int margin_10 = 0x50060015;
        @DimenRes public static final int margin_12 = 0x50060016;
        @DimenRes public static final int margin_16 = 0x50060017;
        @DimenRes public static final int margin_2 = 0x50060018;
        @DimenRes public static final int margin_20 = 0x50060019;
        @DimenRes public static final int margin_24 = 0x5006001a;
        @DimenRes public static final int margin_32 = 0x5006001b;
        @DimenRes public static final int margin_4 = 0x5006001c;
        @DimenRes public static final int margin_40 = 0x5006001d;
        @DimenRes public static final int margin_8 = 0x5006001e;
        @DimenRes public static final int notification_action_icon_size = 0x5006001f;
        @DimenRes public static final int notification_action_text_size = 0x50060020;
        @DimenRes public static final int notification_big_circle_margin = 0x50060021;
        @DimenRes public static final int notification_large_icon_height = 0x50060022;
        @DimenRes public static final int notification_large_icon_width = 0x50060023;
        @DimenRes public static final int notification_right_icon_size = 0x50060024;
        @DimenRes public static final int notification_small_icon_background_padding = 0x50060025;
        @DimenRes public static final int notification_small_icon_size_as_large = 0x50060026;
        @DimenRes public static final int notification_subtext_size = 0x50060027;
        @DimenRes public static final int notification_top_pad = 0x50060028;
        @DimenRes public static final int notification_top_pad_large_text = 0x50060029;
        @DimenRes public static final int padding_12 = 0x5006002a;
        @DimenRes public static final int padding_16 = 0x5006002b;
        @DimenRes public static final int padding_2 = 0x5006002c;
        @DimenRes public static final int padding_20 = 0x5006002d;
        @DimenRes public static final int padding_4 = 0x5006002e;
        @DimenRes public static final int padding_6 = 0x5006002f;
        @DimenRes public static final int padding_8 = 0x50060030;
        @DimenRes public static final int primary_large = 0x50060031;
        @DimenRes public static final int primary_middle = 0x50060032;
        @DimenRes public static final int primary_small = 0x50060033;
        @DimenRes public static final int radius = 0x50060034;
        @DimenRes public static final int radius_10 = 0x50060035;
        @DimenRes public static final int secondary_large = 0x50060036;
        @DimenRes public static final int secondary_middle = 0x50060037;
        @DimenRes public static final int shape_rectangle_radius = 0x50060038;
        @DimenRes public static final int textsize_large = 0x50060039;
        @DimenRes public static final int textsize_middle = 0x5006003a;
        @DimenRes public static final int textsize_small = 0x5006003b;
        @DimenRes public static final int textsize_xlarge = 0x5006003c;
        @DimenRes public static final int textsize_xlarge_24dp = 0x5006003d;
        @DimenRes public static final int textsize_xsmall = 0x5006003e;
        @DimenRes public static final int textsize_xxsmall = 0x5006003f;
        @DimenRes public static final int unimportant_middle = 0x50060040;
        /**
         * The last dimension entry is 0x41 (65), so this class holds 66 ids, with entries 0 to 65
         * each used once.
         */
        @DimenRes public static final int unimportant_small = 0x50060041;
    }
    /**
     * Convenience class for accessing constant color resource values
     */
    public static final class color {
        @ColorRes public static final int notification_action_color_filter = 0x50070000;
        @ColorRes public static final int accent = 0x50070001;
        @ColorRes public static final int background = 0x50070002;
        @ColorRes public static final int background_label = 0x50070003;
        @ColorRes public static final int black_text = 0x50070004;
        @ColorRes public static final int black_text_22 = 0x50070005;
        @ColorRes public static final int black_text_gray = 0x50070006;
        @ColorRes public static final int black_text_gray_light = 0x50070007;
        @ColorRes public static final int bonus_detail_bg = 0x50070008;
        @ColorRes public static final int bonus_detail_buddle = 0x50070009;
        @ColorRes public static final int btn_disable = 0x5007000a;
        @ColorRes public static final int card_title_color = 0x5007000b;
        @ColorRes public static final int default_bg = 0x5007000c;
        @ColorRes public static final int divider = 0x5007000d;
        @ColorRes public static final int divider_bottom = 0x5007000e;
        @ColorRes public static final int edittext_bg = 0x5007000f;
        @ColorRes public static final int experience_title = 0x50070010;
        @ColorRes public static final int gold_color = 0x50070011;
        @ColorRes public static final int gray_divider_line = 0x50070012;
        @ColorRes public static final int icons = 0x50070013;
        @ColorRes public static final int icons_card = 0x50070014;
        @ColorRes public static final int notification_icon_bg_color = 0x50070015;
        @ColorRes public static final int notification_material_background_media_default_color = 0x50070016;
        @ColorRes public static final int operation_orange = 0x50070017;
        @ColorRes public static final int primary = 0x50070018;
        @ColorRes public static final int primary_blue = 0x50070019;
        @ColorRes public static final int primary_gold = 0x5007001a;
        @ColorRes public static final int primary_orange = 0x5007001b;
        @ColorRes public static final int primary_red = 0x5007001c;
        @ColorRes public static final int primary_text_default_material_dark = 0x5007001d;
        @ColorRes public static final int red_card = 0x5007001e;
        @ColorRes public static final int red_light = 0x5007001f;
        @ColorRes public static final int ripple_material_light = 0x50070020;
        @ColorRes public static final int secondary_text_default_material_dark = 0x50070021;
        @ColorRes public static final int secondary_text_default_material_light = 0x50070022;
        @ColorRes public static final int text_bg = 0x50070023;
        @ColorRes public static final int text_fall = 0x50070024;
        @ColorRes public static final int text_label = 0x50070025;
        @ColorRes public static final int text_primary = 0x50070026;
        @ColorRes public static final int text_rise = 0x50070027;
        @ColorRes public static final int text_secondary = 0x50070028;
        @ColorRes public static final int text_secondary_light = 0x50070029;
        @ColorRes public static final int white = 0x5007002a;
        @ColorRes public static final int white_translucent_18 = 0x5007002b;
        /**
         * Color entries run from 0x00 to 0x2c in declaration order with no gaps, 45 colors in all.
         */
        @ColorRes public static final int yellow_light = 0x5007002c;
    }
    /**
     * Convenience class for accessing constant boolean resource values
     */
    public static final class bool {
        /**
         * Type byte 0x05 holds one boolean entry. Resources.getBoolean(id) reads it, and the value
         * returned can differ by configuration qualifier.
         */
        @BoolRes public static final int abc_action_bar_embed_tabs = 0x50050000;
    }
    /**
     * Convenience class for accessing constant attribute resource id values
     */
    public static final class attr {
        /**
         * Type byte 0x01 marks attributes. These ids name attributes rather than hold values, and
         * a value is read through a theme or a TypedArray. For example, Theme.resolveAttribute(id,
         * outValue, true) fills a TypedValue when the current theme defines the attribute and
         * returns false when it does not.
         */
        @AttrRes public static final int fontProviderAuthority = 0x50010000;
        @AttrRes public static final int fontProviderPackage = 0x50010001;
        @AttrRes public static final int fontProviderQuery = 0x50010002;
        @AttrRes public static final int fontProviderCerts = 0x50010003;
        @AttrRes public static final int fontProviderFetchStrategy = 0x50010004;
        @AttrRes public static final int fontProviderFetchTimeout = 0x50010005;
        /**
         * font (0x07) and fontStyle (0x06) are declared in reverse numeric order; fontWeight then
         * continues at 0x08.
         */
        @AttrRes public static final int font = 0x50010007;
        @AttrRes public static final int fontStyle = 0x50010006;
        @AttrRes public static final int fontWeight = 0x50010008;
        @AttrRes public static final int layoutManager = 0x50010009;
        @AttrRes public static final int spanCount = 0x5001000a;
        @AttrRes public static final int reverseLayout = 0x5001000b;
        @AttrRes public static final int stackFromEnd = 0x5001000c;
        @AttrRes public static final int fastScrollEnabled = 0x5001000d;
        @AttrRes public static final int fastScrollVerticalThumbDrawable = 0x5001000e;
        @AttrRes public static final int fastScrollVerticalTrackDrawable = 0x5001000f;
        @AttrRes public static final int fastScrollHorizontalThumbDrawable = 0x50010010;
        /**
         * The last attribute entry is 0x11 (17), so the 18 attribute ids cover entries 0 to 17
         * once each.
         */
        @AttrRes public static final int fastScrollHorizontalTrackDrawable = 0x50010011;
    }
}
