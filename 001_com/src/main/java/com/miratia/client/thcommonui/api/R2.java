/*
 * Holds Android resource identifiers as int constants, grouped into nested classes by resource
 * kind: strings, integers, view ids, drawables, dimensions, colors, theme attributes and one
 * array. Nothing here is computed or stateful. A caller passes a constant to an Android API such
 * as Context.getString, View.findViewById or Resources.getDimensionPixelSize, which looks the
 * number up in the app's resources at run time. Each field is static final with a literal
 * initializer, so javac inlines the value into every caller. That also lets callers use these
 * constants as switch labels or annotation arguments. The support-library annotations on the
 * fields let lint check that a value from one nested class is not passed where another kind of
 * resource is expected.
 */
package com.miratia.client.thcommonui.api;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * 公用组件资源编号，以常量形式提供给外部项目引用。
 */
public final class R2 {
    /**
     * String resource ids, one per field. A value is only a key and holds no text.
     * Context.getString or Resources.getString turns it into the text for the current locale and
     * configuration. Both throw Resources.NotFoundException when the running app has no resource
     * with that number. The nested class is named string, so code writes R2.string.name. That
     * keeps these apart from constants with the same simple name in the other nested classes, such
     * as R2.id.all or R2.drawable.state_empty_default.
     */
    public static final class string {
        /**
         * Lowest string id. Each following field in this class is one higher than the one before,
         * so add is 2132082690 and agree is 2132082692. The 383 fields run without gaps to
         * 2132083071, since 2132083071 minus 2132082689 is 382. In this class, source order and
         * numeric order agree. That is not true everywhere in the file: the id class lists one
         * pair the other way round.
         */
        @StringRes
        public static final int account_open_yeb_prompt = 2132082689;
        @StringRes
        public static final int add = 2132082690;
        /**
         * add_bank_card (2132082691) and click_to_add_bank_card (2132082756) are two separate
         * strings. add_bank_card_footer, add_bank_card_layout and icon_add_bank_card in the id
         * class, and icon_add_bank, icon_add_bankcard and deal_bankcard_add among the drawables,
         * are other resource kinds. Renaming or deleting this field therefore breaks only callers
         * of R2.string.add_bank_card, never a view lookup or an image load.
         */
        @StringRes
        public static final int add_bank_card = 2132082691;
        /**
         * agree (2132082692), agreement (2132082693) and agreement_continue (2132082694) are three
         * separate keys that share a prefix. Autocomplete on the prefix can pick a neighbour, and
         * the compiler cannot tell, because all three are plain ints of the same resource kind.
         * Only the name written in the source decides which text getString returns.
         */
        @StringRes
        public static final int agree = 2132082692;
        @StringRes
        public static final int agreement = 2132082693;
        @StringRes
        public static final int agreement_continue = 2132082694;
        @StringRes
        public static final int alipay_author_fail = 2132082695;
        @StringRes
        public static final int all = 2132082696;
        @StringRes
        public static final int answer_gift = 2132082697;
        /**
         * apply_time_out_error is 2132082698, and time_out_error further down is 2132083021. They
         * are unrelated keys, so putting one in place of the other compiles and runs and only
         * shows different text. When renaming or removing either one, search for the exact field
         * name rather than the shared suffix, or the other one's callers get caught as well.
         */
        @StringRes
        public static final int apply_time_out_error = 2132082698;
        @StringRes
        public static final int auth_tip_dialog_cancel = 2132082699;
        @StringRes
        public static final int auth_tip_dialog_content = 2132082700;
        @StringRes
        public static final int auth_tip_dialog_submit = 2132082701;
        @StringRes
        public static final int auth_tip_dialog_title = 2132082702;
        @StringRes
        public static final int available_amount = 2132082703;
        @StringRes
        public static final int available_cards = 2132082704;
        @StringRes
        public static final int back_defautl_text = 2132082705;
        @StringRes
        public static final int bank_card = 2132082706;
        @StringRes
        public static final int bank_card_no = 2132082707;
        @StringRes
        public static final int bank_card_no_default = 2132082708;
        @StringRes
        public static final int bank_limit_list = 2132082709;
        /**
         * bankcard_enbale (2132082710) is spelled that way, as are neighbours such as
         * back_defautl_text (2132082705) and defalut_value (2132082789) further down. A reference
         * must match the field name exactly. A call written with a different spelling therefore
         * fails to compile instead of silently falling back to a similar key, so such slips show
         * up at build time.
         */
        @StringRes
        public static final int bankcard_enbale = 2132082710;
        @StringRes
        public static final int bankcard_with_num = 2132082711;
        @StringRes
        public static final int bankname_default = 2132082712;
        @StringRes
        public static final int bonus_title_cash = 2132082713;
        @StringRes
        public static final int buy = 2132082714;
        @StringRes
        public static final int buy_checkcode = 2132082715;
        @StringRes
        public static final int buy_error = 2132082716;
        @StringRes
        public static final int buy_in = 2132082717;
        @StringRes
        public static final int buy_min = 2132082718;
        @StringRes
        public static final int camera = 2132082719;
        @StringRes
        public static final int can_not_redeem_channel = 2132082720;
        @StringRes
        public static final int can_not_sell_channel = 2132082721;
        @StringRes
        public static final int can_not_use = 2132082722;
        @StringRes
        public static final int can_use = 2132082723;
        /**
         * cancel (2132082724), cancel_use (2132082725) and cancle (2132082726) are three
         * consecutive but distinct ids. A reference to cancle never reaches the cancel resource,
         * because each name resolves to its own entry. Deleting one of them breaks only the
         * callers that use that exact name.
         */
        @StringRes
        public static final int cancel = 2132082724;
        @StringRes
        public static final int cancel_use = 2132082725;
        @StringRes
        public static final int cancle = 2132082726;
        @StringRes
        public static final int cannt_get_rateinfo = 2132082727;
        @StringRes
        public static final int card_ineffective_quote = 2132082728;
        @StringRes
        public static final int card_need_alipay_auth_intro = 2132082729;
        @StringRes
        public static final int card_need_yeb_intro = 2132082730;
        @StringRes
        public static final int card_no_open_yeb_alert = 2132082731;
        @StringRes
        public static final int card_result_tip = 2132082732;
        @StringRes
        public static final int card_tip = 2132082733;
        @StringRes
        public static final int cash_gift = 2132082734;
        @StringRes
        public static final int cash_keeper_e_fund = 2132082735;
        @StringRes
        public static final int cash_title1_answer = 2132082736;
        @StringRes
        public static final int cash_title1_direct = 2132082737;
        @StringRes
        public static final int certdate_dialog_tip = 2132082738;
        @StringRes
        public static final int change_account = 2132082739;
        @StringRes
        public static final int change_make_valid = 2132082740;
        @StringRes
        public static final int channel_tip = 2132082741;
        @StringRes
        public static final int channel_wallet_no_remain_desc = 2132082742;
        @StringRes
        public static final int channel_yeb_not_open_desc = 2132082743;
        @StringRes
        public static final int check_net_or_open = 2132082744;
        @StringRes
        public static final int check_trade_password = 2132082745;
        /**
         * checkcode_error_1 through checkcode_error_3 hold 2132082746, 2132082747 and 2132082748.
         * Picking one by adding an index to checkcode_error_1 works only while the three stay
         * adjacent: checkcode_error_1 + 2 gives 2132082748. A field inserted between them would
         * make that sum land on an unrelated string with no compile-time error. An explicit array
         * or switch over the three names keeps working when the numbering changes.
         */
        @StringRes
        public static final int checkcode_error_1 = 2132082746;
        @StringRes
        public static final int checkcode_error_2 = 2132082747;
        @StringRes
        public static final int checkcode_error_3 = 2132082748;
        @StringRes
        public static final int checkcode_must6 = 2132082749;
        @StringRes
        public static final int checking_please_wait = 2132082750;
        @StringRes
        public static final int choice = 2132082751;
        @StringRes
        public static final int choose_buy_fund = 2132082752;
        @StringRes
        public static final int choose_experience_gold = 2132082753;
        @StringRes
        public static final int choose_fund = 2132082754;
        @StringRes
        public static final int choose_sell_fund = 2132082755;
        @StringRes
        public static final int click_to_add_bank_card = 2132082756;
        @StringRes
        public static final int close = 2132082757;
        @StringRes
        public static final int condition_no_modify_reason_1 = 2132082758;
        @StringRes
        public static final int condition_no_modify_reason_2 = 2132082759;
        @StringRes
        public static final int condition_over_limit = 2132082760;
        @StringRes
        public static final int condition_pause = 2132082761;
        @StringRes
        public static final int condition_resume = 2132082762;
        @StringRes
        public static final int condition_sell_fund_list_quote = 2132082763;
        @StringRes
        public static final int condition_stop = 2132082764;
        /**
         * confirm (2132082765) and confirm2 (2132082766) are two keys. Both are compile-time
         * constants, so code may branch on them with case labels in a switch over an int that
         * holds a string id. Java rejects duplicate case values. If two fields here were ever
         * given the same number, such a switch would stop compiling, which makes the clash
         * visible.
         */
        @StringRes
        public static final int confirm = 2132082765;
        @StringRes
        public static final int confirm2 = 2132082766;
        @StringRes
        public static final int confirmation_authorization = 2132082767;
        @StringRes
        public static final int confirmation_authorization_content = 2132082768;
        @StringRes
        public static final int confirmation_authorization_info = 2132082769;
        @StringRes
        public static final int contact_json = 2132082770;
        @StringRes
        public static final int continue_buy = 2132082771;
        @StringRes
        public static final int contract_full = 2132082772;
        @StringRes
        public static final int contract_part = 2132082773;
        @StringRes
        public static final int conversion = 2132082774;
        @StringRes
        public static final int conversion_channel_tip = 2132082775;
        @StringRes
        public static final int conversion_in = 2132082776;
        @StringRes
        public static final int conversion_out = 2132082777;
        @StringRes
        public static final int count_down_seconds = 2132082778;
        @StringRes
        public static final int customer_service = 2132082779;
        /**
         * data_erro (2132082780), net_error (2132082876), params_error (2132082913), server_error
         * (2132082991) and state_net_error (2132083009) are five independent error strings.
         * Nothing in this class maps a kind of failure to one of them. The caller chooses the key,
         * and getString returns that key's text whatever actually went wrong.
         */
        @StringRes
        public static final int data_erro = 2132082780;
        @StringRes
        public static final int day = 2132082781;
        @StringRes
        public static final int deal_channel_tips = 2132082782;
        @StringRes
        public static final int dealnum_toohigh_sell = 2132082783;
        @StringRes
        public static final int dealnum_toolow_buy = 2132082784;
        @StringRes
        public static final int dealnum_toolow_remain = 2132082785;
        @StringRes
        public static final int dealnum_toolow_sell = 2132082786;
        @StringRes
        public static final int deanlnum_cant_0 = 2132082787;
        @StringRes
        public static final int deduct_zero_rate = 2132082788;
        @StringRes
        public static final int defalut_value = 2132082789;
        @StringRes
        public static final int dialog_risk_alert_content = 2132082790;
        @StringRes
        public static final int digits_num = 2132082791;
        @StringRes
        public static final int directed_invest = 2132082792;
        @StringRes
        public static final int discount_mark_rate = 2132082793;
        @StringRes
        public static final int discount_mark_rate_header_one_key = 2132082794;
        @StringRes
        public static final int discount_mark_rate_header_smart = 2132082795;
        @StringRes
        public static final int discount_zero_mark_rate_header = 2132082796;
        @StringRes
        public static final int discount_zero_mark_rate_header_smart = 2132082797;
        @StringRes
        public static final int dividend = 2132082798;
        @StringRes
        public static final int dont_use_card = 2132082799;
        @StringRes
        public static final int effective = 2132082800;
        @StringRes
        public static final int ensure = 2132082801;
        @StringRes
        public static final int exit = 2132082802;
        @StringRes
        public static final int exit_deal = 2132082803;
        @StringRes
        public static final int experience_cash = 2132082804;
        @StringRes
        public static final int expiry_date = 2132082805;
        @StringRes
        public static final int fast_takeout = 2132082806;
        @StringRes
        public static final int fen = 2132082807;
        @StringRes
        public static final int finish_get = 2132082808;
        @StringRes
        public static final int first_risktest_content = 2132082809;
        @StringRes
        public static final int first_risktest_title = 2132082810;
        @StringRes
        public static final int forget_psw = 2132082811;
        @StringRes
        public static final int forget_psw_txt = 2132082812;
        @StringRes
        public static final int freeze_monty = 2132082813;
        @StringRes
        public static final int front_defautl_text = 2132082814;
        @StringRes
        public static final int fund_hold_notice = 2132082815;
        @StringRes
        public static final int fundprivte_subcheckcode_phonetip = 2132082816;
        @StringRes
        public static final int gallery = 2132082817;
        @StringRes
        public static final int get_more = 2132082818;
        @StringRes
        public static final int gift_title = 2132082819;
        @StringRes
        public static final int give_up = 2132082820;
        @StringRes
        public static final int giveup_buy = 2132082821;
        @StringRes
        public static final int go_permission_setting = 2132082822;
        @StringRes
        public static final int go_recharge = 2132082823;
        @StringRes
        public static final int go_risk = 2132082824;
        @StringRes
        public static final int go_test = 2132082825;
        @StringRes
        public static final int go_to_verify = 2132082826;
        @StringRes
        public static final int gold_task_title = 2132082827;
        /**
         * half, quarter and third exist both here and in the id class. For half, the string id is
         * 2132082828 and the view id is 2131493028. A switch over a clicked view's id must use
         * R2.id.half. R2.string.half as a case label compiles but matches none of this file's view
         * ids, because the string range 2132082689–2132083071 and the view-id range
         * 2131492865–2131493272 do not overlap.
         */
        @StringRes
        public static final int half = 2132082828;
        @StringRes
        public static final int has_newversion = 2132082829;
        @StringRes
        public static final int has_no_risk_test = 2132082830;
        @StringRes
        public static final int has_upload = 2132082831;
        @StringRes
        public static final int high_profit = 2132082832;
        @StringRes
        public static final int hour = 2132082833;
        @StringRes
        public static final int id_overdue = 2132082834;
        @StringRes
        public static final int id_un_approve = 2132082835;
        @StringRes
        public static final int image = 2132082836;
        @StringRes
        public static final int ineffective = 2132082837;
        @StringRes
        public static final int input_appoint_amount = 2132082838;
        @StringRes
        public static final int input_buy_num = 2132082839;
        @StringRes
        public static final int input_buycheckcode_hint = 2132082840;
        @StringRes
        public static final int input_phonenum_label = 2132082841;
        @StringRes
        public static final int input_phonenum_notification = 2132082842;
        @StringRes
        public static final int input_sms_hint = 2132082843;
        @StringRes
        public static final int input_sms_title = 2132082844;
        @StringRes
        public static final int input_smscode = 2132082845;
        @StringRes
        public static final int interest_days = 2132082846;
        @StringRes
        public static final int introduce = 2132082847;
        @StringRes
        public static final int invest_product = 2132082848;
        @StringRes
        public static final int invest_psw_title = 2132082849;
        @StringRes
        public static final int join = 2132082850;
        @StringRes
        public static final int know_it = 2132082851;
        @StringRes
        public static final int label_loading = 2132082852;
        @StringRes
        public static final int load_fail_btn = 2132082853;
        @StringRes
        public static final int load_fail_tip = 2132082854;
        @StringRes
        public static final int load_more = 2132082855;
        @StringRes
        public static final int look_for_detail = 2132082856;
        /**
         * lottery_card through lottery_card_unavailable form a run of eight strings, 2132082857 to
         * 2132082864. lotterycard_mismatch, written without the underscore, follows at 2132082865
         * as a separate key. A search or refactor driven by the prefix lottery_card_ therefore
         * misses it, and it has to be handled by its full name.
         */
        @StringRes
        public static final int lottery_card = 2132082857;
        @StringRes
        public static final int lottery_card_coupon = 2132082858;
        @StringRes
        public static final int lottery_card_days = 2132082859;
        @StringRes
        public static final int lottery_card_experience_effect_value = 2132082860;
        @StringRes
        public static final int lottery_card_experience_max = 2132082861;
        @StringRes
        public static final int lottery_card_experience_need_value = 2132082862;
        @StringRes
        public static final int lottery_card_has_available = 2132082863;
        @StringRes
        public static final int lottery_card_unavailable = 2132082864;
        @StringRes
        public static final int lotterycard_mismatch = 2132082865;
        @StringRes
        public static final int max_cash = 2132082866;
        @StringRes
        public static final int max_convert_amount = 2132082867;
        @StringRes
        public static final int max_sell_amount = 2132082868;
        @StringRes
        public static final int max_take_amount = 2132082869;
        @StringRes
        public static final int min_buy_amount = 2132082870;
        @StringRes
        public static final int min_deposit_amount = 2132082871;
        @StringRes
        public static final int minute = 2132082872;
        @StringRes
        public static final int modify_invest_error_dialog_title = 2132082873;
        @StringRes
        public static final int more_detail = 2132082874;
        @StringRes
        public static final int need_private_fundcode = 2132082875;
        @StringRes
        public static final int net_error = 2132082876;
        @StringRes
        public static final int net_value_estimation = 2132082877;
        @StringRes
        public static final int net_value_estimation_content = 2132082878;
        @StringRes
        public static final int new_gray_version = 2132082879;
        @StringRes
        public static final int new_tv = 2132082880;
        @StringRes
        public static final int next_step = 2132082881;
        /**
         * next_time (2132082882) and next_time_1 (2132082883) are different strings, and
         * R2.id.next_time (2131493114) is a view id. update_now (2132083041), update_now_1
         * (2132083042) and R2.id.update_now (2131493255) form the same kind of triple. A _1 suffix
         * does not make a field an alias or a variant that any code here selects automatically.
         */
        @StringRes
        public static final int next_time = 2132082882;
        @StringRes
        public static final int next_time_1 = 2132082883;
        @StringRes
        public static final int no_agreement = 2132082884;
        @StringRes
        public static final int no_available_experience_gold_now = 2132082885;
        @StringRes
        public static final int no_data_nofiication = 2132082886;
        @StringRes
        public static final int no_intrest = 2132082887;
        @StringRes
        public static final int no_lottery_cards = 2132082888;
        @StringRes
        public static final int no_open_yeb_alert = 2132082889;
        @StringRes
        public static final int no_region = 2132082890;
        @StringRes
        public static final int no_total_profit = 2132082891;
        @StringRes
        public static final int no_yuebao_title = 2132082892;
        @StringRes
        public static final int ocr_check_fail_alert = 2132082893;
        @StringRes
        public static final int ocr_check_fail_content_Login = 2132082894;
        @StringRes
        public static final int ocr_check_fail_content_trade = 2132082895;
        @StringRes
        public static final int ocr_not_upload_content_Login = 2132082896;
        @StringRes
        public static final int ocr_not_upload_content_trade = 2132082897;
        @StringRes
        public static final int ok = 2132082898;
        @StringRes
        public static final int old_risk_test = 2132082899;
        @StringRes
        public static final int one_key_bug = 2132082900;
        @StringRes
        public static final int open_account = 2132082901;
        @StringRes
        public static final int open_box = 2132082902;
        /**
         * open_camerapermission_request (2132082903), open_phonepermission_request (2132082904),
         * request_camera_permission_go_setting (2132082962) and request_permisstion_fail
         * (2132082963) are only string keys. None of them asks the system for a permission. Which
         * text to show before a request or after a denial is left to the caller that reads them.
         */
        @StringRes
        public static final int open_camerapermission_request = 2132082903;
        @StringRes
        public static final int open_phonepermission_request = 2132082904;
        @StringRes
        public static final int other = 2132082905;
        @StringRes
        public static final int other_channel_tips = 2132082906;
        @StringRes
        public static final int other_hold_fen = 2132082907;
        @StringRes
        public static final int other_hold_fen_conversion = 2132082908;
        @StringRes
        public static final int other_hold_huobi = 2132082909;
        @StringRes
        public static final int other_hold_jin_conversion = 2132082910;
        @StringRes
        public static final int other_hold_thwallet = 2132082911;
        @StringRes
        public static final int overdue_risk_test = 2132082912;
        @StringRes
        public static final int params_error = 2132082913;
        @StringRes
        public static final int pay = 2132082914;
        @StringRes
        public static final int pay_amount_yuan = 2132082915;
        @StringRes
        public static final int pay_fund = 2132082916;
        @StringRes
        public static final int pay_success = 2132082917;
        @StringRes
        public static final int percent_sign_suffix = 2132082918;
        @StringRes
        public static final int personinfo_dialog_cancle = 2132082919;
        @StringRes
        public static final int personinfo_dialog_confirm = 2132082920;
        @StringRes
        public static final int personinfo_dialog_tip = 2132082921;
        @StringRes
        public static final int personinfo_dialog_title = 2132082922;
        @StringRes
        public static final int phone_number = 2132082923;
        @StringRes
        public static final int please_bind_card = 2132082924;
        @StringRes
        public static final int please_choice = 2132082925;
        /**
         * From please_input_belongRegion at 2132082926, nine please_input_* keys run without gaps
         * to 2132082934. Each is resolved on its own by getString, so a form that reports a
         * separate message per field needs a separate key per field. Two fields reusing one key
         * would show identical text.
         */
        @StringRes
        public static final int please_input_belongRegion = 2132082926;
        @StringRes
        public static final int please_input_correct_deal_psw = 2132082927;
        @StringRes
        public static final int please_input_correct_phone = 2132082928;
        @StringRes
        public static final int please_input_correct_sms_code = 2132082929;
        @StringRes
        public static final int please_input_deal_psw = 2132082930;
        @StringRes
        public static final int please_input_deal_psw_verifyid = 2132082931;
        @StringRes
        public static final int please_input_phone = 2132082932;
        @StringRes
        public static final int please_input_sms_code = 2132082933;
        @StringRes
        public static final int please_input_thfundclient_deal_psw = 2132082934;
        @StringRes
        public static final int profit = 2132082935;
        @StringRes
        public static final int profit_invest = 2132082936;
        @StringRes
        public static final int profit_invest_error_dialog_title = 2132082937;
        @StringRes
        public static final int profit_invest_withbrackets = 2132082938;
        @StringRes
        public static final int profit_sell_out = 2132082939;
        @StringRes
        public static final int promise_protocol = 2132082940;
        @StringRes
        public static final int quarter = 2132082941;
        @StringRes
        public static final int quit_deal = 2132082942;
        @StringRes
        public static final int real_name_authentication = 2132082943;
        @StringRes
        public static final int recharge_now = 2132082944;
        @StringRes
        public static final int recharge_to_yeb = 2132082945;
        @StringRes
        public static final int redeem_channel_tip = 2132082946;
        /**
         * The refresh_* strings (2132082947 to 2132082952) and the xlistview_* strings (2132083058
         * to 2132083063) are two independent sets of hint keys with similar endings, such as
         * _hint_loading and _hint_normal. Swapping refresh_header_hint_normal for
         * xlistview_header_hint_normal changes which resource is read. Neither set is derived from
         * the other.
         */
        @StringRes
        public static final int refresh_bottom_hint_loading = 2132082947;
        @StringRes
        public static final int refresh_bottom_hint_no_more = 2132082948;
        @StringRes
        public static final int refresh_deal = 2132082949;
        @StringRes
        public static final int refresh_header_hint_loading = 2132082950;
        @StringRes
        public static final int refresh_header_hint_normal = 2132082951;
        @StringRes
        public static final int refresh_header_hint_ready = 2132082952;
        @StringRes
        public static final int reload = 2132082953;
        @StringRes
        public static final int remain_balance = 2132082954;
        @StringRes
        public static final int remain_not_enough_amount = 2132082955;
        @StringRes
        public static final int remaining_not_available = 2132082956;
        @StringRes
        public static final int remaining_yuan = 2132082957;
        @StringRes
        public static final int remind = 2132082958;
        @StringRes
        public static final int remind_me_later = 2132082959;
        @StringRes
        public static final int renminbi = 2132082960;
        @StringRes
        public static final int request_bank_card_error = 2132082961;
        @StringRes
        public static final int request_camera_permission_go_setting = 2132082962;
        @StringRes
        public static final int request_permisstion_fail = 2132082963;
        @StringRes
        public static final int resend = 2132082964;
        @StringRes
        public static final int resend_sms = 2132082965;
        @StringRes
        public static final int resume_deal = 2132082966;
        @StringRes
        public static final int review_again = 2132082967;
        @StringRes
        public static final int risk_dialog_tips1 = 2132082968;
        @StringRes
        public static final int risk_dialog_tips2 = 2132082969;
        @StringRes
        public static final int risktest_overdue_content = 2132082970;
        @StringRes
        public static final int risktest_overdue_title = 2132082971;
        @StringRes
        public static final int risktype_notmatch_consertive_content = 2132082972;
        @StringRes
        public static final int risktype_notmatch_content = 2132082973;
        @StringRes
        public static final int risktype_notmatch_title = 2132082974;
        /**
         * sbv_empty (2132082975) and sbv_value_segment (2132082976) share the sbv_ prefix used by
         * many dimen, color and attr entries below. A matching prefix creates no link in code.
         * Each is its own resource, looked up by its own number and read with its own kind of API.
         */
        @StringRes
        public static final int sbv_empty = 2132082975;
        @StringRes
        public static final int sbv_value_segment = 2132082976;
        @StringRes
        public static final int second = 2132082977;
        @StringRes
        public static final int see_gift = 2132082978;
        @StringRes
        public static final int see_strategy = 2132082979;
        @StringRes
        public static final int select_bankcard = 2132082980;
        @StringRes
        public static final int select_conversion_channel = 2132082981;
        @StringRes
        public static final int select_fund_bottom_quote = 2132082982;
        @StringRes
        public static final int select_payment = 2132082983;
        @StringRes
        public static final int select_payment_account = 2132082984;
        @StringRes
        public static final int select_redeem_channel = 2132082985;
        @StringRes
        public static final int select_sell_channel = 2132082986;
        /**
         * sell (2132082987), sell_amount (2132082988), sell_amount_fen (2132082989) and sell_min
         * (2132082990) are adjacent ids. In this class the next name in sorted order takes the
         * next number, so adjacency reflects spelling, not meaning. Offsets from sell are not a
         * reliable way to reach the others.
         */
        @StringRes
        public static final int sell = 2132082987;
        @StringRes
        public static final int sell_amount = 2132082988;
        @StringRes
        public static final int sell_amount_fen = 2132082989;
        @StringRes
        public static final int sell_min = 2132082990;
        @StringRes
        public static final int server_error = 2132082991;
        @StringRes
        public static final int set_deal_psw_tips = 2132082992;
        @StringRes
        public static final int set_right_now = 2132082993;
        @StringRes
        public static final int set_trade_pwd_alert = 2132082994;
        @StringRes
        public static final int set_trade_pwd_title = 2132082995;
        @StringRes
        public static final int seven_day = 2132082996;
        @StringRes
        public static final int sign_yeb_fail = 2132082997;
        @StringRes
        public static final int sign_yeb_not_auth_alert = 2132082998;
        @StringRes
        public static final int sign_yuan_prefix = 2132082999;
        @StringRes
        public static final int signing_protocol = 2132083000;
        @StringRes
        public static final int smart_invest_withbrackets = 2132083001;
        @StringRes
        public static final int smart_min_invest_amount = 2132083002;
        @StringRes
        public static final int smartdirect_invest = 2132083003;
        @StringRes
        public static final int smartdirect_sell_out = 2132083004;
        @StringRes
        public static final int srl_component_falsify = 2132083005;
        @StringRes
        public static final int srl_content_empty = 2132083006;
        @StringRes
        public static final int state_click_refresh = 2132083007;
        @StringRes
        public static final int state_empty_default = 2132083008;
        @StringRes
        public static final int state_net_error = 2132083009;
        @StringRes
        public static final int strategy = 2132083010;
        @StringRes
        public static final int submit = 2132083011;
        @StringRes
        public static final int supplement_right_now = 2132083012;
        @StringRes
        public static final int suspended_deal = 2132083013;
        @StringRes
        public static final int take_amount_fen = 2132083014;
        @StringRes
        public static final int take_out = 2132083015;
        @StringRes
        public static final int take_out_channel_tip = 2132083016;
        @StringRes
        public static final int target_fund_change = 2132083017;
        @StringRes
        public static final int tax_info_alert_title = 2132083018;
        @StringRes
        public static final int taxinfo_dialog_tip = 2132083019;
        @StringRes
        public static final int third = 2132083020;
        @StringRes
        public static final int time_out_error = 2132083021;
        @StringRes
        public static final int total_value = 2132083022;
        @StringRes
        public static final int totalprofit = 2132083023;
        @StringRes
        public static final int trade_account = 2132083024;
        @StringRes
        public static final int trade_product = 2132083025;
        @StringRes
        public static final int trade_psw_tips = 2132083026;
        @StringRes
        public static final int transaction_record = 2132083027;
        @StringRes
        public static final int turn_in_fund = 2132083028;
        @StringRes
        public static final int txt_footer_supportbank = 2132083029;
        @StringRes
        public static final int unbind_bank_card = 2132083030;
        @StringRes
        public static final int unbind_bankcard_dialog_content = 2132083031;
        @StringRes
        public static final int unbind_bankcard_dialog_title = 2132083032;
        @StringRes
        public static final int unbind_bankcard_fail = 2132083033;
        @StringRes
        public static final int unbind_bankcard_success = 2132083034;
        @StringRes
        public static final int unbind_yeb_dialog_content = 2132083035;
        @StringRes
        public static final int unbind_yeb_dialog_title = 2132083036;
        /**
         * unit_fen (2132083037), unit_yuan (2132083038), yuan (2132083067) and wanfen (2132083055)
         * are four separate keys. yuan and unit_yuan are not aliases. The text each returns
         * depends only on its own resource entry, so changing one leaves the others as they are.
         */
        @StringRes
        public static final int unit_fen = 2132083037;
        @StringRes
        public static final int unit_yuan = 2132083038;
        @StringRes
        public static final int unknown = 2132083039;
        @StringRes
        public static final int update = 2132083040;
        @StringRes
        public static final int update_now = 2132083041;
        @StringRes
        public static final int update_now_1 = 2132083042;
        @StringRes
        public static final int update_remind_content = 2132083043;
        @StringRes
        public static final int update_remind_title = 2132083044;
        @StringRes
        public static final int upload_again = 2132083045;
        @StringRes
        public static final int upload_back_error = 2132083046;
        @StringRes
        public static final int upload_front_error = 2132083047;
        @StringRes
        public static final int upload_id_date_invalid = 2132083048;
        @StringRes
        public static final int upload_id_error = 2132083049;
        @StringRes
        public static final int upload_right_now = 2132083050;
        @StringRes
        public static final int uploading = 2132083051;
        @StringRes
        public static final int uploading_error = 2132083052;
        @StringRes
        public static final int use_introduce = 2132083053;
        @StringRes
        public static final int user_auth = 2132083054;
        @StringRes
        public static final int wanfen = 2132083055;
        @StringRes
        public static final int warm_prompt = 2132083056;
        @StringRes
        public static final int what_is_yeb = 2132083057;
        @StringRes
        public static final int xlistview_footer_hint_normal = 2132083058;
        @StringRes
        public static final int xlistview_footer_hint_ready = 2132083059;
        @StringRes
        public static final int xlistview_header_hint_loading = 2132083060;
        @StringRes
        public static final int xlistview_header_hint_normal = 2132083061;
        @StringRes
        public static final int xlistview_header_hint_ready = 2132083062;
        @StringRes
        public static final int xlistview_header_last_time = 2132083063;
        @StringRes
        public static final int yeb_intro = 2132083064;
        @StringRes
        public static final int yeb_mark_rate = 2132083065;
        @StringRes
        public static final int yeb_userauth_tip = 2132083066;
        @StringRes
        public static final int yuan = 2132083067;
        @StringRes
        public static final int yue_e_bao = 2132083068;
        @StringRes
        public static final int yue_not_enoungh = 2132083069;
        @StringRes
        public static final int yuebao_label = 2132083070;
        /**
         * Last and highest string id, 2132083071. A new string added to this class needs its own
         * literal, because nothing computes the next number. If a new field reused a number
         * already held by another string field, both names would read the same text.
         */
        @StringRes
        public static final int zero_mark_rate = 2132083071;
    }

