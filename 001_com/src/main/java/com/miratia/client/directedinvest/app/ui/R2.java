/*
 * Holds integer resource ids for this UI package, grouped into nested classes by resource kind:
 * one attribute, colors, dimensions, drawables, strings and view ids. Every field is a public
 * static final int with a literal initializer, so each is a compile-time constant that the Java
 * compiler copies into every class that reads it. Each group has its own upper 16 bits and numbers
 * its entries from 0x0001 upward in declaration order, so no two fields in the whole class share a
 * value. The support-library annotations tag each constant's resource kind for lint and leave the
 * values unchanged.
 */
package com.miratia.client.directedinvest.app.ui;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Read statically, as in R2.color.accent. Because every value is a constant expression, these
 * fields can appear where Java requires constants, such as switch case labels and annotation
 * arguments, which non-final or computed fields could not.
 */
public final class R2 {

	/**
	 * Only one attribute id is declared. Its value 0x7f040001 uses the 0x7f04 upper half, which no
	 * other group uses. The name title_layout also appears in the id group with a different value,
	 * so the enclosing class must always be named.
	 */
	public static final class attr {
		@AttrRes
		public static final int title_layout = 0x7f040001;
	}

	/**
	 * Holds 59 entries, numbered 0x7f060001 through 0x7f06003b with no gaps. Since 0x3b is 59, the
	 * last low half equals the entry count. A new color would take 0x7f06003c; reusing an existing
	 * value would make two names resolve to one resource.
	 */
	public static final class color {

		/**
		 * These ints are resource ids, not ARGB colors. They must be resolved through
		 * Resources.getColor or a similar call; passing one straight to a color setter would use
		 * the id's own bits as the color.
		 */
		@ColorRes
		public static final int accent = 0x7f060001;
		@ColorRes
		public static final int alert_red = 0x7f060002;
		@ColorRes
		public static final int background = 0x7f060003;
		@ColorRes
		public static final int background_label = 0x7f060004;
		@ColorRes
		public static final int black = 0x7f060005;
		/**
		 * black_alpha, black_text and black_text_gray are three separate entries with consecutive
		 * values 0x06, 0x07 and 0x08. Changing which one a view uses is a code change, not a
		 * resource edit.
		 */
		@ColorRes
		public static final int black_alpha = 0x7f060006;
		@ColorRes
		public static final int black_text = 0x7f060007;
		@ColorRes
		public static final int black_text_gray = 0x7f060008;
		@ColorRes
		public static final int blue_dark = 0x7f060009;
		@ColorRes
		public static final int blue_divider_line = 0x7f06000a;
		/**
		 * Entry 0x0b is the eleventh color. Each step of two source lines in this group adds
		 * exactly one to the low half, so a value can be checked against its position.
		 */
		@ColorRes
		public static final int bonus_sum_gold = 0x7f06000b;
		@ColorRes
		public static final int btn_disable = 0x7f06000c;
		@ColorRes
		public static final int btn_enable_divider_line = 0x7f06000d;
		@ColorRes
		public static final int default_bg = 0x7f06000e;
		@ColorRes
		public static final int deficit_property = 0x7f06000f;
		@ColorRes
		public static final int directarea_bg = 0x7f060010;
		@ColorRes
		public static final int directarea_bottombtn_bg = 0x7f060011;
		@ColorRes
		public static final int divider = 0x7f060012;
		@ColorRes
		public static final int divider_bottom = 0x7f060013;
		@ColorRes
		public static final int divider_line = 0x7f060014;
		@ColorRes
		public static final int gold_color = 0x7f060015;
		@ColorRes
		public static final int gray_divider_line = 0x7f060016;
		@ColorRes
		public static final int gray_text = 0x7f060017;
		/**
		 * gray_text_88 and text_gray_dark_88_alpha (0x7f06002e) are distinct ids. The digits in a
		 * name play no part in the value.
		 */
		@ColorRes
		public static final int gray_text_88 = 0x7f060018;
		@ColorRes
		public static final int gray_text_light = 0x7f060019;
		@ColorRes
		public static final int icons = 0x7f06001a;
		@ColorRes
		public static final int light_red = 0x7f06001b;
		@ColorRes
		public static final int notice_bg = 0x7f06001c;
		@ColorRes
		public static final int plan_tips_black_text = 0x7f06001d;
		@ColorRes
		public static final int primary = 0x7f06001e;
		@ColorRes
		public static final int primary_blue = 0x7f06001f;
		@ColorRes
		public static final int primary_gold = 0x7f060020;
		@ColorRes
		public static final int primary_gray_text = 0x7f060021;
		/**
		 * The name is used exactly as written. Java references bind by name at compile time, but
		 * only the int value reaches the running app, so a rename is safe for compiled references
		 * while a value change is not.
		 */
		@ColorRes
		public static final int primary_lieght = 0x7f060022;
		@ColorRes
		public static final int primary_orange = 0x7f060023;
		/**
		 * The 270 in the name does not appear in the value 0x7f060024; only the resource named by
		 * this id holds the actual color.
		 */
		@ColorRes
		public static final int primary_orange_270 = 0x7f060024;
		@ColorRes
		public static final int primary_red = 0x7f060025;
		@ColorRes
		public static final int profit_finish_bg_color = 0x7f060026;
		@ColorRes
		public static final int profit_finish_text_color = 0x7f060027;
		@ColorRes
		public static final int recharge_limit_tip = 0x7f060028;
		@ColorRes
		public static final int text_bg = 0x7f060029;
		@ColorRes
		public static final int text_fall = 0x7f06002a;
		@ColorRes
		public static final int text_fall_bg = 0x7f06002b;
		@ColorRes
		public static final int text_gray = 0x7f06002c;
		@ColorRes
		public static final int text_gray_dark = 0x7f06002d;
		@ColorRes
		public static final int text_gray_dark_88_alpha = 0x7f06002e;
		@ColorRes
		public static final int text_gray_light = 0x7f06002f;
		@ColorRes
		public static final int text_label = 0x7f060030;
		@ColorRes
		public static final int text_primary = 0x7f060031;
		/**
		 * text_rise and text_rise_bg take 0x32 and 0x33, and text_fall and text_fall_bg take 0x2a
		 * and 0x2b. Each text color and its background are separate ids, so code has to resolve
		 * them separately.
		 */
		@ColorRes
		public static final int text_rise = 0x7f060032;
		@ColorRes
		public static final int text_rise_bg = 0x7f060033;
		@ColorRes
		public static final int text_secondary = 0x7f060034;
		@ColorRes
		public static final int text_secondary_light = 0x7f060035;

		/**
		 * The blank lines around this entry do not affect numbering. 0x36 is 54, and this is the
		 * 54th color declared, so the sequence is still unbroken.
		 */
		@ColorRes
		public static final int tips_bg = 0x7f060036;

		/**
		 * transparent is resolved like any other entry. The id itself is nonzero (0x7f060037), so
		 * it cannot be confused with a zero or "no color" int.
		 */
		@ColorRes
		public static final int transparent = 0x7f060037;
		@ColorRes
		public static final int white = 0x7f060038;
		@ColorRes
		public static final int white_alpha_20 = 0x7f060039;
		@ColorRes
		public static final int white_alpha_50 = 0x7f06003a;
		/**
		 * Last color. 0x3b is 59, matching the 59 fields above, so the next free value in this
		 * group is 0x7f06003c.
		 */
		@ColorRes
		public static final int white_text_gray = 0x7f06003b;
	}



