/*
 * Shows the signed-in user's bank cards as a list with a footer for adding cards, viewing
 * supported banks and a security notice, plus a full-window menu for card actions such as
 * unbinding. onCreate builds the views and creates the presenter, then asks it for cards; the
 * presenter hands results back through bindBankCards, which swaps the adapter's data. The list is
 * requested again after a successful add-card result or when an EventBus event with a matching id
 * arrives. The adapter and menu must exist before any data comes back, which fixes the order of
 * steps in onCreate.
 */
package com.miratia.client.property.bankCard.ui;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.bankCard.adapter.BankCardListAdapter;
import com.miratia.client.property.bankCard.contract.BankCardListContract;
import com.miratia.client.property.bankCard.interfaces.OnBankListener;
import com.miratia.client.property.bankCard.presenter.BankCardListPresenter;
import com.miratia.client.property.bankCard.widget.BankCardListMenu;
import com.miratia.client.property.yuebao.ui.YuEBaoActivity;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.channel.SupportBankListActivity;
import com.miratia.client.thcommonui.api.channel.UnbindChannelHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends BasePropertyActivity implements BankCardListContract.View, OnBankListener {
    /**
     * Request code passed when opening the add-card screen; onActivityResult does not compare
     * against it.
     */
    private static final int requestAddBankCardCode = 1001;
    @BindView(R2.id.bank_card_list)
    RecyclerView bandCardList;

    @BindString(R2.string.bank_card_bottom_quote)
    String bottomQuote;
    @BindString(R2.string.security_center)
    String securityCenterStr;

    @BindColor(R2.color.text_primary)
    int color1;

    private BankCardListAdapter adapter;
    private BankCardListMenu bankCardListMenu;
    private BankCardListPresenter presenter;

    /**
     * Builds the intent from the application context, so callers need no activity of their own.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), BankCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.property.app.R.layout.activity_bankcard);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.property.app.R.color.white));
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // The menu is added straight to the window's decor view with MATCH_PARENT on both axes, so
        // it can cover the whole screen, status bar area included, rather than only the content
        // layout.
        bankCardListMenu = new BankCardListMenu(this);
        bankCardListMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decorView.addView(bankCardListMenu);
        ButterKnife.bind(this);
        // Registered before the first data request so refresh events arriving during loading are
        // not missed; unregistered in onDestroy.
        EventBusUtils.register(this);
        presenter = new BankCardListPresenter(this);
        addLifecycleObserver(presenter);
        initViews();
        initViewData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_my_cards");
    }

    @Override
    protected void initViewData() {
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Unregister before super.onDestroy so no EventBus callback reaches an activity that is
        // being torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @OnClick(R2.id.imgBack)
    public void onBack() {
        onBackPressedSupport();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Replaces the whole list with the new cards; adapter is only set in initBankList, so this
     * relies on initViews having run first.
     */
    @Override
    public void bindBankCards(List<BankCardInfo> bankCards) {
        adapter.replaceData(bankCards);
    }

    /**
     * Sets up the card RecyclerView, its per-card click handling, the footer actions and the
     * overlap spacing between cards.
     */
    private void initBankList() {
        bandCardList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankCardListAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the field is reached
                // through BankCardActivity.this; position indexes the adapter's data list
                // directly.
                BankCardInfo bankCard = BankCardActivity.this.adapter.getData().get(position);
                int id = view.getId();
                if (id== com.miratia.client.property.app.R.id.menu_icon) {
                    // A card where isYeb is true but isSignYeb is false gets the intro dialog
                    // instead of the action menu.
                    if (bankCard.isYeb() && !bankCard.isSignYeb()) {
                        showYebBindIntroDialog();
                    } else {
                        UserEventAnalysis.onCommenEvent(BankCardActivity.this, "click", "clk_cards_list_more");
                        bankCardListMenu.showMenu(view, bankCard);
                    }
                } else if (id== com.miratia.client.property.app.R.id.bind_yeb) {
                    AddYEBPayHelper.getSingleton().startAddYEBPay(BankCardActivity.this, new AddYEBPayHelper.CallbackAdapter());
                }
            }
        });
        // Inflated with the RecyclerView as parent but not attached, so it gets RecyclerView
        // layout params while the adapter owns adding it as a footer.
        View footer = LayoutInflater.from(this).inflate(com.miratia.client.property.app.R.layout.footer_bank_card_list, bandCardList, false);
        adapter.addFooterView(footer);
        footer.findViewById(com.miratia.client.property.app.R.id.add_bank_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(BankCardActivity.this, "click", "clk_my_cards_add");
                skipToBankCardAddActivity();
            }
        });
        footer.findViewById(com.miratia.client.property.app.R.id.bank_limit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(BankCardActivity.this, "click", "clk_my_cards_card_explain");
                skipToSupportBankCardListActivity();
            }
        });
        // At this point bottomQuote still means the bound string field; the local MiratiaTextView
        // of the same name declared below shadows it only after that. The security-center
        // substring is coloured and underlined inside the quote.
        SpannableString spannableString = new SpanBuilder(bottomQuote)
                .setColor(color1, securityCenterStr)
                .setUnderline(securityCenterStr)
                .build();
        MiratiaTextView bottomQuote = (MiratiaTextView) footer.findViewById(com.miratia.client.property.app.R.id.bottom_quote);
        bottomQuote.setText(spannableString);
        bottomQuote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserLoginSkipInterface.toUserLoginBundle("18706002", 7);
            }
        });
        bandCardList.setAdapter(adapter);

        // 10 dp converted to pixels for the current screen density; final so the decoration below
        // can capture it.
        final int itemMargin = ViewCalculateUtils.getInstance().dip2px(this, 10.0F);
        bandCardList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (view.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                    // A laid-out item whose position is below the last adapter position gets a negative
                    // bottom offset of itemMargin, so the next card overlaps it by that amount.
                    if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() < adapter.getItemCount() - 1) {
                        outRect.bottom = -itemMargin;
                    } else {
                        outRect.bottom = 0;
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        initBankList();
        bankCardListMenu.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu is hidden before the unbind tip dialog opens, and the dialog receives
                // the card the menu currently holds.
                UserEventAnalysis.onCommenEvent(BankCardActivity.this, "click", "clk_cards_list_unbund");
                bankCardListMenu.setVisibility(View.GONE);
                UnbindChannelHelper.showUnBindTipDialog(BankCardActivity.this, bankCardListMenu.getBankCardInfo());
            }
        });
    }

    /**
     * Confirm-only dialog that closes itself when confirmed.
     */
    public void showYebBindIntroDialog() {
        ThAlertDialogHelper.build(this)
                .content(getString(com.miratia.client.property.app.R.string.bind_yeb_intro_text))
                .showCancel(false).showConfirm(true)
                .confirmText(getString(com.miratia.client.property.app.R.string.ok))
                .autoDismissOnConfirm(true)
                .create()
                .show();
    }

    private void skipToBankCardAddActivity() {
        // Started for a result with requestAddBankCardCode so onActivityResult can reload the list
        // after a card is added.
        getActivityApplication().getMicroApplicationContext()
                .startActivityForResult(getActivityApplication(), BankCardAddActivity.newIntent(), requestAddBankCardCode);
    }

    private void skipToSupportBankCardListActivity() {
        getActivityApplication().getMicroApplicationContext()
                .startActivity(getActivityApplication(), SupportBankListActivity.newIntent("3"));
    }

    private void skipToYebActivity() {
        MicroApplicationContext microApplicationContext = getActivityApplication().getMicroApplicationContext();
        Application context = microApplicationContext.getApplicationContext();
        Intent i = new Intent(context, YuEBaoActivity.class);
        microApplicationContext.startActivity(getActivityApplication(), i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result is OK and the returned intent carries a key_bankcardinfo
        // extra; other results leave the list unchanged.
        if (resultCode == RESULT_OK
                && data.hasExtra("key_bankcardinfo")) {
            refreshData();
        }
    }

    @Override
    public void OnOperateIconClick(View v, BankCardInfo bankCardInfo) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_cards_list_more");
        bankCardListMenu.showMenu(v, bankCardInfo);
    }


    /**
     * Delivered on the main thread, so refreshData and the later view updates run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusUtils.CommonEvent commonEvent) {
        // Only these two event ids trigger a reload; every other CommonEvent is ignored.
        if (commonEvent.id == 1058 || commonEvent.id == 1036) {
            refreshData();
        }
    }

    /**
     * All reload paths go through here: first load, a successful add-card result and matching
     * events.
     */
    private void refreshData() {
        presenter.requestUserBankCard();
    }
}
