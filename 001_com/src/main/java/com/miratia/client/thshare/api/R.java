package com.miratia.client.thshare.api;

public final class R {
	public static final class string {
		public static final int app_share = 0x4b060000;
		public static final int app_share_dialog_label = 0x4b060001;
		public static final int back = 0x4b060002;
		public static final int cancel = 0x4b060003;
		public static final int click_refresh = 0x4b060004;
		public static final int invitation_share_data_source = 0x4b060005;
		public static final int local = 0x4b060006;
		public static final int qq = 0x4b060007;
		public static final int qzone = 0x4b060008;
		public static final int save_picture = 0x4b060009;
		public static final int share_cancel = 0x4b06000a;
		public static final int share_fail = 0x4b06000b;
		public static final int share_info = 0x4b06000c;
		public static final int share_save_failed = 0x4b06000d;
		public static final int share_save_succeed = 0x4b06000e;
		public static final int share_service_uninstall_qq = 0x4b06000f;
		public static final int share_service_uninstall_sms = 0x4b060010;
		public static final int share_service_uninstall_wechat = 0x4b060011;
		public static final int share_service_uninstall_weibo = 0x4b060012;
		public static final int share_success = 0x4b060013;
		public static final int sms = 0x4b060014;
		public static final int timeline = 0x4b060015;
		public static final int vista_share_title = 0x4b060016;
		public static final int wait_moment = 0x4b060017;
		public static final int weibo = 0x4b060018;
		public static final int wx = 0x4b060019;
		public static final int wx_timeline = 0x4b06001a;
	}
	public static final class layout {
		public static final int activity_invitation_share = 0x4b030000;
		public static final int item_app_share = 0x4b030001;
		public static final int item_share_channel = 0x4b030002;
		public static final int layout_share_bottom_dialog = 0x4b030003;
	}
	public static final class id {
		public static final int avatarImageView = 0x4b07000a;
		public static final int avatarLayout = 0x4b070009;
		public static final int back_tv = 0x4b070004;
		public static final int bgImageView = 0x4b070008;
		public static final int btn_cancel = 0x4b070017;
		public static final int contentTextView = 0x4b07000d;
		public static final int content_layout = 0x4b070005;
		public static final int dialogLabelTextView = 0x4b070010;
		public static final int dialog_position = 0x4b07000e;
		public static final int error_action_container = 0x4b070003;
		public static final int error_view = 0x4b070002;
		public static final int icon = 0x4b070015;
		public static final int iconImageView = 0x4b070013;
		public static final int imgBack = 0x4b070001;
		public static final int labelTextView = 0x4b070014;
		public static final int nameTextView = 0x4b07000b;
		public static final int qrCodeImageView = 0x4b07000c;
		public static final int recyclerView = 0x4b070011;
		public static final int shareDialogLayout = 0x4b07000f;
		public static final int shareInfoBtn = 0x4b070012;
		public static final int share_content_container = 0x4b070007;
		public static final int share_content_layout = 0x4b070006;
		public static final int text = 0x4b070016;
		public static final int titleTextView = 0x4b070000;
	}
	public static final class drawable {
		public static final int app_share_avatar_bg = 0x4b020000;
		public static final int app_share_bg = 0x4b020001;
		public static final int app_share_down = 0x4b020002;
		public static final int app_share_logo = 0x4b020003;
		public static final int app_share_moments = 0x4b020004;
		public static final int app_share_qq = 0x4b020005;
		public static final int app_share_wechat = 0x4b020006;
		public static final int back_gray_icon = 0x4b020007;
		public static final int border_corners_light_golden = 0x4b020008;
		public static final int ic_avatar_default = 0x4b020009;
		public static final int ic_avatar_female = 0x4b02000a;
		public static final int ic_avatar_male = 0x4b02000b;
		public static final int ic_error = 0x4b02000c;
		public static final int ic_invitation_share_local = 0x4b02000d;
		public static final int icon_share_default = 0x4b02000e;
		public static final int icon_share_qq = 0x4b02000f;
		public static final int icon_share_qzone = 0x4b020010;
		public static final int icon_share_sms = 0x4b020011;
		public static final int icon_share_weibo = 0x4b020012;
		public static final int icon_share_wx = 0x4b020013;
		public static final int icon_share_wx_timeline = 0x4b020014;
		public static final int launcher_icon_share = 0x4b020015;
	}
	public static final class dimen {
		public static final int actionbar_size = 0x4b050000;
		public static final int back_icon_size = 0x4b050001;
		public static final int divider_height = 0x4b050002;
		public static final int margin_12 = 0x4b050003;
		public static final int margin_16 = 0x4b050004;
		public static final int margin_24 = 0x4b050005;
		public static final int margin_32 = 0x4b050006;
		public static final int margin_48 = 0x4b050007;
		public static final int margin_6 = 0x4b050008;
		public static final int padding_8 = 0x4b050009;
		public static final int primary_large = 0x4b05000a;
		public static final int primary_middle = 0x4b05000b;
		public static final int primary_small = 0x4b05000c;
		public static final int primary_xsmall = 0x4b05000d;
		public static final int secondary_large = 0x4b05000e;
		public static final int secondary_middle = 0x4b05000f;
		public static final int textsize_middle = 0x4b050010;
		public static final int textsize_small = 0x4b050011;
		public static final int textsize_xsmall = 0x4b050012;
		public static final int textsize_xxsmall = 0x4b050013;
		public static final int unimportant_middle = 0x4b050014;
		public static final int unimportant_small = 0x4b050015;
	}
	public static final class color {
		public static final int accent = 0x4b040000;
		public static final int background = 0x4b040001;
		public static final int background_label = 0x4b040002;
		public static final int black_text = 0x4b040003;
		public static final int btn_bg = 0x4b040004;
		public static final int btn_text = 0x4b040005;
		public static final int divider = 0x4b040006;
		public static final int divider_bottom = 0x4b040007;
		public static final int gray_text = 0x4b040008;
		public static final int icons = 0x4b040009;
		public static final int light_golden = 0x4b04000a;
		public static final int linechart_linecolor = 0x4b04000b;
		public static final int lottery_card_bg = 0x4b04000c;
		public static final int newuser_gift_bg = 0x4b04000d;
		public static final int newuser_gift_text = 0x4b04000e;
		public static final int notice_bg = 0x4b04000f;
		public static final int primary = 0x4b040010;
		public static final int primary_light = 0x4b040011;
		public static final int text_bg = 0x4b040012;
		public static final int text_fall = 0x4b040013;
		public static final int text_label = 0x4b040014;
		public static final int text_primary = 0x4b040015;
		public static final int text_rise = 0x4b040016;
		public static final int text_secondary = 0x4b040017;
		public static final int text_secondary_light = 0x4b040018;
		public static final int white = 0x4b040019;
	}
}