	/**
	 * Holds 45 entries, 0x7f080001 through 0x7f08002d (0x2d is 45). The upper half jumps from
	 * 0x7f06 to 0x7f08, so group prefixes need not be consecutive; only their distinctness keeps
	 * values apart.
	 */
	public static final class dimen {

		/**
		 * These are ids of dimension resources, not sizes. Code resolves them with
		 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset; using the int
		 * itself as a pixel count would give a size in the billions.
		 */
		@DimenRes
		public static final int actionbar_size = 0x7f080001;
		@DimenRes
		public static final int btn_height = 0x7f080002;
		@DimenRes
		public static final int directedarea_viewholder_margintop = 0x7f080003;
		@DimenRes
		public static final int divider_height = 0x7f080004;
		@DimenRes
		public static final int divider_height_1 = 0x7f080005;
		/**
		 * divider_size, divider_height and divider_height_1 hold three separate values (0x06,
		 * 0x04, 0x05); a layout has to refer to the one it needs.
		 */
		@DimenRes
		public static final int divider_size=0x7f080006;
		@DimenRes
		public static final int historical_list_divider_height = 0x7f080007;
		@DimenRes
		public static final int invest_item_padding = 0x7f080008;
		/**
		 * Entries follow text order, not the numbers in their names. margin_10 sorts before
		 * margin_4 because '1' precedes '4', so margin_10 is 0x7f080009 while margin_4 is
		 * 0x7f080013, the 19th dimension.
		 */
		@DimenRes
		public static final int margin_10 = 0x7f080009;
		/**
		 * The '=' written without spaces changes nothing; Java ignores the whitespace. The value
		 * still continues the sequence at 0x0a.
		 */
		@DimenRes
		public static final int margin_12=0x7f08000a;
		@DimenRes
		public static final int margin_14 = 0x7f08000b;
		@DimenRes
		public static final int margin_16 = 0x7f08000c;
		@DimenRes
		public static final int margin_18 = 0x7f08000d;
		@DimenRes
		public static final int margin_20 = 0x7f08000e;
		@DimenRes
		public static final int margin_24 = 0x7f08000f;
		@DimenRes
		public static final int margin_28=0x7f080010;
		@DimenRes
		public static final int margin_30 = 0x7f080011;
		@DimenRes
		public static final int margin_32 = 0x7f080012;
		/**
		 * margin_4, margin_6 and margin_8 close the margin run at 0x13 to 0x15, after margin_32 at
		 * 0x12, again because of text ordering.
		 */
		@DimenRes
		public static final int margin_4 = 0x7f080013;
		@DimenRes
		public static final int margin_6 = 0x7f080014;
		@DimenRes
		public static final int margin_8 = 0x7f080015;
		/**
		 * The padding entries carry digit suffixes like the margins, but they are separate ids
		 * from margin entries with the same digits; padding_10 is 0x16 and margin_10 is 0x09.
		 */
		@DimenRes
		public static final int padding_10 = 0x7f080016;
		@DimenRes
		public static final int padding_16 = 0x7f080017;
		@DimenRes
		public static final int padding_24 = 0x7f080018;
		@DimenRes
		public static final int padding_4 = 0x7f080019;
		@DimenRes
		public static final int padding_6 = 0x7f08001a;
		@DimenRes
		public static final int padding_8 = 0x7f08001b;
		/**
		 * primary_large, primary_middle and primary_small follow the same text-order rule: large
		 * (0x1c), middle (0x1d), small (0x1e).
		 */
		@DimenRes
		public static final int primary_large = 0x7f08001c;
		@DimenRes
		public static final int primary_middle = 0x7f08001d;
		@DimenRes
		public static final int primary_small = 0x7f08001e;
		@DimenRes
		public static final int secondary_large = 0x7f08001f;
		@DimenRes
		public static final int secondary_middle = 0x7f080020;
		@DimenRes
		public static final int shape_radius_16 = 0x7f080021;
		@DimenRes
		public static final int shape_rectangle_radius = 0x7f080022;
		/**
		 * Used as a text size, this id still needs resolving first. The resolved value is in
		 * pixels, so a setter that also takes a unit must be told those are pixels.
		 */
		@DimenRes
		public static final int textsize_large = 0x7f080023;
		@DimenRes
		public static final int textsize_middle = 0x7f080024;
		@DimenRes
		public static final int textsize_small = 0x7f080025;
		@DimenRes
		public static final int textsize_xlarge = 0x7f080026;
		@DimenRes
		public static final int textsize_xlarge_24dp = 0x7f080027;
		@DimenRes
		public static final int textsize_xsmall = 0x7f080028;
		/**
		 * textsize_xxlarge, textsize_xxsmall and textsize_xxxlarge take 0x29, 0x2a and 0x2b. Their
		 * order comes from text sorting, not from size.
		 */
		@DimenRes
		public static final int textsize_xxlarge = 0x7f080029;
		@DimenRes
		public static final int textsize_xxsmall = 0x7f08002a;
		@DimenRes
		public static final int textsize_xxxlarge = 0x7f08002b;
		@DimenRes
		public static final int unimportant_middle = 0x7f08002c;
		/**
		 * Last dimension. 0x2d is 45, matching the field count, so the next free value is
		 * 0x7f08002e.
		 */
		@DimenRes
		public static final int unimportant_small = 0x7f08002d;
	}

	/**
	 * Holds 67 entries, 0x7f090001 through 0x7f090043 (0x43 is 67). The 0x7f09 prefix directly
	 * follows the dimension group's 0x7f08, so a new group could not reuse either half.
	 */
	public static final class drawable {

