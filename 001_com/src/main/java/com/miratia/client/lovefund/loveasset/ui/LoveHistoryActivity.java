/*
 * Shows love-fund transaction history in two tabs: one for the user and one for the partner. Each
 * tab is a LoveHistoryFragment, and both sit in the same container and are switched by show/hide.
 * onCreate reads the extras, binds the views, adds the fragments, fills the tab labels and
 * registers for EventBus. After layout it moves the indicator to the partner tab if asked, then
 * requests the history. One RPC returns both lists: transInfos goes to the self fragment and
 * loverTransInfos to the lover fragment. Both fragments' refresh spinners are driven together, and
 * a pull-to-refresh in either fragment calls back into requestTransHistory.
 */
package com.miratia.client.lovefund.loveasset.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.app.ifinance.share.love.LoveFundTrans;
import com.miratia.app.ifinance.share.resp.LoveFundTransResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveHistoryActivity extends LoveFundBaseActivity implements View.OnClickListener{
    /**
     * Read from the intent in initExtraData. May be null, and initViewData checks for that before
     * using it.
     */
    private LoveFundInfo loveFundInfo;             //爱心基金信息
    /**
     * Last successful RPC result, replaced on every successful reload.
     */
    private LoveFundTrans loveFundTrans;
    /**
     * Fragment tags let initFragments find fragments the FragmentManager restored after
     * recreation, so it does not add second copies.
     */
    private static final String SELFFRAGMENT = "selfHistoryFragment";
    private static final String LOVERRAGMENT = "loverHistoryFragment";
    private UserInfo userInfo;

    private LoveHistoryFragment selfHistoryFragment;
    private LoveHistoryFragment loverHistoryFragment;

    public static final int TYPE_SELF = 1;

    public static final int TYPE_LOVER = 2;
    /**
     * Which tab opens first. It is TYPE_SELF when the extra is missing, and any value other than
     * TYPE_LOVER also opens the self tab.
     */
    private int skipType;

    private ImageView imgBack;
    private MiratiaTextView textViewTabSelf;
    private MiratiaTextView textViewTabLover;
    private ImageView tabIndicator;

    /**
     * Builds the launch intent from the application context. LoveFundInfo travels as a
     * Serializable extra and is read back with getSerializableExtra.
     */
    public static Intent newIntent(LoveFundInfo loveFundInfo, int skipType){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoveHistoryActivity.class);
        intent.putExtra("loveFundInfo", loveFundInfo);
        intent.putExtra("skipType", skipType);
        return intent;
    }

    /**
     * Steps run in this order because initViewData sets userInfo, and the posted request reads its
     * token.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovefundhistory);
        StatusBarCompat.setStatusBarColor(LoveHistoryActivity.this, ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        initViewData();

        EventBusUtils.register(this);

        // Posting to the decor view defers this until the views are laid out, so getX returns real
        // tab positions for the indicator move.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       if(skipType == TYPE_LOVER){
                           float x = tabIndicator.getX();
                           // Animates from the indicator's current x to the lover tab's x. For
                           // example, indicator at 0 and tab at 360 gives dx = 360, so
                           // translationX goes 0 → 360.
                           indicatorAnim(x, textViewTabLover.getX() - x);
                           chageTabState(textViewTabLover);
                       }
                       requestTransHistory();
                   }
               });
            }
        });
    }

    /**
     * Unregisters so the event bus no longer delivers events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        loveFundInfo = (LoveFundInfo) getIntent().getSerializableExtra("loveFundInfo");
        skipType = getIntent().getIntExtra("skipType", TYPE_SELF);
    }

    @Override
    protected void initViews() {
        super.initViews();
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        textViewTabSelf = (MiratiaTextView) $(R.id.tab_textview_1);
        textViewTabSelf.setOnClickListener(this);
        textViewTabLover = (MiratiaTextView) $(R.id.tab_textview_2);
        textViewTabLover.setOnClickListener(this);
        tabIndicator = (ImageView) $(R.id.tab_indicator);

        // Called last so the fragments are added after the tab views are bound.
        initFragments();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        userInfo = PreferencesUtils.getUserInfo();

        // The self label falls back in order: fund nickname, then the user's customer name (only
        // when loveFundInfo exists), then "我".
        if(loveFundInfo != null && !StringUtils.isEmpty(loveFundInfo.getNickName())){
            textViewTabSelf.setText(loveFundInfo.getNickName());
        }else if(loveFundInfo != null && !StringUtils.isEmpty(userInfo.getCustName())){
            textViewTabSelf.setText(userInfo.getCustName());
        }else{
            textViewTabSelf.setText("我");
        }

        // When loveFundInfo is null, the lover tab keeps its layout text and stays clickable.
        if(loveFundInfo != null){
            // An empty loveStart makes the partner tab a fixed "另一半" label that ignores clicks.
            // Otherwise the label is the partner nickname, with "Ta" as the fallback.
            if(StringUtils.isEmpty(userInfo.getLoveStart())){
                textViewTabLover.setText("另一半");
                textViewTabLover.setClickable(false);
            }else if(StringUtils.isEmpty(loveFundInfo.getLoverNickName())){
                textViewTabLover.setText("Ta");
            }else{
                textViewTabLover.setText(loveFundInfo.getLoverNickName());
            }
        }
    }


    /**
     * 初始化fragment,并依据skiptype显示相应的tab的fragment
     */
    private void initFragments(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses fragments that already exist under their tags. It only creates new ones when none
        // are found, and it adds each one only if it is not yet added, so repeated calls do not
        // stack duplicates in the container.
        if(fragmentManager == null){
            return;
        }
        selfHistoryFragment = (LoveHistoryFragment)fragmentManager.findFragmentByTag(SELFFRAGMENT);
        if(selfHistoryFragment == null){
            selfHistoryFragment = LoveHistoryFragment.newInstance();
        }

        loverHistoryFragment = (LoveHistoryFragment)fragmentManager.findFragmentByTag(LOVERRAGMENT);
        if(loverHistoryFragment == null){
            loverHistoryFragment = LoveHistoryFragment.newInstance();
        }

        if(!selfHistoryFragment.isAdded()){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.layoutHistoryContainer, selfHistoryFragment, SELFFRAGMENT);
            // commitAllowingStateLoss lets this run even after state has been saved, at the cost
            // of the change possibly not being kept in that state.
            fragmentTransaction.commitAllowingStateLoss();
        }

        if(!loverHistoryFragment.isAdded()){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.layoutHistoryContainer, loverHistoryFragment, LOVERRAGMENT);
            fragmentTransaction.commitAllowingStateLoss();
        }

        // Shows one fragment and hides the other so that only one list is visible. The indicator
        // and tab colours are set separately in onCreate.
        if(skipType == TYPE_LOVER){
            showLoverFragmment(fragmentManager);
        }else {
            showSelfFragment(fragmentManager);
        }
    }

    /**
     * 请求爱心基金交易流水数据
     */
    public void requestTransHistory() {
        String custToken = userInfo.getCustToken();
        // With no token, no request is made and the spinners are not shown.
        if(StringUtils.isEmpty(custToken)){
            return ;
        }

        LoveFundRpcService.queryLoveTrans(new OnRpcListner<LoveFundTransResp>() {
            @Override
            public void onExecuteStart() {
                showRefreshView();
            }

            @Override
            public void onExecuteFinish(LoveFundTransResp response) {
                // Only retCode "000000" with a non-null loveFundTrans counts as success. On
                // failure the server's retMsg is shown, or a generic server error if there is no
                // response at all, and the lists keep their previous contents.
                if(response == null || response.loveFundTrans == null || !"000000".equals(response.retCode)) {
                    if(response != null)
                        ToastUtil.showMsg(response.retMsg);
                    else
                        ToastUtil.showMsg(getString(R.string.server_error));
                }else{
                    loveFundTrans = response.loveFundTrans;
                    // Each list is delivered only to a fragment that is currently added.
                    if(selfHistoryFragment != null && selfHistoryFragment.isAdded()){
                        selfHistoryFragment.refreshData(loveFundTrans.transInfos);
                    }
                    if(loverHistoryFragment != null && loverHistoryFragment.isAdded()){
                        loverHistoryFragment.refreshData(loveFundTrans.loverTransInfos);
                    }
                }
                // The spinner is dismissed on success, on failure and, below, on network error, so
                // it never stays spinning after a reply.
                dismissRefreshView();
            }

            @Override
            public void onNetErrorListner() {
                dismissRefreshView();
            }
        }, custToken, TradeInfoManager.getLoveFundCode());
    }

    @Override
    public void onClick(View view) {
        if(view == imgBack){
            onBackPressed();
        }else if(view == textViewTabSelf){
            showSelfFragment(getSupportFragmentManager());
            // Tab clicks swap the visible fragment, slide the indicator from its current x to the
            // clicked tab's x, and recolour both tabs.
            float x = tabIndicator.getX();
            indicatorAnim(x, textViewTabSelf.getX() - x);
            chageTabState(textViewTabSelf);
        }else if(view == textViewTabLover){
            showLoverFragmment(getSupportFragmentManager());
            float x = tabIndicator.getX();
            indicatorAnim(x, textViewTabLover.getX() - x);
            chageTabState(textViewTabLover);
        }
    }

    private void indicatorAnim(float x, float dx){
        // Animates translationX from x to x + dx over 300 ms. The start value is the indicator's
        // current x, not zero.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tabIndicator, "translationX", x, x + dx);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * 修改tab的样式
     * @param v 当前选中tab
     */
    private void chageTabState(View v){
        // The selected tab turns primary_pink and the other black_text_gray. A view that is
        // neither tab changes nothing.
        if(v == textViewTabSelf){
            textViewTabSelf.setTextColor(getResources().getColor(R.color.primary_pink));
            textViewTabLover.setTextColor(getResources().getColor(R.color.black_text_gray));
        }else if(v == textViewTabLover){
            textViewTabSelf.setTextColor(getResources().getColor(R.color.black_text_gray));
            textViewTabLover.setTextColor(getResources().getColor(R.color.primary_pink));
        }
    }

    /**
     * 展示自己的历史流水
     * @param fragmentManager
     */
    private void showSelfFragment(FragmentManager fragmentManager){
        if(fragmentManager == null){
            return;
        }
        // Show and hide are committed as two separate transactions.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(selfHistoryFragment);
        fragmentTransaction.commitAllowingStateLoss();

        FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
        fragmentTransaction1.hide(loverHistoryFragment);
        fragmentTransaction1.commitAllowingStateLoss();
    }

    /**
     * 展示对方的历史流水
     * @param fragmentManager
     */
    private void showLoverFragmment(FragmentManager fragmentManager){
        if(fragmentManager == null){
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(loverHistoryFragment);
        fragmentTransaction.commitAllowingStateLoss();

        FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
        fragmentTransaction1.hide(selfHistoryFragment);
        fragmentTransaction1.commitAllowingStateLoss();
    }

    /**
     * Acts on both fragments at once, because a single request feeds both lists.
     */
    public void dismissRefreshView(){
        if(selfHistoryFragment != null){
            selfHistoryFragment.dismissRefreshView();
        }
        if(loverHistoryFragment != null){
            loverHistoryFragment.dismissRefreshView();
        }
    }

    public void showRefreshView(){
        if(selfHistoryFragment != null){
            selfHistoryFragment.showRefreshView();
        }
        if(loverHistoryFragment != null){
            loverHistoryFragment.showRefreshView();
        }
    }

    /**
     * Runs on the main thread. Event ids 1001 and 1025 both trigger a full history reload, and all
     * other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1001){
            requestTransHistory();
        }else if(event.id == 1025){
            requestTransHistory();
        }
    }
}
