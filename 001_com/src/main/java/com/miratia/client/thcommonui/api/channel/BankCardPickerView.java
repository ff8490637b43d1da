/*
 * Shows the user's selected payment channel as a row the user can tap. All channel state lives in
 * BankCardPickerPresenter, which calls back through the BankCardPickerContract.View methods to set
 * the icon, title, description and colours, or the add-card and error layouts. The host starts
 * loading with queryChannels and reads the outcome through getters backed by the presenter. A tap
 * opens either the add-card flow or a channel chooser. The chosen card comes back as an EventBus
 * event, which updates the presenter and notifies OnBankCardChangeListener.
 */
package com.miratia.client.thcommonui.api.channel;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.contract.BankCardPickerContract;
import com.miratia.client.thcommonui.api.channel.helper.ChannelHelper;
import com.miratia.client.thcommonui.api.channel.interactor.ChannelInteractor;
import com.miratia.client.thcommonui.api.channel.presenter.BankCardPickerPresenter;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡选择view
 */

public class BankCardPickerView extends RelativeLayout implements View.OnClickListener, BankCardPickerContract.View {
    private MiratiaTextView titleTv;
    private MiratiaTextView desTv;
    private MiratiaTextView tipTv;
    private MiratiaImageView icoIv;
    /**
     * Text colours resolved once in initColor and applied by showEnableState and showDisableState.
     */
    private int blackColor;
    private int grayColor;
    private int disableColor;
    /**
     * Created in initViews during construction, so every public getter can read through it from
     * the start.
     */
    private BankCardPickerPresenter mPresenter;
    private OnBankCardChangeListener listener;
    private OnBankCardClickListener clickListener;
    private OnQueryYebAssetsCallback onQueryYebAssetsCallback;

    public void setOnBankCardChangeListener(OnBankCardChangeListener listener) {
        this.listener = listener;
    }

    public void setOnBankCardClickListener(OnBankCardClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnQueryYebAssetsCallback(OnQueryYebAssetsCallback listener) {
        this.onQueryYebAssetsCallback = listener;
    }

    public BankCardPickerView(Context context) {
        super(context);
        initColor(context);
        initViews();
    }

    public BankCardPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColor(context);
        initViews();
    }

