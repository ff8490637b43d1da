/*
 * Holds integer resource identifiers as compile-time constants, grouped into six nested classes:
 * attributes, colors, dimensions, drawables, view ids and strings. Other code names a resource by
 * reading a field such as R2.id.add or R2.string.add. There is no method, no mutable state and no
 * required call order. Within one nested class every value shares the same upper bits and the
 * numbers climb by one per entry. Each int carries a marker from android.support.annotation that
 * tells lint which kind of resource it is, so lint can flag a color id handed to a parameter that
 * expects a string id.
 */
package com.miratia.client.thlaunchercomui.api;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Outer holder with no members of its own; every constant lives in one of the nested classes. Each
 * field is static final with a constant initializer, so the Java compiler copies the number into
 * any class that reads it, and a changed value only reaches code recompiled against it. Being
 * constant expressions, these fields can also appear in annotation arguments and switch case
 * labels. Every value has 0x7f as its top byte, which is below 0x80, so all of them are positive
 * ints and none equals 0.
 */
public final class R2 {
	/**
	 * Attribute ids, 91 entries from 0x7f040001 to 0x7f04005b; the last low word 0x5b is 91, so
	 * the numbering has no gaps. Names are in character-code order, which is why scroll_time
	 * (0x7f040037) comes before scrollbarStyle (0x7f040038): an underscore has a lower code than a
	 * lowercase b.
	 */
	public static final class attr {
		@AttrRes
		public static final int banner_default_image = 0x7f040001;
		@AttrRes
		public static final int banner_indicator_drawable_selected = 0x7f040002;
		@AttrRes
		public static final int banner_indicator_drawable_unselected = 0x7f040003;
		@AttrRes
		public static final int banner_indicator_height = 0x7f040004;
		@AttrRes
		public static final int banner_indicator_margin = 0x7f040005;
		@AttrRes
		public static final int banner_indicator_width = 0x7f040006;
		@AttrRes
		public static final int banner_layout = 0x7f040007;
		/**
		 * delay_time does not share the banner prefix, yet it follows that group directly at
		 * 0x7f040008, because numbering tracks plain name order and not grouping by prefix.
		 */
		@AttrRes
		public static final int delay_time = 0x7f040008;
		@AttrRes
		public static final int image_scale_type = 0x7f040009;
		/**
		 * indicator_margin (0x7f04000a) is a separate constant from banner_indicator_margin
		 * (0x7f040005). The names share a suffix but the ids differ, so swapping one for the other
		 * still compiles while pointing at a different attribute.
		 */
		@AttrRes
		public static final int indicator_margin = 0x7f04000a;
		@AttrRes
		public static final int indicator_radius = 0x7f04000b;
		@AttrRes
		public static final int indicator_stroke_width = 0x7f04000c;
		@AttrRes
		public static final int is_auto_play = 0x7f04000d;
		/**
		 * The three layout_ attributes take 0x7f04000e, 0x7f04000f and 0x7f040010; the step from
		 * low word 0x0f to 0x10 is ordinary hex counting, not a gap.
		 */
		@AttrRes
		public static final int layout_empty = 0x7f04000e;
		@AttrRes
		public static final int layout_error = 0x7f04000f;
		@AttrRes
		public static final int layout_progress = 0x7f040010;
		/**
		 * Entries with this prefix span twelve consecutive ids, 0x7f040011 through 0x7f04001c,
		 * ending at lottie_url. Within the group, letters after the prefix set the order, so
		 * lottie_autoPlay precedes lottie_colorFilter.
		 */
		@AttrRes
		public static final int lottie_autoPlay = 0x7f040011;
		@AttrRes
		public static final int lottie_colorFilter = 0x7f040012;
		@AttrRes
		public static final int lottie_enableMergePathsForKitKatAndAbove = 0x7f040013;
		@AttrRes
		public static final int lottie_fileName = 0x7f040014;
		@AttrRes
		public static final int lottie_imageAssetsFolder = 0x7f040015;
		@AttrRes
		public static final int lottie_loop = 0x7f040016;
		@AttrRes
		public static final int lottie_progress = 0x7f040017;
		@AttrRes
		public static final int lottie_rawRes = 0x7f040018;
		@AttrRes
		public static final int lottie_repeatCount = 0x7f040019;
		@AttrRes
		public static final int lottie_repeatMode = 0x7f04001a;
		@AttrRes
		public static final int lottie_scale = 0x7f04001b;
		@AttrRes
		public static final int lottie_url = 0x7f04001c;
		/**
		 * Four mpb_ entries occupy 0x7f04001d to 0x7f040020.
		 */
		@AttrRes
		public static final int mpb_setBothDrawables = 0x7f04001d;
		@AttrRes
		public static final int mpb_showTrack = 0x7f04001e;
		@AttrRes
		public static final int mpb_tintMode = 0x7f04001f;
		@AttrRes
		public static final int mpb_useIntrinsicPadding = 0x7f040020;
		/**
		 * normal_color and selected_color look alike by name, but their ids are far apart
		 * (0x7f040021 and 0x7f04003a) because ordering follows the whole name alphabetically.
		 */
		@AttrRes
		public static final int normal_color = 0x7f040021;
		/**
		 * The psts-prefixed group runs from 0x7f040022 to 0x7f040030, fifteen ids. Ties are broken
		 * letter by letter after the prefix, so pstsDividerColor, pstsDividerPadding and
		 * pstsDividerWidth come in that order.
		 */
		@AttrRes
		public static final int pstsDividerColor = 0x7f040022;
		@AttrRes
		public static final int pstsDividerPadding = 0x7f040023;
		@AttrRes
		public static final int pstsDividerWidth = 0x7f040024;
		@AttrRes
		public static final int pstsIndicatorColor = 0x7f040025;
		@AttrRes
		public static final int pstsIndicatorHeight = 0x7f040026;
		@AttrRes
		public static final int pstsIndicatorPadding = 0x7f040027;
		@AttrRes
		public static final int pstsScrollOffset = 0x7f040028;
		@AttrRes
		public static final int pstsSelectedColor = 0x7f040029;
		@AttrRes
		public static final int pstsShouldDrawDivider = 0x7f04002a;
		@AttrRes
		public static final int pstsShouldExpand = 0x7f04002b;
		@AttrRes
		public static final int pstsTabBackground = 0x7f04002c;
		@AttrRes
		public static final int pstsTabPaddingLeftRight = 0x7f04002d;
		@AttrRes
		public static final int pstsTextAllCaps = 0x7f04002e;
		@AttrRes
		public static final int pstsUnderlineColor = 0x7f04002f;
		@AttrRes
		public static final int pstsUnderlineHeight = 0x7f040030;
		/**
		 * Six recycler entries run from 0x7f040031 to 0x7f040036. recyclerClipToPadding sorts
		 * before recyclerPadding because C has a lower code than P. recyclerPadding is a prefix of
		 * the four side-specific names, so it sorts ahead of them.
		 */
		@AttrRes
		public static final int recyclerClipToPadding = 0x7f040031;
		@AttrRes
		public static final int recyclerPadding = 0x7f040032;
		@AttrRes
		public static final int recyclerPaddingBottom = 0x7f040033;
		@AttrRes
		public static final int recyclerPaddingLeft = 0x7f040034;
		@AttrRes
		public static final int recyclerPaddingRight = 0x7f040035;
		@AttrRes
		public static final int recyclerPaddingTop = 0x7f040036;
		@AttrRes
		public static final int scroll_time = 0x7f040037;
		/**
		 * scrollbarStyle and scrollbars are declared in this resource set with their own ids,
		 * 0x7f040038 and 0x7f040039. The platform attributes with the same names live under
		 * android.R.attr with a top byte of 0x01, so the two cannot be interchanged.
		 */
		@AttrRes
		public static final int scrollbarStyle = 0x7f040038;
		@AttrRes
		public static final int scrollbars = 0x7f040039;
		@AttrRes
		public static final int selected_color = 0x7f04003a;
		/**
		 * The stl_ group is the largest in this class: twenty-nine ids from 0x7f04003b to
		 * 0x7f040057. Singular and plural pairs such as stl_dividerColor (0x7f040045) and
		 * stl_dividerColors (0x7f040046) are distinct attributes and must not be mixed up.
		 */
		@AttrRes
		public static final int stl_clickable = 0x7f04003b;
		@AttrRes
		public static final int stl_customTabTextLayoutId = 0x7f04003c;
		@AttrRes
		public static final int stl_customTabTextViewId = 0x7f04003d;
		@AttrRes
		public static final int stl_defaultTabBackground = 0x7f04003e;
		@AttrRes
		public static final int stl_defaultTabTextAllCaps = 0x7f04003f;
		@AttrRes
		public static final int stl_defaultTabTextColor = 0x7f040040;
		@AttrRes
		public static final int stl_defaultTabTextHorizontalPadding = 0x7f040041;
		@AttrRes
		public static final int stl_defaultTabTextMinWidth = 0x7f040042;
		@AttrRes
		public static final int stl_defaultTabTextSize = 0x7f040043;
		@AttrRes
		public static final int stl_distributeEvenly = 0x7f040044;
		@AttrRes
		public static final int stl_dividerColor = 0x7f040045;
		@AttrRes
		public static final int stl_dividerColors = 0x7f040046;
		@AttrRes
		public static final int stl_dividerThickness = 0x7f040047;
		@AttrRes
		public static final int stl_drawDecorationAfterTab = 0x7f040048;
		@AttrRes
		public static final int stl_indicatorAlwaysInCenter = 0x7f040049;
		/**
		 * The same singular/plural split applies here: stl_indicatorColor is 0x7f04004a and
		 * stl_indicatorColors is 0x7f04004b.
		 */
		@AttrRes
		public static final int stl_indicatorColor = 0x7f04004a;
		@AttrRes
		public static final int stl_indicatorColors = 0x7f04004b;
		@AttrRes
		public static final int stl_indicatorCornerRadius = 0x7f04004c;
		@AttrRes
		public static final int stl_indicatorGravity = 0x7f04004d;
		@AttrRes
		public static final int stl_indicatorInFront = 0x7f04004e;
		@AttrRes
		public static final int stl_indicatorInterpolation = 0x7f04004f;
		@AttrRes
		public static final int stl_indicatorThickness = 0x7f040050;
		@AttrRes
		public static final int stl_indicatorWidth = 0x7f040051;
		@AttrRes
		public static final int stl_indicatorWithoutPadding = 0x7f040052;
		@AttrRes
		public static final int stl_overlineColor = 0x7f040053;
		@AttrRes
		public static final int stl_overlineThickness = 0x7f040054;
		@AttrRes
		public static final int stl_titleOffset = 0x7f040055;
		@AttrRes
		public static final int stl_underlineColor = 0x7f040056;
		@AttrRes
		public static final int stl_underlineThickness = 0x7f040057;
		/**
		 * The four title_ entries close the class at 0x7f040058 to 0x7f04005b. title_textsize is
		 * the last attribute, so its low word 0x5b equals the total of 91.
		 */
		@AttrRes
		public static final int title_background = 0x7f040058;
		@AttrRes
		public static final int title_height = 0x7f040059;
		@AttrRes
		public static final int title_textcolor = 0x7f04005a;
		@AttrRes
		public static final int title_textsize = 0x7f04005b;
	}
	public static final class color {
		/**
		 * This is the first color id, 0x7f060001. Its third byte, 0x06, is shared by all 82
		 * entries here and differs from attr's 0x04 and dimen's 0x08, so the same low number in
		 * two classes still gives different ids.
		 */
		@ColorRes
		public static final int accent=0x7f060001;
		@ColorRes
		public static final int alert_red=0x7f060002;
		/**
		 * alert_red (0x7f060002) and alert_red_291 (0x7f060003) are separate ids. A name sorts
		 * ahead of any longer name that begins with it, which is why the suffixed variant follows.
		 */
		@ColorRes
		public static final int alert_red_291=0x7f060003;
		@ColorRes
		public static final int background=0x7f060004;
		@ColorRes
		public static final int background_label=0x7f060005;
		@ColorRes
		public static final int background_tab_pressed=0x7f060006;
		@ColorRes
		public static final int bankcard_notice_text=0x7f060007;
		@ColorRes
		public static final int black=0x7f060008;
		/**
		 * black_alpha and black_alpha_48 take 0x7f060009 and 0x7f06000a. The black_text family
		 * after them spans six entries, 0x7f06000b through 0x7f060010.
		 */
		@ColorRes
		public static final int black_alpha=0x7f060009;
		@ColorRes
		public static final int black_alpha_48=0x7f06000a;
		@ColorRes
		public static final int black_text=0x7f06000b;
		@ColorRes
		public static final int black_text_22=0x7f06000c;
		@ColorRes
		public static final int black_text_dark_gray=0x7f06000d;
		@ColorRes
		public static final int black_text_gray=0x7f06000e;
		@ColorRes
		public static final int black_text_gray_dark=0x7f06000f;
		@ColorRes
		public static final int black_text_gray_light=0x7f060010;
		@ColorRes
		public static final int blue_tick=0x7f060011;
		@ColorRes
		public static final int box_money_color=0x7f060012;
		@ColorRes
		public static final int btn_disable=0x7f060013;
		@ColorRes
		public static final int bubble_default_bg=0x7f060014;
		/**
		 * dDVTransparentGray (0x7f060015) sorts after bubble_default_bg and before
		 * deal_select_channel_bg because uppercase D has a lower code than lowercase e. References
		 * must spell the mixed-case name exactly as shown.
		 */
		@ColorRes
		public static final int dDVTransparentGray=0x7f060015;
		@ColorRes
		public static final int deal_select_channel_bg=0x7f060016;
		@ColorRes
		public static final int deal_text_black=0x7f060017;
		@ColorRes
		public static final int default_bg=0x7f060018;
		@ColorRes
		public static final int default_bg_gray=0x7f060019;
		@ColorRes
		public static final int default_card_shadow=0x7f06001a;
		/**
		 * divideLine (0x7f06001b), divideLine_light (0x7f06001c) and divider (0x7f06001d) are
		 * three distinct colors. R2.color.divider and R2.id.divider (0x7f0c001a) share a simple
		 * name, so the enclosing class has to be written out to reach the right kind of id.
		 */
		@ColorRes
		public static final int divideLine=0x7f06001b;
		@ColorRes
		public static final int divideLine_light=0x7f06001c;
		@ColorRes
		public static final int divider=0x7f06001d;
		@ColorRes
		public static final int divider_bottom=0x7f06001e;
		@ColorRes
		public static final int divider_line_gray=0x7f06001f;
		@ColorRes
		public static final int fund_rate_highlight=0x7f060020;
		@ColorRes
		public static final int fund_y_bottom_color=0x7f060021;
		/**
		 * gold and gold_light take 0x7f060022 and 0x7f060023, while primary_gold sits much later
		 * at 0x7f06003e, again because ordering goes by the full name.
		 */
		@ColorRes
		public static final int gold=0x7f060022;
		@ColorRes
		public static final int gold_light=0x7f060023;
		/**
		 * The gray group spans six entries, 0x7f060024 through 0x7f060029, from gray to gray_text.
		 * Other names that contain gray, such as text_gray and divider_line_gray, fall elsewhere.
		 */
		@ColorRes
		public static final int gray=0x7f060024;
		@ColorRes
		public static final int gray_deal_view_edit_line=0x7f060025;
		@ColorRes
		public static final int gray_divider_line=0x7f060026;
		@ColorRes
		public static final int gray_input_hint=0x7f060027;
		@ColorRes
		public static final int gray_label_color=0x7f060028;
		@ColorRes
		public static final int gray_text=0x7f060029;
		@ColorRes
		public static final int guide_bg=0x7f06002a;
		@ColorRes
		public static final int highlight_orange=0x7f06002b;
		@ColorRes
		public static final int icons=0x7f06002c;
		@ColorRes
		public static final int kprogresshud_grey_color=0x7f06002d;
		@ColorRes
		public static final int light_blue=0x7f06002e;
		/**
		 * linchart_mark_green and linchart_mark_red (0x7f06002f and 0x7f060030) sort before
		 * linechart_linecolor (0x7f060031) because their fourth letter, c, comes before e.
		 */
		@ColorRes
		public static final int linchart_mark_green=0x7f06002f;
		@ColorRes
		public static final int linchart_mark_red=0x7f060030;
		@ColorRes
		public static final int linechart_linecolor=0x7f060031;
		@ColorRes
		public static final int lottery_card_bg=0x7f060032;
		@ColorRes
		public static final int message_alert=0x7f060033;
		@ColorRes
		public static final int newuser_gift_bg=0x7f060034;
		@ColorRes
		public static final int newuser_gift_text=0x7f060035;
		@ColorRes
		public static final int notice_bg=0x7f060036;
		@ColorRes
		public static final int orange=0x7f060037;
		@ColorRes
		public static final int orange_primary=0x7f060038;
		/**
		 * The primary color family runs from primary at 0x7f060039 to primary_light_gray_color at
		 * 0x7f060040, eight entries in all.
		 */
		@ColorRes
		public static final int primary=0x7f060039;
		@ColorRes
		public static final int primary_blue=0x7f06003a;
		@ColorRes
		public static final int primary_blue_alpha=0x7f06003b;
		@ColorRes
		public static final int primary_blue_linefill=0x7f06003c;
		@ColorRes
		public static final int primary_dark_gray_color=0x7f06003d;
		@ColorRes
		public static final int primary_gold=0x7f06003e;
		@ColorRes
		public static final int primary_light=0x7f06003f;
		@ColorRes
		public static final int primary_light_gray_color=0x7f060040;
		@ColorRes
		public static final int property_notice_bg=0x7f060041;
		@ColorRes
		public static final int red=0x7f060042;
		@ColorRes
		public static final int text_bg=0x7f060043;
		/**
		 * text_fall (0x7f060044) and text_rise (0x7f060048) are not adjacent: text_gray,
		 * text_label and text_primary fall between them by name.
		 */
		@ColorRes
		public static final int text_fall=0x7f060044;
		@ColorRes
		public static final int text_gray=0x7f060045;
		@ColorRes
		public static final int text_label=0x7f060046;
		@ColorRes
		public static final int text_primary=0x7f060047;
		@ColorRes
		public static final int text_rise=0x7f060048;
		@ColorRes
		public static final int text_secondary=0x7f060049;
		@ColorRes
		public static final int text_secondary_light=0x7f06004a;
		@ColorRes
		public static final int transparent=0x7f06004b;
		@ColorRes
		public static final int txt_color_white=0x7f06004c;
		@ColorRes
		public static final int user_gift_btn=0x7f06004d;
		/**
		 * white, white_alpha and white_alpha_60 take 0x7f06004e to 0x7f060050, and
		 * white_text_gray_light follows at 0x7f060051.
		 */
		@ColorRes
		public static final int white=0x7f06004e;
		@ColorRes
		public static final int white_alpha=0x7f06004f;
		@ColorRes
		public static final int white_alpha_60=0x7f060050;
		@ColorRes
		public static final int white_text_gray_light=0x7f060051;
		/**
		 * This is the last color id, 0x7f060052; its low word 0x52 is 82, the number of color
		 * entries.
		 */
		@ColorRes
		public static final int yeb_recharge_limit_text=0x7f060052;
	}

