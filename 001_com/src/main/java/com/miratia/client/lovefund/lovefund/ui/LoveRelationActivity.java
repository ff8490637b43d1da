/*
 * Shows a two-page screen with the input fragment on page 0 and the list fragment on page 1,
 * switched by two header tabs and a sliding indicator. The starting page arrives as an int in a
 * "data" bundle. onCreate reads that bundle before setContentView, which then triggers
 * onContentChanged to bind views and initViewData to build the pager and post the first page
 * switch. Each selected page, whether reached by swipe or by tab click, goes through
 * onPageSelected into changeTabState, which recolors the labels and animates the indicator. Bind
 * and unbind pushes open a dialog whose confirm and cancel callbacks both call bindSuccess.
 */
package com.miratia.client.lovefund.lovefund.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.adapter.RelativeFragmentPageAdapter;
import com.miratia.client.lovefund.lovefund.ui.fragment.RelativeInputFragment;
import com.miratia.client.lovefund.lovefund.ui.fragment.RelativeListFragment;
import com.miratia.client.lovefund.lovefund.utls.LoveFundUtils;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

public class LoveRelationActivity extends LoveCodeInvitationActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private FrameLayout tabLeftView;
    private FrameLayout tabRightView;
    private MiratiaTextView tabTextViewLeft;
    private MiratiaTextView tabTextViewRight;
    private ImageView tabIndicator;
    private ViewPager viewPager;

    private RelativeFragmentPageAdapter adapter;
    private ImageView lovefundBGImageView;
    private View lovefundBGView;
    private ImageView actionBarBack;

    private RelativeListFragment listFragment;

    /**
     * Starting page index. It comes from the intent extras, or needToInvitationList sets it to
     * TAB_RIGHT while the list fragment does not exist yet; the runnable posted in initViewData
     * reads it.
     */
    private int nextTab = TAB_LEFT;

    /**
     * These values equal the adapter positions, because initViewData adds the input fragment first
     * and the list fragment second.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_RIGHT = 1;

    public static final String EXTRA_CONTENT = "extra_content";

    /**
     * Writes the tab into the caller's own bundle, so sourceBundle must be non-null and is changed
     * in place before being wrapped under "data".
     */
    public static Intent newIntent(Bundle sourceBundle, int nextTab) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoveRelationActivity.class);
        sourceBundle.putInt(EXTRA_CONTENT, nextTab);
        intent.putExtra("data", sourceBundle);
        return intent;
    }

    /**
     * Same as the overload above, but the "data" bundle holds only the tab.
     */
    public static Intent newIntent(int nextTab) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoveRelationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CONTENT, nextTab);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because setContentView leads to initViewData, which
        // reads mUserInfo and nextTab.
        initExtraData();
        setContentView(R.layout.activity_relative_info);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        mUserInfo = PreferencesUtils.getUserInfo();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            // Relies on the "data" bundle that both newIntent factories add; if the tab key is
            // missing, the default is TAB_LEFT.
            nextTab = bundle.getInt(LoveRelationActivity.EXTRA_CONTENT, LoveRelationActivity.TAB_LEFT);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        lovefundBGImageView = $(R.id.lovefundBGImageView);
        lovefundBGView = $(R.id.lovefundBGView);
        actionBarBack = $(R.id.imgBack);
        // The back arrow and both tabs share this activity as their click listener; onClick tells
        // them apart by reference.
        actionBarBack.setOnClickListener(this);

        tabLeftView = $(R.id.tabLeftView);
        tabLeftView.setOnClickListener(this);
        tabRightView = $(R.id.tabRightView);
        tabRightView.setOnClickListener(this);
        tabTextViewLeft = $(R.id.tabTextViewLeft);
        tabTextViewRight = $(R.id.tabTextViewRight);
        tabIndicator = $(R.id.tabIndicator);
        viewPager = $(R.id.viewPager);
        // Keeps the tab styling in step with swipes as well as with tab clicks.
        viewPager.addOnPageChangeListener(this);

        initViewData();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        setLoveBG(mUserInfo.getLoveBG());

        // The order of addFragment fixes the page positions. listFragment is kept so
        // needToInvitationList can reach the list page later.
        adapter = new RelativeFragmentPageAdapter(getSupportFragmentManager());
        listFragment = new RelativeListFragment();
        adapter.addFragment(new RelativeInputFragment());
        adapter.addFragment(listFragment);
        viewPager.setAdapter(adapter);
        // Posted so the switch runs after layout, when the tabs have real X positions. The
        // explicit changeTabState also styles the tabs when nextTab is 0, where the pager is
        // already on page 0 and reports no selection.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(nextTab, true);
                if (nextTab == TAB_LEFT) {
                    changeTabState(tabLeftView);
                } else if (nextTab == TAB_RIGHT) {
                    changeTabState(tabRightView);
                }
            }
        });
    }

    private void setLoveBG(String loveBG) {
        // An empty argument falls back to the user's stored background; if that is also empty, the
        // bundled default image is shown.
        if (StringUtils.isEmpty(loveBG)) {
            loveBG = mUserInfo.getLoveBG();
        }
        if (StringUtils.isEmpty(loveBG)) {
            lovefundBGImageView.setImageResource(R.drawable.love_bg_default);
        } else {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(loveBG, lovefundBGImageView, ImageLoaderProvider.getInstance().getmLoadLoveBGImgOptions());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == actionBarBack) {
            onBackPressed();
        } else if (view == tabLeftView) {
            viewPager.setCurrentItem(TAB_LEFT, true);
        } else if (view == tabRightView) {
            viewPager.setCurrentItem(TAB_RIGHT, true);
        }
    }

    /**
     * Highlights the chosen tab's label, greys the other one, then slides the indicator from its
     * current X to the tab's X.
     */
    private void changeTabState(View currentTab) {
        if (currentTab == tabLeftView) {
            tabTextViewLeft.setTextColor(getResources().getColor(R.color.primary_pink));
            tabTextViewRight.setTextColor(getResources().getColor(R.color.black_text_gray));

            float current = tabIndicator.getX();
            // The signed distance to travel. For example, with the indicator at X 540 and the left
            // tab at X 0, period is -540, so the indicator moves left.
            float period = currentTab.getX() - current;
            indicatorAnim(current, period);
        } else if (currentTab == tabRightView) {
            tabTextViewLeft.setTextColor(getResources().getColor(R.color.black_text_gray));
            tabTextViewRight.setTextColor(getResources().getColor(R.color.primary_pink));

            float current = tabIndicator.getX();
            float period = currentTab.getX() - current;
            indicatorAnim(current, period);
        }
    }

    private void indicatorAnim(float current, float period) {
        // Animates translationX from the current X to current + period. For example, 0 to 540 when
        // moving to a right tab at X 540.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tabIndicator, "translationX", current, current + period);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 or 1 leaves the tabs unchanged.
        if (position == TAB_LEFT) {
            changeTabState(tabLeftView);
        } else if (position == TAB_RIGHT) {
            changeTabState(tabRightView);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 收到绑定/解绑推送时弹出提示
     */
    @Override
    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        // Returns true only for "agreeBind" and "unbind" events, which tells the caller this
        // screen handled the push. Other events return false and show nothing.
        boolean isProcessed = false;
        String moduleEvent = pushMessage.getMoudleEvent();
        final String params = pushMessage.getParams();
        if ("agreeBind".equals(moduleEvent) || "unbind".equals(moduleEvent)) {
            isProcessed = true;
            LoveFundUtils.showBindHandler(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    LoveRelationActivity.this.bindSuccess();
                }

                @Override
                public void onClickCancle() {
                    LoveRelationActivity.this.bindSuccess();
                }
            }, this, moduleEvent, params);
        }
        return isProcessed;
    }

    @Override
    protected void bindSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Before initViewData has created the list fragment, this only records TAB_RIGHT for the
     * start-up runnable. Otherwise it moves off the input page if needed and reloads the
     * invitation list with true.
     */
    public void needToInvitationList() {
        if (listFragment == null) {
            nextTab = TAB_RIGHT;
        } else {
            if (viewPager.getCurrentItem() == TAB_LEFT) {
                viewPager.setCurrentItem(TAB_RIGHT, true);
            }
            listFragment.loadInvitationList(true);
        }
    }

}
