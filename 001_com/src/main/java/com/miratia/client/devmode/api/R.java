package com.miratia.client.devmode.api;

public final class R {
	public static final class color {
		public static final int black2_text = 1174667264;
		public static final int black_text = 1174667265;
		public static final int black_text_gray = 1174667266;
		public static final int default_bg = 1174667267;
		public static final int gray_divider_line = 1174667268;
		public static final int primary_blue = 1174667269;
		public static final int white = 1174667270;
	}
	public static final class dimen {
		public static final int actionbar_text_size = 1174732800;
		public static final int back_icon_size = 1174732801;
		public static final int divider_height = 1174732802;
		public static final int margin_16 = 1174732803;
		public static final int margin_8 = 1174732804;
		public static final int padding_16 = 1174732805;
		public static final int padding_8 = 1174732806;
		public static final int textsize_middle = 1174732807;
		public static final int textsize_small = 1174732808;
		public static final int textsize_xxlarge = 1174732809;
	}
	public static final class drawable {
		public static final int arrow_right = 1174536192;
		public static final int back_gray_icon = 1174536193;
	}
	public static final class id {
		public static final int activity_routes = 1174863945;
		public static final int amsJavaCrash = 1174863877;
		public static final int amsNativeCrash = 1174863878;
		public static final int amsStartLog = 1174863881;
		public static final int amsStuckCrash = 1174863879;
		public static final int amsTLog = 1174863880;
		public static final int bizError = 1174863882;
		public static final int btnClearLocalStorage = 1174863876;
		public static final int btnTestANRCrash = 1174863873;
		public static final int btnTestJavaCrash = 1174863872;
		public static final int btnTestJsCrash = 1174863875;
		public static final int btnTestNativeCrash = 1174863874;
		public static final int button = 1174863953;
		public static final int button3 = 1174863936;
		public static final int button4 = 1174863937;
		public static final int button_cancel = 1174863951;
		public static final int button_ok = 1174863952;
		public static final int contactCustomerServiceView = 1174863884;
		public static final int devModelButton = 1174863929;
		public static final int dialogButton = 1174863930;
		public static final int divider_line1 = 1174863948;
		public static final int divider_line2 = 1174863950;
		public static final int edittext_code = 1174863949;
		public static final int former_routes = 1174863946;
		public static final int generate = 1174863944;
		public static final int gotoH5 = 1174863925;
		public static final int h5_debug_textview = 1174863895;
		public static final int hotPatch = 1174863928;
		public static final int imageView = 1174863954;
		public static final int imgBack = 1174863883;
		public static final int imgCrash = 1174863900;
		public static final int imgH5Debug = 1174863897;
		public static final int imgHotPatch = 1174863903;
		public static final int imgLoveFund = 1174863891;
		public static final int imgPropertyThRouter = 1174863906;
		public static final int imgServer = 1174863886;
		public static final int img_fragmentation = 1174863909;
		public static final int img_h5_debug = 1174863894;
		public static final int img_qbx5 = 1174863912;
		public static final int init = 1174863943;
		public static final int label_code = 1174863947;
		public static final int layoutBonusCenter = 1174863920;
		public static final int layoutCardQuestion = 1174863922;
		public static final int layoutChart = 1174863919;
		public static final int layoutContainer = 1174863931;
		public static final int layoutCrash = 1174863899;
		public static final int layoutDirectInvestManager = 1174863921;
		public static final int layoutH5Debug = 1174863896;
		public static final int layoutHotPatch = 1174863902;
		public static final int layoutLottie = 1174863923;
		public static final int layoutMpaasConfigService = 1174863914;
		public static final int layoutQRCodeScan = 1174863938;
		public static final int layoutQRCreate = 1174863940;
		public static final int layoutQRDroid = 1174863939;
		public static final int layoutSwitchLovefund = 1174863890;
		public static final int layoutSwitchServer = 1174863885;
		public static final int layoutThRouter = 1174863905;
		public static final int layout_business_event = 1174863918;
		public static final int layout_direct = 1174863915;
		public static final int layout_fragmentation = 1174863908;
		public static final int layout_h5_debug = 1174863893;
		public static final int layout_lifecycle = 1174863917;
		public static final int layout_masupload = 1174863913;
		public static final int layout_qbx5 = 1174863911;
		public static final int layout_smart_refresh = 1174863916;
		public static final int load_btn = 1174863933;
		public static final int localhost = 1174863926;
		public static final int lottie_view = 1174863934;
		public static final int path_et = 1174863932;
		public static final int recycler_view = 1174863942;
		public static final int s_refresh_layout = 1174863941;
		public static final int seekBar = 1174863956;
		public static final int textVersionCode = 1174863889;
		public static final int textView = 1174863955;
		public static final int textView2 = 1174863935;
		public static final int textViewLoveFund = 1174863892;
		public static final int textViewPropertyThRouter = 1174863907;
		public static final int textViewServerName = 1174863887;
		public static final int tv_fragmentation = 1174863910;
		public static final int trigger_crash = 1174863927;
		public static final int tvCrash = 1174863901;
		public static final int tvH5Debug = 1174863898;
		public static final int tvHotPatch = 1174863904;
		public static final int url_input = 1174863924;
		public static final int versionCodeLayout = 1174863888;
		public static final int linechart = 0x46070055;
	}
	public static final class layout {
		public static final int activity_bugly_test = 1174601728;
		public static final int activity_business_bus = 1174601729;
		public static final int activity_devmode = 1174601730;
		public static final int activity_h5_test = 1174601731;
		public static final int activity_home_page_develop = 1174601732;
		public static final int activity_hot_patch = 1174601733;
		public static final int activity_liftcycle_test = 1174601734;
		public static final int activity_lincharttest = 1174601735;
		public static final int activity_lottie = 1174601736;
		public static final int activity_mpaasconfig = 1174601737;
		public static final int activity_qrcode = 1174601738;
		public static final int activity_smart_refresh_layout = 1174601739;
		public static final int activity_throuter = 1174601740;
		public static final int fragment_dialog_code = 1174601741;
		public static final int layout_custom_dialog_demo = 1174601742;
		public static final int view_actionbar_bottom_divider = 1174601743;
	}
	public static final class string {
		public static final int dev_mode = 1174798336;
		public static final int qrcode = 1174798337;
	}
}