	public static final class dimen {
		@DimenRes
		public static final int actionbar_size=0x7f080001;
		@DimenRes
		public static final int back_icon_size=0x7f080002;
		@DimenRes
		public static final int btn_height=0x7f080003;
		@DimenRes
		public static final int card_finder_padding_up=0x7f080004;
		@DimenRes
		public static final int card_radius=0x7f080005;
		@DimenRes
		public static final int dialog_btn_height=0x7f080006;
		@DimenRes
		public static final int dialog_confirm_width=0x7f080007;
		@DimenRes
		public static final int dialog_input_height=0x7f080008;
		@DimenRes
		public static final int dialog_login_width=0x7f080009;
		@DimenRes
		public static final int divider_height=0x7f08000a;
		@DimenRes
		public static final int folder_cover_size=0x7f08000b;
		@DimenRes
		public static final int ico_size_24dp=0x7f08000c;
		@DimenRes
		public static final int image_size=0x7f08000d;
		/**
		 * The margin_ entries run from 0x7f08000e to 0x7f080018 in text order, not numeric order.
		 * margin_10, 12, 16, 20, 24 and 32 come first, then margin_4 at 0x7f080014, margin_40,
		 * margin_48, margin_6, and margin_8 at 0x7f080018. The character 4 sorts after 3 and
		 * before 6.
		 */
		@DimenRes
		public static final int margin_10=0x7f08000e;
		@DimenRes
		public static final int margin_12=0x7f08000f;
		@DimenRes
		public static final int margin_16=0x7f080010;
		@DimenRes
		public static final int margin_20=0x7f080011;
		@DimenRes
		public static final int margin_24=0x7f080012;
		@DimenRes
		public static final int margin_32=0x7f080013;
		@DimenRes
		public static final int margin_4=0x7f080014;
		@DimenRes
		public static final int margin_40=0x7f080015;
		@DimenRes
		public static final int margin_48=0x7f080016;
		@DimenRes
		public static final int margin_6=0x7f080017;
		@DimenRes
		public static final int margin_8=0x7f080018;
		/**
		 * The padding_ entries follow the same text order, from padding_10 at 0x7f080019 to
		 * padding_8 at 0x7f080020, with padding_4 at 0x7f08001f after padding_24.
		 */
		@DimenRes
		public static final int padding_10=0x7f080019;
		@DimenRes
		public static final int padding_14=0x7f08001a;
		@DimenRes
		public static final int padding_16=0x7f08001b;
		@DimenRes
		public static final int padding_18=0x7f08001c;
		@DimenRes
		public static final int padding_20=0x7f08001d;
		@DimenRes
		public static final int padding_24=0x7f08001e;
		@DimenRes
		public static final int padding_4=0x7f08001f;
		@DimenRes
		public static final int padding_8=0x7f080020;
		/**
		 * primary_large, primary_middle, primary_small and primary_xsmall take 0x7f080021 to
		 * 0x7f080024. These dimension ids are separate from R2.color.primary, which is 0x7f060039.
		 */
		@DimenRes
		public static final int primary_large=0x7f080021;
		@DimenRes
		public static final int primary_middle=0x7f080022;
		@DimenRes
		public static final int primary_small=0x7f080023;
		@DimenRes
		public static final int primary_xsmall=0x7f080024;
		/**
		 * The two refresh header heights take 0x7f080025 and 0x7f080026; the name ending in
		 * _default sorts ahead of the one ending in _with_summary.
		 */
		@DimenRes
		public static final int refresh_header_height_default=0x7f080025;
		@DimenRes
		public static final int refresh_header_height_with_summary=0x7f080026;
		@DimenRes
		public static final int secondary_large=0x7f080027;
		@DimenRes
		public static final int secondary_middle=0x7f080028;
		@DimenRes
		public static final int shape_rectangle_radius=0x7f080029;
		@DimenRes
		public static final int space_size=0x7f08002a;
		@DimenRes
		public static final int state_image_size=0x7f08002b;
		/**
		 * textsize_large through textsize_xxsmall take 0x7f08002c to 0x7f080030; xsmall comes
		 * before xxsmall in text order.
		 */
		@DimenRes
		public static final int textsize_large=0x7f08002c;
		@DimenRes
		public static final int textsize_middle=0x7f08002d;
		@DimenRes
		public static final int textsize_small=0x7f08002e;
		@DimenRes
		public static final int textsize_xsmall=0x7f08002f;
		@DimenRes
		public static final int textsize_xxsmall=0x7f080030;
		@DimenRes
		public static final int textview_line_spacing=0x7f080031;
		@DimenRes
		public static final int unimportant_middle=0x7f080032;
		/**
		 * This is the last dimension id, 0x7f080033; its low word 0x33 equals the 51 entries in
		 * this class.
		 */
		@DimenRes
		public static final int unimportant_small=0x7f080033;
	}

