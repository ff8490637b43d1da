package com.miratia.client.thrpcservice.app;

public final class R {

    public static final class attr {
        public static final int mpb_setBothDrawables=0x59010000;
        public static final int mpb_useIntrinsicPadding=0x59010001;
        public static final int mpb_showTrack=0x59010002;
        public static final int mpb_tintMode=0x59010003;
    }

    public static final class color {
        public static final int black=0x59040000;
        public static final int black_text=0x59040001;
        public static final int deficit_property=0x59040002;
        public static final int divider_line_gray=0x59040003;
        public static final int primary_blue=0x59040004;
        public static final int text_primary=0x59040005;
        public static final int text_secondary=0x59040006;
        public static final int text_secondary_light=0x59040007;
        public static final int today_profit_orange=0x59040008;
        public static final int white=0x59040009;
    }

    public static final class dimen {
        public static final int btn_height=0x59050000;
        public static final int divider_height=0x59050001;
        public static final int margin_16=0x59050002;
        public static final int textsize_middle=0x59050003;
        public static final int textsize_small=0x59050004;

    }

    public static final class drawable {
        public static final int ad_close=0x59020000;
        public static final int bg_blue_round_15=0x59020001;
        public static final int bg_white_outline_round_36=0x59020002;
        public static final int pop_update_bg=0x59020003;
        public static final int pop_update_btn_bg=0x59020004;
        public static final int progress_bar=0x59020005;
        public static final int shape_dialog_confirm_bg=0x59020006;

    }

    public static final class id {
        public static final int add=0x59080000;
        public static final int bottom_img=0x59080015;
        public static final int button_cancel=0x59080009;
        public static final int button_layout=0x5908000d;
        public static final int button_ok=0x5908000e;
        public static final int center_layout=0x59080010;
        public static final int content_layout=0x59080013;
        public static final int divider_line2=0x5908000c;
        public static final int imgClose=0x59080017;
        public static final int layoutContainer=0x59080006;
        public static final int layoutDialog=0x5908000a;
        public static final int multiply=0x59080001;
        public static final int progressBar=0x59080007;
        public static final int progress_textview=0x59080008;
        public static final int screen=0x59080002;
        public static final int src_atop=0x59080003;
        public static final int src_in=0x59080004;
        public static final int src_over=0x59080005;
        public static final int textViewMsg=0x5908000b;
        public static final int textViewUpdateContent=0x59080014;
        public static final int title=0x59080012;
        public static final int top_img=0x5908000f;
        public static final int update_btn=0x59080016;
        public static final int version_txt=0x59080011;
    }

    public static final class layout {
        public static final int activity_update_progress=0x59030000;
        public static final int dialog_loading=0x59030001;
        public static final int dialog_progress=0x59030002;
        public static final int dialog_update=0x59030003;
    }

    public static final class string {
        public static final int alert_image_upload_finish=0x59060000;
        public static final int alert_image_upload_start=0x59060001;
        public static final int alert_image_uploading=0x59060002;
        public static final int auth_fail=0x59060003;
        public static final int cancel=0x59060004;
        public static final int channel_assets_common_has_avail=0x59060005;
        public static final int channel_assets_common_no_avail=0x59060006;
        public static final int channel_assets_common_no_avail_conversion=0x59060007;
        public static final int channel_assets_conversion_has_avail=0x59060008;
        public static final int channel_assets_conversion_has_avail_amt=0x59060009;
        public static final int channel_assets_debt_has_avail=0x5906000a;
        public static final int channel_assets_debt_no_avail=0x5906000b;
        public static final int channel_assets_debt_no_avail_conversion=0x5906000c;
        public static final int channel_assets_hold_fen=0x5906000d;
        public static final int channel_assets_hold_yuan=0x5906000e;
        public static final int channel_assets_huobi_has_avail=0x5906000f;
        public static final int channel_assets_huobi_no_avail=0x59060010;
        public static final int channel_assets_huobi_no_avail_conversion=0x59060011;
        public static final int channel_assets_portfolio_has_avail=0x59060012;
        public static final int channel_assets_portfolio_take_out_ref=0x59060013;
        public static final int channel_assets_salary_no_avail=0x59060014;
        public static final int channel_assets_thwallet_no_avail=0x59060015;
        public static final int channel_assets_wallet_has_avail=0x59060016;
        public static final int condition_input_over_vol=0x59060017;
        public static final int confirm=0x59060018;
        public static final int dont_increase_amount=0x59060019;
        public static final int fast_arrvial_overdure=0x5906001a;
        public static final int fund_limit_single=0x5906001b;
        public static final int fund_limit_tip=0x5906001c;
        public static final int fund_limit_total=0x5906001d;
        public static final int grand_wallet=0x5906001e;
        public static final int input_bigger_than_channel_buy_max=0x5906001f;
        public static final int input_bigger_than_channel_directed_invest_max=0x59060020;
        public static final int input_bigger_than_fund_buy_max=0x59060021;
        public static final int input_bigger_than_fund_day_buy_max=0x59060022;
        public static final int input_bigger_than_invest_max=0x59060023;
        public static final int input_less_than_bank_buy_min=0x59060024;
        public static final int input_less_than_fund_buy_min=0x59060025;
        public static final int input_less_than_fund_min_convert=0x59060026;
        public static final int input_less_than_fund_min_hold=0x59060027;
        public static final int input_less_than_fund_min_sell=0x59060028;
        public static final int input_less_than_invest_min=0x59060029;
        public static final int input_less_than_wallet_min_hold=0x5906002a;
        public static final int input_less_than_wallet_min_sell=0x5906002b;
        public static final int invest_fund_limit_info=0x5906002c;
        public static final int mark_rate_discount=0x5906002d;
        public static final int net_error=0x5906002e;
        public static final int new_version_available=0x5906002f;
        public static final int not_sufficient_funds=0x59060030;
        public static final int one_key_buy=0x59060031;
        public static final int total_hold_fen=0x59060032;
        public static final int total_hold_fen_conversion=0x59060033;
        public static final int total_hold_huobi=0x59060034;
        public static final int total_hold_ref_yuan=0x59060035;
        public static final int total_hold_smart_or_28=0x59060036;
        public static final int total_hold_thwallet=0x59060037;
        public static final int total_hold_yuan_conversion=0x59060038;
        public static final int update_now_1=0x59060039;
        public static final int uploading_apk=0x5906003a;
        public static final int uploading_error=0x5906003b;
        public static final int version_label=0x5906003c;
    }

    public static final class style {
        public static final int Widget_MaterialProgressBar_ProgressBar=0x59070000;
        public static final int dialog_loading=0x59070001;

    }

    public static final class styleable {
        public static final int[] MaterialProgressBar={
            0x01010121, 0x59010000, 0x59010001, 0x59010002,
            0x59010003
        };
        public static final int MaterialProgressBar_android_tint=0;
		public static final int MaterialProgressBar_mpb_setBothDrawables=1;
        public static final int MaterialProgressBar_mpb_showTrack=3;
        public static final int MaterialProgressBar_mpb_tintMode=4;
        public static final int MaterialProgressBar_mpb_useIntrinsicPadding=2;
    }
}