		/**
		 * Load with setImageResource, setBackgroundResource or Resources.getDrawable. Each id
		 * names one drawable resource; whether it is a bitmap, shape or selector is decided by the
		 * resource, not here.
		 */
		@DrawableRes
		public static final int account_icon_infer_gray = 0x7f090001;
		@DrawableRes
		public static final int app_btn_infer = 0x7f090002;
		@DrawableRes
		public static final int app_empty_image_data = 0x7f090003;
		@DrawableRes
		public static final int arrow_right = 0x7f090004;
		@DrawableRes
		public static final int arrow_right_gray = 0x7f090005;
		@DrawableRes
		public static final int back_gray_icon = 0x7f090006;
		@DrawableRes
		public static final int back_white_icon = 0x7f090007;
		@DrawableRes
		public static final int bg_dash_rectangle = 0x7f090008;
		@DrawableRes
		public static final int bg_label = 0x7f090009;
		@DrawableRes
		public static final int bg_label_gray = 0x7f09000a;
		@DrawableRes
		public static final int bg_orange_round = 0x7f09000b;
		@DrawableRes
		public static final int bg_outline_divider = 0x7f09000c;
		@DrawableRes
		public static final int bg_sell_to_normal = 0x7f09000d;
		/**
		 * The name is used as written; the value 0x0e depends only on its place in the list.
		 */
		@DrawableRes
		public static final int bg_transfrom_bg_white_rounded = 0x7f09000e;
		@DrawableRes
		public static final int bg_using_label = 0x7f09000f;
		@DrawableRes
		public static final int bg_white_outline_3_corner = 0x7f090010;
		@DrawableRes
		public static final int bg_white_outline_radius_2 = 0x7f090011;
		@DrawableRes
		public static final int bg_white_round = 0x7f090012;
		@DrawableRes
		public static final int bg_white_with_red_bottom_round = 0x7f090013;
		@DrawableRes
		public static final int box_gragh = 0x7f090014;
		/**
		 * button_bg_disable_with_radius and button_bg_disable_without_radius take 0x15 and 0x16,
		 * and the primary and selector pairs follow at 0x18 to 0x1b. Each variant is a separate
		 * id.
		 */
		@DrawableRes
		public static final int button_bg_disable_with_radius = 0x7f090015;
		@DrawableRes
		public static final int button_bg_disable_without_radius = 0x7f090016;
		@DrawableRes
		public static final int button_bg_line_gray = 0x7f090017;
		@DrawableRes
		public static final int button_bg_primary_with_radius = 0x7f090018;
		@DrawableRes
		public static final int button_bg_primary_without_radius = 0x7f090019;
		@DrawableRes
		public static final int button_bg_selector_with_radius = 0x7f09001a;
		@DrawableRes
		public static final int button_bg_selector_without_radius = 0x7f09001b;
		@DrawableRes
		public static final int deal_icon_message = 0x7f09001c;
		@DrawableRes
		public static final int deal_icon_progress_fail = 0x7f09001d;
		@DrawableRes
		public static final int deal_icon_progress_suc = 0x7f09001e;
		@DrawableRes
		public static final int deal_infer_gray_small = 0x7f09001f;
		@DrawableRes
		public static final int default_top_bg_image = 0x7f090020;
		@DrawableRes
		public static final int direcetd_invest_label_normal_bg = 0x7f090021;
		/**
		 * dt_btn01 takes 0x22 because of its position: 1 + (entries before it, 33) = 34 = 0x22.
		 */
		@DrawableRes
		public static final int dt_btn01 = 0x7f090022;
		@DrawableRes
		public static final int dt_line_arrow = 0x7f090023;
		@DrawableRes
		public static final int dtgl_icon = 0x7f090024;
		@DrawableRes
		public static final int dttj_icon = 0x7f090025;
		@DrawableRes
		public static final int icon_arrow_right_small = 0x7f090026;
		@DrawableRes
		public static final int icon_btn_freeze = 0x7f090027;
		@DrawableRes
		public static final int icon_check_blue = 0x7f090028;
		@DrawableRes
		public static final int icon_close_cross = 0x7f090029;
		@DrawableRes
		public static final int icon_dingt_coupon_gray = 0x7f09002a;
		@DrawableRes
		public static final int icon_dingt_coupon_red = 0x7f09002b;
		@DrawableRes
		public static final int icon_dtmanage_zndt = 0x7f09002c;
		@DrawableRes
		public static final int icon_dtmanage_zydt = 0x7f09002d;
		@DrawableRes
		public static final int icon_freeze_blue = 0x7f09002e;
		@DrawableRes
		public static final int icon_more_inf = 0x7f09002f;
		@DrawableRes
		public static final int icon_more_share = 0x7f090030;
		@DrawableRes
		public static final int icon_plan_new = 0x7f090031;
		@DrawableRes
		public static final int icon_plan_recovery = 0x7f090032;
		@DrawableRes
		public static final int icon_recommend = 0x7f090033;
		/**
		 * The missing spaces around '=' change nothing; the value 0x34 continues the sequence.
		 */
		@DrawableRes
		public static final int icon_yeb_userauthtip=0x7f090034;
		@DrawableRes
		public static final int img_freeze_emtas = 0x7f090035;
		@DrawableRes
		public static final int img_freeze_none = 0x7f090036;
		@DrawableRes
		public static final int investplan_none = 0x7f090037;
		@DrawableRes
		public static final int modify_shuhui = 0x7f090038;
		@DrawableRes
		public static final int oval = 0x7f090039;
		@DrawableRes
		public static final int oval_gray = 0x7f09003a;
		@DrawableRes
		public static final int redeem_help = 0x7f09003b;
		/**
		 * save_fail, save_pause, save_stop, save_suc and save_waiting are consecutive ids 0x3c to
		 * 0x40. A status mapping that picks one by arithmetic on these values would break if an
		 * entry were inserted between them.
		 */
		@DrawableRes
		public static final int save_fail = 0x7f09003c;
		@DrawableRes
		public static final int save_pause = 0x7f09003d;
		@DrawableRes
		public static final int save_stop = 0x7f09003e;
		@DrawableRes
		public static final int save_suc = 0x7f09003f;
		@DrawableRes
		public static final int save_waiting = 0x7f090040;
		@DrawableRes
		public static final int shape_dialog_confirm_bg = 0x7f090041;
		@DrawableRes
		public static final int shape_inverted_triangle = 0x7f090042;
		/**
		 * Last drawable. 0x43 is 67, matching the 67 fields declared, so the next free value is
		 * 0x7f090044.
		 */
		@DrawableRes
		public static final int yeb_empty = 0x7f090043;
	}


