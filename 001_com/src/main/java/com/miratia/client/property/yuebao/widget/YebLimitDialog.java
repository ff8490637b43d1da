/*
 * A modal dialog fragment that shows a title, a message and, optionally, one recommended fund
 * taken from the first sub-card of a card. The caller uses setData before the dialog is shown.
 * onCreateView styles the window, restores the three values from saved state, then inflates and
 * binds the layout, and initView fills it. With no sub-card only one button is shown. With a
 * sub-card, OK forwards through its forwardInfo and cancel just dismisses. The three values
 * survive recreation through onSaveInstanceState under the KEY_ constants.
 */
package com.miratia.client.property.yuebao.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.property.app.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class YebLimitDialog extends ThBaseDialogFragment {
    @BindView(R.id.textViewTitle)
    MiratiaTextView textViewTitle;

    @BindView(R.id.textViewMsg)
    MiratiaTextView textViewMsg;

    @BindView(R.id.layoutRecommendFund)
    LinearLayout layoutRecommendFund;

    @BindView(R.id.recommend_banner)
    RatioImageView recommendBanner;

    @BindView(R.id.tvLeftTop)
    MiratiaTextView tvLeftTop;

    @BindView(R.id.tvRightTop)
    MiratiaTextView tvRightTop;

    @BindView(R.id.tvLeftBottom)
    MiratiaTextView tvLeftBottom;

    @BindView(R.id.tvRightBottom)
    MiratiaTextView tvRightBottom;


    @BindView(R.id.button_cancel)
    MiratiaButton btnCancle;

    @BindView(R.id.button_ok)
    MiratiaButton btnOk;

    /**
     * mTitle, mContent and mSubCardObj come from setData or from the saved bundle. They are the
     * only state initView reads.
     */
    private String mTitle;
    private String mContent;
    private String noData;

    private SubCardObj mSubCardObj;

    /**
     * Bundle keys shared by onSaveInstanceState and the restore step in onCreateView.
     */
    private static final String KEY_TITLE = "yeb_limit_title";
    private static final String KEY_CONTENT = "yeb_limit_content";
    private static final String KEY_SUB_CARD = "yeb_limit_sub_card";

    /**
     * Returns a dialog with no data. If setData is not called afterwards, the title and message
     * are null and the single-button layout appears.
     */
    public static YebLimitDialog newInstance() {
        YebLimitDialog fragment = new YebLimitDialog();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar, makes the window background transparent and stops outside taps
        // from closing the dialog. requestWindowFeature has to run before the content view exists.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(com.miratia.client.thcommonui.api.R.color.transparent);
        getDialog().setCanceledOnTouchOutside(false);
        // After a recreation the saved values replace the fields, because values set through
        // setData on the old instance would otherwise be lost.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(KEY_TITLE);
            mContent = savedInstanceState.getString(KEY_CONTENT);
            mSubCardObj = (SubCardObj) savedInstanceState.getSerializable(KEY_SUB_CARD);
        }
        View view = inflater.inflate(R.layout.dialog_yeblimit, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Returns early when the fragment is not attached, since getActivity() and getString below
        // need an activity.
        if (!isAdded()) {
            return;
        }

        recommendBanner.setHeightRatio(0.26f);
        noData=getActivity().getString(R.string.miratia_yebao_value_default);

        // A tap anywhere on the dialog body forwards and closes, but only when forwardInfo exists.
        // Otherwise the tap is ignored and the dialog stays open.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSubCardObj!=null && mSubCardObj.forwardInfo!=null){
                    H5AndNativeSkipManager.getInstance().skipByInfo(mSubCardObj.forwardInfo);
                    dismissAllowingStateLoss();
                }
            }
        });

        textViewTitle.setText(mTitle);
        textViewMsg.setText(mContent);

        // With no sub-card, the fund area and OK are hidden, and cancel is relabelled with the
        // "sure" string so it acts as the only button. It still only dismisses.
        if(mSubCardObj==null){
            layoutRecommendFund.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
            btnCancle.setText(getString(R.string.sure));
        }else{
            btnOk.setVisibility(View.VISIBLE);
            btnCancle.setText(getString(R.string.cancel));
            // Same choice as the list row: a non-empty right3Txt is shown as a banner image;
            // otherwise the four text fields are filled. The placeholder is used only for an empty
            // top-left value.
            if(TextUtils.isEmpty(mSubCardObj.right3Txt)){
                recommendBanner.setVisibility(View.GONE);
                layoutRecommendFund.setVisibility(View.VISIBLE);
                String value=mSubCardObj.left1Txt;
                if(!StringUtils.isEmpty(value)){
                    tvLeftTop.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(value, 0.67f));
                }else{
                    tvLeftTop.setText(noData);
                }
                value=mSubCardObj.left2Txt;
                if(!StringUtils.isEmpty(value)){
                    tvLeftBottom.setText(value);
                }else{
                    tvLeftBottom.setText("");
                }
                value=mSubCardObj.right1Txt;
                if(!StringUtils.isEmpty(value)){
                    tvRightTop.setText(value);
                }else{
                    tvRightTop.setText("");
                }
                value=mSubCardObj.right2Txt;
                if(!StringUtils.isEmpty(value)){
                    tvRightBottom.setText(value);
                }else{
                    tvRightBottom.setText("");
                }
            }else{
                recommendBanner.setVisibility(View.VISIBLE);
                layoutRecommendFund.setVisibility(View.GONE);
                ImageLoaderProvider.imageLoader().displayImage(mSubCardObj.right3Txt, recommendBanner, ImageLoaderProvider.getInstance().getmLoadImageOptions());
            }
        }
    }

    /**
     * Forwards when forwardInfo exists, then dismisses in every case, so OK always closes the
     * dialog.
     */
    @OnClick(R.id.button_ok)
    public void onClickOk() {
        if(mSubCardObj!=null && mSubCardObj.forwardInfo!=null){
            H5AndNativeSkipManager.getInstance().skipByInfo(mSubCardObj.forwardInfo);
        }
        // dismissAllowingStateLoss lets the dismissal go ahead even if the host has already saved
        // its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same three values that onCreateView reads back, under the same keys.
        outState.putString(KEY_TITLE, mTitle);
        outState.putString(KEY_CONTENT, mContent);
        outState.putSerializable(KEY_SUB_CARD, mSubCardObj);
    }

    @OnClick(R.id.button_cancel)
    public void onClickCancle() {
        dismissAllowingStateLoss();
    }

    /**
     * Keeps only the first sub-card. A null card or an empty subCards list yields null, which
     * selects the single-button layout; for example, a card with three sub-cards shows only
     * subCards.get(0). initView reads these fields once, so calling this after the view is created
     * does not refresh it.
     */
    public void setData(CardObj cardObj,String title,String content){
        mTitle=title;
        mContent=content;
        mSubCardObj=(cardObj==null || ListUtils.isEmpty(cardObj.subCards))?null:cardObj.subCards.get(0);
    }

}
