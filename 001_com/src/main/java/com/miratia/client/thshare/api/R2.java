/*
 * Maps each of this module's string, view id, drawable, dimension and color names to an int
 * constant, with one nested class per resource type. R has the same names plus a layout group, but
 * different values, so code must read an id from the class it was built against: R.id.icon and
 * R2.id.icon are different ints. No code runs here; every member is a static final int that
 * callers only read.
 */
package com.miratia.client.thshare.api;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * @hide
 */
public final class R2 {
	/**
	 * Text resource ids. Each field is a constant variable set from a literal, so javac copies its
	 * value into every class that reads it, and a class compiled against other values keeps using
	 * them until it is recompiled.
	 */
	public static final class string {
		/**
		 * StringRes lets lint warn when a value from another group is passed where a string id is
		 * expected; it has no effect at runtime.
		 */
		@StringRes
		public static final int app_share = 0x7f150001;
		@StringRes
		public static final int app_share_dialog_label = 0x7f150002;
		@StringRes
		public static final int back = 0x7f150003;
		@StringRes
		public static final int cancel = 0x7f150004;
		@StringRes
		public static final int click_refresh = 0x7f150005;
		@StringRes
		public static final int invitation_share_data_source = 0x7f150006;
		@StringRes
		public static final int local = 0x7f150007;
		@StringRes
		public static final int qq = 0x7f150008;
		@StringRes
		public static final int qzone = 0x7f150009;
		@StringRes
		public static final int save_picture = 0x7f15000a;
		@StringRes
		public static final int share_cancel = 0x7f15000b;
		@StringRes
		public static final int share_fail = 0x7f15000c;
		@StringRes
		public static final int share_info = 0x7f15000d;
		@StringRes
		public static final int share_save_failed = 0x7f15000e;
		@StringRes
		public static final int share_save_succeed = 0x7f15000f;
		@StringRes
		public static final int share_service_uninstall_qq = 0x7f150010;
		@StringRes
		public static final int share_service_uninstall_sms = 0x7f150011;
		@StringRes
		public static final int share_service_uninstall_wechat = 0x7f150012;
		@StringRes
		public static final int share_service_uninstall_weibo = 0x7f150013;
		@StringRes
		public static final int share_success = 0x7f150014;
		@StringRes
		public static final int sms = 0x7f150015;
		@StringRes
		public static final int timeline = 0x7f150016;
		@StringRes
		public static final int vista_share_title = 0x7f150017;
		@StringRes
		public static final int wait_moment = 0x7f150018;
		@StringRes
		public static final int weibo = 0x7f150019;
		@StringRes
		public static final int wx = 0x7f15001a;
		/**
		 * The group has twenty-seven string ids, the same twenty-seven names as R.string, with
		 * values rising by one in alphabetical order of the names.
		 */
		@StringRes
		public static final int wx_timeline = 0x7f15001b;
	}
	/**
	 * View ids, numbered in alphabetical order of their names. In R.id, titleTextView has the
	 * lowest value, while here it has the highest, so the two sets cannot be matched by position
	 * or by offset.
	 */
	public static final class id {
		/**
		 * IdRes marks the value as a view id, the kind findViewById takes.
		 */
		@IdRes
		public static final int avatarImageView = 0x7f0c0001;
		@IdRes
		public static final int avatarLayout = 0x7f0c0002;
		@IdRes
		public static final int back_tv = 0x7f0c0003;
		@IdRes
		public static final int bgImageView = 0x7f0c0004;
		@IdRes
		public static final int btn_cancel = 0x7f0c0005;
		@IdRes
		public static final int contentTextView = 0x7f0c0006;
		@IdRes
		public static final int content_layout = 0x7f0c0007;
		@IdRes
		public static final int dialogLabelTextView = 0x7f0c0008;
		@IdRes
		public static final int dialog_position = 0x7f0c0009;
		@IdRes
		public static final int error_action_container = 0x7f0c000a;
		@IdRes
		public static final int error_view = 0x7f0c000b;
		@IdRes
		public static final int icon = 0x7f0c000c;
		@IdRes
		public static final int iconImageView = 0x7f0c000d;
		@IdRes
		public static final int imgBack = 0x7f0c000e;
		@IdRes
		public static final int labelTextView = 0x7f0c000f;
		@IdRes
		public static final int nameTextView = 0x7f0c0010;
		@IdRes
		public static final int qrCodeImageView = 0x7f0c0011;
		@IdRes
		public static final int recyclerView = 0x7f0c0012;
		@IdRes
		public static final int shareDialogLayout = 0x7f0c0013;
		@IdRes
		public static final int shareInfoBtn = 0x7f0c0014;
		@IdRes
		public static final int share_content_container = 0x7f0c0015;
		@IdRes
		public static final int share_content_layout = 0x7f0c0016;
		@IdRes
		public static final int text = 0x7f0c0017;
		/**
		 * Last of the twenty-four view ids, the same count as in R.id.
		 */
		@IdRes
		public static final int titleTextView = 0x7f0c0018;
	}
	/**
	 * Drawable ids for share icons, avatars, backgrounds and the error image; each is the kind of
	 * id ImageView.setImageResource takes.
	 */
	public static final class drawable {
		@DrawableRes
		public static final int app_share_avatar_bg = 0x7f090001;
		@DrawableRes
		public static final int app_share_bg = 0x7f090002;
		@DrawableRes
		public static final int app_share_down = 0x7f090003;
		@DrawableRes
		public static final int app_share_logo = 0x7f090004;
		@DrawableRes
		public static final int app_share_moments = 0x7f090005;
		@DrawableRes
		public static final int app_share_qq = 0x7f090006;
		@DrawableRes
		public static final int app_share_wechat = 0x7f090007;
		@DrawableRes
		public static final int back_gray_icon = 0x7f090008;
		@DrawableRes
		public static final int border_corners_light_golden = 0x7f090009;
		@DrawableRes
		public static final int ic_avatar_default = 0x7f09000a;
		@DrawableRes
		public static final int ic_avatar_female = 0x7f09000b;
		@DrawableRes
		public static final int ic_avatar_male = 0x7f09000c;
		@DrawableRes
		public static final int ic_error = 0x7f09000d;
		@DrawableRes
		public static final int ic_invitation_share_local = 0x7f09000e;
		@DrawableRes
		public static final int icon_share_default = 0x7f09000f;
		@DrawableRes
		public static final int icon_share_qq = 0x7f090010;
		@DrawableRes
		public static final int icon_share_qzone = 0x7f090011;
		@DrawableRes
		public static final int icon_share_sms = 0x7f090012;
		@DrawableRes
		public static final int icon_share_weibo = 0x7f090013;
		@DrawableRes
		public static final int icon_share_wx = 0x7f090014;
		@DrawableRes
		public static final int icon_share_wx_timeline = 0x7f090015;
		/**
		 * Twenty-two drawable ids in all, matching R.drawable by name.
		 */
		@DrawableRes
		public static final int launcher_icon_share = 0x7f090016;
	}
	/**
	 * Dimension ids. The int names a resource and is not a size, so a pixel value has to be looked
	 * up through Resources, for example with getDimensionPixelSize, before it is used.
	 */
	public static final class dimen {
		/**
		 * DimenRes and the other type annotations here are read by lint checks and not by the
		 * running app.
		 */
		@DimenRes
		public static final int actionbar_size = 0x7f080001;
		@DimenRes
		public static final int back_icon_size = 0x7f080002;
		@DimenRes
		public static final int divider_height = 0x7f080003;
		@DimenRes
		public static final int margin_12 = 0x7f080004;
		@DimenRes
		public static final int margin_16 = 0x7f080005;
		@DimenRes
		public static final int margin_24 = 0x7f080006;
		@DimenRes
		public static final int margin_32 = 0x7f080007;
		@DimenRes
		public static final int margin_48 = 0x7f080008;
		@DimenRes
		public static final int margin_6 = 0x7f080009;
		@DimenRes
		public static final int padding_8 = 0x7f08000a;
		@DimenRes
		public static final int primary_large = 0x7f08000b;
		@DimenRes
		public static final int primary_middle = 0x7f08000c;
		@DimenRes
		public static final int primary_small = 0x7f08000d;
		@DimenRes
		public static final int primary_xsmall = 0x7f08000e;
		@DimenRes
		public static final int secondary_large = 0x7f08000f;
		@DimenRes
		public static final int secondary_middle = 0x7f080010;
		@DimenRes
		public static final int textsize_middle = 0x7f080011;
		@DimenRes
		public static final int textsize_small = 0x7f080012;
		@DimenRes
		public static final int textsize_xsmall = 0x7f080013;
		@DimenRes
		public static final int textsize_xxsmall = 0x7f080014;
		@DimenRes
		public static final int unimportant_middle = 0x7f080015;
		@DimenRes
		public static final int unimportant_small = 0x7f080016;
	}
	/**
	 * Color ids. As with the dimensions, each int names a resource and is not an ARGB value, so it
	 * must be resolved through Resources or ContextCompat before anything is drawn with it.
	 */
	public static final class color {
		@ColorRes
		public static final int accent = 0x7f060001;
		@ColorRes
		public static final int background = 0x7f060002;
		@ColorRes
		public static final int background_label = 0x7f060003;
		@ColorRes
		public static final int black_text = 0x7f060004;
		@ColorRes
		public static final int btn_bg = 0x7f060005;
		@ColorRes
		public static final int btn_text = 0x7f060006;
		@ColorRes
		public static final int divider = 0x7f060007;
		@ColorRes
		public static final int divider_bottom = 0x7f060008;
		@ColorRes
		public static final int gray_text = 0x7f060009;
		@ColorRes
		public static final int icons = 0x7f06000a;
		@ColorRes
		public static final int light_golden = 0x7f06000b;
		@ColorRes
		public static final int linechart_linecolor = 0x7f06000c;
		@ColorRes
		public static final int lottery_card_bg = 0x7f06000d;
		@ColorRes
		public static final int newuser_gift_bg = 0x7f06000e;
		@ColorRes
		public static final int newuser_gift_text = 0x7f06000f;
		@ColorRes
		public static final int notice_bg = 0x7f060010;
		@ColorRes
		public static final int primary = 0x7f060011;
		@ColorRes
		public static final int primary_light = 0x7f060012;
		@ColorRes
		public static final int text_bg = 0x7f060013;
		@ColorRes
		public static final int text_fall = 0x7f060014;
		@ColorRes
		public static final int text_label = 0x7f060015;
		@ColorRes
		public static final int text_primary = 0x7f060016;
		@ColorRes
		public static final int text_rise = 0x7f060017;
		@ColorRes
		public static final int text_secondary = 0x7f060018;
		@ColorRes
		public static final int text_secondary_light = 0x7f060019;
		@ColorRes
		public static final int white = 0x7f06001a;
	}
}