	public static final class drawable {
		@DrawableRes
		public static final int action_btn=0x7f090001;
		@DrawableRes
		public static final int app_btn_message_arrow=0x7f090002;
		@DrawableRes
		public static final int app_btn_message_close=0x7f090003;
		@DrawableRes
		public static final int asy=0x7f090004;
		/**
		 * The authe_ drawables span seven consecutive ids, 0x7f090005 to 0x7f09000b.
		 */
		@DrawableRes
		public static final int authe_bg_upload_idcard=0x7f090005;
		@DrawableRes
		public static final int authe_icon_eidt_camera=0x7f090006;
		@DrawableRes
		public static final int authe_icon_upload_camera=0x7f090007;
		@DrawableRes
		public static final int authe_icon_upload_camera_small=0x7f090008;
		@DrawableRes
		public static final int authe_img_national_emblem=0x7f090009;
		@DrawableRes
		public static final int authe_img_portrait=0x7f09000a;
		@DrawableRes
		public static final int authe_upload_idcard_bg=0x7f09000b;
		/**
		 * back_gray_icon and back_white_icon take 0x7f09000c and 0x7f09000d.
		 */
		@DrawableRes
		public static final int back_gray_icon=0x7f09000c;
		@DrawableRes
		public static final int back_white_icon=0x7f09000d;
		@DrawableRes
		public static final int background_tab=0x7f09000e;
		/**
		 * banner_default (0x7f09000f) is a drawable id. It differs from the attribute
		 * R2.attr.banner_default_image (0x7f040001) and the view id R2.id.bannerDefaultImage
		 * (0x7f0c000c), and the three are not interchangeable.
		 */
		@DrawableRes
		public static final int banner_default=0x7f09000f;
		@DrawableRes
		public static final int bg_notice_btn_shadow=0x7f090010;
		@DrawableRes
		public static final int black_background=0x7f090011;
		/**
		 * btn_selected and btn_unselected take 0x7f090012 and 0x7f090013.
		 */
		@DrawableRes
		public static final int btn_selected=0x7f090012;
		@DrawableRes
		public static final int btn_unselected=0x7f090013;
		@DrawableRes
		public static final int default_check=0x7f090014;
		@DrawableRes
		public static final int default_error=0x7f090015;
		@DrawableRes
		public static final int icon_add_photos=0x7f090016;
		@DrawableRes
		public static final int icon_gold_coin=0x7f090017;
		@DrawableRes
		public static final int icon_remove_photos=0x7f090018;
		@DrawableRes
		public static final int notice_icon=0x7f090019;
		/**
		 * shape_point_normal (0x7f09001a) and shape_point_select (0x7f09001b) sit next to each
		 * other because they share everything up to the last word.
		 */
		@DrawableRes
		public static final int shape_point_normal=0x7f09001a;
		@DrawableRes
		public static final int shape_point_select=0x7f09001b;
		/**
		 * This is the last drawable id, 0x7f09001c; its low word 0x1c is 28, matching the entry
		 * count.
		 */
		@DrawableRes
		public static final int text_indicator=0x7f09001c;
	}

