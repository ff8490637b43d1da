/*
 * Runs the fund search screen. initExtraData reads the fund module and builds the presenter, and
 * initViews hands that presenter to both panels, so it relies on initExtraData having run first.
 * The presenter answers through the SearchContract.View methods, and each one changes which panel
 * the state layout shows. A search can start from the confirm button, the keyboard search action
 * or a history tag. Each of these saves the keyword to history before searching.
 */
package com.miratia.client.fund.app.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.base.BaseFundActivity;
import com.miratia.client.fund.app.common.bean.FundItem;
import com.miratia.client.fund.app.search.contract.SearchContract;
import com.miratia.client.fund.app.search.presenter.SearchPresenter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

/**
 * @description 基金搜索页
 */

@ActivityRoute(routeKey = "activity_search",
        bundleID = "18706030",
        formerBundleID = "100000001",
        formerClassName = "com.teldatro.ui.SearchActivity")
public class SearchActivity extends BaseFundActivity implements TextView.OnEditorActionListener, SearchContract.View {
    private String mFundModule;
    private SearchPresenter mPresenter;

    @BindView(R.id.delete_iv)
    MiratiaImageView deleteIv;
    @BindView(R.id.search_et)
    MiratiaEditText searchEt;
    @BindView(R.id.state_layout)
    THDataStateLayout stateLayout;

    /**
     * Both panels are built in code, not bound from the layout, and are shown through the state
     * layout as custom views.
     */
    SearchHistoryView historyView;
    SearchResultView resultView;

    /**
     * Only afterTextChanged does work. It shows the delete icon while the box has text. INVISIBLE
     * still keeps the icon's space in the layout.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            deleteIv.setVisibility(searchEt.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };

    /**
     * Builds the intent from the application context, so callers need no context of their own.
     * initExtraData reads the module string back.
     */
    public static Intent newIntent(String fundModule) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SearchActivity.class);
        intent.putExtra("fundModule", fundModule);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        mFundModule = getIntent().getStringExtra("fundModule");
        // A missing or empty extra becomes "0"; for example, a null extra yields "0".
        mFundModule = StringUtils.isEmpty( mFundModule ) ? "0" : mFundModule ;
        mPresenter = new SearchPresenter(this, mFundModule);
    }

    @Override
    public void initViews() {
        super.initViews();
        historyView = new SearchHistoryView(this, mPresenter);
        historyView.setListener(new SearchHistoryView.OnTagClickListener() {
            @Override
            public void onTagItemClick(String keyword) {
                // The box is filled with the tapped keyword before saving and searching, so the
                // text shown matches the search.
                searchEt.setText(keyword);
                mPresenter.saveHistory(SearchActivity.this, keyword);
                mPresenter.searchData(keyword);
            }
        });

        resultView = new SearchResultView(this, mFundModule, mPresenter);

        searchEt.addTextChangedListener(textWatcher);

        searchEt.setOnEditorActionListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // Requests guess-like funds with the current user's token. The results come back through
        // showGuessLikeView.
        mPresenter.requestGuessLikeFunds(UserManager.getInstance().getUserInfo().getCustToken());

    }

    @Override
    public void showHistoryEmptyView() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showSearchTip() {
        ToastUtil.showMsg(R.string.please_input_fundcode_or_fundname);
    }

    @Override
    public void showSearchEmptyTip() {
        ToastUtil.showMsg(R.string.search_empty_tip);
    }

    @Override
    public void showHistoryView(List<String> historyList) {
        // The history callback and the guess-like callback both show the same history panel, and
        // each fills only its own list in it.
        stateLayout.showCustomView(historyView);
        historyView.setHistoryList(historyList);
    }

    @Override
    public void showGuessLikeView(List<FundInfo> guessLikeList){
        stateLayout.showCustomView(historyView);
        historyView.setGuessLikeList(guessLikeList);
    }

    @Override
    public void showSearchResultView(List<FundItem> resultList) {
        stateLayout.showCustomView(resultView);
        resultView.setDataList(resultList);
    }

    /**
     * The activity itself serves as the context the presenter asks for.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.back_iv)
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * The raw text, even when empty, goes to the presenter for both saving and searching.
     */
    @OnClick(R.id.confirm_tv)
    public void onConfirm(View v) {
        String keyword = searchEt.getText().toString();
        mPresenter.saveHistory(getApplicationContext(), keyword);

        mPresenter.searchData(keyword);

    }

    @OnClick(R.id.delete_iv)
    public void onDelete(View v) {

        // Clearing the text also triggers the watcher, which hides the delete icon.
        searchEt.setText("");
        // 点击删除后 历史记录重新展示
        mPresenter.initHistory(getApplicationContext());

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the keyboard search action or an Enter key event. Enter usually arrives as a
        // down event and then an up event. Searching only on down, or when there is no event,
        // gives one search per press, and returning true marks both events as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                String keyword = searchEt.getText().toString();
                mPresenter.saveHistory(getApplicationContext(), keyword);
                mPresenter.searchData(keyword);
            }
            return true;
        } else {
            return false;
        }
    }
}