    /**
     * Integer resource ids. Resources.getInteger(id) returns the stored int and throws
     * Resources.NotFoundException when no resource has that id. Both ids here sit at 2131558401
     * and 2131558402, outside every other range in this file, so they cannot be confused
     * numerically with a string or view id.
     */
    public static final class integer {
        /**
         * deal_password_max_length holds 2131558401, which is the key and not a length. A check
         * such as input.length() > R2.integer.deal_password_max_length compares against a number
         * above two billion and accepts any realistic input. The bound must first be read with
         * getResources().getInteger(R2.integer.deal_password_max_length).
         */
        @IntegerRes
        public static final int deal_password_max_length = 2131558401;
        /**
         * deal_password_min_length is 2131558402, one more than the max id above. Comparing the
         * two constants directly says min > max, which means nothing about the lengths. Only the
         * values resolved through getInteger carry the real bounds, and code that relies on min ≤
         * max has to check the resolved pair.
         */
        @IntegerRes
        public static final int deal_password_min_length = 2131558402;
    }

    /**
     * View ids, used with View.findViewById or Activity.findViewById. findViewById searches only
     * the view it is called on and that view's descendants, depth first. It returns null when
     * nothing there carries the id. Calling a method on that null result throws
     * NullPointerException, so lookups of optional views need a null check.
     */
    public static final class  id {
        /**
         * Names starting with an upper-case letter, Both through Translate (2131492865 to
         * 2131492874), come first because upper-case letters sort ahead of lower-case ones. Java
         * names are case-sensitive, so Scale and Center here are different fields from scale and
         * center further down, with different numbers.
         */
        @IdRes
        public static final int Both = 2131492865;
        @IdRes
        public static final int Center = 2131492866;
        @IdRes
        public static final int Custom = 2131492867;
        @IdRes
        public static final int FixedBehind = 2131492868;
        @IdRes
        public static final int FixedFront = 2131492869;
        @IdRes
        public static final int MatchLayout = 2131492870;
        /**
         * Scale is 2131492871, while the lower-case scale further down is 2131493168. Writing one
         * for the other compiles without complaint. findViewById with one does not find a view
         * that was given the other.
         */
        @IdRes
        public static final int Scale = 2131492871;
        @IdRes
        public static final int Sign = 2131492872;
        @IdRes
        public static final int Slider = 2131492873;
        @IdRes
        public static final int Translate = 2131492874;
        @IdRes
        public static final int account_info = 2131492875;
        @IdRes
        public static final int account_layout = 2131492876;
        @IdRes
        public static final int account_name = 2131492877;
        @IdRes
        public static final int account_name_parent = 2131492878;
        @IdRes
        public static final int action_bar_back = 2131492879;
        @IdRes
        public static final int action_bar_middle = 2131492880;
        /**
         * R2.id.action_btn (2131492881) is a view id, and R2.drawable.action_btn (2131296258) is
         * an image. A call such as
         * findViewById(R2.id.action_btn).setBackgroundResource(R2.drawable.action_btn) uses both:
         * one finds the view, the other loads what it shows. The two cannot be swapped.
         * arrow_right and icon_direct_donate also appear in both classes with different numbers.
         */
        @IdRes
        public static final int action_btn = 2131492881;
        @IdRes
        public static final int actionbarBG = 2131492882;
        @IdRes
        public static final int adLayout = 2131492883;
        @IdRes
        public static final int add_bank_card_footer = 2131492884;
        @IdRes
        public static final int add_bank_card_layout = 2131492885;
        @IdRes
        public static final int add_tv = 2131492886;
        @IdRes
        public static final int add_view = 2131492887;
        @IdRes
        public static final int agree_btn = 2131492888;
        @IdRes
        public static final int all = 2131492889;
        @IdRes
        public static final int all_right = 2131492890;
        @IdRes
        public static final int angle = 2131492891;
        @IdRes
        public static final int arrow_iv = 2131492892;
        @IdRes
        public static final int arrow_right = 2131492893;
        @IdRes
        public static final int arrow_right_2 = 2131492894;
        @IdRes
        public static final int average = 2131492895;
        @IdRes
        public static final int back_iv = 2131492896;
        @IdRes
        public static final int background = 2131492897;
        @IdRes
        public static final int below = 2131492898;
        @IdRes
        public static final int bottom = 2131492899;
        @IdRes
        public static final int bottom_desc1 = 2131492900;
        @IdRes
        public static final int bottom_desc2 = 2131492901;
        @IdRes
        public static final int bottom_iv = 2131492902;
        @IdRes
        public static final int bottom_layout = 2131492903;
        @IdRes
        public static final int bottom_line = 2131492904;
        @IdRes
        public static final int bottom_quote = 2131492905;
        @IdRes
        public static final int bottom_tip_tv = 2131492906;
        @IdRes
        public static final int box_iv = 2131492907;
        @IdRes
        public static final int btn = 2131492908;
        @IdRes
        public static final int btn1_container = 2131492909;
        @IdRes
        public static final int btn2_container = 2131492910;
        /**
         * btnCancle (2131492911), btn_cancle (2131492915), button_cancel (2131492925),
         * cancelButton (2131492929) and cancel_btn (2131492931) are five separate ids. A lookup
         * succeeds only with the exact one the inflated layout carries. With any of the others,
         * findViewById returns null.
         */
        @IdRes
        public static final int btnCancle = 2131492911;
        @IdRes
        public static final int btnConfirm = 2131492912;
        @IdRes
        public static final int btnGift = 2131492913;
        @IdRes
        public static final int btnResend = 2131492914;
        @IdRes
        public static final int btn_cancle = 2131492915;
        @IdRes
        public static final int btn_check = 2131492916;
        /**
         * btn_close and its neighbours are static final ints with literal values, so they are
         * legal case labels, as in switch (v.getId()) { case R2.id.btn_close: ... }. A caller
         * compiled against this class keeps the literal 2131492917 in its own bytecode. Changing
         * the number here alters that caller's behaviour only after the caller is recompiled.
         */
        @IdRes
        public static final int btn_close = 2131492917;
        @IdRes
        public static final int btn_del = 2131492918;
        @IdRes
        public static final int btn_fold = 2131492919;
        @IdRes
        public static final int btn_label = 2131492920;
        @IdRes
        public static final int btn_layout = 2131492921;
        @IdRes
        public static final int btn_pick_photo = 2131492922;
        @IdRes
        public static final int btn_take_photo = 2131492923;
        @IdRes
        public static final int buttonLayout = 2131492924;
        @IdRes
        public static final int button_cancel = 2131492925;
        @IdRes
        public static final int button_layout = 2131492926;
        @IdRes
        public static final int button_ok = 2131492927;
        @IdRes
        public static final int camera = 2131492928;
        @IdRes
        public static final int cancelButton = 2131492929;
        @IdRes
        public static final int cancelTextView = 2131492930;
        @IdRes
        public static final int cancel_btn = 2131492931;
        @IdRes
        public static final int cancel_btn_text = 2131492932;
        @IdRes
        public static final int card_bottom_layout = 2131492933;
        @IdRes
        public static final int card_content_layout = 2131492934;
        @IdRes
        public static final int card_desc = 2131492935;
        @IdRes
        public static final int card_result = 2131492936;
        @IdRes
        public static final int card_root_layout = 2131492937;
        @IdRes
        public static final int card_tip = 2131492938;
        @IdRes
        public static final int card_title = 2131492939;
        @IdRes
        public static final int card_top_layout = 2131492940;
        @IdRes
        public static final int card_value = 2131492941;
        @IdRes
        public static final int center = 2131492942;
        @IdRes
        public static final int center_anchor = 2131492943;
        @IdRes
        public static final int center_image = 2131492944;
        @IdRes
        public static final int center_space = 2131492945;
        @IdRes
        public static final int change_valid = 2131492946;
        @IdRes
        public static final int channel_des_tv = 2131492947;
        @IdRes
        public static final int channel_desc = 2131492948;
        @IdRes
        public static final int channel_icon_iv = 2131492949;
        @IdRes
        public static final int channel_layout = 2131492950;
        @IdRes
        public static final int channel_name_tv = 2131492951;
        @IdRes
        public static final int channel_rate_discount = 2131492952;
        @IdRes
        public static final int check = 2131492953;
        @IdRes
        public static final int checkBoxRisk = 2131492954;
        @IdRes
        public static final int check_mark = 2131492955;
        @IdRes
        public static final int closeButton = 2131492956;
        @IdRes
        public static final int closeImageView = 2131492957;
        @IdRes
        public static final int close_btn = 2131492958;
        @IdRes
        public static final int close_iv = 2131492959;
        @IdRes
        public static final int coinsImageView = 2131492960;
        @IdRes
        public static final int coinsTextView = 2131492961;
        @IdRes
        public static final int confirmTextView = 2131492962;
        @IdRes
        public static final int container = 2131492963;
        @IdRes
        public static final int contentGuidanceDateTextView = 2131492964;
        @IdRes
        public static final int contentGuidanceSummaryTextView = 2131492965;
        @IdRes
        public static final int contentGuidanceTitleTextView = 2131492966;
        /**
         * contentLayout (2131492967) and content_layout (2131492970) differ only in naming style
         * but are different ids. The same holds for several other camel-case and underscore pairs
         * in this class, such as titleLayout (2131493223) and title_layout (2131493227), or
         * notificationButton (2131493123) and notification_btn (2131493126). Code must use the
         * exact one a layout assigns.
         */
        @IdRes
        public static final int contentLayout = 2131492967;
        @IdRes
        public static final int contentTextView = 2131492968;
        @IdRes
        public static final int content_container = 2131492969;
        @IdRes
        public static final int content_layout = 2131492970;
        @IdRes
        public static final int content_tv = 2131492971;
        @IdRes
        public static final int contract_iv = 2131492972;
        @IdRes
        public static final int contract_tv = 2131492973;
        @IdRes
        public static final int custom_bottom_container = 2131492974;
        @IdRes
        public static final int custom_content_container = 2131492975;
        @IdRes
        public static final int custom_title_container = 2131492976;
        @IdRes
        public static final int dash_line = 2131492977;
        @IdRes
        public static final int data_state_layout = 2131492978;
        @IdRes
        public static final int dateTv = 2131492979;
        @IdRes
        public static final int delete = 2131492980;
        @IdRes
        public static final int des_tv = 2131492981;
        @IdRes
        public static final int desc = 2131492982;
        @IdRes
        public static final int details_label = 2131492983;
        @IdRes
        public static final int divider = 2131492984;
        @IdRes
        public static final int divider1 = 2131492985;
        @IdRes
        public static final int divider2 = 2131492986;
        @IdRes
        public static final int dividerLine = 2131492987;
        @IdRes
        public static final int dividerView = 2131492988;
        @IdRes
        public static final int divider_line1 = 2131492989;
        @IdRes
        public static final int divider_line2 = 2131492990;
        @IdRes
        public static final int dont_use_mark = 2131492991;
        @IdRes
        public static final int drop_down_container = 2131492992;
        @IdRes
        public static final int drop_down_header = 2131492993;
        @IdRes
        public static final int edit = 2131492994;
        @IdRes
        public static final int editText = 2131492995;
        @IdRes
        public static final int editTextPassWord = 2131492996;
        @IdRes
        public static final int editTextSmsCode = 2131492997;
        @IdRes
        public static final int emptyView = 2131492998;
        @IdRes
        public static final int empty_drop_down_space = 2131492999;
        @IdRes
        public static final int empty_iv = 2131493000;
        @IdRes
        public static final int empty_layout = 2131493001;
        @IdRes
        public static final int empty_tv = 2131493002;
        @IdRes
        public static final int ensureButton = 2131493003;
        @IdRes
        public static final int error_alert = 2131493004;
        @IdRes
        public static final int ex_header = 2131493005;
        @IdRes
        public static final int exp_icon = 2131493006;
        @IdRes
        public static final int expand_container = 2131493007;
        @IdRes
        public static final int expand_desc_container = 2131493008;
        @IdRes
        public static final int eye = 2131493009;
        @IdRes
        public static final int fake_hint = 2131493010;
        @IdRes
        public static final int firstLabetTv = 2131493011;
        @IdRes
        public static final int fix_label = 2131493012;
        @IdRes
        public static final int flashLightButton = 2131493013;
        @IdRes
        public static final int float_label = 2131493014;
        @IdRes
        public static final int fold_container = 2131493015;
        @IdRes
        public static final int fold_desc_container = 2131493016;
        @IdRes
        public static final int forget_psw = 2131493017;
        @IdRes
        public static final int forwardButton = 2131493018;
        @IdRes
        public static final int frameContent = 2131493019;
        @IdRes
        public static final int fundNameTv = 2131493020;
        @IdRes
        public static final int fund_list = 2131493021;
        @IdRes
        public static final int fund_name = 2131493022;
        @IdRes
        public static final int fund_vol = 2131493023;
        @IdRes
        public static final int go_recharge = 2131493024;
        @IdRes
        public static final int gold_coins_layout = 2131493025;
        @IdRes
        public static final int group_title = 2131493026;
        @IdRes
        public static final int guide_layout = 2131493027;
        @IdRes
        public static final int half = 2131493028;
        @IdRes
        public static final int header_layout = 2131493029;
        @IdRes
        public static final int header_space = 2131493030;
        @IdRes
        public static final int header_title = 2131493031;
        @IdRes
        public static final int hint = 2131493032;
        @IdRes
        public static final int ico_iv = 2131493033;
        @IdRes
        public static final int icon = 2131493034;
        @IdRes
        public static final int iconImageView = 2131493035;
        @IdRes
        public static final int icon_add_bank_card = 2131493036;
        @IdRes
        public static final int icon_direct_donate = 2131493037;
        @IdRes
        public static final int icon_iv = 2131493038;
        @IdRes
        public static final int img = 2131493039;
        @IdRes
        public static final int imgBack = 2131493040;
        @IdRes
        public static final int imgBackResult = 2131493041;
        @IdRes
        public static final int imgBankIcon = 2131493042;
        @IdRes
        public static final int imgCircle = 2131493043;
        @IdRes
        public static final int imgCircleRight = 2131493044;
        @IdRes
        public static final int imgClose = 2131493045;
        @IdRes
        public static final int imgDel = 2131493046;
        @IdRes
        public static final int imgExit = 2131493047;
        @IdRes
        public static final int imgIcon = 2131493048;
        @IdRes
        public static final int imgPlanAd = 2131493049;
        @IdRes
        public static final int imgSelect = 2131493050;
        @IdRes
        public static final int imgTipIcon = 2131493051;
        @IdRes
        public static final int imgTips = 2131493052;
        @IdRes
        public static final int imgTop = 2131493053;
        @IdRes
        public static final int imgTriangleLeft = 2131493054;
        @IdRes
        public static final int imgTriangleRight = 2131493055;
        @IdRes
        public static final int indextext = 2131493056;
        @IdRes
        public static final int indicator_container = 2131493057;
        @IdRes
        public static final int indicator_layout = 2131493058;
        @IdRes
        public static final int infoTv = 2131493059;
        @IdRes
        public static final int init_camera = 2131493060;
        @IdRes
        public static final int inputPhoneEditText = 2131493061;
        @IdRes
        public static final int inputView = 2131493062;
        @IdRes
        public static final int input_layout = 2131493063;
        @IdRes
        public static final int input_panel = 2131493064;
        @IdRes
        public static final int intro_tv = 2131493065;
        @IdRes
        public static final int item_arrow = 2131493066;
        @IdRes
        public static final int item_date = 2131493067;
        @IdRes
        public static final int item_name = 2131493068;
        @IdRes
        public static final int item_root = 2131493069;
        @IdRes
        public static final int item_state = 2131493070;
        @IdRes
        public static final int item_value = 2131493071;
        @IdRes
        public static final int iv_arrow = 2131493072;
        @IdRes
        public static final int iv_loading = 2131493073;
        @IdRes
        public static final int keyboard = 2131493074;
        @IdRes
        public static final int label = 2131493075;
        @IdRes
        public static final int layoutBindPhone = 2131493076;
        @IdRes
        public static final int layoutBuy = 2131493077;
        @IdRes
        public static final int layoutContainer = 2131493078;
        @IdRes
        public static final int layoutCountDown = 2131493079;
        @IdRes
        public static final int layoutDialog = 2131493080;
        @IdRes
        public static final int layoutIcon = 2131493081;
        @IdRes
        public static final int layoutLable = 2131493082;
        @IdRes
        public static final int layoutMiddle = 2131493083;
        @IdRes
        public static final int layoutParent = 2131493084;
        @IdRes
        public static final int layoutRisk = 2131493085;
        @IdRes
        public static final int layoutTip = 2131493086;
        @IdRes
        public static final int layoutTitle = 2131493087;
        @IdRes
        public static final int layoutXlable = 2131493088;
        @IdRes
        public static final int left = 2131493089;
        @IdRes
        public static final int leftButton = 2131493090;
        @IdRes
        public static final int leftImageView = 2131493091;
        @IdRes
        public static final int leftLineView = 2131493092;
        @IdRes
        public static final int left_icon = 2131493093;
        @IdRes
        public static final int left_layout = 2131493094;
        @IdRes
        public static final int line = 2131493095;
        @IdRes
        public static final int lineChart = 2131493096;
        /**
         * listView (2131493097) and list_view (2131493098) are one apart, but being adjacent
         * implies no relation. Code must not step from one to the other by adding 1. The numbers
         * follow name order only, and a field inserted between them would change what that sum
         * points to.
         */
        @IdRes
        public static final int listView = 2131493097;
        @IdRes
        public static final int list_view = 2131493098;
        @IdRes
        public static final int loading_check = 2131493099;
        @IdRes
        public static final int loading_iv = 2131493100;
        @IdRes
        public static final int loading_layout = 2131493101;
        @IdRes
        public static final int main_image = 2131493102;
        @IdRes
        public static final int main_rate = 2131493103;
        @IdRes
        public static final int main_rate_desc = 2131493104;
        @IdRes
        public static final int main_title = 2131493105;
        @IdRes
        public static final int more_detail = 2131493106;
        @IdRes
        public static final int msg_tv = 2131493107;
        @IdRes
        public static final int name = 2131493108;
        /**
         * negative_btn (2131493109) and positive_btn (2131493145) are plain view ids. They are not
         * the platform's DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE, which are -2 and -1.
         * A dialog click callback that receives one of those platform values will never equal
         * these ids, so the two sets cannot be compared directly.
         */
        @IdRes
        public static final int negative_btn = 2131493109;
        @IdRes
        public static final int net_error_btn = 2131493110;
        @IdRes
        public static final int net_error_iv = 2131493111;
        @IdRes
        public static final int net_error_tv = 2131493112;
        @IdRes
        public static final int newTag = 2131493113;
        @IdRes
        public static final int next_time = 2131493114;
        @IdRes
        public static final int noDiscussImage = 2131493115;
        @IdRes
        public static final int noDiscussLayout = 2131493116;
        @IdRes
        public static final int noTopicImage = 2131493117;
        @IdRes
        public static final int noTopicLayout = 2131493118;
        @IdRes
        public static final int normal = 2131493119;
        @IdRes
        public static final int noticeLayout = 2131493120;
        @IdRes
        public static final int noticeTextView1 = 2131493121;
        @IdRes
        public static final int noticeTextView2 = 2131493122;
        @IdRes
        public static final int notificationButton = 2131493123;
        @IdRes
        public static final int notificationImageView = 2131493124;
        @IdRes
        public static final int notificationTextView = 2131493125;
        @IdRes
        public static final int notification_btn = 2131493126;
        @IdRes
        public static final int numberTv = 2131493127;
        @IdRes
        public static final int number_input = 2131493128;
        @IdRes
        public static final int okButton = 2131493129;
        @IdRes
        public static final int oneSided = 2131493130;
        @IdRes
        public static final int one_key_tag = 2131493131;
        @IdRes
        public static final int open_account = 2131493132;
        @IdRes
        public static final int operation_list_view = 2131493133;
        @IdRes
        public static final int otherChannelTextView = 2131493134;
        @IdRes
        public static final int page_right_btn = 2131493135;
        @IdRes
        public static final int page_title = 2131493136;
        @IdRes
        public static final int parent = 2131493137;
        @IdRes
        public static final int pay_amount = 2131493138;
        @IdRes
        public static final int payment_center_space = 2131493139;
        @IdRes
        public static final int payment_list = 2131493140;
        @IdRes
        public static final int payment_name = 2131493141;
        @IdRes
        public static final int percent_value = 2131493142;
        @IdRes
        public static final int percent_view = 2131493143;
        @IdRes
        public static final int pointer_space = 2131493144;
        @IdRes
        public static final int positive_btn = 2131493145;
        @IdRes
        public static final int primary_btn = 2131493146;
        @IdRes
        public static final int primary_tv = 2131493147;
        @IdRes
        public static final int prompt = 2131493148;
        @IdRes
        public static final int proportion_layout = 2131493149;
        @IdRes
        public static final int provinceLayout = 2131493150;
        @IdRes
        public static final int provinceTextView = 2131493151;
        @IdRes
        public static final int psw_input = 2131493152;
        @IdRes
        public static final int quarter = 2131493153;
        @IdRes
        public static final int quote_tv = 2131493154;
        @IdRes
        public static final int rate_tag = 2131493155;
        @IdRes
        public static final int recyclerView = 2131493156;
        @IdRes
        public static final int refresh_layout = 2131493157;
        @IdRes
        public static final int result_cardnum = 2131493158;
        @IdRes
        public static final int right = 2131493159;
        @IdRes
        public static final int rightButton = 2131493160;
        @IdRes
        public static final int rightImageView = 2131493161;
        @IdRes
        public static final int rightLineView = 2131493162;
        @IdRes
        public static final int rightShadowButton = 2131493163;
        @IdRes
        public static final int rightTv1 = 2131493164;
        @IdRes
        public static final int rightTv2 = 2131493165;
        @IdRes
        public static final int root = 2131493166;
        @IdRes
        public static final int rounded = 2131493167;
        @IdRes
        public static final int scale = 2131493168;
        @IdRes
        public static final int scale_finder_view = 2131493169;
        @IdRes
        public static final int secondary_tv = 2131493170;
        @IdRes
        public static final int selectedImageView = 2131493171;
        @IdRes
        public static final int selected_view = 2131493172;
        @IdRes
        public static final int sevenDayTv = 2131493173;
        @IdRes
        public static final int singleLineLineChart = 2131493174;
        @IdRes
        public static final int stable_container = 2131493175;
        @IdRes
        public static final int sub_title_tv = 2131493176;
        @IdRes
        public static final int summaryTextView = 2131493177;
        @IdRes
        public static final int surfaceView = 2131493178;
        @IdRes
        public static final int tab_container = 2131493179;
        @IdRes
        public static final int tab_indicator = 2131493180;
        @IdRes
        public static final int tagTv = 2131493181;
        @IdRes
        public static final int tag_img = 2131493182;
        @IdRes
        public static final int tags_container = 2131493183;
        @IdRes
        public static final int textTitle = 2131493184;
        @IdRes
        public static final int textVIewSellValueTag = 2131493185;
        @IdRes
        public static final int textView = 2131493186;
        @IdRes
        public static final int textViewAddBankCard = 2131493187;
        @IdRes
        public static final int textViewBankCardLimit = 2131493188;
        @IdRes
        public static final int textViewBankCardProperty = 2131493189;
        @IdRes
        public static final int textViewBankName = 2131493190;
        @IdRes
        public static final int textViewChangeBankCard = 2131493191;
        @IdRes
        public static final int textViewDealChannel = 2131493192;
        @IdRes
        public static final int textViewErrorTip = 2131493193;
        @IdRes
        public static final int textViewForgetPsw = 2131493194;
        @IdRes
        public static final int textViewFund = 2131493195;
        @IdRes
        public static final int textViewInfo = 2131493196;
        @IdRes
        public static final int textViewMoney = 2131493197;
        @IdRes
        public static final int textViewMsg = 2131493198;
        @IdRes
        public static final int textViewNotice = 2131493199;
        @IdRes
        public static final int textViewPayTag = 2131493200;
        @IdRes
        public static final int textViewPhoneNum = 2131493201;
        @IdRes
        public static final int textViewRate = 2131493202;
        @IdRes
        public static final int textViewRecharge = 2131493203;
        @IdRes
        public static final int textViewRisk = 2131493204;
        @IdRes
        public static final int textViewSellBottomTag = 2131493205;
        @IdRes
        public static final int textViewSellValue = 2131493206;
        @IdRes
        public static final int textViewTip1 = 2131493207;
        @IdRes
        public static final int textViewTitle = 2131493208;
        @IdRes
        public static final int textViewTooLowTip = 2131493209;
        @IdRes
        public static final int textViewValue = 2131493210;
        @IdRes
        public static final int textViewYueBao = 2131493211;
        @IdRes
        public static final int text_container = 2131493212;
        @IdRes
        public static final int text_tv = 2131493213;
        @IdRes
        public static final int third = 2131493214;
        @IdRes
        public static final int tick_iv = 2131493215;
        @IdRes
        public static final int tip_line = 2131493216;
        @IdRes
        public static final int tip_text = 2131493217;
        @IdRes
        public static final int tip_text_layout = 2131493218;
        @IdRes
        public static final int tip_tv = 2131493219;
        @IdRes
        public static final int tipsTextView = 2131493220;
        /**
         * title (2131493221) is one of several generic ids in this class, along with container,
         * root and parent. findViewById returns the first match in its depth-first walk. If a
         * screen nests two layouts that each hold a view with this id, the call returns whichever
         * one it meets first. To get the inner one, search from that view's own parent.
         */
        @IdRes
        public static final int title = 2131493221;
        @IdRes
        public static final int titleDividerView = 2131493222;
        @IdRes
        public static final int titleLayout = 2131493223;
        @IdRes
        public static final int titleTextView = 2131493224;
        @IdRes
        public static final int titleTv = 2131493225;
        @IdRes
        public static final int title_iv = 2131493226;
        @IdRes
        public static final int title_layout = 2131493227;
        @IdRes
        public static final int title_tv = 2131493228;
        @IdRes
        public static final int title_view = 2131493229;
        @IdRes
        public static final int toastLayout = 2131493230;
        @IdRes
        public static final int toastTitleTextView = 2131493231;
        @IdRes
        public static final int top = 2131493232;
        @IdRes
        public static final int top_iv = 2131493233;
        @IdRes
        public static final int top_layout = 2131493234;
        @IdRes
        public static final int top_title = 2131493235;
        @IdRes
        public static final int totalHoldTextView = 2131493236;
        @IdRes
        public static final int total_tag = 2131493237;
        @IdRes
        public static final int touch_outside = 2131493238;
        @IdRes
        public static final int tvDate = 2131493239;
        @IdRes
        public static final int tvErrorAlert = 2131493240;
        @IdRes
        public static final int tvPhoneTip = 2131493241;
        @IdRes
        public static final int tvTotalProfit = 2131493242;
        @IdRes
        public static final int tvValue = 2131493243;
        @IdRes
        public static final int tvXLableLeft = 2131493244;
        @IdRes
        public static final int tvXLableRight = 2131493245;
        @IdRes
        public static final int tvYVal = 2131493246;
        @IdRes
        public static final int twoSided = 2131493247;
        @IdRes
        public static final int type_layout = 2131493248;
        @IdRes
        public static final int type_rate_discount = 2131493249;
        @IdRes
        public static final int type_title = 2131493250;
        @IdRes
        public static final int unAvailableTextView = 2131493251;
        /**
         * unavailable_intro_layout (2131493253) is listed before unavailable_intro (2131493252),
         * although its value is one higher. In this class, source order does not always follow
         * numeric order. Anything that relies on ordering, such as a binary search over these
         * values, has to sort them by value first.
         */
        @IdRes
        public static final int unavailable_intro_layout = 2131493253;
        @IdRes
        public static final int unavailable_intro = 2131493252;
        @IdRes
        public static final int unit_text = 2131493254;
        @IdRes
        public static final int update_now = 2131493255;
        @IdRes
        public static final int use_intro = 2131493256;
        @IdRes
        public static final int value_tv = 2131493257;
        @IdRes
        public static final int vertical_scale = 2131493258;
        @IdRes
        public static final int viewDividerBottom = 2131493259;
        @IdRes
        public static final int viewDividerTop = 2131493260;
        @IdRes
        public static final int viewSwitcher = 2131493261;
        @IdRes
        public static final int viewpager = 2131493262;
        @IdRes
        public static final int wanfenTv = 2131493263;
        /**
         * The xlistview_footer_* and xlistview_header_* ids run from 2131493264 to 2131493272.
         * xlistview_header_time, at 2131493272, is the highest decimal id in this class. They are
         * view ids only, separate from the xlistview_* strings, which hold the hint texts under
         * numbers in the string range.
         */
        @IdRes
        public static final int xlistview_footer_content = 2131493264;
        @IdRes
        public static final int xlistview_footer_hint_textview = 2131493265;
        @IdRes
        public static final int xlistview_footer_progressbar = 2131493266;
        @IdRes
        public static final int xlistview_header_arrow = 2131493267;
        @IdRes
        public static final int xlistview_header_content = 2131493268;
        @IdRes
        public static final int xlistview_header_hint_textview = 2131493269;
        @IdRes
        public static final int xlistview_header_progressbar = 2131493270;
        @IdRes
        public static final int xlistview_header_text = 2131493271;
        @IdRes
        public static final int xlistview_header_time = 2131493272;
        public static final int alertTitle = 0x440901bf;
        public static final int iv_customer = 0x440901c0;
        public static final int tv_customer = 0x440901c1;
    }

