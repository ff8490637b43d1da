package com.miratia.client.devmode.app;

public final class R {
  public static final class color {
    public static final int black2_text=0x46040000;
    public static final int black_text=0x46040001;
    public static final int black_text_gray=0x46040002;
    public static final int default_bg=0x46040003;
    public static final int gray_divider_line=0x46040004;
    public static final int primary_blue=0x46040005;
    public static final int white=0x46040006;
  }
  public static final class dimen {
    public static final int actionbar_text_size=0x46050000;
    public static final int back_icon_size=0x46050001;
    public static final int divider_height=0x46050002;
    public static final int margin_16=0x46050003;
    public static final int margin_8=0x46050004;
    public static final int padding_16=0x46050005;
    public static final int padding_8=0x46050006;
    public static final int textsize_middle=0x46050007;
    public static final int textsize_small=0x46050008;
    public static final int textsize_xxlarge=0x46050009;
  }
  public static final class drawable {
    public static final int arrow_right=0x46020000;
    public static final int back_gray_icon=0x46020001;
  }
  public static final class id {
    public static final int activity_routes=0x46070049;
    public static final int amsJavaCrash=0x46070005;
    public static final int amsNativeCrash=0x46070006;
    public static final int amsStartLog=0x46070009;
    public static final int amsStuckCrash=0x46070007;
    public static final int amsTLog=0x46070008;
    public static final int bizError=0x4607000a;
    public static final int btnClearLocalStorage=0x46070004;
    public static final int btnTestANRCrash=0x46070001;
    public static final int btnTestJavaCrash=0x46070000;
    public static final int btnTestJsCrash=0x46070003;
    public static final int btnTestNativeCrash=0x46070002;
    public static final int button=0x46070051;
    public static final int button3=0x46070040;
    public static final int button4=0x46070041;
    public static final int button_cancel=0x4607004f;
    public static final int button_ok=0x46070050;
    public static final int contactCustomerServiceView=0x4607000c;
    public static final int devModelButton=0x46070039;
    public static final int dialogButton=0x4607003a;
    public static final int divider_line1=0x4607004c;
    public static final int divider_line2=0x4607004e;
    public static final int edittext_code=0x4607004d;
    public static final int former_routes=0x4607004a;
    public static final int generate=0x46070048;
    public static final int gotoH5=0x46070035;
    public static final int h5_debug_textview=0x46070017;
    public static final int hotPatch=0x46070038;
    public static final int imageView=0x46070052;
    public static final int imgBack=0x4607000b;
    public static final int imgCrash=0x4607001c;
    public static final int imgH5Debug=0x46070019;
    public static final int imgHotPatch=0x4607001f;
    public static final int imgLoveFund=0x46070013;
    public static final int imgPropertyThRouter=0x46070022;
    public static final int imgServer=0x4607000e;
    public static final int img_fragmentation=0x46070025;
    public static final int img_h5_debug=0x46070016;
    public static final int img_qbx5=0x46070028;
    public static final int init=0x46070047;
    public static final int label_code=0x4607004b;
    public static final int layoutBonusCenter=0x46070030;
    public static final int layoutCardQuestion=0x46070032;
    public static final int layoutChart=0x4607002f;
    public static final int layoutContainer=0x4607003b;
    public static final int layoutCrash=0x4607001b;
    public static final int layoutDirectInvestManager=0x46070031;
    public static final int layoutH5Debug=0x46070018;
    public static final int layoutHotPatch=0x4607001e;
    public static final int layoutLottie=0x46070033;
    public static final int layoutMpaasConfigService=0x4607002a;
    public static final int layoutQRCodeScan=0x46070042;
    public static final int layoutQRCreate=0x46070044;
    public static final int layoutQRDroid=0x46070043;
    public static final int layoutSwitchLovefund=0x46070012;
    public static final int layoutSwitchServer=0x4607000d;
    public static final int layoutThRouter=0x46070021;
    public static final int layout_business_event=0x4607002e;
    public static final int layout_direct=0x4607002b;
    public static final int layout_fragmentation=0x46070024;
    public static final int layout_h5_debug=0x46070015;
    public static final int layout_lifecycle=0x4607002d;
    public static final int layout_masupload=0x46070029;
    public static final int layout_qbx5=0x46070027;
    public static final int layout_smart_refresh=0x4607002c;
    public static final int load_btn=0x4607003d;
    public static final int localhost=0x46070036;
    public static final int lottie_view=0x4607003e;
    public static final int path_et=0x4607003c;
    public static final int recycler_view=0x46070046;
    public static final int s_refresh_layout=0x46070045;
    public static final int seekBar=0x46070054;
    public static final int textVersionCode=0x46070011;
    public static final int textView=0x46070053;
    public static final int textView2=0x4607003f;
    public static final int textViewLoveFund=0x46070014;
    public static final int textViewPropertyThRouter=0x46070023;
    public static final int textViewServerName=0x4607000f;
    public static final int trigger_crash=0x46070037;
    public static final int tvCrash=0x4607001d;
    public static final int tvH5Debug=0x4607001a;
    public static final int tvHotPatch=0x46070020;
    public static final int tv_fragmentation=0x46070026;
    public static final int url_input=0x46070034;
    public static final int versionCodeLayout=0x46070010;
  }
  public static final class layout {
    public static final int activity_bugly_test=0x46030000;
    public static final int activity_business_bus=0x46030001;
    public static final int activity_devmode=0x46030002;
    public static final int activity_h5_test=0x46030003;
    public static final int activity_home_page_develop=0x46030004;
    public static final int activity_hot_patch=0x46030005;
    public static final int activity_liftcycle_test=0x46030006;
    public static final int activity_lincharttest=0x46030007;
    public static final int activity_lottie=0x46030008;
    public static final int activity_mpaasconfig=0x46030009;
    public static final int activity_qrcode=0x4603000a;
    public static final int activity_smart_refresh_layout=0x4603000b;
    public static final int activity_throuter=0x4603000c;
    public static final int fragment_dialog_code=0x4603000d;
    public static final int layout_custom_dialog_demo=0x4603000e;
    public static final int view_actionbar_bottom_divider=0x4603000f;
  }
  public static final class string {
    public static final int dev_mode=0x46060000;
    public static final int qrcode=0x46060001;
  }
  public static final class attr {
  }
}
