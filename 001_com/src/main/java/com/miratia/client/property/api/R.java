package com.miratia.client.property.api;

public final class R {
    public static final class color {
        public static final int background = 0x33060003;
        public static final int divider = 0x33060029;
        public static final int divider_bottom = 0x3306002A;
        public static final int primary = 0x33060036;
        public static final int red = 0x3306003D;
        public static final int text_fall = 0x33060041;
        public static final int text_label = 0x33060042;
        public static final int text_primary = 0x33060045;
        public static final int text_rise = 0x33060046;
        public static final int text_secondary = 0x33060047;
        public static final int text_secondary_light = 0x33060048;
        public static final int transparent = 0x3306004B;
        public static final int white = 0x3306004C;
    }
    public static final class dimen {
        public static final int actionbar_size = 0x33070000;
        public static final int divider_height = 0x33070003;
        public static final int margin_10 = 0x33070008;
        public static final int margin_12 = 0x33070009;
        public static final int margin_16 = 0x3307000B;
        public static final int margin_20 = 0x3307000C;
        public static final int margin_24 = 0x3307000D;
        public static final int margin_32 = 0x3307000E;
        public static final int margin_4 = 0x3307000F;
        public static final int margin_6 = 0x33070011;
        public static final int margin_8 = 0x33070012;
        public static final int primary_large = 0x3307001B;
        public static final int primary_middle = 0x3307001C;
        public static final int primary_small = 0x3307001D;
        public static final int primary_xsmall = 0x3307001E;
        public static final int primary_xxsmall = 0x3307001F;
        public static final int primary_xxxlarge = 0x33070020;
        public static final int secondary_large = 0x33070024;
        public static final int secondary_middle = 0x33070025;
        public static final int unimportant_middle = 0x33070030;
        public static final int unimportant_small = 0x33070031;
    }
    public static final class drawable {
        public static final int account_icon_aip = 0x33020000;
        public static final int account_icon_deal = 0x33020001;
        public static final int account_icon_detail = 0x33020002;
        public static final int account_icon_highp04 = 0x33020003;
        public static final int account_icon_highp05 = 0x33020004;
        public static final int account_icon_infer_gray = 0x33020005;
        public static final int account_icon_lowp01 = 0x33020006;
        public static final int account_icon_lowp02 = 0x33020007;
        public static final int account_icon_midp03 = 0x33020008;
        public static final int account_icon_notice = 0x33020009;
        public static final int account_icon_share = 0x3302000A;
        public static final int all_close_gray = 0x3302000B;
        public static final int arrow_right_gray = 0x33020011;
        public static final int arrow_yellow = 0x33020013;
        public static final int bg_circle_red = 0x3302001F;
        public static final int ic_property_assets_arrow_down_gray = 0x3302004F;
        public static final int ic_property_assets_arrow_up_gray = 0x33020050;
        public static final int smart_sub_bg = 0x33020081;
    }
    public static final class id {
        public static final int arrow_iv = 0x3309009D;
        public static final int badge_view = 0x33090204;
        public static final int check_channel_tv = 0x33090201;
        public static final int close_iv = 0x33090205;
        public static final int date_tv = 0x33090206;
        public static final int des_tv = 0x33090064;
        public static final int dividend_msg_tv = 0x33090200;
        public static final int dividend_title_tv = 0x330901FF;
        public static final int icon_iv = 0x33090120;
        public static final int label_tv = 0x33090132;
        public static final int list_view = 0x3309005D;
        public static final int lottery_view = 0x330901FE;
        public static final int pending_assets_tv = 0x330901FA;
        public static final int portfolioFundNameTextView = 0x330901A4;
        public static final int portfolioFundRatioTextView = 0x330901A7;
        public static final int portfolioFundValueTextView = 0x330901A6;
        public static final int portfolioHoleValueTextView = 0x330901A5;
        public static final int profit_layout = 0x330901FD;
        public static final int record_title_tv = 0x33090207;
        public static final int smart_subscribe_tv = 0x330901FC;
        public static final int tip_iv = 0x33090203;
        public static final int title_tv = 0x3309005A;
        public static final int total_assets_label_tv = 0x3309013B;
        public static final int total_assets_tv = 0x3309013E;
        public static final int triangle_iv = 0x330901FB;
        public static final int value_tv = 0x33090202;
    }
    public static final class layout {
        public static final int view_item_target_fund_list = 0x33030057;
        public static final int view_property_assets = 0x33030068;
        public static final int view_property_assets_action_item = 0x33030069;
        public static final int view_property_assets_bonus = 0x3303006A;
        public static final int view_property_assets_dividend = 0x3303006B;
        public static final int view_property_assets_expandable_expand = 0x3303006C;
        public static final int view_property_assets_expandable_expand_item = 0x3303006D;
        public static final int view_property_assets_expandable_stable = 0x3303006E;
        public static final int view_property_assets_guidance = 0x3303006F;
        public static final int view_property_assets_portfolio_target_funds = 0x33030070;
        public static final int view_property_assets_profit_item = 0x33030071;
        public static final int view_property_assets_record_entrance = 0x33030072;
        public static final int view_property_assets_record_list_item = 0x33030073;
        public static final int view_property_assets_value = 0x33030074;
    }
    public static final class string {
        public static final int assets_process = 0x3308001E;
        public static final int available_amount = 0x33080020;
        public static final int available_share = 0x33080021;
        public static final int check_channel_hold = 0x3308003C;
        public static final int click_to_check = 0x33080040;
        public static final int default_value = 0x33080063;
        public static final int directinvest_manage = 0x3308006D;
        public static final int dividend_method = 0x33080075;
        public static final int fund_private_day_increase_label = 0x33080086;
        public static final int fund_private_profit_detail = 0x3308008B;
        public static final int fund_private_total_assets_label = 0x3308008C;
        public static final int hold_currency_profit_info = 0x33080095;
        public static final int hold_portfolio_profit_info = 0x33080097;
        public static final int hold_portfolio_ratio_info = 0x33080098;
        public static final int hold_price_label = 0x33080099;
        public static final int hold_profit_info = 0x3308009A;
        public static final int hold_ratio_info = 0x3308009B;
        public static final int hold_return_label = 0x3308009C;
        public static final int hold_return_lable = 0x3308009D;
        public static final int hold_return_rate_lable = 0x3308009E;
        public static final int hold_unit_price_tip = 0x3308009F;
        public static final int holding_share = 0x330800A0;
        public static final int holding_share_no_fen = 0x330800A5;
        public static final int latest_profit_label_no_date = 0x330800B3;
        public static final int latest_profit_label_no_date_yuan = 0x330800B4;
        public static final int latest_worth_label_no_date = 0x330800B6;
        public static final int new_currency_profit_info = 0x330800C5;
        public static final int new_portfolio_profit_info = 0x330800C7;
        public static final int new_profit_info = 0x330800C9;
        public static final int no_assets = 0x330800CB;
        public static final int ok = 0x330800D5;
        public static final int portfolio_deal_fund = 0x330800F7;
        public static final int portfolio_fund_ratio = 0x330800F9;
        public static final int portfolio_fund_value_no_yuan = 0x330800FA;
        public static final int position_share = 0x33080100;
        public static final int property_amount_hold_amount = 0x3308010F;
        public static final int property_deal_hostory_label = 0x33080111;
        public static final int property_home_total_assets_label = 0x33080117;
        public static final int property_total_profit_label = 0x33080119;
        public static final int property_total_profit_label_without_unit = 0x3308011A;
        public static final int smart_subscribe_count = 0x33080140;
        public static final int total_currency_profit_info = 0x3308015A;
    }
}