    /**
     * Drawable resource ids, read with ContextCompat.getDrawable, Resources.getDrawable or
     * ImageView.setImageResource. getDrawable throws Resources.NotFoundException when no drawable
     * has the id. setImageResource(0) clears the image, but none of these values is 0: they run
     * from 2131296257 to 2131296445.
     */
    public static final class  drawable {
        @DrawableRes
        public static final int account_icon_notice = 2131296257;
        @DrawableRes
        public static final int action_btn = 2131296258;
        @DrawableRes
        public static final int ad_close = 2131296259;
        @DrawableRes
        public static final int all_close_gray = 2131296260;
        @DrawableRes
        public static final int all_close_white = 2131296261;
        @DrawableRes
        public static final int anim_loading_view = 2131296262;
        @DrawableRes
        public static final int app_arrow_right = 2131296263;
        @DrawableRes
        public static final int app_btn_message_arrow = 2131296264;
        @DrawableRes
        public static final int app_btn_message_close = 2131296265;
        @DrawableRes
        public static final int app_card_message_new = 2131296266;
        @DrawableRes
        public static final int app_empty_image_update = 2131296267;
        @DrawableRes
        public static final int arrow_card = 2131296268;
        @DrawableRes
        public static final int arrow_right = 2131296269;
        @DrawableRes
        public static final int arrow_right_small = 2131296270;
        @DrawableRes
        public static final int asset_info_icon = 2131296271;
        @DrawableRes
        public static final int authe_icon_eidt_camera = 2131296272;
        @DrawableRes
        public static final int authe_icon_upload_camera_small = 2131296273;
        @DrawableRes
        public static final int back = 2131296274;
        @DrawableRes
        public static final int back_gray_icon = 2131296275;
        @DrawableRes
        public static final int back_white_icon = 2131296276;
        @DrawableRes
        public static final int banner_default = 2131296277;
        @DrawableRes
        public static final int bg_base_dialog_alert_bg = 2131296278;
        @DrawableRes
        public static final int bg_base_dialog_content = 2131296279;
        @DrawableRes
        public static final int bg_base_dialog_title = 2131296280;
        @DrawableRes
        public static final int bg_card_gray_corner_tag = 2131296281;
        @DrawableRes
        public static final int bg_card_round_4 = 2131296282;
        @DrawableRes
        public static final int bg_card_round_disable_4 = 2131296283;
        @DrawableRes
        public static final int bg_checkbox = 2131296284;
        @DrawableRes
        public static final int bg_dark_round_outline_30 = 2131296285;
        @DrawableRes
        public static final int bg_expand_text_view_hint = 2131296286;
        @DrawableRes
        public static final int bg_gradient_red_half_round = 2131296287;
        @DrawableRes
        public static final int bg_gray_round_15 = 2131296288;
        @DrawableRes
        public static final int bg_gray_round_outline_15 = 2131296289;
        @DrawableRes
        public static final int bg_grey_round_10 = 2131296290;
        @DrawableRes
        public static final int bg_hori_rcmd_top = 2131296291;
        @DrawableRes
        public static final int bg_input_white_gray_outline = 2131296292;
        @DrawableRes
        public static final int bg_newusergift_btn = 2131296293;
        @DrawableRes
        public static final int bg_notice_btn_shadow = 2131296294;
        @DrawableRes
        public static final int bg_notification_dialog_button = 2131296295;
        @DrawableRes
        public static final int bg_red_round_10 = 2131296296;
        @DrawableRes
        public static final int bg_red_round_15 = 2131296297;
        @DrawableRes
        public static final int bg_round_corner_primary_outline = 2131296298;
        @DrawableRes
        public static final int bg_round_outline_gray = 2131296299;
        @DrawableRes
        public static final int bg_rounded_outline_red = 2131296300;
        @DrawableRes
        public static final int bg_ruler_gradient_left = 2131296301;
        @DrawableRes
        public static final int bg_ruler_gradient_right = 2131296302;
        @DrawableRes
        public static final int bg_tag_round_corner_2 = 2131296303;
        @DrawableRes
        public static final int bg_th_btn_disable = 2131296304;
        @DrawableRes
        public static final int bg_th_btn_enable = 2131296305;
        @DrawableRes
        public static final int bg_th_check_btn_checked = 2131296306;
        @DrawableRes
        public static final int bg_th_check_btn_unchecked = 2131296307;
        /**
         * bg_th_round_btn_disable (2131296308) and bg_th_rount_btn_enable (2131296309) are spelled
         * round and rount. A text search for round_btn finds only the first. Renaming either one
         * has to be done field by field, by its exact spelling.
         */
        @DrawableRes
        public static final int bg_th_round_btn_disable = 2131296308;
        @DrawableRes
        public static final int bg_th_rount_btn_enable = 2131296309;
        @DrawableRes
        public static final int bg_thwhite_btn_disable = 2131296310;
        @DrawableRes
        public static final int bg_thwhite_btn_enable = 2131296311;
        @DrawableRes
        public static final int bg_unavailable_card = 2131296312;
        @DrawableRes
        public static final int black_background = 2131296313;
        @DrawableRes
        public static final int blackbg = 2131296314;
        @DrawableRes
        public static final int button_bg_disable_with_radius = 2131296315;
        @DrawableRes
        public static final int button_bg_disable_without_radius = 2131296316;
        @DrawableRes
        public static final int button_bg_gray_disable_with_radius = 2131296317;
        @DrawableRes
        public static final int button_bg_gray_enable_with_radius = 2131296318;
        @DrawableRes
        public static final int button_bg_primary_with_radius = 2131296319;
        @DrawableRes
        public static final int button_bg_primary_without_radius = 2131296320;
        @DrawableRes
        public static final int button_bg_red = 2131296321;
        @DrawableRes
        public static final int button_bg_selector_with_radius = 2131296322;
        @DrawableRes
        public static final int button_bg_selector_without_corners = 2131296323;
        @DrawableRes
        public static final int button_listandrefresh_showed = 2131296324;
        @DrawableRes
        public static final int card_checked = 2131296325;
        @DrawableRes
        public static final int card_unchecked = 2131296326;
        @DrawableRes
        public static final int deal_bankcard_add = 2131296327;
        @DrawableRes
        public static final int deal_infer_red_small = 2131296328;
        @DrawableRes
        public static final int deal_pay_selected = 2131296329;
        @DrawableRes
        public static final int default_error = 2131296330;
        @DrawableRes
        public static final int dialog_bg_lovefund_relation = 2131296331;
        @DrawableRes
        public static final int dialog_box_bg_01 = 2131296332;
        @DrawableRes
        public static final int dialog_box_bg_02 = 2131296333;
        @DrawableRes
        public static final int exit_icon = 2131296334;
        @DrawableRes
        public static final int exp_icon_invalid = 2131296335;
        @DrawableRes
        public static final int exp_icon_valid = 2131296336;
        @DrawableRes
        public static final int gift_bg = 2131296337;
        @DrawableRes
        public static final int ht_comment_empty = 2131296338;
        @DrawableRes
        public static final int ht_list_empty = 2131296339;
        @DrawableRes
        public static final int huobi_incomeratio_centerbtn = 2131296340;
        @DrawableRes
        public static final int huobi_incomeratio_firstbtn = 2131296341;
        @DrawableRes
        public static final int huobi_incomeratio_firstbtn_bg_select = 2131296342;
        @DrawableRes
        public static final int huobi_incomeratio_firstbtn_bg_unselect = 2131296343;
        @DrawableRes
        public static final int huobi_incomeratio_lastbtn = 2131296344;
        @DrawableRes
        public static final int huobi_incomeratio_lastbtn_bg_select = 2131296345;
        @DrawableRes
        public static final int huobi_incomeratio_lastbtn_bg_unselect = 2131296346;
        @DrawableRes
        public static final int ic_arrow_down_gray = 2131296347;
        @DrawableRes
        public static final int ic_arrow_up_gray = 2131296348;
        /**
         * ic_checkbox_checked (2131296349) and icon_checkbox_checked (2131296366) are separate
         * drawables, as are ic_checkbox_uncheck (2131296350) and icon_checkbox_unchecked
         * (2131296368). Swapping the prefixes compiles and simply shows a different image, so only
         * the exact name keeps a checkbox looking as intended.
         */
        @DrawableRes
        public static final int ic_checkbox_checked = 2131296349;
        @DrawableRes
        public static final int ic_checkbox_uncheck = 2131296350;
        @DrawableRes
        public static final int ic_close_white = 2131296351;
        @DrawableRes
        public static final int ic_double_arrow_right = 2131296352;
        @DrawableRes
        public static final int ic_gzb_retract = 2131296353;
        @DrawableRes
        public static final int ic_gzb_spread = 2131296354;
        @DrawableRes
        public static final int ic_load_fail = 2131296355;
        @DrawableRes
        public static final int ic_notification_dialog_bottom = 2131296356;
        @DrawableRes
        public static final int ic_notification_dialog_top = 2131296357;
        @DrawableRes
        public static final int ic_okb_label = 2131296358;
        @DrawableRes
        public static final int ico_experience_picker_view = 2131296359;
        @DrawableRes
        public static final int icon_add_bank = 2131296360;
        @DrawableRes
        public static final int icon_add_bankcard = 2131296361;
        @DrawableRes
        public static final int icon_arrow_right_small = 2131296362;
        @DrawableRes
        public static final int icon_bank_default = 2131296363;
        @DrawableRes
        public static final int icon_blue_check = 2131296364;
        @DrawableRes
        public static final int icon_card_add = 2131296365;
        @DrawableRes
        public static final int icon_checkbox_checked = 2131296366;
        @DrawableRes
        public static final int icon_checkbox_checked_small = 2131296367;
        @DrawableRes
        public static final int icon_checkbox_unchecked = 2131296368;
        @DrawableRes
        public static final int icon_checkbox_unchecked_brown = 2131296369;
        @DrawableRes
        public static final int icon_checkbox_unchecked_small = 2131296370;
        @DrawableRes
        public static final int icon_close_cross = 2131296371;
        @DrawableRes
        public static final int icon_close_eye = 2131296372;
        @DrawableRes
        public static final int icon_conntact_customer_service = 2131296373;
        @DrawableRes
        public static final int icon_coupon_card_help = 2131296374;
        @DrawableRes
        public static final int icon_coupon_nocard = 2131296375;
        @DrawableRes
        public static final int icon_deal_channel_close = 2131296376;
        @DrawableRes
        public static final int icon_del = 2131296377;
        @DrawableRes
        public static final int icon_delete = 2131296378;
        @DrawableRes
        public static final int icon_direct_donate = 2131296379;
        @DrawableRes
        public static final int icon_direct_donate_invalid = 2131296380;
        @DrawableRes
        public static final int icon_exgold_card = 2131296381;
        @DrawableRes
        public static final int icon_exgold_card_unavail = 2131296382;
        @DrawableRes
        public static final int icon_expand = 2131296383;
        @DrawableRes
        public static final int icon_fold = 2131296384;
        @DrawableRes
        public static final int icon_gold_coin = 2131296385;
        @DrawableRes
        public static final int icon_open_eye = 2131296386;
        @DrawableRes
        public static final int icon_yeb_userauthtip = 2131296387;
        @DrawableRes
        public static final int image_empty = 2131296388;
        @DrawableRes
        public static final int img_alert_gift_top = 2131296389;
        @DrawableRes
        public static final int input_del_icon_dark = 2131296390;
        @DrawableRes
        public static final int kprogresshud_spinner = 2131296391;
        @DrawableRes
        public static final int net_error_btn_bg = 2131296392;
        @DrawableRes
        public static final int newgift_cash_icon = 2131296393;
        @DrawableRes
        public static final int newgift_direct_expri_icon = 2131296394;
        @DrawableRes
        public static final int newgift_expri_icon = 2131296395;
        @DrawableRes
        public static final int notice_arrow = 2131296396;
        @DrawableRes
        public static final int notice_icon = 2131296397;
        @DrawableRes
        public static final int oval_hollow = 2131296398;
        @DrawableRes
        public static final int progress_bar = 2131296399;
        @DrawableRes
        public static final int progress_spinner_black = 2131296400;
        @DrawableRes
        public static final int progress_spinner_black_bg = 2131296401;
        @DrawableRes
        public static final int rectangle_markview_gray = 2131296402;
        @DrawableRes
        public static final int rectangle_markview_green = 2131296403;
        @DrawableRes
        public static final int rectangle_markview_red = 2131296404;
        @DrawableRes
        public static final int redeem_help = 2131296405;
        /**
         * refresh_loading_icon_00 to refresh_loading_icon_05 are consecutive, 2131296406 to
         * 2131296411. A frame loop computing refresh_loading_icon_00 + (i % 6) gives 2131296406
         * for i = 0 and 2131296411 for i = 5, then wraps back at i = 6. That is correct only while
         * these six stay adjacent. An int array listing the six names keeps working if the
         * numbering shifts.
         */
        @DrawableRes
        public static final int refresh_loading_icon_00 = 2131296406;
        @DrawableRes
        public static final int refresh_loading_icon_01 = 2131296407;
        @DrawableRes
        public static final int refresh_loading_icon_02 = 2131296408;
        @DrawableRes
        public static final int refresh_loading_icon_03 = 2131296409;
        @DrawableRes
        public static final int refresh_loading_icon_04 = 2131296410;
        @DrawableRes
        public static final int refresh_loading_icon_05 = 2131296411;
        @DrawableRes
        public static final int scan_aimingbox_ld = 2131296412;
        @DrawableRes
        public static final int scan_aimingbox_lu = 2131296413;
        @DrawableRes
        public static final int scan_aimingbox_rd = 2131296414;
        @DrawableRes
        public static final int scan_aimingbox_ru = 2131296415;
        @DrawableRes
        public static final int scan_flashlight_effect = 2131296416;
        @DrawableRes
        public static final int scan_flashlight_normal = 2131296417;
        @DrawableRes
        public static final int selector_item_dialog_selector_bottom_text_view_color = 2131296418;
        @DrawableRes
        public static final int shadow_drawable = 2131296419;
        @DrawableRes
        public static final int shape_cursor = 2131296420;
        @DrawableRes
        public static final int shape_cursor_blue = 2131296421;
        @DrawableRes
        public static final int shape_cursor_gray = 2131296422;
        @DrawableRes
        public static final int shape_cursor_green = 2131296423;
        @DrawableRes
        public static final int shape_cursor_red = 2131296424;
        @DrawableRes
        public static final int shape_deal_view_btn_notenough_bg = 2131296425;
        @DrawableRes
        public static final int shape_deal_view_btn_pay_bg = 2131296426;
        @DrawableRes
        public static final int shape_deal_view_edit_bg = 2131296427;
        @DrawableRes
        public static final int shape_deal_view_edit_bg40 = 2131296428;
        @DrawableRes
        public static final int shape_dialog_bg_common = 2131296429;
        @DrawableRes
        public static final int shape_dialog_confirm_bg = 2131296430;
        @DrawableRes
        public static final int shape_dialog_confirm_btn_bg = 2131296431;
        @DrawableRes
        public static final int shape_dialog_login_bg = 2131296432;
        @DrawableRes
        public static final int shape_point_normal = 2131296433;
        @DrawableRes
        public static final int shape_point_select = 2131296434;
        @DrawableRes
        public static final int shape_zoom_bg = 2131296435;
        /**
         * R2.drawable.state_empty_default (2131296436) and R2.string.state_empty_default
         * (2132083008) share a name, as do the two state_net_error fields. Code that shows both an
         * image and a text for one state needs both constants, each sent to its own API:
         * getDrawable for the first, getString for the second.
         */
        @DrawableRes
        public static final int state_empty_default = 2131296436;
        @DrawableRes
        public static final int state_net_error = 2131296437;
        @DrawableRes
        public static final int toast_bg = 2131296438;
        @DrawableRes
        public static final int triangle_markview_gray = 2131296439;
        @DrawableRes
        public static final int triangle_markview_green = 2131296440;
        @DrawableRes
        public static final int triangle_markview_red = 2131296441;
        @DrawableRes
        public static final int user_gift_dialog_bg = 2131296442;
        @DrawableRes
        public static final int wallet_target_bg = 2131296443;
        @DrawableRes
        public static final int xlistview_arrow = 2131296444;
        /**
         * Last and highest drawable id, 2131296445. It is still below the first view id,
         * 2131492865, and above the last dimen id, 2131230783. No drawable constant here equals a
         * constant of another class in this file.
         */
        @DrawableRes
        public static final int yeb_empty = 2131296445;
    }