    public BankCardPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColor(context);
        initViews();
    }

    /**
     * Registering here and unregistering in onDetachedFromWindow limits event delivery to the time
     * the view is attached, so the bus does not keep a detached view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    private void initViews() {
        // Inflates the layout into this view itself, so the child lookups below find views inside
        // it, and the whole row becomes the click target.
        inflate(getContext(), R.layout.view_bank_card_picker, this);
        titleTv = findViewById(R.id.title_tv);
        desTv = findViewById(R.id.des_tv);
        tipTv = findViewById(R.id.tip_tv);
        icoIv = findViewById(R.id.ico_iv);
        setOnClickListener(this);
        // The presenter is created after the children are bound, so any view callback it makes
        // finds the fields set.
        mPresenter = new BankCardPickerPresenter(this, new ChannelInteractor(getContext()));
    }

    /**
     * Passes the current user from UserManager; results come back through the View callbacks, not
     * as a return value.
     */
    public void queryChannels() {
        mPresenter.queryChannels(UserManager.getInstance().getUserInfo());
    }

    public void setNeedYeb(boolean need) {
        mPresenter.setNeedYeb(need);
    }

    public BankCardInfo getCurrentBankCardInfo() {
        return mPresenter.getCurrentCardInfo();
    }

    public boolean isYebCurrent() {
        return mPresenter.isYebCurrent();
    }

    public double getYebAssets() {
        return mPresenter.getYebAssets();
    }

    private void initColor(Context context) {
        blackColor = ContextCompat.getColor(context, R.color.black_text);
        grayColor = ContextCompat.getColor(context, R.color.black_text_gray);
        disableColor = ContextCompat.getColor(context, R.color.gray_text);
    }

    /**
     * With no cards loaded, a tap goes further only when CheckAuthHelper reports the user as
     * authenticated; the click listener then gets null and the add-card flow opens. With cards,
     * the listener gets the current card and the chooser opens. In both cases the listener is told
     * before navigation, and getContext() must be a FragmentActivity for the cast.
     */
    @Override
    public void onClick(View view) {
        //跳转到选择银行卡或者添加银行卡的页面 添加银行卡流程需要实名
        if (ListUtils.isEmpty(mPresenter.getCardInfoList())) {
            if (CheckAuthHelper.getInstance().isAuth((FragmentActivity) getContext())) {
                if (clickListener != null) {
                    clickListener.onBankCardClick(null);
                }
                skipToAddBankCardActivity();
            }
        } else {
            if (clickListener != null) {
                clickListener.onBankCardClick(mPresenter.getCurrentCardInfo());
            }
            skipToSelectBankCardActivity();
        }
    }

    /**
     * 跳转到选择银行卡的页面
     */
    private void skipToSelectBankCardActivity() {
        // Gives the chooser what it needs to render and preselect: the Yeb flag, the Yeb asset
        // amount, the full card list and the current card, with tips turned on. The host context
        // must be a BaseFragmentActivity.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .startActivity(((BaseFragmentActivity) getContext()).getActivityApplication(),
                ThBuyPayChannelChooseActivity.newIntent(new ChannelHelper.Builder()
                .needYeb(mPresenter.isNeedYeb()).yebAssets(mPresenter.getYebAssets())
                .channelList(mPresenter.getCardInfoList()).selectChannel(mPresenter.getCurrentCardInfo())
                .needTip(true).build()));
    }

    /**
     * 跳转到添加银行卡页面
     */
    private void skipToAddBankCardActivity() {
        // Opens the page through PropertySkipInterface with the host activity's app id and the
        // fixed code 7.
        PropertySkipInterface
            .toPropertyBundle(((BaseFragmentActivity) getContext()).getActivityApplication().getAppId(),
                7);
    }

    @Override
    public void showAddView() {
        tipTv.setVisibility(VISIBLE);
        titleTv.setVisibility(GONE);
        desTv.setVisibility(GONE);
        icoIv.setImageResource(R.drawable.icon_add_bank);
    }

    @Override
    public void dissmissAddView() {
        tipTv.setVisibility(GONE);
        titleTv.setVisibility(VISIBLE);
        desTv.setVisibility(VISIBLE);
    }

    @Override
    public void showIco(String path) {
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(path, icoIv,
            ImageLoaderProvider.getInstance().getBankCardIconOptions());
    }

    @Override
    public void showTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    public void showDes(String des) {
        // An empty des hides the line; a non-empty des shows it again.
        if (StringUtils.isEmpty(des)) {
            desTv.setVisibility(GONE);
        } else {
            // For channel id "8901" the text goes through the remain_balance format string. This
            // reads the presenter's current card, so a card must be set whenever a non-empty des
            // is shown.
            if ("8901".equals(mPresenter.getCurrentCardInfo().getChannelId())) {
                des = String.format(getContext().getString(R.string.remain_balance), des);
            }
            desTv.setText(des);
            desTv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showErrorView() {
        this.setClickable(false);
        tipTv.setVisibility(GONE);
        titleTv.setVisibility(VISIBLE);
        desTv.setVisibility(VISIBLE);
        titleTv.setText(R.string.request_bank_card_error);
        desTv.setText(R.string.check_net_or_open);
        icoIv.setImageResource(R.drawable.icon_add_bank);
    }

    @Override
    public void onQueryYebAssets(double assets) {
        if (onQueryYebAssetsCallback != null) {
            onQueryYebAssetsCallback.onQueryYebAssets(assets);
        }
    }

    @Override
    public void showEnableState() {
        titleTv.setTextColor(blackColor);
        desTv.setTextColor(grayColor);
        icoIv.setAlpha(1.0f);
    }

    /**
     * Disabled look: both texts take the gray text colour and the icon fades to 0.4 alpha, while
     * showEnableState restores 1.0.
     */
    @Override
    public void showDisableState() {
        titleTv.setTextColor(disableColor);
        desTv.setTextColor(disableColor);
        icoIv.setAlpha(0.4f);
    }

    /**
     * A card selected by the presenter is only passed to the change listener; the row is not
     * redrawn here.
     */
    @Override
    public void bindSelectBankCard(BankCardInfo cardInfo) {
        if (listener != null) {
            listener.onBankCardChange(cardInfo);
        }
    }


    /**
     * Runs on the main thread, so the presenter and views can be touched directly. Event 1024
     * reloads channels for the current user. Event 1020 carries a Bundle whose "data" entry is
     * cast to BankCardInfo and given to the presenter and then the change listener. A 1020 without
     * data, or any other id, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1024) {
            mPresenter.queryChannels(UserManager.getInstance().getUserInfo());
        } else if (event.id == 1020) {
            if (event.data != null) {
                BankCardInfo cardInfo = (BankCardInfo) event.data.getSerializable("data");
                mPresenter.dealChannel(cardInfo);
                if (listener != null) {
                    listener.onBankCardChange(cardInfo);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    public interface OnBankCardChangeListener {
        void onBankCardChange(BankCardInfo info);
    }

    public interface OnQueryYebAssetsCallback {
        void onQueryYebAssets(double assets);
    }

    /**
     * Receives null when no cards exist and the add-card flow is about to open.
     */
    public interface OnBankCardClickListener {
        void onBankCardClick(BankCardInfo info);
    }
}
