/*
 * Lets the user pick one lottery card of a given type, or choose none, and records the result in
 * LotteryCardManager. Callers build the intent with newIntent, which supplies a preselected card
 * id and a card type. onCreate binds views, reads the extras, sets up the list, then fills it from
 * the manager's cards for that type. Tapping an available card highlights it and passes it to
 * onChooseLotteryCard. If the card needs signing and the user's link flag is not "1", that method
 * confirms via a dialog and runs the signing flow. Otherwise it selects the card and finishes.
 * chooseLotteryCardForSignYEB holds the card across the asynchronous signing.
 */
package com.miratia.client.thcommonui.api.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

public class LotteryCardChooseActivity extends MiratiaBaseActivity {

    @BindView(R2.id.list_view)
    RecyclerView listView;
    @BindView(com.miratia.client.R.id.cancel_action)
    View emptyLayout;
    @BindView(com.miratia.client.R.id.list_item)
    View cancelBtn;
    @BindView(com.miratia.client.R.id.textViewMsg)
    ImageView dontUserMark;
    @BindView(R2.id.page_title)
    MiratiaTextView pageTitle;
    @BindView(R2.id.page_right_btn)
    MiratiaTextView pageRightBtn;
    @BindView(com.miratia.client.R.id.icon)
    MiratiaTextView cancelBtnTv;

    /**
     * Card waiting on the signing flow. It is cleared when the flow reports failure or no account.
     */
    private LotteryCard chooseLotteryCardForSignYEB;
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int cardType;
    /**
     * -1 means no card is preselected, which shows the "don't use" mark checked.
     */
    private long selectedId = -1;
    private LotteryCardChooseAdapter mAdapter;

    /**
     * Built with the application context. Only the target class and the two extras matter to this
     * activity.
     */
    public static Intent newIntent(long id, int cardType) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LotteryCardChooseActivity.class);
        intent.putExtra("card_id", id);
        intent.putExtra("card_type", cardType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_card_choose);
        ButterKnife.bind(this);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        // initExtraData must run first so cardType and selectedId are set. initViews must precede
        // initViewData, which uses the adapter created there.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    public void initViews() {
        super.initViews();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);

        mAdapter = new LotteryCardChooseAdapter(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a card's root layout count.
                if (view.getId() == R.id.card_root_layout) {
                    LotteryCard card = mAdapter.getData().get(position);
                    // An unavailable card changes no highlight. onChooseLotteryCard then returns
                    // at once for it.
                    if (card.availableFlag) { //only availableFlag is true
                        // Picking a card unchecks the "don't use" mark.
                        dontUserMark.setImageResource(R.drawable.card_unchecked);
                        mAdapter.setSelectedPos(position);
                    }
                    onChooseLotteryCard(card);
                }
            }
        });
        listView.setAdapter(mAdapter);

        pageTitle.getPaint().setFakeBoldText(true);
        pageRightBtn.getPaint().setFakeBoldText(true);
        cancelBtnTv.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            selectedId = bundle.getLong("card_id", -1L);
            cardType = bundle.getInt("card_type");
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_till_cardlist");
        // Empty or missing cards show the empty layout and hide the cancel button.
        if (ListUtils.isEmpty(LotteryCardManager.getInstance().getLotteryCards(cardType))) {
            emptyLayout.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.GONE);
        } else {
            mAdapter.replaceData(LotteryCardManager.getInstance().getLotteryCards(cardType));
            // The adapter highlights the card whose id equals selectedId.
            mAdapter.setSelectedCardId(selectedId);
            emptyLayout.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.VISIBLE);
            if (selectedId == -1) {
                dontUserMark.setImageResource(R.drawable.card_checked);
            } else {
                dontUserMark.setImageResource(R.drawable.card_unchecked);
            }
            listView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.back_iv)
    public void back() {
        onBackPressed();
    }

    @OnClick(R2.id.cancel_btn)
    public void cancel() {
        // A null selection records that no card is used for this type.
        LotteryCardManager.getInstance().select(cardType, null); //don't use card
        mAdapter.setSelectedPos(-1);
        dontUserMark.setVisibility(View.VISIBLE);
        onBackPressed();
    }

    @OnClick(R2.id.page_right_btn)
    public void skipToUseIntro() {
        // Opens the usage introduction page, titled from the use_introduce string.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(
                getActivityApplication(),
                SLBUrl.LOTTERY_CARD_USE_INTRODUCE_URL,
                getString(R.string.use_introduce));
    }

    private void onChooseLotteryCard(LotteryCard card) {
        // The null check also covers the re-entry from the signing success callback.
        if (card == null || !card.availableFlag) return;
        // Example: needSignYub true with link flag "0" opens the confirm dialog. With flag "1" the
        // card is selected at once.
        if (card.needSignYub && !"1".equals(UserManager.getInstance().getUserInfo().getLinkFlag())) {
            // Kept so the asynchronous success callback can complete the same choice.
            chooseLotteryCardForSignYEB = card;
            ThAlertDialogHelper.build(this)
                    .content(getString(R.string.card_need_alipay_auth_intro))
                    .cancelText(getString(R.string.cancel))
                    .confirmText(getString(R.string.confirm))
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            signYEB();
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    }).create().show();
        } else {
            // Uses finish rather than onBackPressed. The manager already holds the choice.
            LotteryCardManager.getInstance().select(cardType, card);
            finish();
        }
    }

    /**
     * Shown by the onNoOpenYeb callback. Both buttons use the primary colour, and confirm opens
     * the strategy page with an empty title.
     */
    private void showNoYEBDialog() {
        ThAlertDialogHelper.build(this)
                .title(getString(R.string.no_yuebao_title))
                .content(getString(R.string.card_no_open_yeb_alert))
                .cancelText(getString(R.string.know_it))
                .cancelBtnColor(ContextCompat.getColor(this, R.color.primary))
                .confirmText(getString(R.string.see_strategy))
                .confirmBtnColor(ContextCompat.getColor(this, R.color.primary))
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.YEB_OPEN_STRATEGY, "");
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).create().show();
    }

    /**
     * On success, onChooseLotteryCard runs again with the stored card and re-checks the link flag
     * before selecting.
     */
    private void signYEB() {
        AddYEBPayHelper.getSingleton().startAddYEBPay(LotteryCardChooseActivity.this, new AddYEBPayHelper.CallbackAdapter() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AuthResponse response) {
                onChooseLotteryCard(chooseLotteryCardForSignYEB);
            }

            @Override
            public boolean noOpenYebDefaultAction() {
                return false;
            }

            @Override
            public void onNoOpenYeb() {
                showNoYEBDialog();
                // Drops the pending card, so a later call with it is a no-op through the null
                // check.
                chooseLotteryCardForSignYEB = null;
            }

            @Override
            public void onFail(String msg) {
                chooseLotteryCardForSignYEB = null;
            }
        });
    }
}
