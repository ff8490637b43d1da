package com.miratia.client.qrcodescan.api;

public final class R {

  public static final class attr {
    /**
     * <code>public static final int inner_corner_color = 1124139011;</code>
     * <p>attr id="inner_corner_color"</p>
     */
    public static final int inner_corner_color = 1124139011;
    /**
     * <code>public static final int inner_corner_length = 1124139012;</code>
     * <p>attr id="inner_corner_length"</p>
     */
    public static final int inner_corner_length = 1124139012;
    /**
     * <code>public static final int inner_corner_width = 1124139013;</code>
     * <p>attr id="inner_corner_width"</p>
     */
    public static final int inner_corner_width = 1124139013;
    /**
     * <code>public static final int inner_height = 1124139009;</code>
     * <p>attr id="inner_height"</p>
     */
    public static final int inner_height = 1124139009;
    /**
     * <code>public static final int inner_margintop = 1124139010;</code>
     * <p>attr id="inner_margintop"</p>
     */
    public static final int inner_margintop = 1124139010;
    /**
     * <code>public static final int inner_scan_bitmap = 1124139014;</code>
     * <p>attr id="inner_scan_bitmap"</p>
     */
    public static final int inner_scan_bitmap = 1124139014;
    /**
     * <code>public static final int inner_scan_iscircle = 1124139016;</code>
     * <p>attr id="inner_scan_iscircle"</p>
     */
    public static final int inner_scan_iscircle = 1124139016;
    /**
     * <code>public static final int inner_scan_speed = 1124139015;</code>
     * <p>attr id="inner_scan_speed"</p>
     */
    public static final int inner_scan_speed = 1124139015;
    /**
     * <code>public static final int inner_width = 1124139008;</code>
     * <p>attr id="inner_width"</p>
     */
    public static final int inner_width = 1124139008;
  }

  public static final class color {
    /**
     * <code>public static final int accent = 1124401152;</code>
     * <p>
     * 标题刷新进度条圈儿的颜色
     * </p>
     */
    public static final int accent = 1124401152;
    /**
     * <code>public static final int background = 1124401153;</code>
     */
    public static final int background = 1124401153;
    /**
     * <code>public static final int background_label = 1124401154;</code>
     * <p>
     * 标签背景
     * </p>
     */
    public static final int background_label = 1124401154;
    /**
     * <code>public static final int black_text = 1124401155;</code>
     * <p>
     * 全局公用黑色文本色
     * </p>
     */
    public static final int black_text = 1124401155;
    /**
     * <code>public static final int default_bg = 1124401156;</code>
     * <p>
     * 全局公用背景色
     * </p>
     */
    public static final int default_bg = 1124401156;
    /**
     * <code>public static final int divider = 1124401157;</code>
     */
    public static final int divider = 1124401157;
    /**
     * <code>public static final int divider_bottom = 1124401158;</code>
     * <p>
     * 全局公用底部列表分隔线色
     * </p>
     */
    public static final int divider_bottom = 1124401158;
    /**
     * <code>public static final int gray_divider_line = 1124401159;</code>
     * <p>
     * 户口页 分割线 颜色
     * </p>
     */
    public static final int gray_divider_line = 1124401159;
    /**
     * <code>public static final int guide_bg = 1124401160;</code>
     * <p>
     * 产品查询引导页的背景色
     * </p>
     */
    public static final int guide_bg = 1124401160;
    /**
     * <code>public static final int icons = 1124401161;</code>
     * <p>
     * 图标颜色
     * </p>
     */
    public static final int icons = 1124401161;
    /**
     * <code>public static final int possible_result_points = 1124401162;</code>
     */
    public static final int possible_result_points = 1124401162;
    /**
     * <code>public static final int primary = 1124401163;</code>
     * <p>
     * 公用的主色
     * </p>
     */
    public static final int primary = 1124401163;
    /**
     * <code>public static final int result_view = 1124401164;</code>
     */
    public static final int result_view = 1124401164;
    /**
     * <code>public static final int text_bg = 1124401165;</code>
     * <p>
     * 标签等文本背景
     * </p>
     */
    public static final int text_bg = 1124401165;
    /**
     * <code>public static final int text_fall = 1124401166;</code>
     * <p>
     * 涨跌中的跌颜色
     * </p>
     */
    public static final int text_fall = 1124401166;
    /**
     * <code>public static final int text_label = 1124401167;</code>
     * <p>
     * 标签文本
     * </p>
     */
    public static final int text_label = 1124401167;
    /**
     * <code>public static final int text_primary = 1124401168;</code>
     * <p>
     * 全局公用文本主色
     * </p>
     */
    public static final int text_primary = 1124401168;
    /**
     * <code>public static final int text_rise = 1124401169;</code>
     * <p>
     * 涨跌中的涨颜色
     * </p>
     */
    public static final int text_rise = 1124401169;
    /**
     * <code>public static final int text_secondary = 1124401170;</code>
     * <p>
     * 二级文本色(提示文字颜色)
     * </p>
     */
    public static final int text_secondary = 1124401170;
    /**
     * <code>public static final int text_secondary_light = 1124401171;</code>
     * <p>
     * 二级浅色文本色(提示文字颜色)
     * </p>
     */
    public static final int text_secondary_light = 1124401171;
    /**
     * <code>public static final int viewfinder_mask = 1124401172;</code>
     */
    public static final int viewfinder_mask = 1124401172;
    /**
     * <code>public static final int white = 1124401173;</code>
     * <p>
     * 全局公用白色文本色
     * </p>
     */
    public static final int white = 1124401173;
  }

