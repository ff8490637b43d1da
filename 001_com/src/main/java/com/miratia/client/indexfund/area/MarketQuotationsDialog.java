/*
 * A bottom-anchored dialog fragment that lists index market quotations while the hosting
 * activity's content shrinks, with rounded corners, behind it. onCreateView sets up the window,
 * binds the views, finds the activity content view and starts the shrink animation. onViewCreated
 * then creates the adapter and the presenter. When the 400 ms shrink ends, the first data request
 * goes to the presenter. The presenter answers through the view methods (showLoading, setData,
 * showNoContentView). On the way out, onDestroyView scales the activity content back and clears
 * its corner radius.
 */
package com.miratia.client.indexfund.area;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.config.IndexAreaVO;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.indexfund.app.R2;
import com.miratia.client.indexfund.area.adapter.MartQuotationReceyclerAdapter;
import com.miratia.client.indexfund.area.contract.MarketQuotationDailogContract;
import com.miratia.client.indexfund.area.present.MarketQuotationDialogPresenter;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class MarketQuotationsDialog extends ThBaseDialogFragment implements MarketQuotationDailogContract.MarketQuotationDailogView{

    public MarketQuotationsDialog() {
        // Boolean.FALSE unboxes to false, so this log call never runs; only the class reference to
        // ClassVerifier is kept.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by mUnbinder.unbind in
     * onDestroyView, which is why later callbacks check these fields for null.
     */
    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;
    @BindView(R.id.imgNodata)
    ImageView imgNodata;

    private Unbinder mUnbinder;

    /**
     * The activity's android.R.id.content view, which is the one that gets scaled; it stays null
     * when there are no arguments or no activity, and then both animations are skipped.
     */
    private View activityContentView;
    /**
     * Corner radius in pixels, 10dp converted for the current screen, applied to
     * activityContentView when the show animation starts.
     */
    private int radiusSize;


    private MiratiaLoadingDialog mLoadingDialog;
    private MarketQuotationDialogPresenter mPresenter;
    private MartQuotationReceyclerAdapter mAdapter;

    /**
     * The empty Bundle matters: initExtraData only looks up the activity content view when
     * getArguments() is non-null, so a dialog built without arguments gets no scale animation and
     * never requests data.
     */
    public static MarketQuotationsDialog newInstance(){
        MarketQuotationsDialog dialog = new MarketQuotationsDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup runs before inflation because requestWindowFeature must be called before
        // any content is added to the dialog window.
        initDialog();
        View view = inflater.inflate(R.layout.dialog_market_quotation, null);
        mUnbinder = ButterKnife.bind(this,view);
        // Must run before initView, because startContentViewShowAnim reads activityContentView and
        // does nothing while it is null.
        initExtraData();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and presenter exist only from here on; the show animation started in
        // onCreateView calls mPresenter in its end callback 400 ms later.
        initViewData();
    }


    @Override
    public void onDestroyView() {
        // The reverse animation targets the activity's own view, not the dialog's views, so it
        // keeps running after unbind clears the bound fields.
        startContentViewDismissAnim();
        if(mUnbinder!=null) mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's timer runs only while the dialog is resumed; the null check covers calls
        // made before onViewCreated has created the presenter.
        if(mPresenter!=null) mPresenter.startTimerHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mPresenter!=null) mPresenter.stopTimerHandler();
    }

    private void initDialog(){
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, height of its content, pinned to the bottom edge, so the dialog reads as a
        // bottom sheet.
        lp.gravity = Gravity.BOTTOM;
        // The style is looked up by name in the "com.miratia.client" package. getIdentifier returns
        // 0 when it is missing.
        if (isAdded()) {
            int style = getActivity().getResources().getIdentifier("BottomDialogAnimation", "style", "com.miratia.client");
            // A missing style gives 0 here, which leaves the window with no custom animation.
            lp.windowAnimations = style;
        }
        window.setAttributes(lp);
        // A ColorDrawable with no color set is fully transparent, so only the inflated layout is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable());
        if(getActivity()!=null){
            // Painting the activity's decor view black fills the margin that opens up when its
            // content is scaled to 0.9.
            getActivity().getWindow().getDecorView().setBackgroundResource(R.color.black);
        }
    }

    private void initExtraData(){
        Bundle arguments = getArguments();
        if(arguments!=null&&getActivity()!=null){
            activityContentView = getActivity().findViewById(android.R.id.content);
        }
    }

    private void initView(){
        if(getActivity()!=null){
            radiusSize = ViewCalculateUtils.getInstance().dip2px(getActivity(),10);
            //开始最上层布局切圆角的动画
            startContentViewShowAnim();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Adds 30dp, converted to pixels, as item spacing between quotation rows.
            recyclerView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(getActivity(),0, ViewCalculateUtils.getInstance().dip2px(getActivity(),30),0));
            // Created only when an activity exists; showLoading and dismissLoading do nothing
            // while it is null.
            mLoadingDialog = new MiratiaLoadingDialog(getActivity(),true);
        }
    }

    private void initViewData() {
        mAdapter = new MartQuotationReceyclerAdapter();
        recyclerView.setAdapter(mAdapter);
        mPresenter = new MarketQuotationDialogPresenter(this);
    }

    @Override
    public void showLoading() {
        if(mLoadingDialog!=null) mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if(mLoadingDialog!=null) mLoadingDialog.dismiss();
    }

    @Override
    public void showNoContentView(boolean isNodata) {
        // The view may already be unbound when the presenter calls back, so a null image is
        // ignored.
        if(imgNodata!=null){
            if(isNodata){
                imgNodata.setVisibility(View.VISIBLE);
            }else {
                imgNodata.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setData(List<IndexAreaVO> fundIndexList) {
        // Data that arrives after detaching, or before onViewCreated has created the adapter, is
        // dropped.
        if(getActivity()==null||mAdapter==null) return;
        mAdapter.setDataList(fundIndexList);
    }

    /**
     * The close icon and the root layout both close the dialog; the binding class wires each to
     * this method.
     */
    @OnClick({R2.id.imgClose,R2.id.layoutRoot})
    public void clickClose(){
        if(getActivity()!=null) UserEventAnalysis.onCommenEvent(getActivity(),"click","clk_ryb_hotspot_market_close");
        // dismiss leads to onDestroyView, which runs the reverse animation that restores the
        // activity content.
        dismiss();
    }

    /**
     * 开始Content的view dialog出现的动画
     */
    private void startContentViewShowAnim(){
        if(activityContentView!=null){
            AnimatorSet animatorSet = new AnimatorSet();
            // The X and Y scales run together from 1 to 0.9 over 400 ms, shrinking the activity
            // content uniformly.
            ObjectAnimator showXAnimator = ObjectAnimator.ofFloat(activityContentView, "scaleX", 1f, 0.9f);
            ObjectAnimator showYAnimator = ObjectAnimator.ofFloat(activityContentView, "scaleY", 1f, 0.9f);
            animatorSet.setDuration(400);
            animatorSet.play(showXAnimator).with(showYAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter(){
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Rounding is applied when shrinking begins, so the corners are visible during
                    // the whole animation.
                    ViewCalculateUtils.getInstance().setClipViewCornerRadius(activityContentView,radiusSize);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The first quotation request waits for the animation to finish and passes
                    // "0"; it relies on mPresenter having been created in onViewCreated.
                    mPresenter.getIndexMarket("0");
                }
            });
            animatorSet.start();
        }
    }

    private void startContentViewDismissAnim(){
        if(activityContentView!=null){
            AnimatorSet animatorSet = new AnimatorSet();
            // Mirror of the show animation: the scale goes from 0.9 back to 1 over 400 ms.
            ObjectAnimator showXAnimator = ObjectAnimator.ofFloat(activityContentView, "scaleX", 0.9f, 1f);
            ObjectAnimator showYAnimator = ObjectAnimator.ofFloat(activityContentView, "scaleY", 0.9f, 1f);
            animatorSet.setDuration(400);
            animatorSet.play(showXAnimator).with(showYAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter(){
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Setting the radius to 0 at the start removes the rounding as the content
                    // grows back.
                    ViewCalculateUtils.getInstance().setClipViewCornerRadius(activityContentView,0);
                }
            });
            animatorSet.start();
        }
    }
}
