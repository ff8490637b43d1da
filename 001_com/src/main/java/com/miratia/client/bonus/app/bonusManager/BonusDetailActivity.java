/*
 * Detail screen for one lottery card, reachable both by route key and by newIntent. onCreate binds
 * views, reads the card id from the intent extras and sets up the views; it then builds the
 * presenter and asks it for the card. The presenter answers through the BonusDetailView callbacks
 * for the loading, error, empty and content states. showContentView stores the card and fills the
 * header and the child widgets, choosing texts and visibility by lottery type and status. Certain
 * event bus events and the net-error retry both re-run the same request, and they only send it
 * when a usable card id was read.
 */
package com.miratia.client.bonus.app.bonusManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.contract.BonusDetailContract;
import com.miratia.client.bonus.app.bonusManager.presenter.BonusDetailPresenter;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailButton;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailDirectInvestView;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailExpandView;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailTimelineView;
import com.miratia.client.bonus.app.bonusManager.widget.ExperiCashProfitView;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRoute(bundleID = "18706031",
        routeKey = "bonus_detail")
public class BonusDetailActivity extends BaseBonusActivity implements BonusDetailContract.BonusDetailView {
    @BindView(R.id.experiCashProfitView)
    ExperiCashProfitView experiCashProfitView;

    @BindView(R.id.thDataStateLayout)
    THDataStateLayout thDataStateLayout;
    /**
     * 发红包金额
     *体验金金额
     *
     * 体验金转入金额
     */
    @BindView(R.id.tvBonusTitle)
    MiratiaTextView tvBonusTitle;
    @BindView(R.id.tvBonusValueTitle)
    MiratiaTextView tvBonusValueTitle;
    @BindView(R.id.tvBonusValue)
    MiratiaTextView tvBonusValue;
    /**
     * 体验金
     * 发红包金额
     */
    @BindView(R.id.tvBonusSubTitle)
    MiratiaTextView tvBonusSubTitle;
    @BindView(R.id.tvFundName)
    MiratiaTextView tvFundName;

    @BindView(R.id.tvTitle)
    MiratiaTextView tvTitle;
    @BindView(R.id.imgCardType)
    ImageView imgCardType;

