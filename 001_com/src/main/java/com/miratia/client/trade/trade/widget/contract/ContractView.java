/*
 * Shows a RelativeLayout row with a checkbox image and a text line of protocol titles; titles with
 * a URL become links that open an H5 page. Callers pass lookup keys to setData; ProtocolPresenter
 * then fetches or reuses the config and calls showSubscribeExplainView, then setContractView. The
 * agreed state lives in mContractChecked: taps on the checkbox flip it, new data resets it, and
 * every change goes to OnContractListener. isVerified and getProtocols read that state. Call
 * setOnContractListener before data arrives, or the first callbacks are lost.
 */
package com.miratia.client.trade.trade.widget.contract;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.config.ProtocolMap;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class ContractView extends RelativeLayout implements ProtocolContract.View {
    @BindColor(com.miratia.client.trade.R.color.text_primary)
    int mContractColor;
    // 签署协议
    @BindView(com.miratia.client.trade.R.id.contract_iv)
    MiratiaImageView mContractIv;
    @BindView(com.miratia.client.trade.R.id.contract_tv)
    MiratiaTextView mContractTv;
    /**
     * Starts as true, so a row that never receives protocols counts as agreed.
     */
    protected boolean mContractChecked = true;
    /**
     * Set only when a non-empty list arrives; a later empty list leaves the earlier value in
     * place.
     */
    protected List<ProtocolMap> mProtocols;
    protected OnContractListener mListener;

    private ProtocolPresenter mPresenter;
    private LoadingHelper mLoading;

    public ContractView(Context context) {
        this(context, null);
    }

    public ContractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.miratia.client.trade.R.layout.view_contract, this);
        ButterKnife.bind(this, this);
        // Widens the checkbox's touch area by 20dp, converted to pixels for this context.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(mContractIv, ViewCalculateUtils.getInstance
                ().dip2px(context, 20.0F));
        // Created after binding, because presenter callbacks touch the bound views.
        mPresenter = new ProtocolPresenter(this);
    }

    /**
     * payMethod goes in as the presenter's second, portfolio-number argument.
     */
    public void setData(String fundCode, String payMethod, String bizCode, String secBizCode) {
        mPresenter.getFundProtocolConfig(fundCode, payMethod, bizCode, secBizCode);
    }


    @Override
    public void showLoading() {
        // Created lazily on first use and reused on later loads.
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(getContext());
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showSubscribeExplainView(List<String> subscribeList) {
        if (mListener != null) {
            // A null or empty list sends null, so the listener can hide its explanation.
            if (ListUtils.isEmpty(subscribeList)) {
                mListener.showSubscribeExplainView(null);
            } else {
                StringBuilder sbExplain = new StringBuilder();
                // Joins the lines with newlines and no trailing one; for example, ["A", "B"]
                // becomes "A\nB".
                for (int i = 0; i < subscribeList.size(); i++) {
                    sbExplain.append(subscribeList.get(i));
                    if (i < subscribeList.size() - 1) {
                        sbExplain.append("\n");
                    }
                }
                mListener.showSubscribeExplainView(sbExplain.toString());
            }
        }
    }

    @Override
    public void setContractView(List<ProtocolMap> protocols, boolean protocolChecked) {
        if (ListUtils.isEmpty(protocols)) {
            setVisibility(GONE);
            mContractChecked = true;
            if (mListener != null) {
                mListener.onContractCheck(true);
            }
        } else {
            setVisibility(VISIBLE);
            mProtocols = protocols;
            mContractChecked = protocolChecked;
            mContractIv.setImageResource(mContractChecked ? com.miratia.client.trade.R.drawable
                    .ic_checkbox_checked : com.miratia.client.trade.R.drawable.ic_checkbox_uncheck);
            // The visible text is all titles joined with no separator, including titles that have
            // no URL.
            StringBuilder sb = new StringBuilder();
            for (ProtocolMap protocolMap : protocols) {
                sb.append(protocolMap.getTitle());
            }
            SpanBuilder cb = new SpanBuilder(sb.toString());
            for (final ProtocolMap item : protocols) {
                if (!StringUtils.isEmpty(item.getUrl())) {
                    String clickStr = item.getTitle();
                    // The string passed to setClickable has the 《 and 》 marks removed, while the
                    // displayed text keeps them.
                    clickStr = clickStr.replace("《", "");
                    clickStr = clickStr.replace("》", "");
                    cb.setClickable(new SpanBuilder.THClickableSpan(mContractTv,
                            mContractColor) {
                        // Each span captures its own final item, so each link opens that
                        // protocol's URL.
                        @Override
                        public void onClick(@NonNull View view) {
                            H5AndNativeSkipManager.getInstance().openNormalH5Page(null, item.getUrl
                                    ());
                        }
                    }, clickStr);
                }
            }
            mContractTv.setText(cb.build());
            if (mListener != null) {
                mListener.onContractCheck(mContractChecked);
            }
        }
    }

    public void setOnContractListener(OnContractListener listener) {
        mListener = listener;
    }

    public boolean isVerified() {
        return mContractChecked;
    }

    public List<ProtocolMap> getProtocols() {
        // Returns null while unchecked, so callers get the list only once the user has agreed.
        return mContractChecked ? mProtocols : null;
    }

    @OnClick(com.miratia.client.trade.R.id.contract_iv)
    public void onContract() {
        // Flips the state, redraws the icon to match, then notifies the listener.
        mContractChecked = !mContractChecked;
        mContractIv.setImageResource(mContractChecked ? com.miratia.client.trade.R.drawable.ic_checkbox_checked
                : com.miratia.client.trade.R.drawable.ic_checkbox_uncheck);
        if (mListener != null) {
            mListener.onContractCheck(mContractChecked);
        }
    }

    /**
     * onContractCheck receives the current agreed state; showSubscribeExplainView receives
     * newline-joined text or null.
     */
    public interface OnContractListener {
        void onContractCheck(boolean verified);

        void showSubscribeExplainView(String explain);
    }
}
