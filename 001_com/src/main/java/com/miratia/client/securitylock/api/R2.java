/*
 * Resource identifiers for strings, view ids, drawables, dimensions and colours, held as public
 * static final int constants in nested classes named like those in R. Each constant carries the
 * Android support annotation for its resource type, so lint can flag an id passed where another
 * type is expected. The values differ from R's for the same names, and R2 has fewer names: it has
 * no layout class, and the strings, ids and drawable that R lists after welcome_back, title_tv and
 * ic_link_arrow_right are absent. Code should read one class consistently.
 */
package com.miratia.client.securitylock.api;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Every member is a static final int set from a literal, so it is a compile-time constant that
 * Java inlines into callers, which must be rebuilt if a value here changes.
 */
public final class R2 {

	/**
	 * String ids in the same order as R.string up to welcome_back, with consecutive values, so a
	 * new entry needs a value not already taken.
	 */
	public static final class string {

		@StringRes
		public static final int dialog_finger_print_change_msg = 2132082689;

		@StringRes
		public static final int dialog_forget_gesture_lock_bind_mobile_msg = 2132082690;

		@StringRes
		public static final int dialog_gesture_lock_cancel = 2132082691;

		@StringRes
		public static final int dialog_gesture_lock_confirm = 2132082692;

		@StringRes
		public static final int dialog_gesture_lock_msg = 2132082693;

		@StringRes
		public static final int dialog_verify_trans_boundary_cancel = 2132082694;

		@StringRes
		public static final int dialog_verify_trans_boundary_confirm = 2132082695;

		@StringRes
		public static final int dialog_verify_trans_boundary_confirm_finger_print = 2132082696;

		@StringRes
		public static final int dialog_verify_trans_boundary_confirm_without_password = 2132082697;

		@StringRes
		public static final int dialog_verify_trans_boundary_msg_finger_print = 2132082698;

		@StringRes
		public static final int dialog_verify_trans_boundary_msg_gesture_lock_with_password = 2132082699;

		@StringRes
		public static final int dialog_verify_trans_boundary_msg_gesture_lock_without_password = 2132082700;

		@StringRes
		public static final int finger_print_close_succeed = 2132082701;

		@StringRes
		public static final int finger_print_not_match = 2132082702;

		@StringRes
		public static final int finger_print_open_succeed = 2132082703;

		@StringRes
		public static final int finger_print_tip_change = 2132082704;

		@StringRes
		public static final int finger_print_tip_error = 2132082705;

		@StringRes
		public static final int forget_gesture_password = 2132082706;

		@StringRes
		public static final int function_open = 2132082707;

		@StringRes
		public static final int function_shutdown = 2132082708;

		@StringRes
		public static final int gesture_lock_reset = 2132082709;

		@StringRes
		public static final int gesture_lock_tip_close = 2132082710;

		@StringRes
		public static final int gesture_lock_tip_error = 2132082711;

		@StringRes
		public static final int gesture_lock_tip_input_error_twice = 2132082712;


		@StringRes
		public static final int gesture_lock_tip_input_min_point = 2132082713;


		@StringRes
		public static final int gesture_lock_tip_please_input_again = 2132082714;


		@StringRes
		public static final int gesture_lock_title_close = 2132082715;


		@StringRes
		public static final int gesture_lock_title_open = 2132082716;

		@StringRes
		public static final int gesture_lock_title_please_input_again = 2132082717;

		@StringRes
		public static final int or = 2132082718;

		@StringRes
		public static final int please_set_deal_password = 2132082719;
		@StringRes
		public static final int validate_fingerprint_tip = 2132082720;

		@StringRes
		public static final int validate_login = 2132082721;
		@StringRes
		public static final int welcome_back = 2132082722;


	}

	/**
	 * Unlike R.id, where finger_print_iv has the lowest value, these values ascend in alphabetical
	 * order of name, so the two classes cannot be matched by position.
	 */
	public static final class id {

		@IdRes
		public static final int back_iv = 2131492865;
		@IdRes
		public static final int finger_print_disable_iv = 2131492866;
		@IdRes
		public static final int finger_print_iv = 2131492867;
		@IdRes
		public static final int fingerprint_view = 2131492868;
		@IdRes
		public static final int forget_tv = 2131492869;
		@IdRes
		public static final int gesture_lock_display_view = 2131492870;
		@IdRes
		public static final int gesture_lock_view = 2131492871;
		@IdRes
		public static final int login_tv = 2131492872;
		@IdRes
		public static final int or_tv = 2131492873;
		@IdRes
		public static final int reset_tv = 2131492874;
		@IdRes
		public static final int subtitle_tv = 2131492875;
		@IdRes
		public static final int title_tv = 2131492876;
	}

	/**
	 * The five names match the first five in R.drawable. login_edit_del_ic has no entry here and
	 * is only available through R.
	 */
	public static final class drawable {

		@DrawableRes
		public static final int ic_back_black = 2131296257;
		@DrawableRes
		public static final int ic_finger_print = 2131296258;
		@DrawableRes
		public static final int ic_finger_print_gray = 2131296259;
		@DrawableRes
		public static final int ic_forbidden = 2131296260;
		@DrawableRes
		public static final int ic_link_arrow_right = 2131296261;
	}

	/**
	 * The same eighteen names as R.dimen, in the same order.
	 */
	public static final class dimen {

		@DimenRes
		public static final int actionbar_size = 2131230721;
		@DimenRes
		public static final int back_icon_size = 2131230722;
		@DimenRes
		public static final int margin_12 = 2131230723;
		@DimenRes
		public static final int margin_16 = 2131230724;
		@DimenRes
		public static final int margin_24 = 2131230725;
		@DimenRes
		public static final int margin_32 = 2131230726;
		@DimenRes
		public static final int margin_8 = 2131230727;
		@DimenRes
		public static final int primary_large = 2131230728;
		@DimenRes
		public static final int primary_middle = 2131230729;
		@DimenRes
		public static final int primary_small = 2131230730;
		@DimenRes
		public static final int secondary_large = 2131230731;
		@DimenRes
		public static final int secondary_middle = 2131230732;
		@DimenRes
		public static final int textsize_middle = 2131230733;
		@DimenRes
		public static final int textsize_small = 2131230734;
		@DimenRes
		public static final int textsize_xlarge_24dp = 2131230735;
		@DimenRes
		public static final int textsize_xsmall = 2131230736;
		@DimenRes
		public static final int unimportant_middle = 2131230737;
		@DimenRes
		public static final int unimportant_small = 2131230738;
	}

	public static final class color {

		@ColorRes
		public static final int accent = 2131099649;
		@ColorRes
		public static final int background = 2131099650;
		@ColorRes
		public static final int background_label = 2131099651;
		@ColorRes
		public static final int colorErrorLight = 2131099652;
		@ColorRes
		public static final int divider = 2131099653;
		@ColorRes
		public static final int divider_bottom = 2131099654;
		@ColorRes
		public static final int gesture_select = 2131099655;
		@ColorRes
		public static final int icons = 2131099656;
		@ColorRes
		public static final int primary = 2131099657;
		@ColorRes
		public static final int text_bg = 2131099658;
		@ColorRes
		public static final int text_fall = 2131099659;
		@ColorRes
		public static final int text_label = 2131099660;
		@ColorRes
		public static final int text_primary = 2131099661;
		@ColorRes
		public static final int text_rise = 2131099662;
		@ColorRes
		public static final int text_secondary = 2131099663;
		@ColorRes
		public static final int text_secondary_light = 2131099664;
		@ColorRes
		public static final int white = 2131099665;
	}
}