  public static final class dimen {
    /**
     * <code>public static final int actionbar_size = 1124466688;</code>
     * <p>
     * 头部高度
     * </p>
     */
    public static final int actionbar_size = 1124466688;
    /**
     * <code>public static final int back_icon_size = 1124466689;</code>
     * <p>
     * 返回按钮大小
     * </p>
     */
    public static final int back_icon_size = 1124466689;
    /**
     * <code>public static final int btn_height = 1124466690;</code>
     * <p>
     * 按钮高度
     * </p>
     */
    public static final int btn_height = 1124466690;
    /**
     * <code>public static final int divider_height = 1124466691;</code>
     * <p>
     * 分割线高度
     * </p>
     */
    public static final int divider_height = 1124466691;
    /**
     * <code>public static final int margin_16 = 1124466692;</code>
     * <p>
     * 外调16通用
     * </p>
     */
    public static final int margin_16 = 1124466692;
    /**
     * <code>public static final int margin_24 = 1124466693;</code>
     * <p>
     * 外调24通用
     * </p>
     */
    public static final int margin_24 = 1124466693;
    /**
     * <code>public static final int margin_8 = 1124466694;</code>
     * <p>
     * 外调8通用
     * </p>
     */
    public static final int margin_8 = 1124466694;
    /**
     * <code>public static final int primary_large = 1124466695;</code>
     * <p>
     * 大的主要信息(用于价格，涨跌控件)
     * </p>
     */
    public static final int primary_large = 1124466695;
    /**
     * <code>public static final int primary_middle = 1124466696;</code>
     * <p>
     * 中型的主要信息(用于例如:余额信息等居中展示文本)
     * </p>
     */
    public static final int primary_middle = 1124466696;
    /**
     * <code>public static final int primary_small = 1124466697;</code>
     * <p>
     * 小型的主要信息
     * </p>
     */
    public static final int primary_small = 1124466697;
    /**
     * <code>public static final int secondary_large = 1124466698;</code>
     * <p>
     * 大的次要信息
     * </p>
     */
    public static final int secondary_large = 1124466698;
    /**
     * <code>public static final int secondary_middle = 1124466699;</code>
     * <p>
     * 中型的次要信息
     * </p>
     */
    public static final int secondary_middle = 1124466699;
    /**
     * <code>public static final int textsize_large = 1124466700;</code>
     * <p>
     * 大型字号大小
     * </p>
     */
    public static final int textsize_large = 1124466700;
    /**
     * <code>public static final int textsize_middle = 1124466701;</code>
     * <p>
     * 中等字号大小
     * </p>
     */
    public static final int textsize_middle = 1124466701;
    /**
     * <code>public static final int textsize_small = 1124466702;</code>
     * <p>
     * 切换栏的字号大小
     * </p>
     */
    public static final int textsize_small = 1124466702;
    /**
     * <code>public static final int textsize_xlarge = 1124466703;</code>
     * <p>
     * 特大号型字号大小
     * </p>
     */
    public static final int textsize_xlarge = 1124466703;
    /**
     * <code>public static final int unimportant_middle = 1124466704;</code>
     * <p>
     * 中型的不重要信息
     * </p>
     */
    public static final int unimportant_middle = 1124466704;
    /**
     * <code>public static final int unimportant_small = 1124466705;</code>
     * <p>
     * 小型的不重要信息
     * </p>
     */
    public static final int unimportant_small = 1124466705;
  }