	/**
	 * "public final static" has the same meaning as "public static final" in Java. Holds 247
	 * entries, 0x7f150001 through 0x7f1500f7 (0xf7 is 247), the largest group here.
	 */
	public final static class string {
		/**
		 * Resolve with Context.getString or a TextView setter that takes a string id. Whether a
		 * string expects format arguments is set by its resource text, not by anything in this
		 * class.
		 */
		@StringRes
		public static final int abandon_str = 0x7f150001;
		@StringRes
		public static final int account_label_buy = 0x7f150002;
		@StringRes
		public static final int account_label_sell = 0x7f150003;
		@StringRes
		public static final int activity_reward = 0x7f150004;
		@StringRes
		public static final int add_invest = 0x7f150005;
		@StringRes
		public static final int answer_tip = 0x7f150006;
		@StringRes
		public static final int assets_amount_pending = 0x7f150007;
		@StringRes
		public static final int assets_pending = 0x7f150008;
		@StringRes
		public static final int available_vol_tmpl = 0x7f150009;
		@StringRes
		public static final int bonus_giving = 0x7f15000a;
		@StringRes
		public static final int bonus_hasgive = 0x7f15000b;
		/**
		 * buy and sell are separate ids (0x0c and 0xc1), far apart because the entries are sorted
		 * by name rather than grouped by meaning.
		 */
		@StringRes
		public static final int buy = 0x7f15000c;
		@StringRes
		public static final int buy_unavailable = 0x7f15000d;
		@StringRes
		public static final int can_freeze_amount = 0x7f15000e;
		@StringRes
		public static final int can_freeze_money = 0x7f15000f;
		/**
		 * The name is used exactly as written. cancle, cancle_plan_notice_content and
		 * cancle_plan_notice_title take 0x10, 0x11 and 0x12.
		 */
		@StringRes
		public static final int cancle = 0x7f150010;
		@StringRes
		public static final int cancle_plan_notice_content = 0x7f150011;
		@StringRes
		public static final int cancle_plan_notice_title = 0x7f150012;
		@StringRes
		public static final int card_rule_explain = 0x7f150013;
		@StringRes
		public static final int check_all = 0x7f150014;
		@StringRes
		public static final int check_detail = 0x7f150015;
		@StringRes
		public static final int check_new_trans = 0x7f150016;
		@StringRes
		public static final int check_strategy = 0x7f150017;
		@StringRes
		public static final int check_transaction_detail = 0x7f150018;
		@StringRes
		public static final int click_refresh = 0x7f150019;
		@StringRes
		public static final int complete = 0x7f15001a;
		@StringRes
		public static final int condition = 0x7f15001b;
		/**
		 * condition_action_format_string and condition_index_format_string are neighbours at 0x1c
		 * and 0x1d. Callers that format them must pass the arguments their resource text expects,
		 * or formatting fails at run time.
		 */
		@StringRes
		public static final int condition_action_format_string = 0x7f15001c;
		@StringRes
		public static final int condition_index_format_string = 0x7f15001d;
		@StringRes
		public static final int condition_retain_pause_alert = 0x7f15001e;
		@StringRes
		public static final int condition_retain_pause_title = 0x7f15001f;
		@StringRes
		public static final int condition_retain_stop_alert = 0x7f150020;
		@StringRes
		public static final int condition_retain_stop_title = 0x7f150021;
		@StringRes
		public static final int confirm = 0x7f150022;
		@StringRes
		public static final int confirm_pause = 0x7f150023;
		@StringRes
		public static final int connection_activity_name = 0x7f150024;
		@StringRes
		public static final int connection_activity_task = 0x7f150025;
		@StringRes
		public static final int continue_plan = 0x7f150026;
		@StringRes
		public static final int continue_recover = 0x7f150027;
		@StringRes
		public static final int continue_txt = 0x7f150028;
		@StringRes
		public static final int conversion_salary = 0x7f150029;
		@StringRes
		public static final int conversion_salary_check_detail = 0x7f15002a;
		@StringRes
		public static final int conversion_salary_date_title = 0x7f15002b;
		@StringRes
		public static final int conversion_salary_follow_tip_dialog = 0x7f15002c;
		@StringRes
		public static final int conversion_salary_input_password_title = 0x7f15002d;
		@StringRes
		public static final int conversion_salary_status_converting = 0x7f15002e;
		@StringRes
		public static final int conversion_salary_status_failed = 0x7f15002f;
		@StringRes
		public static final int conversion_salary_status_finished = 0x7f150030;
		@StringRes
		public static final int conversion_salary_status_title = 0x7f150031;
		@StringRes
		public static final int conversion_salary_switch_tip_dialog = 0x7f150032;
		@StringRes
		public static final int conversion_strategy_notice = 0x7f150033;
		@StringRes
		public static final int conversion_strategy_update_succeed = 0x7f150034;
		@StringRes
		public static final int conversion_strategy_update_switch_succeed = 0x7f150035;
		@StringRes
		public static final int cumulative_frequency = 0x7f150036;
		@StringRes
		public static final int cumulative_investment = 0x7f150037;
		@StringRes
		public static final int cumulative_investment_label = 0x7f150038;
		@StringRes
		public static final int day_increase = 0x7f150039;
		@StringRes
		public static final int deal_channel_tips = 0x7f15003a;
		@StringRes
		public static final int debit_account_label = 0x7f15003b;
		@StringRes
		public static final int deposit_immediately = 0x7f15003c;
		/**
		 * direct_invest_accumulated_profit (0x3d) sorts before directed_card (0x3e) because
		 * 'directe' is longer than 'direct_'... more precisely '_' (0x5f) precedes 'e' (0x65) in
		 * character order.
		 */
		@StringRes
		public static final int direct_invest_accumulated_profit = 0x7f15003d;
		@StringRes
		public static final int directed_card = 0x7f15003e;
		@StringRes
		public static final int directed_rightnow = 0x7f15003f;
		@StringRes
		public static final int directed_unavailable = 0x7f150040;
		@StringRes
		public static final int directedarea = 0x7f150041;
		@StringRes
		public static final int directedinvest_create = 0x7f150042;
		@StringRes
		public static final int directedinvest_fail = 0x7f150043;
		@StringRes
		public static final int directedinvest_pause = 0x7f150044;
		@StringRes
		public static final int directedinvest_plan_last = 0x7f150045;
		@StringRes
		public static final int directedinvest_recovery = 0x7f150046;
		@StringRes
		public static final int directedinvest_stop_profit = 0x7f150047;
		@StringRes
		public static final int directedinvest_stop_smart = 0x7f150048;
		@StringRes
		public static final int directedinvest_success = 0x7f150049;
		@StringRes
		public static final int directedinvest_success_buy = 0x7f15004a;
		@StringRes
		public static final int directedinvest_termination = 0x7f15004b;
		@StringRes
		public static final int directedinvest_title = 0x7f15004c;
		@StringRes
		public static final int directedinvest_total_buy = 0x7f15004d;
		@StringRes
		public static final int directedinvest_transfrom_modify = 0x7f15004e;
		@StringRes
		public static final int directedinvest_transfrom_wait = 0x7f15004f;
		@StringRes
		public static final int dividend = 0x7f150050;
		@StringRes
		public static final int execute_record = 0x7f150051;
		@StringRes
		public static final int expire_time = 0x7f150052;
		/**
		 * fen and unit_fen (0x7f1500ef) are different ids, as are yuan (0xf6) and unit_yuan
		 * (0xf0); editing one resource leaves the other unchanged.
		 */
		@StringRes
		public static final int fen = 0x7f150053;
		@StringRes
		public static final int finish = 0x7f150054;
		@StringRes
		public static final int follow_btn_text = 0x7f150055;
		@StringRes
		public static final int follow_switch_text = 0x7f150056;
		@StringRes
		public static final int freeze_amount = 0x7f150057;
		@StringRes
		public static final int freeze_begin_timer = 0x7f150058;
		@StringRes
		public static final int freeze_end_timer = 0x7f150059;
		@StringRes
		public static final int freeze_explain = 0x7f15005a;
		@StringRes
		public static final int freeze_history = 0x7f15005b;
		@StringRes
		public static final int freeze_manager = 0x7f15005c;
		@StringRes
		public static final int freeze_manager_history = 0x7f15005d;
		@StringRes
		public static final int freeze_reward_value = 0x7f15005e;
		@StringRes
		public static final int freeze_status = 0x7f15005f;
		@StringRes
		public static final int freeze_status_finish = 0x7f150060;
		@StringRes
		public static final int freeze_success = 0x7f150061;
		@StringRes
		public static final int freeze_task = 0x7f150062;
		@StringRes
		public static final int freezw_detail = 0x7f150063;
		@StringRes
		public static final int frozen_amount = 0x7f150064;
		@StringRes
		public static final int go_freeze = 0x7f150065;
		@StringRes
		public static final int got_it = 0x7f150066;
		@StringRes
		public static final int grand_wallet_tag = 0x7f150067;
		@StringRes
		public static final int grand_wallet_text = 0x7f150068;
		/**
		 * The name is used as written; its value 0x69 is its position, the 105th string.
		 */
		@StringRes
		public static final int gzb_brief_introduce = 0x7f150069;
		@StringRes
		public static final int hold_his = 0x7f15006a;
		@StringRes
		public static final int hold_profit_rate = 0x7f15006b;
		@StringRes
		public static final int hold_value = 0x7f15006c;
		@StringRes
		public static final int holding_share = 0x7f15006d;
		@StringRes
		public static final int info_salary_directedinvest = 0x7f15006e;
		@StringRes
		public static final int intro = 0x7f15006f;
		@StringRes
		public static final int invest = 0x7f150070;
		@StringRes
		public static final int invest_account = 0x7f150071;
		@StringRes
		public static final int invest_account_grandwallet = 0x7f150072;
		@StringRes
		public static final int invest_account_one_key_buy = 0x7f150073;
		@StringRes
		public static final int invest_content = 0x7f150074;
		@StringRes
		public static final int invest_date = 0x7f150075;
		@StringRes
		public static final int invest_date_money = 0x7f150076;
		@StringRes
		public static final int invest_fund = 0x7f150077;
		@StringRes
		public static final int invest_fund_tag = 0x7f150078;
		@StringRes
		public static final int invest_manager = 0x7f150079;
		@StringRes
		public static final int invest_money = 0x7f15007a;
		@StringRes
		public static final int invest_name = 0x7f15007b;
		@StringRes
		public static final int invest_next_date = 0x7f15007c;
		@StringRes
		public static final int invest_normal = 0x7f15007d;
		@StringRes
		public static final int invest_notification_card = 0x7f15007e;
		@StringRes
		public static final int invest_prefecture = 0x7f15007f;
		@StringRes
		public static final int invest_record = 0x7f150080;
		@StringRes
		public static final int invest_resume_risk_alert_content = 0x7f150081;
		@StringRes
		public static final int invest_resume_risk_alter_test = 0x7f150082;
		@StringRes
		public static final int invest_risk_to_test = 0x7f150083;
		@StringRes
		public static final int invest_termination = 0x7f150084;
		@StringRes
		public static final int label_deduction = 0x7f150085;
		@StringRes
		public static final int label_invest = 0x7f150086;
		@StringRes
		public static final int label_invest_day = 0x7f150087;
		@StringRes
		public static final int label_invest_timer = 0x7f150088;
		@StringRes
		public static final int look_for_directinvest_history = 0x7f150089;
		@StringRes
		public static final int modify = 0x7f15008a;
		@StringRes
		public static final int modify_card_dialog_content = 0x7f15008b;
		@StringRes
		public static final int modify_confirm = 0x7f15008c;
		@StringRes
		public static final int modify_invest_plan = 0x7f15008d;
		@StringRes
		public static final int monitoring = 0x7f15008e;
		@StringRes
		public static final int more = 0x7f15008f;
		@StringRes
		public static final int my_condition_order = 0x7f150090;
		@StringRes
		public static final int net_error = 0x7f150091;
		@StringRes
		public static final int new_freeze = 0x7f150092;
		@StringRes
		public static final int new_income_tile = 0x7f150093;
		@StringRes
		public static final int next_buy_time = 0x7f150094;
		@StringRes
		public static final int no = 0x7f150095;
		@StringRes
		public static final int no_data_text = 0x7f150096;
		@StringRes
		public static final int no_freeze_record_info = 0x7f150097;
		@StringRes
		public static final int no_plan_content = 0x7f150098;
		@StringRes
		public static final int no_plan_content_history = 0x7f150099;
		@StringRes
		public static final int no_profit_record = 0x7f15009a;
		@StringRes
		public static final int no_task_info = 0x7f15009b;
		@StringRes
		public static final int nohold = 0x7f15009c;
		@StringRes
		public static final int not_modified_temporarily = 0x7f15009d;
		@StringRes
		public static final int one_key_buy_tag = 0x7f15009e;
		@StringRes
		public static final int one_key_buy_text = 0x7f15009f;
		@StringRes
		public static final int one_more_order = 0x7f1500a0;
		@StringRes
		public static final int order_create_time = 0x7f1500a1;
		@StringRes
		public static final int order_number = 0x7f1500a2;
		@StringRes
		public static final int order_status_fail = 0x7f1500a3;
		@StringRes
		public static final int order_status_success = 0x7f1500a4;
		@StringRes
		public static final int pause = 0x7f1500a5;
		/**
		 * Mixed camelCase and snake_case names are both valid Java identifiers. Lookups are
		 * case-sensitive, so pauseInvestMsg and pause_invest_plan (0xac) are unrelated entries.
		 */
		@StringRes
		public static final int pauseInvestMsg = 0x7f1500a6;
		@StringRes
		public static final int pause_card_dialog_content = 0x7f1500a7;
		@StringRes
		public static final int pause_card_dialog_summary = 0x7f1500a8;
		@StringRes
		public static final int pause_confirm = 0x7f1500a9;
		@StringRes
		public static final int pause_dialog_content = 0x7f1500aa;
		@StringRes
		public static final int pause_has_activity_investmsg = 0x7f1500ab;
		@StringRes
		public static final int pause_invest_plan = 0x7f1500ac;
		@StringRes
		public static final int pause_invest_profitbuy = 0x7f1500ad;
		@StringRes
		public static final int pause_status_info = 0x7f1500ae;
		@StringRes
		public static final int paused = 0x7f1500af;
		@StringRes
		public static final int paused_invest = 0x7f1500b0;
		@StringRes
		public static final int portfolio_deal_fund = 0x7f1500b1;
		@StringRes
		public static final int portfolio_fund_ratio = 0x7f1500b2;
		@StringRes
		public static final int portfolio_fund_value = 0x7f1500b3;
		@StringRes
		public static final int profit_finish = 0x7f1500b4;
		@StringRes
		public static final int profitbuy_dialog_title = 0x7f1500b5;
		@StringRes
		public static final int profitbuy_finish = 0x7f1500b6;
		@StringRes
		public static final int profitinvest_pasue_dialog = 0x7f1500b7;
		@StringRes
		public static final int profitinvest_pasue_dialog_activity = 0x7f1500b8;
		@StringRes
		public static final int ratio_adjustment = 0x7f1500b9;
		@StringRes
		public static final int recover = 0x7f1500ba;
		/**
		 * resumeInvestMsg (0xbb) sits between recover and resume_dialog_content because uppercase
		 * letters sort before '_' and lowercase letters in character order.
		 */
		@StringRes
		public static final int resumeInvestMsg = 0x7f1500bb;
		@StringRes
		public static final int resume_dialog_content = 0x7f1500bc;
		@StringRes
		public static final int resume_invest_plan = 0x7f1500bd;
		@StringRes
		public static final int resume_invest_profitbuy = 0x7f1500be;
		@StringRes
		public static final int rule = 0x7f1500bf;
		@StringRes
		public static final int season = 0x7f1500c0;
		@StringRes
		public static final int sell = 0x7f1500c1;
		/**
		 * server_error (0xc2) and sever_error (0xc3) are two distinct entries. A view showing one
		 * does not change when the other's text is edited.
		 */
		@StringRes
		public static final int server_error = 0x7f1500c2;
		@StringRes
		public static final int sever_error = 0x7f1500c3;
		@StringRes
		public static final int share = 0x7f1500c4;
		/**
		 * sign_greater_and_equal and sign_less_and_equal take 0xc5 and 0xc6; code that picks
		 * between them by a comparison result must name each one explicitly.
		 */
		@StringRes
		public static final int sign_greater_and_equal = 0x7f1500c5;
		@StringRes
		public static final int sign_less_and_equal = 0x7f1500c6;
		@StringRes
		public static final int sign_time = 0x7f1500c7;
		@StringRes
		public static final int status_pause_invest = 0x7f1500c8;
		@StringRes
		public static final int status_stop_invest = 0x7f1500c9;
		@StringRes
		public static final int status_stop_profit_invest = 0x7f1500ca;
		@StringRes
		public static final int stop = 0x7f1500cb;
		/**
		 * stopInvestCofirm (0xcc) and stopInvestMsg (0xcd) come before stop_card_dialog_content
		 * (0xce) because 'I' sorts before '_' in character order.
		 */
		@StringRes
		public static final int stopInvestCofirm = 0x7f1500cc;
		@StringRes
		public static final int stopInvestMsg = 0x7f1500cd;
		@StringRes
		public static final int stop_card_dialog_content = 0x7f1500ce;
		@StringRes
		public static final int stop_card_dialog_summary = 0x7f1500cf;
		@StringRes
		public static final int stop_confirm = 0x7f1500d0;
		@StringRes
		public static final int stop_has_activity_investmsg = 0x7f1500d1;
		@StringRes
		public static final int stop_has_activity_profit_invest_msg = 0x7f1500d2;
		@StringRes
		public static final int stop_invest = 0x7f1500d3;
		@StringRes
		public static final int stop_invest_normal = 0x7f1500d4;
		@StringRes
		public static final int stop_invest_plan = 0x7f1500d5;
		@StringRes
		public static final int stop_invest_plan_normal = 0x7f1500d6;
		@StringRes
		public static final int stop_profit_buy = 0x7f1500d7;
		@StringRes
		public static final int stop_profit_invest = 0x7f1500d8;
		@StringRes
		public static final int stop_profit_invest_msg = 0x7f1500d9;
		@StringRes
		public static final int stop_status_info = 0x7f1500da;
		@StringRes
		public static final int strategy = 0x7f1500db;
		@StringRes
		public static final int strategy_invest = 0x7f1500dc;
		@StringRes
		public static final int success_time = 0x7f1500dd;
		/**
		 * sure (0xde) and confirm (0x22) are separate ids, as are yes (0xf5) and no (0x95).
		 */
		@StringRes
		public static final int sure = 0x7f1500de;
		@StringRes
		public static final int target_profit_rate = 0x7f1500df;
		@StringRes
		public static final int temporarily_not_resume = 0x7f1500e0;
		@StringRes
		public static final int termination = 0x7f1500e1;
		@StringRes
		public static final int text_nodata = 0x7f1500e2;
		@StringRes
		public static final int tip = 0x7f1500e3;
		@StringRes
		public static final int total_amount_tile = 0x7f1500e4;
		@StringRes
		public static final int total_buy_days = 0x7f1500e5;
		@StringRes
		public static final int total_buy_money = 0x7f1500e6;
		@StringRes
		public static final int total_income_title = 0x7f1500e7;
		@StringRes
		public static final int trade_detail = 0x7f1500e8;
		@StringRes
		public static final int trade_password = 0x7f1500e9;
		@StringRes
		public static final int trade_status = 0x7f1500ea;
		@StringRes
		public static final int trade_timer = 0x7f1500eb;
		@StringRes
		public static final int trading_fund = 0x7f1500ec;
		@StringRes
		public static final int trans_strategy = 0x7f1500ed;
		@StringRes
		public static final int transaction_record = 0x7f1500ee;
		@StringRes
		public static final int unit_fen = 0x7f1500ef;
		@StringRes
		public static final int unit_yuan = 0x7f1500f0;
		@StringRes
		public static final int update_by = 0x7f1500f1;
		/**
		 * valid_date_format_string expects whatever arguments its resource text defines; its id
		 * 0xf2 says nothing about them.
		 */
		@StringRes
		public static final int valid_date_format_string = 0x7f1500f2;
		@StringRes
		public static final int value_default = 0x7f1500f3;
		@StringRes
		public static final int what_is_freeze = 0x7f1500f4;
		@StringRes
		public static final int yes = 0x7f1500f5;
		@StringRes
		public static final int yuan = 0x7f1500f6;
		/**
		 * Last string. 0xf7 is 247, matching the 247 fields, so the next free value is 0x7f1500f8.
		 */
		@StringRes
		public static final int zero_assets = 0x7f1500f7;
	}