    /**
     * Dimension resource ids. Resources.getDimension returns the size in pixels as a float,
     * getDimensionPixelSize rounds it to an int, and getDimensionPixelOffset truncates it. For a
     * dimension that works out to 10.6 px on a device, the three return 10.6, 11 and 10.
     */
    public static final class dimen {
        @DimenRes
        public static final int actionbar_size = 2131230721;
        @DimenRes
        public static final int back_icon_size = 2131230722;
        @DimenRes
        public static final int btn_height = 2131230723;
        @DimenRes
        public static final int card_finder_padding_up = 2131230724;
        /**
         * card_radius (2131230725) and shape_rectangle_radius (2131230773) are separate sizes. A
         * corner radius read with getDimension stays a float, which suits APIs that take float
         * radii, such as GradientDrawable.setCornerRadius. getDimensionPixelSize would round it
         * first and lose the fraction.
         */
        @DimenRes
        public static final int card_radius = 2131230725;
        @DimenRes
        public static final int dialog_btn_height = 2131230726;
        @DimenRes
        public static final int dialog_confirm_width = 2131230727;
        @DimenRes
        public static final int dialog_input_height = 2131230728;
        @DimenRes
        public static final int dialog_login_width = 2131230729;
        @DimenRes
        public static final int divider_height = 2131230730;
        @DimenRes
        public static final int folder_cover_size = 2131230731;
        @DimenRes
        public static final int ico_size_24dp = 2131230732;
        @DimenRes
        public static final int image_size = 2131230733;
        /**
         * margin_10 names a size but holds the id 2131230734. The number it resolves to is
         * whatever the resource defines, converted from its unit to pixels for the device's
         * density. Code must not use the digits in the name as a pixel count.
         */
        @DimenRes
        public static final int margin_10 = 2131230734;
        @DimenRes
        public static final int margin_12 = 2131230735;
        @DimenRes
        public static final int margin_16 = 2131230736;
        @DimenRes
        public static final int margin_20 = 2131230737;
        @DimenRes
        public static final int margin_24 = 2131230738;
        @DimenRes
        public static final int margin_32 = 2131230739;
        /**
         * margin_4 (2131230740) comes after margin_32 (2131230739), and margin_48 (2131230742)
         * sits between margin_40 and margin_6. Names here sort as text, not as numbers. The ids
         * therefore say nothing about which margin is larger, and only resolved values can be
         * compared.
         */
        @DimenRes
        public static final int margin_4 = 2131230740;
        @DimenRes
        public static final int margin_40 = 2131230741;
        @DimenRes
        public static final int margin_48 = 2131230742;
        @DimenRes
        public static final int margin_6 = 2131230743;
        @DimenRes
        public static final int margin_8 = 2131230744;
        @DimenRes
        public static final int padding_10 = 2131230745;
        @DimenRes
        public static final int padding_14 = 2131230746;
        @DimenRes
        public static final int padding_16 = 2131230747;
        @DimenRes
        public static final int padding_18 = 2131230748;
        @DimenRes
        public static final int padding_20 = 2131230749;
        @DimenRes
        public static final int padding_24 = 2131230750;
        @DimenRes
        public static final int padding_4 = 2131230751;
        @DimenRes
        public static final int padding_8 = 2131230752;
        /**
         * primary_large, primary_middle, primary_small and primary_xsmall are dimens, 2131230753
         * to 2131230756. They are unrelated to R2.color.primary (2131099708): the color and the
         * sizes share a word and nothing else.
         */
        @DimenRes
        public static final int primary_large = 2131230753;
        @DimenRes
        public static final int primary_middle = 2131230754;
        @DimenRes
        public static final int primary_small = 2131230755;
        @DimenRes
        public static final int primary_xsmall = 2131230756;
        @DimenRes
        public static final int refresh_header_height_default = 2131230757;
        @DimenRes
        public static final int refresh_header_height_with_summary = 2131230758;
        /**
         * R2.dimen.sbv_arrow_height (2131230759) and R2.attr.sbv_arrow_height (2130968663) share a
         * name. The dimen constant names a concrete size read with getDimension. The attr constant
         * names an attribute resolved through a theme or a style. Passing the attr id to
         * getDimension does not return the size.
         */
        @DimenRes
        public static final int sbv_arrow_height = 2131230759;
        @DimenRes
        public static final int sbv_arrow_width = 2131230760;
        @DimenRes
        public static final int sbv_bar_height = 2131230761;
        @DimenRes
        public static final int sbv_description_box_height = 2131230762;
        @DimenRes
        public static final int sbv_description_text_size = 2131230763;
        @DimenRes
        public static final int sbv_segment_gap_width = 2131230764;
        @DimenRes
        public static final int sbv_segment_text_size = 2131230765;
        @DimenRes
        public static final int sbv_value_sign_border_size = 2131230766;
        @DimenRes
        public static final int sbv_value_sign_height = 2131230767;
        @DimenRes
        public static final int sbv_value_sign_round = 2131230768;
        @DimenRes
        public static final int sbv_value_sign_width = 2131230769;
        @DimenRes
        public static final int sbv_value_text_size = 2131230770;
        @DimenRes
        public static final int secondary_large = 2131230771;
        @DimenRes
        public static final int secondary_middle = 2131230772;
        @DimenRes
        public static final int shape_rectangle_radius = 2131230773;
        @DimenRes
        public static final int space_size = 2131230774;
        @DimenRes
        public static final int state_image_size = 2131230775;
        /**
         * A text size read with getDimension is already in pixels, so it goes to
         * TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size). The one-argument setTextSize
         * treats its value as sp and would scale it again. On any screen with a scaled density
         * above 1, the text would then come out larger than the resource says.
         */
        @DimenRes
        public static final int textsize_large = 2131230776;
        @DimenRes
        public static final int textsize_middle = 2131230777;
        @DimenRes
        public static final int textsize_small = 2131230778;
        @DimenRes
        public static final int textsize_xsmall = 2131230779;
        @DimenRes
        public static final int textsize_xxsmall = 2131230780;
        @DimenRes
        public static final int textview_line_spacing = 2131230781;
        @DimenRes
        public static final int unimportant_middle = 2131230782;
        /**
         * Last and highest dimen id, 2131230783. The 63 fields in this class run without gaps from
         * 2131230721, since 2131230783 minus 2131230721 is 62.
         */
        @DimenRes
        public static final int unimportant_small = 2131230783;
    }