    @BindView(R.id.bonusDetailButton)
    BonusDetailButton bonusDetailButton;
    @BindView(R.id.bonusDetailDirectInvestView)
    BonusDetailDirectInvestView bonusDetailDirectInvestView;
    @BindView(R.id.bonusDetailExpandView)
    BonusDetailExpandView bonusDetailExpandView;
    @BindView(R.id.bonusDetailTimelineView)
    BonusDetailTimelineView bonusDetailTimelineView;
    private LoadingHelper loadingHelper;
    /**
     * Null until initExtraData finds an id, and -1 when the plain-form bundle lacks cardId;
     * requestData sends nothing in either case.
     */
    private Long lotteryCardId;
    private BonusDetailPresenter bonusDetailPresenter;
    /**
     * Last card shown. showContentView sets it, and the header setters and the fund-name click
     * read it.
     */
    private LotteryCard lotteryCard;
    /**
     * Builds the launch intent with the application context. The id goes inside a nested bundle
     * under "data", the same key initExtraData reads.
     */
    public static Intent newIntent(Long cardId){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), BonusDetailActivity.class);
        Bundle data = new Bundle();
        data.putLong("cardId", cardId);
        intent.putExtra("data", data);
        return intent;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_detail);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bonus_detail_bg));

        // Views must be bound before initViews and initViewData use them. The bus is registered
        // here and unregistered in onDestroy.
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        // Order matters: the id must be read before initViewData fires the first request, and
        // initViews sets the retry action before any error view can show.
        initExtraData();
        initViews();
        initViewData();

        // 打开页面 contid=page_card_detail
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(this, "openpage", "page_card_detail");
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if(getIntent()!=null){
            Bundle mData=getIntent().getBundleExtra("data");
            if (mData != null) {
                // Two launch forms share the "data" bundle. A hybrid page passes a serialized
                // topic entity holding key/value parameters, while the native form passes the id
                // directly.
                boolean isHybNative = mData.getBoolean("isH5AndNative", false);
                if (isHybNative) {
                    //混合模型
                    ZhuantiBean.PayloadEntity.TopicListEntity pageInfo = (ZhuantiBean.PayloadEntity.TopicListEntity) mData.getSerializable("data");
                    List<ZhuantiBean.TopicParam> paramers = pageInfo.getParamers();
                    if (ListUtils.isEmpty(paramers)) {
                        return;
                    }
                    // The first parameter keyed cardId wins and its string value is converted to a
                    // Long; with no such parameter the id stays null.
                    for (ZhuantiBean.TopicParam param : paramers) {
                        if ("cardId".equals(param.getKey())) {
                            String card = param.getValue();
                            lotteryCardId = DataConvertUtils.stringToLong(card);
                            break;
                        }

                    }
                } else {
                    // A missing key gives -1, which requestData treats as no id.
                    lotteryCardId = mData.getLong("cardId", -1);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvBonusTitle.getPaint().setFakeBoldText(true);
        tvBonusValue.getPaint().setFakeBoldText(true);
        loadingHelper = LoadingHelper.newInstance(this);
        // Retry from the network-error view re-sends the same request.
        thDataStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Created here, after initViews, so every request goes through a live presenter. Both the
        // presenter and the chart web view are registered as lifecycle observers of this activity.
        bonusDetailPresenter=new BonusDetailPresenter(this);
        addLifecycleObserver(bonusDetailPresenter);
        // 图表
        addLifecycleObserver(experiCashProfitView.getChartWebview());
        requestData();
    }
    private void requestData(){
        // Skips the call when the id is null or -1; for example, a hybrid launch without a cardId
        // parameter requests nothing.
        if(lotteryCardId!=null&&lotteryCardId!=-1){
            bonusDetailPresenter.experienceMoneyDetail(lotteryCardId);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed screen stops receiving reload
        // events.
        EventBusUtils.unregister(this);
    }


    /**
     * 点击返回
     * @param view
     */
    @OnClick(R.id.imgBack)
    public void onClickImgBack(View view){
        onBackPressed();
    }

    /**
     * 点击基金
     * @param view
     */
    @OnClick(R.id.tvFundName)
    public void onClickFundName(View view){
        // Only acts once a card with a fund code has loaded. Fund code 000198 opens the property
        // bundle with argument 3; any other code opens the fund detail page with its code and
        // name.
        if(lotteryCard!=null&&!StringUtils.isEmpty(lotteryCard.getFundCode())){
            if("000198".equals(lotteryCard.getFundCode())){
                PropertySkipInterface.toPropertyBundle("18706031",3);
            }else {
                H5AndNativeSkipManager.getInstance().openFundDetail("18706031",lotteryCard.getFundCode(),lotteryCard.getFundName());
            }
        }

    }
    @Override
    public void showLoading() {
        // loadingHelper is created in initViews, so these calls rely on initViews having run.
        loadingHelper.show();
    }

    @Override
    public void dimissLoading() {
        loadingHelper.dismiss();
    }

    @Override
    public void showErrorView() {
        thDataStateLayout.showNetErrorView();
    }

    @Override
    public void showEmptyView() {
        thDataStateLayout.showEmptyView();
    }

    @Override
    public void showContentView(LotteryCard lotteryCard) {
        // Stored first because the header setters below read the field, not the parameter. The
        // button also receives the presenter's bank card info.
        this.lotteryCard=lotteryCard;
        setTitleText();
        setImgTypeData();
        thDataStateLayout.showContentView();
        setTextContentByState();
        experiCashProfitView.setData(lotteryCard);
        bonusDetailButton.setData(lotteryCard,bonusDetailPresenter.getHybBankCardInfo());
        bonusDetailDirectInvestView.setData(lotteryCard);
        bonusDetailExpandView.setData(lotteryCard);
        bonusDetailTimelineView.setData(lotteryCard);
    }
    private void setTitleText(){
        if(lotteryCard!=null){
            // Types 110 and 140 get the experience_cash_detail title; every other type, including
            // unknown ones, gets the bonus_detail title.
            if("110".equals(lotteryCard.lotteryType)||"140".equals(lotteryCard.lotteryType)){
                tvTitle.setText(R.string.experience_cash_detail);
            }else {
                tvTitle.setText(R.string.bonus_detail);
            }

        }
    }
    private void setImgTypeData(){
        if(lotteryCard!=null){
            // Picks one icon per type. A type outside 110, 140, 120, 130 and 200 leaves the image
            // unchanged.
            if("110".equals(lotteryCard.lotteryType)){//体验金
                imgCardType.setImageResource(R.drawable.icon_tyj);
            }else if("140".equals(lotteryCard.lotteryType)){//体验金直投
                imgCardType.setImageResource(R.drawable.icon_tyj_direct);
            }else if("200".equals(lotteryCard.lotteryType)||"130".equals(lotteryCard.lotteryType)){//大turn红包
                imgCardType.setImageResource(R.drawable.icon_dthb);
            }else if("120".equals(lotteryCard.lotteryType)){//现金红包
                imgCardType.setImageResource(R.drawable.icon_xjhb);
            }
        }
    }
    private void setTextContentByState(){
        if(lotteryCard!=null){
            // Type 120 always shows the title, status text and amount and hides the fund name and
            // subtitle, whatever its status.
            if("120".equals(lotteryCard.lotteryType)){//现金红包
                tvBonusTitle.setText(lotteryCard.getLotteryTitle());
                tvBonusTitle.setVisibility(View.VISIBLE);
                tvBonusValueTitle.setText(lotteryCard.getExpMoneyStatusTxt());
                tvBonusValueTitle.setVisibility(View.VISIBLE);
                tvBonusValue.setText(getBonusValue());
                tvBonusValue.setVisibility(View.VISIBLE);

                tvFundName.setVisibility(View.GONE);
                tvBonusSubTitle.setVisibility(View.GONE);
            }else if("130".equals(lotteryCard.getLotteryType())||"200".equals(lotteryCard.getLotteryType())){//大turn红包
                // For types 130 and 200, status 1 or 6 shows only the title and subtitle; any
                // other status shows the fund name, status text and the unformatted amount.
                if(1==DataConvertUtils.integerToInt(lotteryCard.getLotteryStatus())
                        ||6==DataConvertUtils.integerToInt(lotteryCard.getLotteryStatus()))
                {
                    tvBonusTitle.setText(lotteryCard.getLotteryTitle());
                    tvBonusTitle.setVisibility(View.VISIBLE);
                    tvBonusSubTitle.setText(lotteryCard.getSubTitle());
                    tvBonusSubTitle.setVisibility(View.VISIBLE);
                    tvFundName.setVisibility(View.GONE);
                    tvBonusValueTitle.setVisibility(View.GONE);
                    tvBonusValue.setVisibility(View.GONE);
                }else {
                    tvBonusTitle.setVisibility(View.GONE);
                    tvBonusSubTitle.setVisibility(View.GONE);
                    tvFundName.setText(lotteryCard.getFundName());
                    tvFundName.setVisibility(View.VISIBLE);
                    tvBonusValueTitle.setText(lotteryCard.getExpMoneyStatusTxt());
                    tvBonusValueTitle.setVisibility(View.VISIBLE);
                    tvBonusValue.setText(getBonusValue());
                    tvBonusValue.setVisibility(View.VISIBLE);
                }
            }else  if("110".equals(lotteryCard.getLotteryType()) ||"140".equals(lotteryCard.getLotteryType())){//体验金 体验金直投
                // For types 110 and 140 the title-only case also covers statuses 3 and 10, and
                // otherwise the amount goes through MathUtils.getDecimalString. Types outside all
                // these branches leave the texts and visibility as they were.
                if( 1==DataConvertUtils.integerToInt(lotteryCard.getLotteryStatus())
                        ||6==DataConvertUtils.integerToInt(lotteryCard.getLotteryStatus())
                        ||3==DataConvertUtils.integerToInt(lotteryCard.getLotteryStatus())
                        ||10==DataConvertUtils.integerToInt(lotteryCard.getLotteryStatus())
                        ){
                    tvBonusTitle.setText(lotteryCard.getLotteryTitle());
                    tvBonusTitle.setVisibility(View.VISIBLE);
                    tvBonusSubTitle.setText(lotteryCard.getSubTitle());
                    tvBonusSubTitle.setVisibility(View.VISIBLE);
                    tvFundName.setVisibility(View.GONE);
                    tvBonusValueTitle.setVisibility(View.GONE);
                    tvBonusValue.setVisibility(View.GONE);
                }else {
                    tvBonusTitle.setVisibility(View.GONE);
                    tvBonusSubTitle.setVisibility(View.GONE);
                    tvFundName.setText(lotteryCard.getFundName());
                    tvFundName.setVisibility(View.VISIBLE);
                    tvBonusValueTitle.setText(lotteryCard.getExpMoneyStatusTxt());
                    tvBonusValueTitle.setVisibility(View.VISIBLE);
                    tvBonusValue.setText(MathUtils.getDecimalString(getBonusValue()));
                    tvBonusValue.setVisibility(View.VISIBLE);
                }
            }

        }
    }
    /**
     * Returns an empty string when no card has loaded, otherwise the card's detail cash text as
     * given.
     */
    private String getBonusValue(){
        if(lotteryCard==null){
            return "";
        }
        return lotteryCard.getDetailCashTxt();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent event) {
        // Events 1038, 1063 and 1024 reload the card on the main thread; all other ids are
        // ignored.
        switch (event.id) {
            case 1038:
            case 1063:
            case 1024:
                requestData();
                break;
        }
    }
}