	/**
	 * Holds 224 entries, 0x7f0c0001 through 0x7f0c00e0 (0xe0 is 224). The 0x7f0c prefix is lower
	 * than the string group's 0x7f15 even though this class comes later, so source order of groups
	 * does not set their prefixes.
	 */
	public static final class id {
		/**
		 * View ids for findViewById or layout lookups. findViewById returns null when the inflated
		 * layout has no view with the id, so each caller depends on its layout declaring the same
		 * id.
		 */
		@IdRes
		public static final int account_label=0x7f0c0001;
		@IdRes
		public static final int account_name=0x7f0c0002;
		/**
		 * action_bar_back and action_bar_back_iv are separate ids (0x03 and 0x04); a layout that
		 * gives one view only one of them will not match a lookup by the other.
		 */
		@IdRes
		public static final int action_bar_back=0x7f0c0003;
		@IdRes
		public static final int action_bar_back_iv=0x7f0c0004;
		@IdRes
		public static final int action_bar_middle=0x7f0c0005;
		@IdRes
		public static final int action_bar_right=0x7f0c0006;
		@IdRes
		public static final int action_bar_right_tv=0x7f0c0007;
		@IdRes
		public static final int action_bar_sub_title_tv=0x7f0c0008;
		@IdRes
		public static final int action_bar_title_tv=0x7f0c0009;
		@IdRes
		public static final int action_btns=0x7f0c000a;
		@IdRes
		public static final int action_content=0x7f0c000b;
		@IdRes
		public static final int action_icon=0x7f0c000c;
		@IdRes
		public static final int action_layout=0x7f0c000d;
		@IdRes
		public static final int action_list=0x7f0c000e;
		@IdRes
		public static final int action_list_title=0x7f0c000f;
		@IdRes
		public static final int action_name=0x7f0c0010;
		@IdRes
		public static final int action_status=0x7f0c0011;
		@IdRes
		public static final int action_time=0x7f0c0012;
		/**
		 * actionbar (0x13) and layout_actionbar (0x76) are distinct, as are title_bar (0xbd) and
		 * top_bar (0xc2); each must match the id used in its layout.
		 */
		@IdRes
		public static final int actionbar=0x7f0c0013;
		@IdRes
		public static final int addButton=0x7f0c0014;
		@IdRes
		public static final int available_vol=0x7f0c0015;
		@IdRes
		public static final int bankNameTextView=0x7f0c0016;
		@IdRes
		public static final int bottomDividerView=0x7f0c0017;
		@IdRes
		public static final int bottom_half_line=0x7f0c0018;
		/**
		 * bottom_layout (0x19) and bottomlayout (0x1a) differ only by an underscore but are
		 * different ids.
		 */
		@IdRes
		public static final int bottom_layout=0x7f0c0019;
		@IdRes
		public static final int bottomlayout=0x7f0c001a;
		@IdRes
		public static final int btnDirect=0x7f0c001b;
		@IdRes
		public static final int btnDirectManager=0x7f0c001c;
		@IdRes
		public static final int btnOpenDirect=0x7f0c001d;
		@IdRes
		public static final int btn_close=0x7f0c001e;
		@IdRes
		public static final int btn_modify=0x7f0c001f;
		@IdRes
		public static final int btn_one_more_order=0x7f0c0020;
		@IdRes
		public static final int btn_pause=0x7f0c0021;
		@IdRes
		public static final int btn_recover=0x7f0c0022;
		@IdRes
		public static final int btn_stop=0x7f0c0023;
		@IdRes
		public static final int buttonDividerView=0x7f0c0024;
		@IdRes
		public static final int buttonLayout=0x7f0c0025;
		@IdRes
		public static final int button_cancel=0x7f0c0026;
		/**
		 * button_layout (0x27) and buttonLayout (0x25) are different ids even though they differ
		 * only in case and underscore.
		 */
		@IdRes
		public static final int button_layout=0x7f0c0027;
		@IdRes
		public static final int button_ok=0x7f0c0028;
		@IdRes
		public static final int buyButton=0x7f0c0029;
		@IdRes
		public static final int check_detail_tv=0x7f0c002a;
		@IdRes
		public static final int condition_content=0x7f0c002b;
		@IdRes
		public static final int condition_type=0x7f0c002c;
		@IdRes
		public static final int contactCustomerServiceView=0x7f0c002d;
		@IdRes
		public static final int container=0x7f0c002e;
		@IdRes
		public static final int contentTextView=0x7f0c002f;
		@IdRes
		public static final int dataAndMoneyTextView=0x7f0c0030;
		@IdRes
		public static final int dataStateLayout=0x7f0c0031;
		@IdRes
		public static final int dateTextView=0x7f0c0032;
		@IdRes
		public static final int date_tv=0x7f0c0033;
		@IdRes
		public static final int dealHistoryLayout=0x7f0c0034;
		@IdRes
		public static final int description=0x7f0c0035;
		@IdRes
		public static final int detail_status_textView=0x7f0c0036;
		@IdRes
		public static final int directedInvestBonusView=0x7f0c0037;
		/**
		 * divider1 and divider2 take 0x38 and 0x39. The digits are part of the name only and do
		 * not affect the value.
		 */
		@IdRes
		public static final int divider1=0x7f0c0038;
		@IdRes
		public static final int divider2=0x7f0c0039;
		@IdRes
		public static final int dividerBottomLeft=0x7f0c003a;
		@IdRes
		public static final int dividerBottomRight=0x7f0c003b;
		@IdRes
		public static final int dividerLine=0x7f0c003c;
		@IdRes
		public static final int dividerLiner=0x7f0c003d;
		@IdRes
		public static final int dividerModifyAndPause=0x7f0c003e;
		@IdRes
		public static final int dividerStopAndPause=0x7f0c003f;
		/**
		 * dividerView (0x40) and divider_view (0x42) are different ids; a layout must use the
		 * exact one the code looks up.
		 */
		@IdRes
		public static final int dividerView=0x7f0c0040;
		@IdRes
		public static final int divider_line2=0x7f0c0041;
		@IdRes
		public static final int divider_view=0x7f0c0042;
		@IdRes
		public static final int error_info=0x7f0c0043;
		@IdRes
		public static final int follow_btn=0x7f0c0044;
		@IdRes
		public static final int follow_switch=0x7f0c0045;
		@IdRes
		public static final int footer_view=0x7f0c0046;
		@IdRes
		public static final int freezeTaskTitle=0x7f0c0047;
		@IdRes
		public static final int frequencyLabelTextView=0x7f0c0048;
		@IdRes
		public static final int frequencyTextView=0x7f0c0049;
		@IdRes
		public static final int fundBuyButton=0x7f0c004a;
		@IdRes
		public static final int fundInfoLayout=0x7f0c004b;
		@IdRes
		public static final int fundNameTextView=0x7f0c004c;
		@IdRes
		public static final int fund_type_view=0x7f0c004d;
		@IdRes
		public static final int fund_view=0x7f0c004e;
		@IdRes
		public static final int fundinfoTextView1=0x7f0c004f;
		@IdRes
		public static final int fundinfoTextView2=0x7f0c0050;
		@IdRes
		public static final int fundinfoTextViewTag1=0x7f0c0051;
		@IdRes
		public static final int fundinfoTextViewTag2=0x7f0c0052;
		@IdRes
		public static final int header_content=0x7f0c0053;
		/**
		 * header_layout_1, header_layout_2 and header_layout_3 are consecutive (0x54 to 0x56).
		 * Code that reaches them by adding an offset to the first would break if an entry were
		 * inserted between them.
		 */
		@IdRes
		public static final int header_layout_1=0x7f0c0054;
		@IdRes
		public static final int header_layout_2=0x7f0c0055;
		@IdRes
		public static final int header_layout_3=0x7f0c0056;
		@IdRes
		public static final int header_view=0x7f0c0057;
		@IdRes
		public static final int historyInvestButton=0x7f0c0058;
		@IdRes
		public static final int holdProfitTextView=0x7f0c0059;
		@IdRes
		public static final int icon_left=0x7f0c005a;
		@IdRes
		public static final int icon_left_white=0x7f0c005b;
		@IdRes
		public static final int img=0x7f0c005c;
		@IdRes
		public static final int imgArrow=0x7f0c005d;
		@IdRes
		public static final int imgBack=0x7f0c005e;
		@IdRes
		public static final int imgBg=0x7f0c005f;
		@IdRes
		public static final int imgIcon=0x7f0c0060;
		@IdRes
		public static final int imgInfo=0x7f0c0061;
		@IdRes
		public static final int imgTipIcon=0x7f0c0062;
		@IdRes
		public static final int imgTips=0x7f0c0063;
		@IdRes
		public static final int infoItemTextView=0x7f0c0064;
		@IdRes
		public static final int investCycleLabelTextView=0x7f0c0065;
		@IdRes
		public static final int investDeductionLabelTextView=0x7f0c0066;
		@IdRes
		public static final int investPlanTextView=0x7f0c0067;
		@IdRes
		public static final int investRecordTextView=0x7f0c0068;
		@IdRes
		public static final int item_arrow=0x7f0c0069;
		@IdRes
		public static final int item_date=0x7f0c006a;
		@IdRes
		public static final int item_name=0x7f0c006b;
		@IdRes
		public static final int item_state=0x7f0c006c;
		@IdRes
		public static final int item_value=0x7f0c006d;
		@IdRes
		public static final int labelImageView=0x7f0c006e;
		@IdRes
		public static final int labelTextView=0x7f0c006f;
		@IdRes
		public static final int layoutBonus=0x7f0c0070;
		@IdRes
		public static final int layoutContainer=0x7f0c0071;
		@IdRes
		public static final int layoutDirectManager=0x7f0c0072;
		@IdRes
		public static final int layoutParent=0x7f0c0073;
		@IdRes
		public static final int layoutProfit=0x7f0c0074;
		@IdRes
		public static final int layoutTitle=0x7f0c0075;
		@IdRes
		public static final int layout_actionbar=0x7f0c0076;
		@IdRes
		public static final int lineBottomView=0x7f0c0077;
		@IdRes
		public static final int lineTopView=0x7f0c0078;
		/**
		 * listView (0x79) and listview (0x7a) differ only in case. Java and resource names are
		 * case-sensitive, so they are two ids.
		 */
		@IdRes
		public static final int listView=0x7f0c0079;
		@IdRes
		public static final int listview=0x7f0c007a;
		@IdRes
		public static final int main_list=0x7f0c007b;
		@IdRes
		public static final int modifyTextView=0x7f0c007c;
		@IdRes
		public static final int moreButton=0x7f0c007d;
		@IdRes
		public static final int nameTextView=0x7f0c007e;
		@IdRes
		public static final int newsProfitTextView=0x7f0c007f;
		@IdRes
		public static final int newsProfitTextViewTag=0x7f0c0080;
		@IdRes
		public static final int noDataOrNetErrorView=0x7f0c0081;
		@IdRes
		public static final int noDataView=0x7f0c0082;
		@IdRes
		public static final int noticeLayout=0x7f0c0083;
		@IdRes
		public static final int noticeTextView=0x7f0c0084;
		@IdRes
		public static final int notice_view=0x7f0c0085;
		@IdRes
		public static final int notificationIconImageView=0x7f0c0086;
		@IdRes
		public static final int notificationImageView=0x7f0c0087;
		@IdRes
		public static final int notificationTextView=0x7f0c0088;
		@IdRes
		public static final int one_key_tag=0x7f0c0089;
		@IdRes
		public static final int order_date=0x7f0c008a;
		@IdRes
		public static final int order_state=0x7f0c008b;
		@IdRes
		public static final int order_valid_date=0x7f0c008c;
		/**
		 * oval7 (0x8d) and viewOval (0xdd) are unrelated ids; the digit in oval7 does not relate
		 * to any value.
		 */
		@IdRes
		public static final int oval7=0x7f0c008d;
		@IdRes
		public static final int pauseTextView=0x7f0c008e;
		@IdRes
		public static final int percent=0x7f0c008f;
		@IdRes
		public static final int percent_desc=0x7f0c0090;
		@IdRes
		public static final int pie_view=0x7f0c0091;
		@IdRes
		public static final int planLastTextView=0x7f0c0092;
		@IdRes
		public static final int planLastTextViewTag=0x7f0c0093;
		@IdRes
		public static final int planNameTextView=0x7f0c0094;
		@IdRes
		public static final int planTextLayout=0x7f0c0095;
		@IdRes
		public static final int point_view=0x7f0c0096;
		@IdRes
		public static final int portfolioFundNameTextView=0x7f0c0097;
		@IdRes
		public static final int portfolioFundRatioTextView=0x7f0c0098;
		@IdRes
		public static final int portfolioFundValueTextView=0x7f0c0099;
		@IdRes
		public static final int portfolioHoleValueTextView=0x7f0c009a;
		@IdRes
		public static final int prefectureButton=0x7f0c009b;
		@IdRes
		public static final int record_detail=0x7f0c009c;
		@IdRes
		public static final int recyclerView=0x7f0c009d;
		/**
		 * refreshLayout (0x9e), refresh_layout (0x9f) and swipeRefreshLayout (0xb2) are three
		 * separate ids, each bound only to views that declare it.
		 */
		@IdRes
		public static final int refreshLayout=0x7f0c009e;
		@IdRes
		public static final int refresh_layout=0x7f0c009f;
		@IdRes
		public static final int rootView=0x7f0c00a0;
		@IdRes
		public static final int seeAllTextView=0x7f0c00a1;
		@IdRes
		public static final int shadowContainer=0x7f0c00a2;
		@IdRes
		public static final int shareItemTextView=0x7f0c00a3;
		@IdRes
		public static final int signTimeTextView=0x7f0c00a4;
		@IdRes
		public static final int space_view=0x7f0c00a5;
		@IdRes
		public static final int state_layout=0x7f0c00a6;
		/**
		 * statusTextView, statusTextView1 and statusTextView2 take 0xa7 to 0xa9, and status_tv
		 * (0xaa) and tvStatus (0xd7) are further separate ids.
		 */
		@IdRes
		public static final int statusTextView=0x7f0c00a7;
		@IdRes
		public static final int statusTextView1=0x7f0c00a8;
		@IdRes
		public static final int statusTextView2=0x7f0c00a9;
		@IdRes
		public static final int status_tv=0x7f0c00aa;
		@IdRes
		public static final int stopTextView=0x7f0c00ab;
		@IdRes
		public static final int strategyText=0x7f0c00ac;
		@IdRes
		public static final int stubBonus=0x7f0c00ad;
		@IdRes
		public static final int submitButton=0x7f0c00ae;
		@IdRes
		public static final int successBuyTextView=0x7f0c00af;
		@IdRes
		public static final int successBuyTextViewTag=0x7f0c00b0;
		@IdRes
		public static final int summaryTextView=0x7f0c00b1;
		@IdRes
		public static final int swipeRefreshLayout=0x7f0c00b2;
		@IdRes
		public static final int tagTextView=0x7f0c00b3;
		@IdRes
		public static final int targetProfitTextView=0x7f0c00b4;
		@IdRes
		public static final int textViewTitle=0x7f0c00b5;
		@IdRes
		public static final int text_tv=0x7f0c00b6;
		/**
		 * Values follow position, not name order: this entry sits between text_tv and tipsLayout,
		 * so it takes 0xb7, the 183rd id. Inserting a name in sorted order elsewhere would shift
		 * every later value and force all users to recompile.
		 */
		@IdRes
		public static final int miratiaDataStateView=0x7f0c00b7;
		@IdRes
		public static final int miratiaWebView=0x7f0c00b8;
		@IdRes
		public static final int tipsLayout=0x7f0c00b9;
		@IdRes
		public static final int tipsTv=0x7f0c00ba;
		@IdRes
		public static final int title=0x7f0c00bb;
		@IdRes
		public static final int titleTextView=0x7f0c00bc;
		@IdRes
		public static final int title_bar=0x7f0c00bd;
		@IdRes
		public static final int title_bar_white=0x7f0c00be;
		/**
		 * The same simple name as attr.title_layout, but a different value (0x7f0c00bf against
		 * 0x7f040001), so the two can never be mixed up at run time.
		 */
		@IdRes
		public static final int title_layout=0x7f0c00bf;
		@IdRes
		public static final int title_tv=0x7f0c00c0;
		@IdRes
		public static final int topView=0x7f0c00c1;
		@IdRes
		public static final int top_bar=0x7f0c00c2;
		@IdRes
		public static final int top_half_line=0x7f0c00c3;
		/**
		 * totalBuyTextView and totalBuyTextViewTag are a pair at 0xc4 and 0xc5, like
		 * successBuyTextView and its Tag at 0xaf and 0xb0.
		 */
		@IdRes
		public static final int totalBuyTextView=0x7f0c00c4;
		@IdRes
		public static final int totalBuyTextViewTag=0x7f0c00c5;
		@IdRes
		public static final int totalHoldTextView=0x7f0c00c6;
		@IdRes
		public static final int totalInvestAmountTextView=0x7f0c00c7;
		@IdRes
		public static final int totalInvestDayTextView=0x7f0c00c8;
		@IdRes
		public static final int totalInvestMoneyTextView=0x7f0c00c9;
		@IdRes
		public static final int totalLabelTextView=0x7f0c00ca;
		@IdRes
		public static final int totalMoneyTextView=0x7f0c00cb;
		@IdRes
		public static final int totalTextView=0x7f0c00cc;
		@IdRes
		public static final int total_amount_tile_tv=0x7f0c00cd;
		@IdRes
		public static final int total_income_title_tv=0x7f0c00ce;
		@IdRes
		public static final int total_income_tv=0x7f0c00cf;
		@IdRes
		public static final int tranStrategyLayout=0x7f0c00d0;
		@IdRes
		public static final int transparentBar=0x7f0c00d1;
		@IdRes
		public static final int triangleView=0x7f0c00d2;
		@IdRes
		public static final int tvDate=0x7f0c00d3;
		@IdRes
		public static final int tvLeftTitle=0x7f0c00d4;
		@IdRes
		public static final int tvMore=0x7f0c00d5;
		@IdRes
		public static final int tvRule=0x7f0c00d6;
		@IdRes
		public static final int tvStatus=0x7f0c00d7;
		@IdRes
		public static final int tvSubTitle=0x7f0c00d8;
		@IdRes
		public static final int tvSum=0x7f0c00d9;
		@IdRes
		public static final int tvTime=0x7f0c00da;
		@IdRes
		public static final int tvTitle=0x7f0c00db;
		@IdRes
		public static final int value_tv=0x7f0c00dc;
		@IdRes
		public static final int viewOval=0x7f0c00dd;
		@IdRes
		public static final int wait_confirm_tv=0x7f0c00de;
		@IdRes
		public static final int warning_tv=0x7f0c00df;
		/**
		 * Last view id. 0xe0 is 224, matching the 224 fields in this group, so the next free value
		 * is 0x7f0c00e1.
		 */
		@IdRes
		public static final int whiteBar=0x7f0c00e0;
	}
}
