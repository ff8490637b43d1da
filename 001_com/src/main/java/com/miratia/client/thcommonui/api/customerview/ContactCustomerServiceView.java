/*
 * Provides a centered LinearLayout at least one button-height tall, holding an icon and a title,
 * and forwards contact-customer-service requests to a ContactCustomerSkipManager that it creates
 * when its host is an Activity. Each constructor leads into init, which inflates the layout, binds
 * the two views and sets up the manager. Both skipToCustomerService overloads then delegate to
 * that manager. The nested HistoryValue class holds the page labels that callers pass as
 * themeType, plus a helper that joins a label with a product code.
 */
package com.miratia.client.thcommonui.api.customerview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class ContactCustomerServiceView extends LinearLayout {
    @BindView(R2.id.iv_customer)
    ImageView iconImageView;
    @BindView(R2.id.tv_customer)
    MiratiaTextView titleTextView;

    private int height;
    private UserInfo userInfo;

    private ContactCustomerSkipManager contactCustomerSkipManager;

    private static String contactUrl = "";

    /**
     * True only when host is non-empty, this class's static contactUrl is non-empty, and the two
     * are equal; this static is separate from the field of the same name in
     * ContactCustomerSkipManager.
     */
    public static boolean isContactCustomerSrviceUrl(String host){
        return !StringUtils.isEmpty(host) && !StringUtils.isEmpty(ContactCustomerServiceView.contactUrl) && host.equals(ContactCustomerServiceView.contactUrl);
    }

    public ContactCustomerServiceView(Context context) {
        super(context);
        init(context);
    }

    public ContactCustomerServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContactCustomerServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21, so this
     * constructor can be used only on such devices.
     */
    @TargetApi(21)
    public ContactCustomerServiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){

        setGravity(Gravity.CENTER);
        // The btn_height dimension, converted to whole pixels, becomes the minimum height, so the
        // view is at least as tall as a standard button even when its content is short.
        height = context.getResources().getDimensionPixelOffset(R.dimen.btn_height);
        setMinimumHeight(height);

        // attachToRoot is true, so the layout's children are added directly into this view;
        // ButterKnife.bind must come after this, because the bound ids exist only once the layout
        // is inflated.
        LayoutInflater.from(context).inflate(R.layout.view_contact_customer, this, true);
        ButterKnife.bind(this);

        // With a non-Activity context, such as an application context, no manager is created and
        // both skipToCustomerService overloads silently do nothing.
        if(context instanceof Activity){
            this.contactCustomerSkipManager = new ContactCustomerSkipManager(((Activity) context));
        }
    }

    public MiratiaTextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }

    /**
     * themeType is joined with fundCode by HistoryValue.getHistoryFormDelimiter before the request
     * is sent; the call does nothing when there is no manager.
     */
    public void skipToCustomerService(String currentPage, String themeType, String fundCode){
        if(this.contactCustomerSkipManager != null){
            this.contactCustomerSkipManager.toCustomerService(currentPage, themeType, fundCode);
        }
    }

    /**
     * Sends themeType unchanged, without a product code.
     */
    public void skipToCustomerService(String currentPage, String themeType){
        if(this.contactCustomerSkipManager != null){
            this.contactCustomerSkipManager.toCustomerService(currentPage, themeType);
        }
    }


    /**
     * Labels naming the page a contact request comes from; callers pass them as themeType, and
     * they end up in the RPC parameters.
     */
    public static class HistoryValue {
        //我的-客服，用户点击“联系客服”
        public static final String MYSELF_CUSTOMER = "我的-客服";
        //消息中心_客服，用户点击“联系客服”
        public static final String MSGCENTER_CUSTOMER = "消息中心_客服";

        //基金详情页，在详情页用户点击“联系客服”,fundcode 代表组合基金code
        public static final String FUND_DETAIL = "产品详情页";
        //基金理财页(高端)
        public static final String FUND_MANAGER_PRIVATE = "基金理财页(高端)";
        //基金理财页(公募)
        public static final String FUND_MANAGER_PUBLIC = "基金理财页(公募)";
        //产品持有页,在产品持有页用户点击“联系客服”，fundcode 代表组合基金code
        public static final String FUND_HOLDING = "产品持有页";
        //工资宝(持有)，在工资宝(持有)用户点击“联系客服”
        public static final String SALARY_INVEST_HOLDING = "工资宝(持有)";
        //工资宝(历史持有)，在工资宝(历史持有)用户点击“联系客服”
        public static final String SALARY_INVEST_HISTORY = "工资宝(历史持有)";

        //意见反馈，用户点击“联系客服”
        public static final String FEEDBACK = "意见反馈";
        //帮助中心，用户点击“联系客服”
        public static final String HELP_INFO = "帮助中心";
        //财商指数，用户点击“联系客服”
        public static final String FINANCIAL_INDEX = "财商指数";

        //余额宝，用户点击“联系客服”
        public static final String YEBAO = "余额宝";
        //今日
        public static final String TODAY = "今日";
        //金币兑换记录
        public static final String GOLD_EXCHANGE_RECORD = "金币兑换记录";

        // 智投宝(持有)，在智投宝(持有)用户点击“联系客服”
        public static final String SMART_INVEST_HOLDING = "智投宝(持有)";

        //没有设置历史文案
        public static final String DEFAULT = "";

        //参数格式化,将第二个参数拼接到第一个参数末尾
        public static String getHistoryFormDelimiter(String beforeStr, String afterStr){
            // Example: (FUND_DETAIL, "001") gives "产品详情页-001", while an empty afterStr returns
            // beforeStr unchanged with no dash; a null beforeStr makes the StringBuilder
            // constructor throw NullPointerException.
            StringBuilder stringBuilder = new StringBuilder(beforeStr);
            if(!StringUtils.isEmpty(afterStr)){
                stringBuilder.append("-");
                stringBuilder.append(afterStr);
            }
            return stringBuilder.substring(0);
        }
    }
}