	public static final class id {
		/**
		 * R2.id.add is 0x7f0c0001, while R2.string.add is 2132082690. Passing one where the other
		 * is expected still compiles and refers to a different resource, which is the kind of
		 * mix-up the annotations let lint catch.
		 */
		@IdRes
		public static final int add=0x7f0c0001;
		@IdRes
		public static final int auto=0x7f0c0002;
		@IdRes
		public static final int auto_center=0x7f0c0003;
		/**
		 * The back-prefixed ids run from 0x7f0c0004 to 0x7f0c000a, and front-prefixed counterparts
		 * sit at 0x7f0c0023 to 0x7f0c0029. The seven suffixes (BottomImg, BottomText, CameraImg,
		 * Img, Layout, Loading and StatusText) match one for one, and each pair differs by exactly
		 * 0x1f.
		 */
		@IdRes
		public static final int backBottomImg=0x7f0c0004;
		@IdRes
		public static final int backBottomText=0x7f0c0005;
		@IdRes
		public static final int backCameraImg=0x7f0c0006;
		@IdRes
		public static final int backImg=0x7f0c0007;
		@IdRes
		public static final int backLayout=0x7f0c0008;
		@IdRes
		public static final int backLoading=0x7f0c0009;
		@IdRes
		public static final int backStatusText=0x7f0c000a;
		/**
		 * Four banner-prefixed ids, bannerContainer through bannerViewPager, take 0x7f0c000b to
		 * 0x7f0c000e.
		 */
		@IdRes
		public static final int bannerContainer=0x7f0c000b;
		@IdRes
		public static final int bannerDefaultImage=0x7f0c000c;
		@IdRes
		public static final int bannerTitle=0x7f0c000d;
		@IdRes
		public static final int bannerViewPager=0x7f0c000e;
		@IdRes
		public static final int bottom=0x7f0c000f;
		@IdRes
		public static final int btn_back=0x7f0c0010;
		@IdRes
		public static final int category_btn=0x7f0c0011;
		/**
		 * center, center_crop and center_inside take 0x7f0c0012 to 0x7f0c0014. The fit_ ids
		 * fit_center, fit_end, fit_start and fit_xy follow later at 0x7f0c001e to 0x7f0c0021.
		 */
		@IdRes
		public static final int center=0x7f0c0012;
		@IdRes
		public static final int center_crop=0x7f0c0013;
		@IdRes
		public static final int center_inside=0x7f0c0014;
		@IdRes
		public static final int checkmark=0x7f0c0015;
		@IdRes
		public static final int circleIndicator=0x7f0c0016;
		@IdRes
		public static final int commit=0x7f0c0017;
		@IdRes
		public static final int contentLayout=0x7f0c0018;
		@IdRes
		public static final int cover=0x7f0c0019;
		@IdRes
		public static final int divider=0x7f0c001a;
		/**
		 * empty_layout and error_layout (0x7f0c001b, 0x7f0c001c) and, further down,
		 * progress_layout (0x7f0c0048) are view ids. They are separate from the attribute
		 * constants layout_empty, layout_error and layout_progress, which take 0x7f04000e to
		 * 0x7f040010.
		 */
		@IdRes
		public static final int empty_layout=0x7f0c001b;
		@IdRes
		public static final int error_layout=0x7f0c001c;
		@IdRes
		public static final int ex_header=0x7f0c001d;
		@IdRes
		public static final int fit_center=0x7f0c001e;
		@IdRes
		public static final int fit_end=0x7f0c001f;
		@IdRes
		public static final int fit_start=0x7f0c0020;
		@IdRes
		public static final int fit_xy=0x7f0c0021;
		@IdRes
		public static final int footer=0x7f0c0022;
		/**
		 * This is the first front-prefixed id, 0x7f0c0023. Subtracting 0x1f from any front id
		 * gives its back id: frontImg 0x7f0c0026 minus 0x1f is 0x7f0c0007, backImg.
		 */
		@IdRes
		public static final int frontBottomImg=0x7f0c0023;
		@IdRes
		public static final int frontBottomText=0x7f0c0024;
		@IdRes
		public static final int frontCameraImg=0x7f0c0025;
		@IdRes
		public static final int frontImg=0x7f0c0026;
		@IdRes
		public static final int frontLayout=0x7f0c0027;
		@IdRes
		public static final int frontLoading=0x7f0c0028;
		@IdRes
		public static final int frontStatusText=0x7f0c0029;
		@IdRes
		public static final int grid=0x7f0c002a;
		@IdRes
		public static final int guide_layout=0x7f0c002b;
		@IdRes
		public static final int horizontal=0x7f0c002c;
		@IdRes
		public static final int horizontalScrollView=0x7f0c002d;
		@IdRes
		public static final int image=0x7f0c002e;
		@IdRes
		public static final int image_grid=0x7f0c002f;
		@IdRes
		public static final int imgBg=0x7f0c0030;
		@IdRes
		public static final int imgDelete=0x7f0c0031;
		/**
		 * indicator (0x7f0c0032) and indicatorInside (0x7f0c0033) mirror numIndicator (0x7f0c0042)
		 * and numIndicatorInside (0x7f0c0043), while circleIndicator sits apart at 0x7f0c0016.
		 */
		@IdRes
		public static final int indicator=0x7f0c0032;
		@IdRes
		public static final int indicatorInside=0x7f0c0033;
		/**
		 * insideInset and insideOverlay take 0x7f0c0034 and 0x7f0c0035; outsideInset and
		 * outsideOverlay take 0x7f0c0044 and 0x7f0c0045.
		 */
		@IdRes
		public static final int insideInset=0x7f0c0034;
		@IdRes
		public static final int insideOverlay=0x7f0c0035;
		@IdRes
		public static final int item_tv=0x7f0c0036;
		@IdRes
		public static final int layoutDialog=0x7f0c0037;
		@IdRes
		public static final int leftImageView=0x7f0c0038;
		@IdRes
		public static final int linear=0x7f0c0039;
		@IdRes
		public static final int list_view=0x7f0c003a;
		@IdRes
		public static final int mask=0x7f0c003b;
		@IdRes
		public static final int matrix=0x7f0c003c;
		@IdRes
		public static final int multiply=0x7f0c003d;
		@IdRes
		public static final int name=0x7f0c003e;
		@IdRes
		public static final int none=0x7f0c003f;
		/**
		 * noticeTextView1 and noticeTextView2 are 0x7f0c0040 and 0x7f0c0041, ordered by their
		 * trailing digit.
		 */
		@IdRes
		public static final int noticeTextView1=0x7f0c0040;
		@IdRes
		public static final int noticeTextView2=0x7f0c0041;
		@IdRes
		public static final int numIndicator=0x7f0c0042;
		@IdRes
		public static final int numIndicatorInside=0x7f0c0043;
		@IdRes
		public static final int outsideInset=0x7f0c0044;
		@IdRes
		public static final int outsideOverlay=0x7f0c0045;
		@IdRes
		public static final int pictureContainer=0x7f0c0046;
		@IdRes
		public static final int preview=0x7f0c0047;
		@IdRes
		public static final int progress_layout=0x7f0c0048;
		@IdRes
		public static final int ptr_layout=0x7f0c0049;
		@IdRes
		public static final int restart=0x7f0c004a;
		@IdRes
		public static final int reverse=0x7f0c004b;
		/**
		 * rightImageView (0x7f0c004c) mirrors leftImageView (0x7f0c0038); rightShadowButton
		 * follows at 0x7f0c004d.
		 */
		@IdRes
		public static final int rightImageView=0x7f0c004c;
		@IdRes
		public static final int rightShadowButton=0x7f0c004d;
		@IdRes
		public static final int screen=0x7f0c004e;
		@IdRes
		public static final int selected_iv=0x7f0c004f;
		@IdRes
		public static final int size=0x7f0c0050;
		@IdRes
		public static final int smart=0x7f0c0051;
		/**
		 * src_atop, src_in and src_over take 0x7f0c0052 to 0x7f0c0054, and multiply and screen sit
		 * at 0x7f0c003d and 0x7f0c004e.
		 */
		@IdRes
		public static final int src_atop=0x7f0c0052;
		@IdRes
		public static final int src_in=0x7f0c0053;
		@IdRes
		public static final int src_over=0x7f0c0054;
		@IdRes
		public static final int timeline_area=0x7f0c0055;
		@IdRes
		public static final int titleView=0x7f0c0056;
		@IdRes
		public static final int top=0x7f0c0057;
		@IdRes
		public static final int vertical=0x7f0c0058;
		/**
		 * This is the last id, 0x7f0c0059; its low word 0x59 is 89, the entry count.
		 */
		@IdRes
		public static final int viewSwitcher=0x7f0c0059;
	}

