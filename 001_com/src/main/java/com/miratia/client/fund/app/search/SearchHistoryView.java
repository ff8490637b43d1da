/*
 * Shows a panel on the search screen with two tag clouds: past keywords and suggested funds. The
 * activity builds it with the presenter and then fills it through setHistoryList and
 * setGuessLikeList. A tap in either cloud sends a keyword to the listener given by setListener.
 * The clear button asks the presenter to clear the history. Each cloud and its heading hide
 * together when their list is null or empty.
 */
package com.miratia.client.fund.app.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.search.adapter.SearchGuessLikeAdapter;
import com.miratia.client.fund.app.search.adapter.SearchHistoryAdapter;
import com.miratia.client.fund.app.search.presenter.SearchPresenter;
import com.miratia.client.thcommonui.api.flowlayout.FlowLayout;
import com.miratia.client.thcommonui.api.flowlayout.TagFlowLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryView extends LinearLayout {
    private Context mContext;
    private SearchPresenter mPresenter;

    @BindView(R.id.history_header_layout)
    RelativeLayout historyHeaderLayout;
    @BindView(R.id.history_flow_layout)
    TagFlowLayout historyFlowLayout;
    @BindView(R.id.tvHisTile)
    MiratiaTextView tvHisTile;//头部标题

    @BindView(R.id.like_tag_tv)
    MiratiaTextView likeTagTv;//猜你喜欢头部
    @BindView(R.id.guess_like_flow_layout)
    TagFlowLayout guessLikeFlowLayout;//猜你喜欢

    /**
     * setHistoryList replaces this list, and the history tag handler reads whichever list is
     * current, matching what the adapter was last given.
     */
    private List<String> mHistoryList;
    private List<FundInfo> mGuessLikeList;//猜你喜欢List
    private SearchGuessLikeAdapter mGuessLikeAdapter;
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Stays null until setListener runs; tag taps made before then are ignored.
     */
    private OnTagClickListener listener;

    public SearchHistoryView(Context context, SearchPresenter presenter) {
        super(context);
        mContext = context;
        mPresenter = presenter;

        inflate(context, R.layout.view_search_history, this);

        // This binds the view as both target and source, so inflate must already have added the
        // children.
        ButterKnife.bind(this);

        tvHisTile.getPaint().setFakeBoldText(true);//标题加粗体
        likeTagTv.getPaint().setFakeBoldText(true);//猜你喜欢加粗体

        // Empty lists back the adapters until the presenter supplies data.
        mHistoryList = new ArrayList<>();
        mHistoryAdapter = new SearchHistoryAdapter(getContext(), mHistoryList);
        historyFlowLayout.setAdapter(mHistoryAdapter);
        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    listener.onTagItemClick(mHistoryList.get(position));
                }

                return false;
            }
        });

        mGuessLikeList = new ArrayList<>();
        mGuessLikeAdapter = new SearchGuessLikeAdapter(getContext(), mGuessLikeList);
        guessLikeFlowLayout.setAdapter(mGuessLikeAdapter);
        guessLikeFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A null entry at the tapped position is skipped. Otherwise the fund's name
                // becomes the search keyword, and its code is logged with the click event.
                if (listener != null && mGuessLikeList.get(position) != null) {
                    listener.onTagItemClick(mGuessLikeList.get(position).getFundName());

                    // 搜索历史在“猜你喜欢列表”点击事件
                    UserEventAnalysis.onCommenEvent(mContext,"click","clk_maylike_main_search_add",
                            "fundid",mGuessLikeList.get(position).getFundCode());
                }
                return false;
            }
        });
    }

    /**
     * An empty or null list hides both the header and the cloud. A list of three keywords shows
     * both, with three tags.
     */
    public void setHistoryList(List<String> list) {
        mHistoryList = list;
        historyHeaderLayout.setVisibility(ListUtils.isEmpty(mHistoryList) ? GONE : VISIBLE);
        historyFlowLayout.setVisibility(!ListUtils.isEmpty(mHistoryList) ? VISIBLE : GONE);
        mHistoryAdapter.setDataList(mHistoryList);
    }

    /**
     * The guess-like list follows the same rule: its title and cloud are shown or hidden together.
     */
    public void setGuessLikeList(List<FundInfo> list) {
        mGuessLikeList = list;
        likeTagTv.setVisibility(ListUtils.isEmpty(mGuessLikeList) ? GONE : VISIBLE);
        guessLikeFlowLayout.setVisibility(!ListUtils.isEmpty(mGuessLikeList) ? VISIBLE : GONE);
        mGuessLikeAdapter.setDataList(mGuessLikeList);
    }

    /**
     * Clearing goes through the presenter with the application context; this view does not change
     * its own lists here.
     */
    @OnClick(R.id.clear_history_tv)
    public void onHistoryClear(View v) {
        mPresenter.clearHistory(getContext().getApplicationContext());
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * History taps pass the stored keyword, while guess-like taps pass the fund name.
     */
    public interface OnTagClickListener {
        void onTagItemClick(String tag);
    }
}