    /**
     * Color resource ids. ContextCompat.getColor(context, id) returns the packed ARGB int for the
     * current theme and configuration. The constants themselves are not colors.
     * View.setBackgroundColor(R2.color.white) would paint the id's bit pattern as if it were a
     * color. setBackgroundResource(R2.color.white), or setBackgroundColor with the result of
     * getColor, gives the resource's color.
     */
    public static final class color {
        @ColorRes
        public static final int accent = 2131099649;
        @ColorRes
        public static final int alert_red = 2131099650;
        @ColorRes
        public static final int alert_red_291 = 2131099651;
        @ColorRes
        public static final int background = 2131099652;
        @ColorRes
        public static final int background_label = 2131099653;
        @ColorRes
        public static final int background_tab_pressed = 2131099654;
        @ColorRes
        public static final int bankcard_notice_text = 2131099655;
        /**
         * black (2131099656), black_alpha (2131099657), black_alpha_48 (2131099658) and black_text
         * (2131099659) are separate colors. The alpha of a color comes from the resolved ARGB int
         * and not from the field name: Color.alpha on the value from getColor gives 0 to 255. For
         * 0x80000000, for example, it gives 128.
         */
        @ColorRes
        public static final int black = 2131099656;
        @ColorRes
        public static final int black_alpha = 2131099657;
        @ColorRes
        public static final int black_alpha_48 = 2131099658;
        @ColorRes
        public static final int black_text = 2131099659;
        @ColorRes
        public static final int black_text_22 = 2131099660;
        @ColorRes
        public static final int black_text_dark_gray = 2131099661;
        @ColorRes
        public static final int black_text_gray = 2131099662;
        @ColorRes
        public static final int black_text_gray_dark = 2131099663;
        @ColorRes
        public static final int black_text_gray_light = 2131099664;
        @ColorRes
        public static final int blue_tick = 2131099665;
        @ColorRes
        public static final int box_money_color = 2131099666;
        @ColorRes
        public static final int btn_disable = 2131099667;
        @ColorRes
        public static final int bubble_default_bg = 2131099668;
        @ColorRes
        public static final int dDVTransparentGray = 2131099669;
        @ColorRes
        public static final int deal_select_channel_bg = 2131099670;
        @ColorRes
        public static final int deal_text_black = 2131099671;
        @ColorRes
        public static final int default_bg = 2131099672;
        @ColorRes
        public static final int default_bg_gray = 2131099673;
        @ColorRes
        public static final int default_card_shadow = 2131099674;
        @ColorRes
        public static final int divideLine = 2131099675;
        @ColorRes
        public static final int divideLine_light = 2131099676;
        /**
         * R2.color.divider (2131099677) and R2.id.divider (2131492984) share a name. background
         * and toast_bg also reappear in other nested classes. A color constant passed to
         * findViewById would match only a view whose id was set to that number. None of this
         * file's view ids falls in the color range 2131099649 to 2131099744.
         */
        @ColorRes
        public static final int divider = 2131099677;
        @ColorRes
        public static final int divider_bottom = 2131099678;
        @ColorRes
        public static final int divider_line_gray = 2131099679;
        @ColorRes
        public static final int fund_rate_highlight = 2131099680;
        @ColorRes
        public static final int fund_y_bottom_color = 2131099681;
        @ColorRes
        public static final int gold = 2131099682;
        @ColorRes
        public static final int gold_light = 2131099683;
        @ColorRes
        public static final int gold_task = 2131099684;
        @ColorRes
        public static final int gray = 2131099685;
        @ColorRes
        public static final int gray_deal_view_edit_line = 2131099686;
        @ColorRes
        public static final int gray_divider_line = 2131099687;
        @ColorRes
        public static final int gray_input_hint = 2131099688;
        @ColorRes
        public static final int gray_label_color = 2131099689;
        @ColorRes
        public static final int gray_text = 2131099690;
        @ColorRes
        public static final int guide_bg = 2131099691;
        @ColorRes
        public static final int highlight_orange = 2131099692;
        @ColorRes
        public static final int hori_rcmd_top_bg = 2131099693;
        @ColorRes
        public static final int huobi_incomeratio_btntxt_color = 2131099694;
        @ColorRes
        public static final int icons = 2131099695;
        @ColorRes
        public static final int kprogresshud_grey_color = 2131099696;
        @ColorRes
        public static final int light_blue = 2131099697;
        @ColorRes
        public static final int linchart_mark_green = 2131099698;
        @ColorRes
        public static final int linchart_mark_red = 2131099699;
        @ColorRes
        public static final int linechart_linecolor = 2131099700;
        @ColorRes
        public static final int lottery_card_bg = 2131099701;
        @ColorRes
        public static final int message_alert = 2131099702;
        @ColorRes
        public static final int newuser_gift_bg = 2131099703;
        @ColorRes
        public static final int newuser_gift_text = 2131099704;
        @ColorRes
        public static final int notice_bg = 2131099705;
        @ColorRes
        public static final int orange = 2131099706;
        @ColorRes
        public static final int orange_primary = 2131099707;
        @ColorRes
        public static final int primary = 2131099708;
        @ColorRes
        public static final int primary_blue = 2131099709;
        @ColorRes
        public static final int primary_blue_alpha = 2131099710;
        @ColorRes
        public static final int primary_blue_linefill = 2131099711;
        @ColorRes
        public static final int primary_dark_gray_color = 2131099712;
        @ColorRes
        public static final int primary_gold = 2131099713;
        @ColorRes
        public static final int primary_light = 2131099714;
        @ColorRes
        public static final int primary_light_gray_color = 2131099715;
        @ColorRes
        public static final int property_notice_bg = 2131099716;
        /**
         * red (2131099717) and red_bg (2131099718) are two colors. The drawable class also has
         * button_bg_red and bg_red_round_10 and bg_red_round_15. Those are drawables, read with
         * getDrawable or setBackgroundResource, and passing them to getColor asks for the wrong
         * resource kind.
         */
        @ColorRes
        public static final int red = 2131099717;
        @ColorRes
        public static final int red_bg = 2131099718;
        @ColorRes
        public static final int sbv_empty_segment_background = 2131099719;
        @ColorRes
        public static final int sbv_segment_bg_endcolor = 2131099720;
        @ColorRes
        public static final int sbv_segment_bg_startcolor = 2131099721;
        @ColorRes
        public static final int sbv_segment_progress_endcolor = 2131099722;
        @ColorRes
        public static final int sbv_segment_progress_startcolor = 2131099723;
        @ColorRes
        public static final int sbv_value_sign_background = 2131099724;
        @ColorRes
        public static final int sbv_value_sign_boder_color = 2131099725;
        @ColorRes
        public static final int segment_bar_des_txt = 2131099726;
        @ColorRes
        public static final int text_bg = 2131099727;
        @ColorRes
        public static final int text_fall = 2131099728;
        @ColorRes
        public static final int text_gray = 2131099729;
        @ColorRes
        public static final int text_label = 2131099730;
        @ColorRes
        public static final int text_label_dark = 2131099731;
        @ColorRes
        public static final int text_primary = 2131099732;
        @ColorRes
        public static final int text_rise = 2131099733;
        @ColorRes
        public static final int text_secondary = 2131099734;
        @ColorRes
        public static final int text_secondary_light = 2131099735;
        @ColorRes
        public static final int toast_bg = 2131099736;
        /**
         * transparent is an id like the others. getColor on it returns whatever ARGB int the
         * resource defines. Code that needs a fully clear color without a resource lookup can use
         * Color.TRANSPARENT, which is 0.
         */
        @ColorRes
        public static final int transparent = 2131099737;
        @ColorRes
        public static final int txt_color_white = 2131099738;
        @ColorRes
        public static final int user_gift_btn = 2131099739;
        @ColorRes
        public static final int white = 2131099740;
        @ColorRes
        public static final int white_alpha = 2131099741;
        @ColorRes
        public static final int white_alpha_60 = 2131099742;
        @ColorRes
        public static final int white_text_gray_light = 2131099743;
        /**
         * Last and highest color id, 2131099744. The 96 fields in this class run without gaps from
         * 2131099649, since 2131099744 minus 2131099649 is 95.
         */
        @ColorRes
        public static final int yeb_recharge_limit_text = 2131099744;
    }

