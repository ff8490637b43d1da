/*
 * Full-screen overlay fragment that shows one sub-card's icon, title and highlighted text, and can
 * send the user to login. newInstance stores the SubCardObj in the arguments; onCreateView
 * inflates and binds, and onViewCreated then styles the views and fills them from those arguments.
 * The login button logs the sub-card id, starts login and sets needClose, and the next
 * onSupportVisible pops the overlay. needClose and subCardId survive state saving. The close
 * button pops at once, and show adds the fragment through a plain FragmentManager.
 */
package com.belrofen.ui;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentationMagician;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.R;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.fragmentation.anim.DefaultAlphaAnimator;
import com.miratia.client.thbase.api.fragmentation.anim.FragmentAnimator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class FeatureDetailMaskFragment extends ThBaseFragment {
    private static final String EXTRA_KEY_FEATURE_SUBCARD = "extra_key_feature_subcard";
    /**
     * Saved-state keys; the sub-card itself is only ever read back from the arguments.
     */
    private static final String EXTRA_KEY_NEED_CLOSE = "extra_key_need_close";
    private static final String EXTRA_KEY_SUBCARD_ID = "extra_key_subcard_id";

    Unbinder unbinder;

    @BindColor(R.color.yellow)
    @ColorInt
    int yellowColor;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.tv_title)
    MiratiaTextView title;

    @BindView(R.id.tv_content)
    MiratiaTextView content;

    @BindView(R.id.btn)
    ImageView button;

    @BindView(R.id.close)
    ImageView close;

    /**
     * Set by the login button so the overlay closes when the user comes back to it, not while the
     * login screen is opening.
     */
    private boolean needClose;

    /**
     * Copied from the sub-card only so click events can report it; 0 until arguments or saved
     * state provide one.
     */
    private int subCardId;

    public static FeatureDetailMaskFragment newInstance(SubCardObj subCardObj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_FEATURE_SUBCARD, subCardObj);
        FeatureDetailMaskFragment fragment = new FeatureDetailMaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feature_detail_mask, container, false);
        // Setting any click listener, even null, makes the root clickable, so taps on the overlay
        // are consumed instead of reaching views beneath it.
        view.setOnClickListener(null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps need the views bound in onCreateView; restored state in onViewStateRestored
        // runs later and can overwrite subCardId read here.
        initViews();
        initExtraData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        title.getPaint().setFakeBoldText(true);
        // Widens the close button's touch area by 20 so the small icon is easier to hit.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(close, 20);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getArguments();
        // Without arguments or a sub-card the views keep their layout defaults and subCardId stays
        // as it was.
        if (bundle != null) {
            SubCardObj subCardObj = (SubCardObj) bundle.getSerializable(EXTRA_KEY_FEATURE_SUBCARD);
            if (subCardObj != null) {
                String url = subCardObj.left1Txt;
                ImageLoaderProvider.imageLoader().displayImage(url, icon, ImageLoaderProvider.getInstance().getmLoadImageOptions());
                title.setText(subCardObj.left2Txt);
                subCardId = subCardObj.subCardId;
                // Null or empty right1Txt clears the text; otherwise the text is converted with
                // spans that use the bound yellow color.
                if (TextUtils.isEmpty(subCardObj.right1Txt)) {
                    content.setText("");
                } else {
                    content.setText(TextStyleConvertUtils.applyCashColorSpans(subCardObj.right1Txt, true, yellowColor));
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The pop runs before the flag is cleared, so a later return to this fragment does not
        // close it again.
        if (needClose) {
            onCloseClicked();
            needClose = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_KEY_NEED_CLOSE, needClose);
        outState.putInt(EXTRA_KEY_SUBCARD_ID, subCardId);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // With no saved state, needClose and subCardId keep their current values.
        if (savedInstanceState != null) {
            needClose = savedInstanceState.getBoolean(EXTRA_KEY_NEED_CLOSE, false);
            subCardId = savedInstanceState.getInt(EXTRA_KEY_SUBCARD_ID, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the destroyed view tree is not kept alive; unbinder is
        // always set in onCreateView before this runs.
        unbinder.unbind();
    }

    @OnClick(R.id.btn)
    public void onButtonClicked() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_layer_login", "id", subCardId + "");
        UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
        // Closing is deferred to onSupportVisible, which runs once this fragment is shown again
        // after login.
        needClose = true;
    }

    @OnClick(R.id.close)
    public void onCloseClicked() {
        pop();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // The overlay fades in and out instead of using the default fragment transition.
        return new DefaultAlphaAnimator();
    }

    public void show(FragmentManager fragmentManager) {
        // Both the tag and the back-stack entry use the simple class name, so the back key removes
        // the overlay.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                .add(android.R.id.content, FeatureDetailMaskFragment.this, FeatureDetailMaskFragment.class.getSimpleName())
                .addToBackStack(getClass().getSimpleName());
        // Either branch commits allowing state loss, which does not throw when the manager has
        // already saved its state.
        if (FragmentationMagician.isStateSaved(fragmentManager)) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
