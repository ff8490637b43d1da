package com.miratia.client.thh5container.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  public static final class attr {
  }
  public static final class dimen {
    public static final int actionbar_size=0x5c050000;
    public static final int btn_height=0x5c050001;
    public static final int divider_height=0x5c050002;
    public static final int margin_16=0x5c050003;
    public static final int margin_4=0x5c050004;
    public static final int primary_large=0x5c050005;
    public static final int primary_middle=0x5c050006;
    public static final int primary_small=0x5c050007;
    public static final int secondary_large=0x5c050008;
    public static final int secondary_middle=0x5c050009;
    public static final int textsize_large=0x5c05000a;
    public static final int textsize_middle=0x5c05000b;
    public static final int textsize_small=0x5c05000c;
    public static final int textsize_xsmall=0x5c05000d;
    public static final int unimportant_middle=0x5c05000e;
    public static final int unimportant_small=0x5c05000f;
  }
  public static final class color {
    public static final int accent=0x5c040000;
    public static final int background=0x5c040001;
    public static final int background_label=0x5c040002;
    public static final int black=0x5c040003;
    public static final int black_text_22=0x5c040004;
    public static final int black_text_gray_light_light=0x5c040005;
    public static final int btn_disable=0x5c040006;
    public static final int btn_divider_light=0x5c040007;
    public static final int default_bg=0x5c040008;
    public static final int divider=0x5c040009;
    public static final int divider_bottom=0x5c04000a;
    public static final int gray_divider_line=0x5c04000b;
    public static final int icons=0x5c04000c;
    public static final int primary=0x5c04000d;
    public static final int primary_blue=0x5c04000e;
    public static final int text_bg=0x5c04000f;
    public static final int text_fall=0x5c040010;
    public static final int text_label=0x5c040011;
    public static final int text_primary=0x5c040012;
    public static final int text_rise=0x5c040013;
    public static final int text_secondary=0x5c040014;
    public static final int text_secondary_light=0x5c040015;
    public static final int webview_progress=0x5c040016;
    public static final int white=0x5c040017;
  }
  public static final class drawable {
    public static final int actionbar_search_icon=0x5c020000;
    public static final int back_gray_icon=0x5c020001;
    public static final int back_white_icon=0x5c020002;
    public static final int down_img=0x5c020003;
    public static final int ic_collect_selected=0x5c020004;
    public static final int ic_collect_unselected=0x5c020005;
    public static final int ic_priceremind_normal=0x5c020006;
    public static final int nav_btn_infer=0x5c020007;
    public static final int progress_bar_bg_transparent=0x5c020008;
    public static final int share_gray=0x5c020009;
  }
  public static final class id {
    public static final int actionBarSummaryTextView=0x5c070005;
    public static final int actionBarTitleLayout=0x5c070003;
    public static final int actionBarTitleTextView=0x5c070004;
    public static final int btnBuy=0x5c07001d;
    public static final int btnDirectedInvest=0x5c07001b;
    public static final int contactCustomerServiceView=0x5c070011;
    public static final int contentLayout=0x5c07000e;
    public static final int divider0=0x5c070016;
    public static final int divider1=0x5c07001a;
    public static final int divider2=0x5c070012;
    public static final int divider3=0x5c07001c;
    public static final int dividerLine=0x5c07000c;
    public static final int downButton=0x5c070010;
    public static final int fundBuyAndConcernButton=0x5c07000b;
    public static final int imageView=0x5c07000f;
    public static final int imgBack=0x5c070006;
    public static final int imgHelpInfo=0x5c070009;
    public static final int imgSearchFund=0x5c070008;
    public static final int layoutParent=0x5c070000;
    public static final int layoutTitle=0x5c070001;
    public static final int markContainer=0x5c070017;
    public static final int markImageView=0x5c070018;
    public static final int markTextView=0x5c070019;
    public static final int price_remind_container=0x5c070013;
    public static final int price_remind_iv=0x5c070014;
    public static final int price_remind_tv=0x5c070015;
    public static final int progressBar=0x5c070020;
    public static final int refreshLayout=0x5c07001e;
    public static final int textViewTitle=0x5c070002;
    public static final int miratiaWebView=0x5c07000d;
    public static final int tvDealHis=0x5c07000a;
    public static final int tvShare=0x5c070007;
    public static final int webView=0x5c07001f;
    public static final int buttonLayout = 0x5c070021;
    public static final int contentTextView = 0x5c070022;
    public static final int titleDividerView = 0x5c070023;
    public static final int titleTextView = 0x5c070024;
  }
  public static final class layout {
    public static final int activity_h5page=0x5c030000;
    public static final int activity_image_browser=0x5c030001;
    public static final int button_fund_buy_concern=0x5c030002;
    public static final int view_actionbar_bottom_divider=0x5c030003;
    public static final int view_refresh_thfundwebview=0x5c030004;
    public static final int view_thfundwebview=0x5c030005;
    public static final int view_webview_error=0x5c030006;
    public static final int dialog_alert = 0x5c030007;
    public static final int dialog_alert_item_button = 0x5c030008;
    public static final int dialog_alert_item_button_divider = 0x5c030009;
  }
  public static final class string {
    public static final int buy=0x5c060000;
    public static final int buy_error=0x5c060001;
    public static final int buy_error_trade_close=0x5c060002;
    public static final int buy_pause=0x5c060003;
    public static final int cancel=0x5c060004;
    public static final int cantbuy=0x5c060005;
    public static final int customer_service=0x5c060006;
    public static final int data_erro=0x5c060007;
    public static final int deal_channel_tips=0x5c060008;
    public static final int deal_his=0x5c060009;
    public static final int directed_invested=0x5c06000a;
    public static final int directedinvest_error=0x5c06000b;
    public static final int file_not_exit=0x5c06000c;
    public static final int fund_add_concern_success=0x5c06000d;
    public static final int fund_concern_no=0x5c06000e;
    public static final int fund_concern_yes=0x5c06000f;
    public static final int fund_price_remind=0x5c060010;
    public static final int fund_remove_concern_success=0x5c060011;
    public static final int net_disconnect=0x5c060012;
    public static final int net_error=0x5c060013;
    public static final int no_match_activity=0x5c060014;
    public static final int not_support_function=0x5c060015;
    public static final int open_camerapermission_request=0x5c060016;
    public static final int open_phonepermission_request=0x5c060017;
    public static final int open_storage_permission_request=0x5c060018;
    public static final int please_choose=0x5c060019;
    public static final int redeem_alert_msg_dialog_cancel=0x5c06001a;
    public static final int redeem_alert_msg_dialog_confirm=0x5c06001b;
    public static final int request_camera_permission_go_setting=0x5c06001c;
    public static final int request_camerapermission_fail=0x5c06001d;
    public static final int save_image=0x5c06001e;
    public static final int save_image_fail=0x5c06001f;
    public static final int save_image_success=0x5c060020;
    public static final int server_error=0x5c060021;
    public static final int upload_fail=0x5c060022;
  }
}