    /**
     * Theme and style attribute ids. They hold no values themselves. A value is found by resolving
     * the id against a theme, for example with Theme.resolveAttribute(id, typedValue, true), which
     * returns false when the theme defines nothing for it. Inside a custom view, the values come
     * through obtainStyledAttributes, whose TypedArray must be recycled after use.
     */
    public static final class attr {
        /**
         * actionBarHeight here is 2130968577, a constant of this class. It is a separate int from
         * the platform's android.R.attr.actionBarHeight, so resolving one against a theme does not
         * read the other's value.
         */
        @AttrRes
        public static final int actionBarHeight = 2130968577;
        @AttrRes
        public static final int align = 2130968578;
        @AttrRes
        public static final int animAlphaStart = 2130968579;
        @AttrRes
        public static final int animDuration = 2130968580;
        @AttrRes
        public static final int arrowAlign = 2130968581;
        @AttrRes
        public static final int arrowPadding = 2130968582;
        @AttrRes
        public static final int arrowPosition = 2130968583;
        @AttrRes
        public static final int backgroundColor = 2130968584;
        @AttrRes
        public static final int borderColor = 2130968585;
        @AttrRes
        public static final int borderRadius = 2130968586;
        @AttrRes
        public static final int borderWidth = 2130968587;
        @AttrRes
        public static final int border_inside_color = 2130968588;
        @AttrRes
        public static final int border_outside_color = 2130968589;
        @AttrRes
        public static final int border_thickness = 2130968590;
        @AttrRes
        public static final int collapseDrawable = 2130968591;
        @AttrRes
        public static final int commen_background = 2130968592;
        @AttrRes
        public static final int commen_textcolor = 2130968593;
        @AttrRes
        public static final int containerBackgroundColor = 2130968594;
        @AttrRes
        public static final int containerCornerRadius = 2130968595;
        @AttrRes
        public static final int containerDeltaLength = 2130968596;
        @AttrRes
        public static final int containerShadowColor = 2130968597;
        @AttrRes
        public static final int containerShadowRadius = 2130968598;
        @AttrRes
        public static final int deltaX = 2130968599;
        @AttrRes
        public static final int deltaY = 2130968600;
        @AttrRes
        public static final int enable = 2130968601;
        @AttrRes
        public static final int enditem_background = 2130968602;
        @AttrRes
        public static final int enditem_select_background = 2130968603;
        @AttrRes
        public static final int expandDrawable = 2130968604;
        /**
         * The gv_ attrs run from gv_bgColor (2130968605) to gv_textSize (2130968622), eighteen in
         * all. The lf_, sb_, sbv_, srl and tr_ groups further down follow the same pattern of a
         * shared prefix over adjacent ids. The prefix helps when searching, but nothing in code
         * links the members of a group beyond the name.
         */
        @AttrRes
        public static final int gv_bgColor = 2130968605;
        @AttrRes
        public static final int gv_currentValue = 2130968606;
        @AttrRes
        public static final int gv_gradationColor = 2130968607;
        @AttrRes
        public static final int gv_gradationGap = 2130968608;
        @AttrRes
        public static final int gv_gradationNumberGap = 2130968609;
        @AttrRes
        public static final int gv_gradationUnit = 2130968610;
        @AttrRes
        public static final int gv_indicatorLineColor = 2130968611;
        @AttrRes
        public static final int gv_indicatorLineLen = 2130968612;
        @AttrRes
        public static final int gv_indicatorLineWidth = 2130968613;
        @AttrRes
        public static final int gv_longGradationLen = 2130968614;
        @AttrRes
        public static final int gv_longLineWidth = 2130968615;
        @AttrRes
        public static final int gv_maxValue = 2130968616;
        @AttrRes
        public static final int gv_minValue = 2130968617;
        @AttrRes
        public static final int gv_numberPerCount = 2130968618;
        @AttrRes
        public static final int gv_shortGradationLen = 2130968619;
        @AttrRes
        public static final int gv_shortLineWidth = 2130968620;
        @AttrRes
        public static final int gv_textColor = 2130968621;
        @AttrRes
        public static final int gv_textSize = 2130968622;
        /**
         * layout_srlBackgroundColor (2130968623) and layout_srlSpinnerStyle (2130968624) sort
         * under layout_ rather than with the srl-prefixed attrs that start at 2130968709. A search
         * for the prefix srl alone misses them.
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 2130968623;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 2130968624;
        @AttrRes
        public static final int lf_scale_view_height = 2130968625;
        @AttrRes
        public static final int lf_scale_view_margin = 2130968626;
        @AttrRes
        public static final int lf_scale_view_max = 2130968627;
        @AttrRes
        public static final int lf_scale_view_min = 2130968628;
        @AttrRes
        public static final int lib_ui_view_ctv_color = 2130968629;
        @AttrRes
        public static final int lib_ui_view_ctv_colorCircle = 2130968630;
        @AttrRes
        public static final int lib_ui_view_ctv_strokeWidth = 2130968631;
        @AttrRes
        public static final int max = 2130968632;
        @AttrRes
        public static final int maxCollapsedLines = 2130968633;
        @AttrRes
        public static final int max_select = 2130968634;
        @AttrRes
        public static final int minTextSize = 2130968635;
        @AttrRes
        public static final int overlayColor = 2130968636;
        @AttrRes
        public static final int passwordColor = 2130968637;
        /**
         * passwordLength (2130968638) is an attribute id, distinct from the integer resources
         * deal_password_min_length and deal_password_max_length. None of these constants ties the
         * attribute to those integers, so changing one kind does not change the other.
         */
        @AttrRes
        public static final int passwordLength = 2130968638;
        @AttrRes
        public static final int passwordRadius = 2130968639;
        @AttrRes
        public static final int passwordWidth = 2130968640;
        @AttrRes
        public static final int precision = 2130968641;
        @AttrRes
        public static final int progress = 2130968642;
        @AttrRes
        public static final int progressColor = 2130968643;
        @AttrRes
        public static final int punctuationConvert = 2130968644;
        /**
         * The sb_ attrs (2130968645 to 2130968662) and the sbv_ attrs that follow (2130968663 to
         * 2130968704) are distinct groups despite the shared letters. sb_checked and
         * sbv_segment_progress, for instance, are unrelated ids that happen to sort next to
         * related names.
         */
        @AttrRes
        public static final int sb_background = 2130968645;
        @AttrRes
        public static final int sb_border_width = 2130968646;
        @AttrRes
        public static final int sb_button_color = 2130968647;
        @AttrRes
        public static final int sb_checked = 2130968648;
        @AttrRes
        public static final int sb_checked_color = 2130968649;
        @AttrRes
        public static final int sb_checkline_color = 2130968650;
        @AttrRes
        public static final int sb_checkline_width = 2130968651;
        @AttrRes
        public static final int sb_effect_duration = 2130968652;
        @AttrRes
        public static final int sb_enable_effect = 2130968653;
        @AttrRes
        public static final int sb_shadow_color = 2130968654;
        @AttrRes
        public static final int sb_shadow_effect = 2130968655;
        @AttrRes
        public static final int sb_shadow_offset = 2130968656;
        @AttrRes
        public static final int sb_shadow_radius = 2130968657;
        @AttrRes
        public static final int sb_show_indicator = 2130968658;
        @AttrRes
        public static final int sb_uncheck_color = 2130968659;
        @AttrRes
        public static final int sb_uncheckcircle_color = 2130968660;
        @AttrRes
        public static final int sb_uncheckcircle_radius = 2130968661;
        @AttrRes
        public static final int sb_uncheckcircle_width = 2130968662;
        @AttrRes
        public static final int sbv_arrow_height = 2130968663;
        @AttrRes
        public static final int sbv_arrow_width = 2130968664;
        @AttrRes
        public static final int sbv_bar_height = 2130968665;
        @AttrRes
        public static final int sbv_descriptionAlign = 2130968666;
        @AttrRes
        public static final int sbv_descriptionTopAlign = 2130968667;
        @AttrRes
        public static final int sbv_description_box_height = 2130968668;
        @AttrRes
        public static final int sbv_description_box_top_height = 2130968669;
        /**
         * sbv_description_highlight_text_color (2130968670) and
         * sbv_description_hightlight_text_size (2130968671) spell highlight differently. Code
         * referring to the size must use the hightlight spelling. The highlight spelling names the
         * color attr only.
         */
        @AttrRes
        public static final int sbv_description_highlight_text_color = 2130968670;
        @AttrRes
        public static final int sbv_description_hightlight_text_size = 2130968671;
        @AttrRes
        public static final int sbv_description_text_color = 2130968672;
        @AttrRes
        public static final int sbv_description_text_size = 2130968673;
        @AttrRes
        public static final int sbv_description_top_text_color = 2130968674;
        @AttrRes
        public static final int sbv_empty_segment_background = 2130968675;
        @AttrRes
        public static final int sbv_empty_segment_text = 2130968676;
        @AttrRes
        public static final int sbv_segment_bg = 2130968677;
        @AttrRes
        public static final int sbv_segment_bg_endcolor = 2130968678;
        @AttrRes
        public static final int sbv_segment_bg_startcolor = 2130968679;
        @AttrRes
        public static final int sbv_segment_gap_color = 2130968680;
        @AttrRes
        public static final int sbv_segment_gap_width = 2130968681;
        @AttrRes
        public static final int sbv_segment_progress = 2130968682;
        @AttrRes
        public static final int sbv_segment_progress_endcolor = 2130968683;
        @AttrRes
        public static final int sbv_segment_progress_startcolor = 2130968684;
        @AttrRes
        public static final int sbv_segment_rule = 2130968685;
        @AttrRes
        public static final int sbv_segment_text_size = 2130968686;
        @AttrRes
        public static final int sbv_show_description_text = 2130968687;
        @AttrRes
        public static final int sbv_show_description_top_text = 2130968688;
        @AttrRes
        public static final int sbv_show_segment_text = 2130968689;
        @AttrRes
        public static final int sbv_show_sign_boder = 2130968690;
        @AttrRes
        public static final int sbv_side_style = 2130968691;
        @AttrRes
        public static final int sbv_side_text_style = 2130968692;
        @AttrRes
        public static final int sbv_sliderImg = 2130968693;
        @AttrRes
        public static final int sbv_sliderType = 2130968694;
        @AttrRes
        public static final int sbv_thumb_h = 2130968695;
        @AttrRes
        public static final int sbv_thumb_w = 2130968696;
        @AttrRes
        public static final int sbv_value_segment_text = 2130968697;
        @AttrRes
        public static final int sbv_value_sign_background = 2130968698;
        /**
         * sbv_value_sign_border_color (2130968699) and the earlier sbv_show_sign_boder
         * (2130968690) spell border differently. The color class has sbv_value_sign_boder_color
         * (2131099725). Each spelling is a separate constant, so a rename has to be made field by
         * field.
         */
        @AttrRes
        public static final int sbv_value_sign_border_color = 2130968699;
        @AttrRes
        public static final int sbv_value_sign_border_size = 2130968700;
        @AttrRes
        public static final int sbv_value_sign_height = 2130968701;
        @AttrRes
        public static final int sbv_value_sign_round = 2130968702;
        @AttrRes
        public static final int sbv_value_sign_width = 2130968703;
        @AttrRes
        public static final int sbv_value_text_size = 2130968704;
        @AttrRes
        public static final int select_background = 2130968705;
        @AttrRes
        public static final int select_textcolor = 2130968706;
        @AttrRes
        public static final int shadowColor = 2130968707;
        @AttrRes
        public static final int sizeToFit = 2130968708;
        /**
         * The srl-prefixed attrs run from srlAccentColor (2130968709) to srlTextUpdate
         * (2130968763), 55 ids without gaps. Their order follows the names. srlTextSecondary, for
         * example, sits between srlTextRelease and srlTextSizeTime, so attrs that look related are
         * not grouped by purpose.
         */
        @AttrRes
        public static final int srlAccentColor = 2130968709;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130968710;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130968711;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130968712;
        @AttrRes
        public static final int srlDragRate = 2130968713;
        @AttrRes
        public static final int srlDrawableArrow = 2130968714;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130968715;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130968716;
        @AttrRes
        public static final int srlDrawableProgress = 2130968717;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130968718;
        @AttrRes
        public static final int srlDrawableSize = 2130968719;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 2130968720;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 2130968721;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130968722;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130968723;
        @AttrRes
        public static final int srlEnableFooterFollowWhenNoMoreData = 2130968724;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130968725;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130968726;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130968727;
        @AttrRes
        public static final int srlEnableLoadMore = 2130968728;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130968729;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130968730;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130968731;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130968732;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130968733;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130968734;
        @AttrRes
        public static final int srlEnableRefresh = 2130968735;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130968736;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130968737;
        @AttrRes
        public static final int srlFinishDuration = 2130968738;
        /**
         * srlFixedFooterViewId and srlFixedHeaderViewId, like every attr here, lie in the
         * 2130968577 to 2130968780 range. That is outside the view-id range of the id class.
         * Passing one of these constants to findViewById finds no view that was given one of this
         * file's view ids.
         */
        @AttrRes
        public static final int srlFixedFooterViewId = 2130968739;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130968740;
        @AttrRes
        public static final int srlFooterHeight = 2130968741;
        @AttrRes
        public static final int srlFooterInsetStart = 2130968742;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130968743;
        @AttrRes
        public static final int srlFooterTranslationViewId = 2130968744;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130968745;
        @AttrRes
        public static final int srlHeaderHeight = 2130968746;
        @AttrRes
        public static final int srlHeaderInsetStart = 2130968747;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130968748;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 2130968749;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130968750;
        @AttrRes
        public static final int srlPrimaryColor = 2130968751;
        @AttrRes
        public static final int srlReboundDuration = 2130968752;
        @AttrRes
        public static final int srlTextFailed = 2130968753;
        @AttrRes
        public static final int srlTextFinish = 2130968754;
        @AttrRes
        public static final int srlTextLoading = 2130968755;
        @AttrRes
        public static final int srlTextNothing = 2130968756;
        @AttrRes
        public static final int srlTextPulling = 2130968757;
        @AttrRes
        public static final int srlTextRefreshing = 2130968758;
        @AttrRes
        public static final int srlTextRelease = 2130968759;
        @AttrRes
        public static final int srlTextSecondary = 2130968760;
        @AttrRes
        public static final int srlTextSizeTime = 2130968761;
        @AttrRes
        public static final int srlTextSizeTitle = 2130968762;
        @AttrRes
        public static final int srlTextUpdate = 2130968763;
        @AttrRes
        public static final int startitem_background = 2130968764;
        @AttrRes
        public static final int startitem_select_background = 2130968765;
        @AttrRes
        public static final int stroke_color = 2130968766;
        @AttrRes
        public static final int stroke_width = 2130968767;
        @AttrRes
        public static final int tag_gravity = 2130968768;
        /**
         * The tr_ attrs run from 2130968769 to 2130968780 and close this class. tr_enable_loadmore
         * and srlEnableLoadMore are separate attributes, so a value set through one is not seen by
         * code that reads the other.
         */
        @AttrRes
        public static final int tr_bottomView = 2130968769;
        @AttrRes
        public static final int tr_bottom_height = 2130968770;
        @AttrRes
        public static final int tr_enable_loadmore = 2130968771;
        @AttrRes
        public static final int tr_enable_overscroll = 2130968772;
        @AttrRes
        public static final int tr_head_height = 2130968773;
        @AttrRes
        public static final int tr_headerView = 2130968774;
        @AttrRes
        public static final int tr_max_bottom_height = 2130968775;
        @AttrRes
        public static final int tr_max_head_height = 2130968776;
        @AttrRes
        public static final int tr_overscroll_bottom_show = 2130968777;
        @AttrRes
        public static final int tr_overscroll_height = 2130968778;
        @AttrRes
        public static final int tr_overscroll_top_show = 2130968779;
        /**
         * Last and highest attr id, 2130968780. The 204 fields in this class run without gaps from
         * 2130968577, since 2130968780 minus 2130968577 is 203.
         */
        @AttrRes
        public static final int tr_pureScrollMode_on = 2130968780;
    }

    /**
     * Array resources. The one entry is read with the Resources call that matches its element
     * type, such as getStringArray, getIntArray or obtainTypedArray. The TypedArray returned by
     * obtainTypedArray must be recycled once read.
     */
    public static final class array {
        /**
         * The only array id, 2130903041. It is the lowest decimal literal in this file and lies
         * below the attr range that starts at 2130968577. A constant from another class therefore
         * cannot equal it.
         */
        @ArrayRes
        public static final int huobi_incomeratio_time = 2130903041;
    }

}