	public static final class string {
		/**
		 * This is the first string id, 2132082689. Adding an entry's zero-based position in this
		 * class gives its value; for example, the second entry, add, is 2132082690.
		 */
		@StringRes
		public static final int account_open_yeb_prompt=2132082689;
		@StringRes
		public static final int add=2132082690;
		@StringRes
		public static final int add_bank_card=2132082691;
		@StringRes
		public static final int agree=2132082692;
		@StringRes
		public static final int agreement_continue=2132082693;
		@StringRes
		public static final int alipay_author_fail=2132082694;
		@StringRes
		public static final int all=2132082695;
		@StringRes
		public static final int answer_gift=2132082696;
		@StringRes
		public static final int apply_time_out_error=2132082697;
		/**
		 * The four auth_tip_dialog strings take 2132082698 to 2132082701, ordered cancel, content,
		 * submit, title by name.
		 */
		@StringRes
		public static final int auth_tip_dialog_cancel=2132082698;
		@StringRes
		public static final int auth_tip_dialog_content=2132082699;
		@StringRes
		public static final int auth_tip_dialog_submit=2132082700;
		@StringRes
		public static final int auth_tip_dialog_title=2132082701;
		@StringRes
		public static final int available_amount=2132082702;
		@StringRes
		public static final int available_cards=2132082703;
		@StringRes
		public static final int back_defautl_text=2132082704;
		/**
		 * Four bank_ strings run from bank_card (2132082705) to bank_limit_list (2132082708);
		 * bankcard_ names follow them because underscore sorts before c.
		 */
		@StringRes
		public static final int bank_card=2132082705;
		@StringRes
		public static final int bank_card_no=2132082706;
		@StringRes
		public static final int bank_card_no_default=2132082707;
		@StringRes
		public static final int bank_limit_list=2132082708;
		@StringRes
		public static final int bankcard_enbale=2132082709;
		@StringRes
		public static final int bankcard_with_num=2132082710;
		@StringRes
		public static final int bankname_default=2132082711;
		@StringRes
		public static final int bonus_title_cash=2132082712;
		/**
		 * The buy-prefixed strings span 2132082713 to 2132082717: buy, buy_checkcode, buy_error,
		 * buy_in and buy_min.
		 */
		@StringRes
		public static final int buy=2132082713;
		@StringRes
		public static final int buy_checkcode=2132082714;
		@StringRes
		public static final int buy_error=2132082715;
		@StringRes
		public static final int buy_in=2132082716;
		@StringRes
		public static final int buy_min=2132082717;
		@StringRes
		public static final int camera=2132082718;
		@StringRes
		public static final int can_not_redeem_channel=2132082719;
		@StringRes
		public static final int can_not_sell_channel=2132082720;
		@StringRes
		public static final int can_not_use=2132082721;
		@StringRes
		public static final int can_use=2132082722;
		/**
		 * cancel (2132082723), cancel_use (2132082724) and cancle (2132082725) are three separate
		 * strings. They sort this way because cancel is a prefix of cancel_use and e precedes l.
		 */
		@StringRes
		public static final int cancel=2132082723;
		@StringRes
		public static final int cancel_use=2132082724;
		@StringRes
		public static final int cancle=2132082725;
		@StringRes
		public static final int cannt_get_rateinfo=2132082726;
		@StringRes
		public static final int card_ineffective_quote=2132082727;
		@StringRes
		public static final int card_need_alipay_auth_intro=2132082728;
		@StringRes
		public static final int card_need_yeb_intro=2132082729;
		@StringRes
		public static final int card_no_open_yeb_alert=2132082730;
		@StringRes
		public static final int card_result_tip=2132082731;
		@StringRes
		public static final int card_tip=2132082732;
		@StringRes
		public static final int cash_gift=2132082733;
		@StringRes
		public static final int cash_keeper_e_fund=2132082734;
		@StringRes
		public static final int cash_title1_answer=2132082735;
		@StringRes
		public static final int cash_title1_direct=2132082736;
		@StringRes
		public static final int certdate_dialog_tip=2132082737;
		@StringRes
		public static final int change_account=2132082738;
		@StringRes
		public static final int change_make_valid=2132082739;
		@StringRes
		public static final int channel_tip=2132082740;
		@StringRes
		public static final int channel_wallet_no_remain_desc=2132082741;
		@StringRes
		public static final int channel_yeb_not_open_desc=2132082742;
		@StringRes
		public static final int check_net_or_open=2132082743;
		@StringRes
		public static final int check_trade_password=2132082744;
		/**
		 * checkcode_error_1 through checkcode_error_3 take 2132082745 to 2132082747, and
		 * checkcode_must6 follows at 2132082748.
		 */
		@StringRes
		public static final int checkcode_error_1=2132082745;
		@StringRes
		public static final int checkcode_error_2=2132082746;
		@StringRes
		public static final int checkcode_error_3=2132082747;
		@StringRes
		public static final int checkcode_must6=2132082748;
		@StringRes
		public static final int checking_please_wait=2132082749;
		@StringRes
		public static final int choice=2132082750;
		@StringRes
		public static final int choose_buy_fund=2132082751;
		@StringRes
		public static final int choose_experience_gold=2132082752;
		@StringRes
		public static final int choose_fund=2132082753;
		@StringRes
		public static final int choose_sell_fund=2132082754;
		@StringRes
		public static final int click_to_add_bank_card=2132082755;
		@StringRes
		public static final int close=2132082756;
		/**
		 * Seven condition_ strings run from condition_no_modify_reason_1 at 2132082757 to
		 * condition_stop at 2132082763.
		 */
		@StringRes
		public static final int condition_no_modify_reason_1=2132082757;
		@StringRes
		public static final int condition_no_modify_reason_2=2132082758;
		@StringRes
		public static final int condition_over_limit=2132082759;
		@StringRes
		public static final int condition_pause=2132082760;
		@StringRes
		public static final int condition_resume=2132082761;
		@StringRes
		public static final int condition_sell_fund_list_quote=2132082762;
		@StringRes
		public static final int condition_stop=2132082763;
		/**
		 * confirm and confirm2 (2132082764, 2132082765) are distinct. confirmation_authorization
		 * and its two longer variants follow at 2132082766 to 2132082768.
		 */
		@StringRes
		public static final int confirm=2132082764;
		@StringRes
		public static final int confirm2=2132082765;
		@StringRes
		public static final int confirmation_authorization=2132082766;
		@StringRes
		public static final int confirmation_authorization_content=2132082767;
		@StringRes
		public static final int confirmation_authorization_info=2132082768;
		@StringRes
		public static final int contact_json=2132082769;
		@StringRes
		public static final int contract_full=2132082770;
		@StringRes
		public static final int contract_part=2132082771;
		@StringRes
		public static final int conversion=2132082772;
		@StringRes
		public static final int conversion_channel_tip=2132082773;
		@StringRes
		public static final int conversion_in=2132082774;
		@StringRes
		public static final int conversion_out=2132082775;
		@StringRes
		public static final int count_down_seconds=2132082776;
		@StringRes
		public static final int customer_service=2132082777;
		@StringRes
		public static final int data_erro=2132082778;
		@StringRes
		public static final int day=2132082779;
		@StringRes
		public static final int deal_channel_tips=2132082780;
		/**
		 * dealnum_toohigh_sell through dealnum_toolow_sell take 2132082781 to 2132082784.
		 * deanlnum_cant_0 comes after them because its fourth letter, n, follows l.
		 */
		@StringRes
		public static final int dealnum_toohigh_sell=2132082781;
		@StringRes
		public static final int dealnum_toolow_buy=2132082782;
		@StringRes
		public static final int dealnum_toolow_remain=2132082783;
		@StringRes
		public static final int dealnum_toolow_sell=2132082784;
		@StringRes
		public static final int deanlnum_cant_0=2132082785;
		@StringRes
		public static final int deduct_zero_rate=2132082786;
		@StringRes
		public static final int defalut_value=2132082787;
		@StringRes
		public static final int dialog_risk_alert_content=2132082788;
		@StringRes
		public static final int digits_num=2132082789;
		@StringRes
		public static final int directed_invest=2132082790;
		/**
		 * Five discount strings take 2132082791 to 2132082795; the discount_mark names precede the
		 * discount_zero names because m sorts before z.
		 */
		@StringRes
		public static final int discount_mark_rate=2132082791;
		@StringRes
		public static final int discount_mark_rate_header_one_key=2132082792;
		@StringRes
		public static final int discount_mark_rate_header_smart=2132082793;
		@StringRes
		public static final int discount_zero_mark_rate_header=2132082794;
		@StringRes
		public static final int discount_zero_mark_rate_header_smart=2132082795;
		@StringRes
		public static final int dividend=2132082796;
		@StringRes
		public static final int dont_use_card=2132082797;
		@StringRes
		public static final int effective=2132082798;
		@StringRes
		public static final int ensure=2132082799;
		@StringRes
		public static final int exit=2132082800;
		@StringRes
		public static final int exit_deal=2132082801;
		@StringRes
		public static final int experience_cash=2132082802;
		@StringRes
		public static final int expiry_date=2132082803;
		@StringRes
		public static final int fast_takeout=2132082804;
		@StringRes
		public static final int fen=2132082805;
		@StringRes
		public static final int finish_get=2132082806;
		@StringRes
		public static final int first_risktest_content=2132082807;
		@StringRes
		public static final int first_risktest_title=2132082808;
		@StringRes
		public static final int forget_psw=2132082809;
		@StringRes
		public static final int forget_psw_txt=2132082810;
		@StringRes
		public static final int freeze_monty=2132082811;
		@StringRes
		public static final int front_defautl_text=2132082812;
		@StringRes
		public static final int fund_hold_notice=2132082813;
		@StringRes
		public static final int fundprivte_subcheckcode_phonetip=2132082814;
		@StringRes
		public static final int gallery=2132082815;
		@StringRes
		public static final int gift_title=2132082816;
		@StringRes
		public static final int give_up=2132082817;
		@StringRes
		public static final int giveup_buy=2132082818;
		@StringRes
		public static final int go_permission_setting=2132082819;
		@StringRes
		public static final int go_recharge=2132082820;
		@StringRes
		public static final int go_risk=2132082821;
		@StringRes
		public static final int go_test=2132082822;
		@StringRes
		public static final int go_to_verify=2132082823;
		@StringRes
		public static final int half=2132082824;
		@StringRes
		public static final int has_newversion=2132082825;
		@StringRes
		public static final int has_no_risk_test=2132082826;
		@StringRes
		public static final int has_upload=2132082827;
		@StringRes
		public static final int high_profit=2132082828;
		@StringRes
		public static final int hour=2132082829;
		@StringRes
		public static final int id_overdue=2132082830;
		@StringRes
		public static final int id_un_approve=2132082831;
		@StringRes
		public static final int image=2132082832;
		@StringRes
		public static final int ineffective=2132082833;
		@StringRes
		public static final int input_appoint_amount=2132082834;
		@StringRes
		public static final int input_buy_num=2132082835;
		@StringRes
		public static final int input_buycheckcode_hint=2132082836;
		@StringRes
		public static final int input_phonenum_label=2132082837;
		@StringRes
		public static final int input_phonenum_notification=2132082838;
		@StringRes
		public static final int input_sms_hint=2132082839;
		@StringRes
		public static final int input_sms_title=2132082840;
		@StringRes
		public static final int input_smscode=2132082841;
		@StringRes
		public static final int interest_days=2132082842;
		@StringRes
		public static final int introduce=2132082843;
		@StringRes
		public static final int invest_product=2132082844;
		@StringRes
		public static final int invest_psw_title=2132082845;
		@StringRes
		public static final int join=2132082846;
		@StringRes
		public static final int know_it=2132082847;
		@StringRes
		public static final int label_loading=2132082848;
		@StringRes
		public static final int load_fail_btn=2132082849;
		@StringRes
		public static final int load_fail_tip=2132082850;
		@StringRes
		public static final int load_more=2132082851;
		@StringRes
		public static final int look_for_detail=2132082852;
		/**
		 * The lottery_card family runs from lottery_card at 2132082853 to lottery_card_unavailable
		 * at 2132082860, eight entries. lotterycard_mismatch follows at 2132082861 because
		 * underscore sorts before c.
		 */
		@StringRes
		public static final int lottery_card=2132082853;
		@StringRes
		public static final int lottery_card_coupon=2132082854;
		@StringRes
		public static final int lottery_card_days=2132082855;
		@StringRes
		public static final int lottery_card_experience_effect_value=2132082856;
		@StringRes
		public static final int lottery_card_experience_max=2132082857;
		@StringRes
		public static final int lottery_card_experience_need_value=2132082858;
		@StringRes
		public static final int lottery_card_has_available=2132082859;
		@StringRes
		public static final int lottery_card_unavailable=2132082860;
		@StringRes
		public static final int lotterycard_mismatch=2132082861;
		/**
		 * Four max_ strings take 2132082862 to 2132082865, and two min_ strings follow at
		 * 2132082866 and 2132082867.
		 */
		@StringRes
		public static final int max_cash=2132082862;
		@StringRes
		public static final int max_convert_amount=2132082863;
		@StringRes
		public static final int max_sell_amount=2132082864;
		@StringRes
		public static final int max_take_amount=2132082865;
		@StringRes
		public static final int min_buy_amount=2132082866;
		@StringRes
		public static final int min_deposit_amount=2132082867;
		@StringRes
		public static final int minute=2132082868;
		@StringRes
		public static final int modify_invest_error_dialog_title=2132082869;
		@StringRes
		public static final int more_detail=2132082870;
		@StringRes
		public static final int need_private_fundcode=2132082871;
		@StringRes
		public static final int net_error=2132082872;
		@StringRes
		public static final int new_gray_version=2132082873;
		@StringRes
		public static final int new_tv=2132082874;
		@StringRes
		public static final int next_step=2132082875;
		@StringRes
		public static final int next_time=2132082876;
		@StringRes
		public static final int next_time_1=2132082877;
		@StringRes
		public static final int no_available_experience_gold_now=2132082878;
		@StringRes
		public static final int no_data_nofiication=2132082879;
		@StringRes
		public static final int no_intrest=2132082880;
		@StringRes
		public static final int no_lottery_cards=2132082881;
		@StringRes
		public static final int no_open_yeb_alert=2132082882;
		@StringRes
		public static final int no_region=2132082883;
		@StringRes
		public static final int no_sign=2132082884;
		@StringRes
		public static final int no_total_profit=2132082885;
		@StringRes
		public static final int no_yuebao_title=2132082886;
		/**
		 * Five ocr_ strings take 2132082887 to 2132082891. Uppercase L in the _Login names places
		 * each one just ahead of its matching _trade name.
		 */
		@StringRes
		public static final int ocr_check_fail_alert=2132082887;
		@StringRes
		public static final int ocr_check_fail_content_Login=2132082888;
		@StringRes
		public static final int ocr_check_fail_content_trade=2132082889;
		@StringRes
		public static final int ocr_not_upload_content_Login=2132082890;
		@StringRes
		public static final int ocr_not_upload_content_trade=2132082891;
		@StringRes
		public static final int ok=2132082892;
		@StringRes
		public static final int old_risk_test=2132082893;
		@StringRes
		public static final int one_key_bug=2132082894;
		@StringRes
		public static final int open_account=2132082895;
		@StringRes
		public static final int open_box=2132082896;
		@StringRes
		public static final int open_camerapermission_request=2132082897;
		@StringRes
		public static final int open_phonepermission_request=2132082898;
		@StringRes
		public static final int other=2132082899;
		@StringRes
		public static final int other_channel_tips=2132082900;
		/**
		 * The five other_hold_ strings span 2132082901 to 2132082905.
		 */
		@StringRes
		public static final int other_hold_fen=2132082901;
		@StringRes
		public static final int other_hold_fen_conversion=2132082902;
		@StringRes
		public static final int other_hold_huobi=2132082903;
		@StringRes
		public static final int other_hold_jin_conversion=2132082904;
		@StringRes
		public static final int other_hold_thwallet=2132082905;
		@StringRes
		public static final int overdue_risk_test=2132082906;
		@StringRes
		public static final int params_error=2132082907;
		@StringRes
		public static final int pay=2132082908;
		@StringRes
		public static final int pay_amount_yuan=2132082909;
		@StringRes
		public static final int pay_fund=2132082910;
		@StringRes
		public static final int pay_success=2132082911;
		@StringRes
		public static final int percent_sign_suffix=2132082912;
		@StringRes
		public static final int personinfo_dialog_cancle=2132082913;
		@StringRes
		public static final int personinfo_dialog_confirm=2132082914;
		@StringRes
		public static final int personinfo_dialog_tip=2132082915;
		@StringRes
		public static final int personinfo_dialog_title=2132082916;
		@StringRes
		public static final int phone_number=2132082917;
		@StringRes
		public static final int please_bind_card=2132082918;
		@StringRes
		public static final int please_choice=2132082919;
		/**
		 * Nine please_input_ strings run from please_input_belongRegion at 2132082920 to
		 * please_input_thfundclient_deal_psw at 2132082928.
		 */
		@StringRes
		public static final int please_input_belongRegion=2132082920;
		@StringRes
		public static final int please_input_correct_deal_psw=2132082921;
		@StringRes
		public static final int please_input_correct_phone=2132082922;
		@StringRes
		public static final int please_input_correct_sms_code=2132082923;
		@StringRes
		public static final int please_input_deal_psw=2132082924;
		@StringRes
		public static final int please_input_deal_psw_verifyid=2132082925;
		@StringRes
		public static final int please_input_phone=2132082926;
		@StringRes
		public static final int please_input_sms_code=2132082927;
		@StringRes
		public static final int please_input_thfundclient_deal_psw=2132082928;
		@StringRes
		public static final int please_sign=2132082929;
		@StringRes
		public static final int product_contract=2132082930;
		@StringRes
		public static final int profit=2132082931;
		@StringRes
		public static final int profit_invest=2132082932;
		@StringRes
		public static final int profit_invest_error_dialog_title=2132082933;
		@StringRes
		public static final int profit_invest_withbrackets=2132082934;
		@StringRes
		public static final int profit_sell_out=2132082935;
		@StringRes
		public static final int promise_protocol=2132082936;
		@StringRes
		public static final int quarter=2132082937;
		@StringRes
		public static final int quit_deal=2132082938;
		@StringRes
		public static final int real_name_authentication=2132082939;
		@StringRes
		public static final int recharge_now=2132082940;
		@StringRes
		public static final int recharge_to_yeb=2132082941;
		@StringRes
		public static final int redeem_channel_tip=2132082942;
		/**
		 * refresh_bottom_hint names (2132082943, 2132082944) and refresh_header_hint names
		 * (2132082946 to 2132082948) bracket refresh_deal at 2132082945, since d falls between b
		 * and h.
		 */
		@StringRes
		public static final int refresh_bottom_hint_loading=2132082943;
		@StringRes
		public static final int refresh_bottom_hint_no_more=2132082944;
		@StringRes
		public static final int refresh_deal=2132082945;
		@StringRes
		public static final int refresh_header_hint_loading=2132082946;
		@StringRes
		public static final int refresh_header_hint_normal=2132082947;
		@StringRes
		public static final int refresh_header_hint_ready=2132082948;
		@StringRes
		public static final int reload=2132082949;
		@StringRes
		public static final int remain_balance=2132082950;
		@StringRes
		public static final int remain_not_enough_amount=2132082951;
		@StringRes
		public static final int remaining_not_available=2132082952;
		@StringRes
		public static final int remaining_yuan=2132082953;
		@StringRes
		public static final int remind=2132082954;
		@StringRes
		public static final int remind_me_later=2132082955;
		@StringRes
		public static final int request_bank_card_error=2132082956;
		@StringRes
		public static final int request_camera_permission_go_setting=2132082957;
		@StringRes
		public static final int request_permisstion_fail=2132082958;
		@StringRes
		public static final int resend=2132082959;
		@StringRes
		public static final int resend_sms=2132082960;
		@StringRes
		public static final int resume_deal=2132082961;
		@StringRes
		public static final int review_again=2132082962;
		/**
		 * risk_dialog_tips1 and risk_dialog_tips2 (2132082963, 2132082964) come before
		 * risktest_overdue_content because underscore sorts before t.
		 */
		@StringRes
		public static final int risk_dialog_tips1=2132082963;
		@StringRes
		public static final int risk_dialog_tips2=2132082964;
		@StringRes
		public static final int risktest_overdue_content=2132082965;
		@StringRes
		public static final int risktest_overdue_title=2132082966;
		@StringRes
		public static final int risktype_notmatch_consertive_content=2132082967;
		@StringRes
		public static final int risktype_notmatch_content=2132082968;
		@StringRes
		public static final int risktype_notmatch_title=2132082969;
		@StringRes
		public static final int second=2132082970;
		@StringRes
		public static final int see_gift=2132082971;
		@StringRes
		public static final int see_strategy=2132082972;
		@StringRes
		public static final int select_bankcard=2132082973;
		@StringRes
		public static final int select_conversion_channel=2132082974;
		@StringRes
		public static final int select_fund_bottom_quote=2132082975;
		@StringRes
		public static final int select_payment=2132082976;
		@StringRes
		public static final int select_payment_account=2132082977;
		@StringRes
		public static final int select_redeem_channel=2132082978;
		@StringRes
		public static final int select_sell_channel=2132082979;
		@StringRes
		public static final int sell=2132082980;
		@StringRes
		public static final int sell_amount=2132082981;
		@StringRes
		public static final int sell_amount_fen=2132082982;
		@StringRes
		public static final int sell_min=2132082983;
		@StringRes
		public static final int server_error=2132082984;
		@StringRes
		public static final int set_deal_psw_tips=2132082985;
		@StringRes
		public static final int set_right_now=2132082986;
		@StringRes
		public static final int set_trade_pwd_alert=2132082987;
		@StringRes
		public static final int set_trade_pwd_title=2132082988;
		@StringRes
		public static final int seven_day=2132082989;
		@StringRes
		public static final int sign=2132082990;
		@StringRes
		public static final int sign_fail=2132082991;
		@StringRes
		public static final int sign_yeb_fail=2132082992;
		@StringRes
		public static final int sign_yeb_not_auth_alert=2132082993;
		@StringRes
		public static final int sign_yuan_prefix=2132082994;
		@StringRes
		public static final int signing_protocol=2132082995;
		@StringRes
		public static final int signing_protocol_order_sign_tip=2132082996;
		@StringRes
		public static final int smart_invest_withbrackets=2132082997;
		@StringRes
		public static final int smart_min_invest_amount=2132082998;
		@StringRes
		public static final int smartdirect_invest=2132082999;
		@StringRes
		public static final int smartdirect_sell_out=2132083000;
		@StringRes
		public static final int srl_component_falsify=2132083001;
		@StringRes
		public static final int srl_content_empty=2132083002;
		/**
		 * Three state_ strings take 2132083003 to 2132083005.
		 */
		@StringRes
		public static final int state_click_refresh=2132083003;
		@StringRes
		public static final int state_empty_default=2132083004;
		@StringRes
		public static final int state_net_error=2132083005;
		@StringRes
		public static final int strategy=2132083006;
		@StringRes
		public static final int submit=2132083007;
		@StringRes
		public static final int supplement_right_now=2132083008;
		@StringRes
		public static final int suspended_deal=2132083009;
		@StringRes
		public static final int take_amount_fen=2132083010;
		@StringRes
		public static final int take_out=2132083011;
		@StringRes
		public static final int target_fund_change=2132083012;
		@StringRes
		public static final int tax_info_alert_title=2132083013;
		@StringRes
		public static final int taxinfo_dialog_tip=2132083014;
		@StringRes
		public static final int third=2132083015;
		@StringRes
		public static final int time_out_error=2132083016;
		@StringRes
		public static final int total_value=2132083017;
		@StringRes
		public static final int totalprofit=2132083018;
		@StringRes
		public static final int trade_account=2132083019;
		@StringRes
		public static final int trade_product=2132083020;
		@StringRes
		public static final int trade_psw_tips=2132083021;
		@StringRes
		public static final int transaction_record=2132083022;
		@StringRes
		public static final int turn_in_fund=2132083023;
		@StringRes
		public static final int txt_footer_supportbank=2132083024;
		/**
		 * Six unbind_ strings take 2132083025 to 2132083030; the bank_ and bankcard_ names come
		 * before the yeb_ names.
		 */
		@StringRes
		public static final int unbind_bank_card=2132083025;
		@StringRes
		public static final int unbind_bankcard_dialog_content=2132083026;
		@StringRes
		public static final int unbind_bankcard_dialog_title=2132083027;
		@StringRes
		public static final int unbind_bankcard_success=2132083028;
		@StringRes
		public static final int unbind_yeb_dialog_content=2132083029;
		@StringRes
		public static final int unbind_yeb_dialog_title=2132083030;
		@StringRes
		public static final int unit_fen=2132083031;
		@StringRes
		public static final int unit_yuan=2132083032;
		@StringRes
		public static final int unknown=2132083033;
		@StringRes
		public static final int update=2132083034;
		@StringRes
		public static final int update_now=2132083035;
		@StringRes
		public static final int update_now_1=2132083036;
		@StringRes
		public static final int update_remind_content=2132083037;
		@StringRes
		public static final int update_remind_title=2132083038;
		/**
		 * upload_again through upload_right_now take 2132083039 to 2132083044. uploading and
		 * uploading_error follow at 2132083045 and 2132083046 because underscore sorts before i.
		 */
		@StringRes
		public static final int upload_again=2132083039;
		@StringRes
		public static final int upload_back_error=2132083040;
		@StringRes
		public static final int upload_front_error=2132083041;
		@StringRes
		public static final int upload_id_date_invalid=2132083042;
		@StringRes
		public static final int upload_id_error=2132083043;
		@StringRes
		public static final int upload_right_now=2132083044;
		@StringRes
		public static final int uploading=2132083045;
		@StringRes
		public static final int uploading_error=2132083046;
		@StringRes
		public static final int use_introduce=2132083047;
		@StringRes
		public static final int user_auth=2132083048;
		@StringRes
		public static final int wanfen=2132083049;
		@StringRes
		public static final int warm_prompt=2132083050;
		@StringRes
		public static final int what_is_yeb=2132083051;
		/**
		 * Six xlistview strings take 2132083052 to 2132083057, with the footer names ahead of the
		 * header names.
		 */
		@StringRes
		public static final int xlistview_footer_hint_normal=2132083052;
		@StringRes
		public static final int xlistview_footer_hint_ready=2132083053;
		@StringRes
		public static final int xlistview_header_hint_loading=2132083054;
		@StringRes
		public static final int xlistview_header_hint_normal=2132083055;
		@StringRes
		public static final int xlistview_header_hint_ready=2132083056;
		@StringRes
		public static final int xlistview_header_last_time=2132083057;
		@StringRes
		public static final int yeb_intro=2132083058;
		@StringRes
		public static final int yeb_mark_rate=2132083059;
		@StringRes
		public static final int yeb_userauth_tip=2132083060;
		@StringRes
		public static final int yuan=2132083061;
		@StringRes
		public static final int yue_e_bao=2132083062;
		@StringRes
		public static final int yue_not_enoungh=2132083063;
		@StringRes
		public static final int yuebao_label=2132083064;
		/**
		 * This is the last string id, 2132083065, which is the first value 2132082689 plus 376.
		 * That matches the 377 entries and the hex form 0x7f150179.
		 */
		@StringRes
		public static final int zero_mark_rate=2132083065;
	}
}