  public static final class drawable {
    /**
     * <code>public static final int back_white_icon = 1124204544;</code>
     * <p>
     * 白色的返回按钮
     * </p>
     */
    public static final int back_white_icon = 1124204544;
    /**
     * <code>public static final int button_bg_white = 1124204545;</code>
     */
    public static final int button_bg_white = 1124204545;
    /**
     * <code>public static final int scan_loadingpage_01 = 1124204546;</code>
     */
    public static final int scan_loadingpage_01 = 1124204546;
  }

  public static final class id {
    /**
     * <code>public static final int auto_focus = 1124532224;</code>
     */
    public static final int auto_focus = 1124532224;
    /**
     * <code>public static final int check_tv = 1124532242;</code>
     * <p>
     * scan查看没有二维码点击提示
     * </p>
     */
    public static final int check_tv = 1124532242;
    /**
     * <code>public static final int content_et = 1124532233;</code>
     * <p>
     * 扫描内容
     * </p>
     */
    public static final int content_et = 1124532233;
    /**
     * <code>public static final int create_btn = 1124532234;</code>
     * <p>
     * 生成二维码
     * </p>
     */
    public static final int create_btn = 1124532234;
    /**
     * <code>public static final int decode = 1124532225;</code>
     */
    public static final int decode = 1124532225;
    /**
     * <code>public static final int decode_failed = 1124532226;</code>
     */
    public static final int decode_failed = 1124532226;
    /**
     * <code>public static final int decode_succeeded = 1124532227;</code>
     */
    public static final int decode_succeeded = 1124532227;
    /**
     * <code>public static final int fl_zxing_container = 1124532240;</code>
     * <p>
     * scan相机预览view
     * </p>
     */
    public static final int fl_zxing_container = 1124532240;
    /**
     * <code>public static final int guide_title_tv = 1124532238;</code>
     * <p>
     * scan guide引导页说明文字
     * </p>
     */
    public static final int guide_title_tv = 1124532238;
    /**
     * <code>public static final int imgBack = 1124532232;</code>
     * <p>
     * 返回上页
     * </p>
     */
    public static final int imgBack = 1124532232;
    /**
     * <code>public static final int launch_product_query = 1124532228;</code>
     */
    public static final int launch_product_query = 1124532228;
    /**
     * <code>public static final int preview_view = 1124532243;</code>
     * <p>
     * scan相机预览view
     * </p>
     */
    public static final int preview_view = 1124532243;
    /**
     * <code>public static final int quit = 1124532229;</code>
     */
    public static final int quit = 1124532229;
    /**
     * <code>public static final int restart_preview = 1124532230;</code>
     */
    public static final int restart_preview = 1124532230;
    /**
     * <code>public static final int result_iv = 1124532235;</code>
     * <p>
     * 生成的二维码图片
     * </p>
     */
    public static final int result_iv = 1124532235;
    /**
     * <code>public static final int return_scan_result = 1124532231;</code>
     */
    public static final int return_scan_result = 1124532231;
    /**
     * <code>public static final int scan_btn = 1124532239;</code>
     * <p>
     * scan再次扫描按钮
     * </p>
     */
    public static final int scan_btn = 1124532239;
    /**
     * <code>public static final int tip_iv = 1124532237;</code>
     * <p>
     * scan guide引导页的提示图片
     * </p>
     */
    public static final int tip_iv = 1124532237;
    /**
     * <code>public static final int tip_tv = 1124532241;</code>
     * <p>
     * scan提示文字
     * </p>
     */
    public static final int tip_tv = 1124532241;
    /**
     * <code>public static final int title_container = 1124532236;</code>
     * <p>
     * scan顶部容器
     * </p>
     */
    public static final int title_container = 1124532236;
    /**
     * <code>public static final int viewfinder_view = 1124532244;</code>
     * <p>
     * scan相机预览view
     * </p>
     */
    public static final int viewfinder_view = 1124532244;
  }

  public static final class layout {
    /**
     * <code>public static final int activity_create_qrcode = 1124270080;</code>
     */
    public static final int activity_create_qrcode = 1124270080;
    /**
     * <code>public static final int activity_guide_scan = 1124270081;</code>
     */
    public static final int activity_guide_scan = 1124270081;
    /**
     * <code>public static final int activity_qrscan = 1124270082;</code>
     */
    public static final int activity_qrscan = 1124270082;
    /**
     * <code>public static final int fragment_capture = 1124270083;</code>
     * <p>
     * 扫描相机
     * </p>
     */
    public static final int fragment_capture = 1124270083;
  }

