/*
 * Shows the result of submitting a plan as a dialog that back press and outside taps can't close;
 * it is built from an InvestPlanResp passed through fragment arguments under the key "data".
 * onCreateView reads the arguments, styles the window, inflates the layout and wires the views,
 * and onStart then widens the window to the full screen width. Only the first FundNotice of the
 * response is used: it supplies the background image and the action run when that image is tapped.
 * The close image dismisses the dialog.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundNotice;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ScreenUtil;

import java.util.List;

/**
 * <p/>
 * 新智投提交结果弹窗
 */
public class NewPlanResultDialog extends ThBaseDialogFragment implements View.OnClickListener {
    private InvestPlanResp mPlanResult;
    private FundNotice mFundNotice;

    // 布局
    private RelativeLayout layoutContainer;
    private ImageView imgClose;
    private ImageView imgBg;

    public NewPlanResultDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Use this factory rather than the bare constructor: initExtraData reads the same "data" key,
     * and without arguments the dialog shows no notice and its background tap does nothing.
     */
    public static NewPlanResultDialog newInstance(InvestPlanResp planResult) {
        Bundle args = new Bundle();
        NewPlanResultDialog fragment = new NewPlanResultDialog();
        args.putSerializable("data", planResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before initViews, which reads mFundNotice to decide whether to load the
        // background image.
        initExtraData();
        // requestWindowFeature has to be called before the dialog's content is set, so the styling
        // comes before the view is returned.
        initDialogStyle();
        View rootView = inflater.inflate(R.layout.dialog_newplan_result, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size is set here after super.onStart, once the dialog window is in use; only
        // the width changes, and the height keeps the window's current attribute value.
        initDialogSize();
    }

    private void initExtraData() {
        Bundle args = getArguments();
        if (args != null) {
            mPlanResult = (InvestPlanResp) args.getSerializable("data");
            if (mPlanResult != null) {
                List<FundNotice> fundNoticeList = mPlanResult.getFundNotices();
                // A null or empty notice list leaves mFundNotice null, so no image is loaded and
                // taps on the background are ignored.
                if (!ListUtils.isEmpty(fundNoticeList)) {
                    mFundNotice = fundNoticeList.get(0);
                }
            }
        }
    }

    private void initDialogStyle() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back press and outside taps both leave the dialog open, so the close image is its only
        // dismiss path.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initDialogSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View view) {
        // 弹窗内容容器
        layoutContainer = (RelativeLayout) view.findViewById(R.id.layoutContainer);

        // 关闭按钮
        imgClose = (ImageView) view.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);

        // 背景图片
        imgBg = (ImageView) view.findViewById(R.id.imgBg);
        imgBg.setOnClickListener(this);

        // 调整容器大小
        resizeLayoutContainer();

        // 辅助运营内容
        if (mFundNotice != null) {
            // The image is loaded asynchronously into imgBg using the loader's no-image options;
            // without a notice, imgBg keeps what the layout gives it.
            ImageLoaderProvider.imageLoader().displayImage(mFundNotice.getImgUrl(), imgBg, ImageLoaderProvider.getInstance().getmLoadNoImgOptions());
        }
    }

    private void resizeLayoutContainer() {
        // getActivity() is used below, so nothing is resized unless the fragment is attached.
        if (isAdded()) {
            int screenWidth = ScreenUtil.getInstance().getScreenWidth(getActivity());
            ViewGroup.LayoutParams params = layoutContainer.getLayoutParams();
            // The height is 72% of the screen width, so the container keeps a fixed aspect ratio:
            // a 1080 px wide screen gives (int) 777.6 = 777 px.
            params.height = (int) (screenWidth * 0.72F);
            layoutContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imgClose) { //关闭
            // Allowing state loss means a tap after the activity has saved its state dismisses the
            // dialog without throwing.
            dismissAllowingStateLoss();
        } else if (v == imgBg) { // 辅助运营事件
            if (mFundNotice != null) {
                H5AndNativeSkipManager.getInstance().fundHomeNoticeSkip(mFundNotice);
            }
        }
    }
}
