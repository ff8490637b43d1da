/*
 * Runs an identity-verification step that switches between an ID-card upload view and a
 * personal-info view inside one scroll view. onCreateView inflates the layout and binds the
 * widgets. onViewCreated then gives both child views this fragment as their contract, the shared
 * control delegate and a single presenter. The contract methods show normal or error alert text,
 * set the title, switch to the personal-info view, or, once personal info is uploaded, move to the
 * next step and claim a reward task. Activity results are passed on to the ID-card view's upload
 * fragment.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.client.userlogin.app.R2;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.userlogin.userAuth.contract.VerifyIndentityAndViewContract;
import com.miratia.client.userlogin.userAuth.presenter.VerifyIndentityPresenter;
import com.miratia.client.userlogin.userAuth.widget.UserAuthIdCardOrcView;
import com.miratia.client.userlogin.userAuth.widget.UserAuthPersonInfoView;

public class VerifyIdentityFragment extends BaseUserAuthFragment implements VerifyIndentityAndViewContract {

    /**
     * These widget fields and uploadIdCardTip are filled in when onCreateView binds, and the
     * widget fields become null again after onDestroyView, so they are usable only while the view
     * exists.
     */
    @BindView(R2.id.tvTitle)
    MiratiaTextView tvTitle;
    @BindView(R2.id.errorAlertTextView)
    ErrorAlertTextView errorAlertTextView;
    @BindView(R2.id.viewIdCard)
    UserAuthIdCardOrcView viewIdCard;
    @BindView(R2.id.viewPersionInfo)
    UserAuthPersonInfoView viewPersionInfo;
    @BindView(R2.id.scrollView)
    MiratiaVerticalScrollView scrollView;

    @BindString(R2.string.upload_idcard_tip)
    String uploadIdCardTip;

    private View rootView;
    /**
     * One presenter is created per view creation in initViewData and shared by both child views.
     */
    private VerifyIndentityPresenter verifyIndentityPresenter;
    private Unbinder unbinder;

    public VerifyIdentityFragment() {
    }

    public static VerifyIdentityFragment newInstance() {
        VerifyIdentityFragment verifyIdentityFragment = new VerifyIdentityFragment();
        return verifyIdentityFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(com.miratia.client.userlogin.app.R.layout.fragment_auth_verifyidentity, container, false);
        // The Unbinder returned by bind is kept and released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a repeated onDestroyView from unbinding twice, which the
        // binding would reject with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews has to run before initViewData, and both need the bound fields, which
        // onCreateView sets before this callback.
        initViews();
        initViewData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Logs a page-open analytics event each time the fragment becomes visible, not only on
        // first creation.
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(_mActivity, "openpage", "page_auth_idcard_upload");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A tap on any empty area of the root view hides the soft keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.getInstance().hideSoftKeyBoard(_mActivity, view);
            }
        });
        viewIdCard.setVerifyIndentityAndViewContract(this);
        viewIdCard.setUserAuthControlDelegate(userAuthControlDelegate);
        viewPersionInfo.setVerifyIndentityAndViewContract(this);
        viewPersionInfo.setUserAuthControlDelegate(userAuthControlDelegate);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The upload tip is shown in the normal style as the initial message, before any error
        // text replaces it.
        errorAlertTextView.showNormalText(uploadIdCardTip);
        verifyIndentityPresenter = new VerifyIndentityPresenter();
        // The presenter is passed to addLifecycleObserver before it is handed to the two child
        // views.
        addLifecycleObserver(verifyIndentityPresenter);
        viewIdCard.setVerifyIndentityPresenter(verifyIndentityPresenter);
        viewPersionInfo.setVerifyIndentityPresenter(verifyIndentityPresenter);
    }

    @Override
    public void showPersonInfoView() {
        viewIdCard.setVisibility(View.GONE);
        viewPersionInfo.setVisibility(View.VISIBLE);
        // Scrolling to the top makes the personal-info form start at its first field rather than
        // at the offset left by the ID-card view.
        scrollView.scrollTo(0,0);
    }

    /**
     * Only visibility is swapped here; unlike showPersonInfoView, the scroll position is left as
     * it is.
     */
    public void showIdCardView() {
        viewIdCard.setVisibility(View.VISIBLE);
        viewPersionInfo.setVisibility(View.GONE);
    }

    public boolean canExit() {
        // While the personal-info view is visible, for example after a successful ID-card step,
        // this returns false; when it is hidden it returns true.
        if (viewPersionInfo.getVisibility() == View.VISIBLE) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showAlterText(String text) {
        errorAlertTextView.showErrorlText(text);
    }

    @Override
    public void showAlterNomalText(String text) {
        errorAlertTextView.showNormalText(text);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onPersonInfoUploadSuccess() {
        // The next step is shown first and the reward task is claimed afterward.
        userAuthControlDelegate.showNextStep();
        GoldCoinsTaskManager.getInstance().claimAuthTask();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the ID-card view and its upload fragment both exist;
        // otherwise the result is dropped, and the condition is logged and reported as a caught
        // exception.
        if (viewIdCard != null && viewIdCard.getIdCardUploadFragment() != null) {
            viewIdCard.getIdCardUploadFragment().onActivityResult(requestCode, resultCode, data);
        } else {
            THLog.error("VerifyIdentityFragment", "onActivityResult : viewIdCard == null or viewIdCard.getIdCardUploadFragment() == null");
            CrashReportUtils.postCatchedException(new Exception("VerifyIdentityFragment ： onActivityResult : viewIdCard == null or viewIdCard.getIdCardUploadFragment() == null"));
        }
    }


}