  public static final class raw {
    /**
     * <code>public static final int beep = 1124335616;</code>
     */
    public static final int beep = 1124335616;
  }

  public static final class string {
    /**
     * <code>public static final int check_course = 1124597760;</code>
     * <p>
     * 查看教程
     * </p>
     */
    public static final int check_course = 1124597760;
    /**
     * <code>public static final int create = 1124597761;</code>
     * <p>
     * 生成
     * </p>
     */
    public static final int create = 1124597761;
    /**
     * <code>public static final int create_qrcode = 1124597762;</code>
     * <p>
     * 生成二维码 按钮提示
     * </p>
     */
    public static final int create_qrcode = 1124597762;
    /**
     * <code>public static final int go_to_camera_permission_tips = 1124597763;</code>
     * <p>
     * 权限功能请求前置提示语
     * </p>
     */
    public static final int go_to_camera_permission_tips = 1124597763;
    /**
     * <code>public static final int guide_des = 1124597764;</code>
     * <p>
     * 引导页内容
     * </p>
     */
    public static final int guide_des = 1124597764;
    /**
     * <code>public static final int guide_title = 1124597765;</code>
     * <p>
     * 引导页标题
     * </p>
     */
    public static final int guide_title = 1124597765;
    /**
     * <code>public static final int inout_qrcode_hint = 1124597766;</code>
     * <p>
     * 生成二维码 输入框提示
     * </p>
     */
    public static final int inout_qrcode_hint = 1124597766;
    /**
     * <code>public static final int please_open_camera_permission = 1124597767;</code>
     * <p>
     * 该应用未开启相机权限
     * </p>
     */
    public static final int please_open_camera_permission = 1124597767;
    /**
     * <code>public static final int qr_code_scan_tip = 1124597768;</code>
     * <p>
     * 扫描二维码/条码
     * </p>
     */
    public static final int qr_code_scan_tip = 1124597768;
    /**
     * <code>public static final int scan = 1124597769;</code>
     * <p>
     * "扫描二维码"按钮的提示
     * </p>
     */
    public static final int scan = 1124597769;
    /**
     * <code>public static final int start_scan = 1124597770;</code>
     * <p>
     * 开始扫描
     * </p>
     */
    public static final int start_scan = 1124597770;
    /**
     * <code>public static final int teach_scan = 1124597771;</code>
     * <p>
     * scan功能的教程链接
     * </p>
     */
    public static final int teach_scan = 1124597771;
  }

  public static final class styleable {
    /**
     * <p>Attributes that can be used with a innerrect.</p>
     *
     * @attr ref attr#inner_corner_color
     * @attr ref attr#inner_corner_length
     * @attr ref attr#inner_corner_width
     * @attr ref attr#inner_height
     * @attr ref attr#inner_margintop
     * @attr ref attr#inner_scan_bitmap
     * @attr ref attr#inner_scan_iscircle
     * @attr ref attr#inner_scan_speed
     * @attr ref attr#inner_width
     */
    public static final int[] innerrect = {
            0x43010000, 0x43010001, 0x43010002, 0x43010003,
            0x43010004, 0x43010005, 0x43010006, 0x43010007,
            0x43010008
    };

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_corner_color}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_corner_color
     */
    public static final int innerrect_inner_corner_color = 3;

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_corner_length}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_corner_length
     */
    public static final int innerrect_inner_corner_length = 4;

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_corner_width}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_corner_width
     */
    public static final int innerrect_inner_corner_width = 5;

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_height}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_height
     */
    public static final int innerrect_inner_height = 1;

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_margintop}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_margintop
     */
    public static final int innerrect_inner_margintop = 2;

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_scan_bitmap}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_scan_bitmap
     */
    public static final int innerrect_inner_scan_bitmap = 6;

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_scan_iscircle}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_scan_iscircle
     */
    public static final int innerrect_inner_scan_iscircle = 8;

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_scan_speed}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_scan_speed
     */
    public static final int innerrect_inner_scan_speed = 7;

    /**
     * <p>This symbol is the offset where the {@link com.miratia.client.qrcodescan.api.R.attr#inner_width}
     * attribute's value can be found in the {@link #innerrect} array.
     *
     * @attr ref attr#inner_width
     */
    public static final int innerrect_inner_width = 0;
  }
}
