/*
 * Shows an investment bonus card with a title, expiry text, a rule link, an optional notification
 * line and a horizontal list of use steps. Every constructor inflates the layout into this view
 * and binds the child fields. setData then fills the card. For a non-empty step list it pads the
 * list from the left to center short lists. When the list is wider than the free space, it instead
 * scrolls to the last step whose state is 1 or 2. Tapping the rule text opens a dialog built from
 * the last setData card and, depending on planType, records an analytics click.
 */
package com.miratia.client.directedinvest.normalfundInvest.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.salary.InvestCardInfo;
import com.miratia.app.ifinance.share.salary.InvestCardUseStep;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.directedinvest.normalfundInvest.adapter.DirectedInvestBonusAdapter;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * 用于显示定投红包的View
 */
public class DirectedInvestBonusView extends RelativeLayout {

    /**
     * The context passed at construction. It is used for strings and dp conversion, and
     * showRuleDialog casts it to BaseFragmentActivity to reach the fragment manager.
     */
    private Context context;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.tvTitle)
    MiratiaTextView tvTitle;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.tvDate)
    MiratiaTextView tvDate;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.tvRule)
    MiratiaTextView tvRule;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.recyclerView)
    THRecyclerView recyclerView;

    @BindView(R2.id.notificationTextView)
    MiratiaTextView notificationTextView;

    @BindView(R2.id.notificationIconImageView)
    ImageView notificationIconImageView;

    private DirectedInvestBonusAdapter bonusAdapter;

    private View rootView;

    /**
     * The last card passed to setData; while it is null, the rule dialog does nothing.
     */
    private InvestCardInfo data;

    /**
     * Written by setRecyclerViewPosition and read by scrollRecyclerViewToGivingBonus, so setData
     * must run the padding step before the scroll step.
     */
    private boolean bonusOverScreen; //是否超出屏幕宽
    /**
     * This field and the two below start at 0 and are filled from dp values on first use, so 0
     * means "not computed yet".
     */
    private int itemBonusWidth; // 单个奖励的view的宽度
    private int recyclerViewToScreenLeftSize; //recyclerView距离屏幕左侧的距离
    private int recyclerViewMarginLeft ; // RecyclerView的跟父容器相对的左边距
    //计划类型
    private String planType;

    /**
     * On a rule click, only "PROFITBUY" and "PERIODICBUY" produce an analytics event; null, empty
     * or any other value sends none.
     */
    public void setPlanType(String planType){
        this.planType = planType;
    }

    public DirectedInvestBonusView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DirectedInvestBonusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DirectedInvestBonusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DirectedInvestBonusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Called from each constructor. inflate with attachToRoot true adds the layout as children and
     * returns this view itself, so the white background covers the whole card. ButterKnife.bind
     * must follow the inflate because it finds children by id, and the lines after it use tvRule
     * and recyclerView.
     */
    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(com.miratia.client.directedinvest.app.ui.R.layout.view_directedinvestbonus, this, true);
        rootView.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.white);
        ButterKnife.bind(this);
        String rule = context.getString(com.miratia.client.directedinvest.app.ui.R.string.rule);
        SpannableString spannableString = new SpannableString(rule);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline spans the whole rule string, from index 0 to its length.
        spannableString.setSpan(underlineSpan, 0, rule.length(), 0);
        tvRule.setText(spannableString);
        // The list is horizontal and not reversed, so steps run left to right and the left padding
        // set later shifts them all together.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL , false);
        recyclerView.setLayoutManager(linearLayoutManager);
        tvTitle.getPaint().setFakeBoldText(true);
    }

    @OnClick(com.miratia.client.directedinvest.app.ui.R.id.tvRule)
    public void onClickTvRule(View view) {
        // The dialog call runs first, and the event is sent even when the dialog returns early
        // without showing.
        showRuleDialog();
        if ( !StringUtils.isEmpty(planType) ){
            if ( "PROFITBUY".equals(planType) ){
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_profit_detl_rule");
            }else if ( "PERIODICBUY".equals(planType) ){
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_common_detl_rule");
            }
        }
    }

    /**
     * 展示定投红包使用规则弹窗
     */
    void showRuleDialog() {
        // With no card, or a card without a rule, no dialog appears.
        if(data == null || StringUtils.isEmpty(data.getUseRule())) return;
        MiratiaConfirmDialog miratiaConfirmDialog = new MiratiaConfirmDialog();
        miratiaConfirmDialog.setTitle(context.getString(com.miratia.client.directedinvest.app.ui.R.string.card_rule_explain));
        miratiaConfirmDialog.setMsg(StringUtils.filterErrorEscape((data.getUseRule())));
        miratiaConfirmDialog.setMsgGravity(Gravity.LEFT);
        miratiaConfirmDialog.setBtnText(context.getString(com.miratia.client.thcommonui.api.R.string.know_it));
        miratiaConfirmDialog.setBtnTextColor(ContextCompat.getColor(context, com.miratia.client.thcommonui.api.R.color.primary_gold));
        // The context must be a BaseFragmentActivity; any other context makes this cast throw.
        miratiaConfirmDialog.show(((BaseFragmentActivity) context).getSupportFragmentManager() , "tipsDialog");
    }

    /**
     * A null or empty value hides both the icon and the text with GONE, so they take no space;
     * otherwise both are shown and the text is set.
     */
    public void setNotificationValue(String value){
        if(StringUtils.isEmpty(value)){
            notificationIconImageView.setVisibility(GONE);
            notificationTextView.setVisibility(GONE);
        }else {
            notificationIconImageView.setVisibility(VISIBLE);
            notificationTextView.setVisibility(VISIBLE);
            notificationTextView.setText(value);
        }
    }

    /**
     * 根据data展示定投红包的视图数据
     */
    public void setData(InvestCardInfo data) {
        // data must not be null, because its getters are called directly below.
        this.data = data;
        if (!StringUtils.isEmpty(data.getExpireTime())) {
            tvDate.setText(context.getString(com.miratia.client.directedinvest.app.ui.R.string.expire_time) + data.getExpireTime());
        }else{
            // Cleared explicitly so a card without an expiry time does not keep the previous
            // card's date.
            tvDate.setText("");
        }

        if (!StringUtils.isEmpty(data.getUseRule())) {
            tvRule.setVisibility(VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the rule's space, so the layout does not shift when
            // a card has no rule.
            tvRule.setVisibility(INVISIBLE);
        }

        if (!ListUtils.isEmpty(data.getUseRecord())) {
            // The adapter is created for the first non-empty list and reused afterwards.
            if(bonusAdapter == null){
                bonusAdapter = new DirectedInvestBonusAdapter();
                recyclerView.setAdapter(bonusAdapter);
            }
            bonusAdapter.setDataList(data.getUseRecord());
            setRecyclerViewPosition(data.getUseRecord());
            scrollRecyclerViewToGivingBonus(data.getUseRecord());
        } else if (bonusAdapter != null) {
            bonusAdapter.setDataList(null);
        }
    }
    //设置recyclerView的位置
    private void setRecyclerViewPosition(List<InvestCardUseStep> dataList){
        if(itemBonusWidth == 0)
            itemBonusWidth = ViewCalculateUtils.getInstance().dip2px(context,70);
        if(recyclerViewToScreenLeftSize == 0)
            recyclerViewToScreenLeftSize = ViewCalculateUtils.getInstance().dip2px(context,60);
        if(recyclerViewMarginLeft == 0)
            recyclerViewMarginLeft = ViewCalculateUtils.getInstance().dip2px(context,16);
        // Example at density 3: 70dp, 60dp and 16dp become 210, 180 and 48 px. With three steps,
        // bonusWidth is 630; on a 1080 px screen the free width is 900, so paddingLeft is (900 -
        // 630) / 2 - 48 = 87 and bonusOverScreen is false. With five steps, 1050 is not below 900,
        // so padding stays 0 and bonusOverScreen is true.
        int bonusWidth = itemBonusWidth * dataList.size();
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(context);
        int paddingLeft = 0;
        if(screenWidth - recyclerViewToScreenLeftSize > bonusWidth){
            paddingLeft = (screenWidth - recyclerViewToScreenLeftSize - bonusWidth)/ 2;
            //去除recyclerView的维度，防止影响居中效果
            paddingLeft -= recyclerViewMarginLeft;
            bonusOverScreen = false;
        }else{
            bonusOverScreen = true;
        }
        // Only the left padding varies; top, right and bottom are set to 0.
        recyclerView.setPadding(paddingLeft,0,0,0);
    }

    //根据给了奖励或者领取奖励的步骤选择滑动位置
    private void  scrollRecyclerViewToGivingBonus(List<InvestCardUseStep> dataList){
        // Nothing scrolls when the list fits the free width.
        if (bonusOverScreen){
            // Scanning from the end finds the last step whose state is 1 or 2. Null steps and null
            // states are skipped, and if nothing matches, the list keeps its current scroll
            // position.
            for (int i = dataList.size() - 1; i>= 0; i--){
                if (dataList.get(i) == null){
                    continue;
                }
                Integer state = dataList.get(i).getState();
                if (state != null && (1 == state || 2 == state)  ){
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }
}
