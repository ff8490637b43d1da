/*
 * Builds the screen for creating a new plan or editing an existing one. onCreate binds the views,
 * reads an optional UserPlan extra, then asks PlanNetworkManager for the plan rules. The response
 * fills a paged grid of rule icons, eight per page, and tapping an icon makes that rule current.
 * The next-step button validates name, amount and days, then sends createPlan or updatePlan; the
 * matching listener posts a bus event, opens the plan list and finishes. Back navigation asks for
 * confirmation whenever hasContent finds input.
 */
package com.miratia.client.parentfund.plan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.plan.PlanRule;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.resp.PlanRuleResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.plan.PlanNetworkManager;
import com.miratia.client.thcommonui.api.adapter.BaseArrayAdapter;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thlaunchercomui.api.CirclePagerIndicator;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.validate.DoubleRangeValidator;
import com.miratia.client.thutils.api.validate.IntRangeValidator;
import com.miratia.client.thutils.api.validate.NotEmptyValidator;
import com.miratia.client.thutils.api.validate.Validate;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 创建/编辑计划页面
 */
public class PlanCreateActivity extends ParentFundBaseActivity implements View.OnClickListener {
    /**
     * Extra key used by newIntent(UserPlan) to store the plan to edit; initExtraData and
     * onNewIntent read it back with getSerializableExtra.
     */
    public static final String KEY_USER_PLAN = "key_user_plan";

    /**
     * Touches on the root view or the pager area clear focus from the inputs and hide the keyboard
     * (see inputFocusControl).
     */
    private View mRoot;
    private View mPagerLayout;
    /**
     * Content, error and progress views are switched by showData, showError and showProgress;
     * clicking the error layout retries loadData.
     */
    private View mErrorLayout;
    private View mProgress;
    private View mContentLayout;

    private View mImgBack;
    private TextView mTitle;
    private ImageView mPlanIcon;
    private EditText mPlanTag;
    private EditText mPlanDay;
    private EditText mPlanMoney;
    private Button mNextStep;
    private ViewPager mViewPager;
    private CirclePagerIndicator mIndicator;

    private LayoutInflater mInflater;
    private PlanRulePagerAdapter mAdapter;
    /**
     * Rule the plan is created from or switched to. bindPlanRule sets it from a grid tap or the
     * first loaded rule, and bindUserPlan rebuilds it from the edited plan. It is null until one
     * of those runs.
     */
    private PlanRule mCurrentPlanRule;
    /**
     * Plan being edited, or null when creating; this decides between createPlan and updatePlan and
     * whether the title changes.
     */
    private UserPlan mEditUserPlan;
    /**
     * Baseline tag that hasContent treats as unchanged: the first rule's tag when creating, the
     * edited plan's stored tag when editing. Empty until rules load.
     */
    private String mDefaultPlanName = "";

    /**
     * Formats planSum with exactly two decimals and no grouping, so 1234.5 becomes "1234.50";
     * configured in onCreate.
     */
    protected NumberFormat mDecimalFormat;

    /**
     * Created on first use and reused by every later showCancelConfirmDialog call.
     */
    private MiratiaAlertDialog mCancelConfirmDialog;

    /**
     * Create mode: there is no KEY_USER_PLAN extra, so mEditUserPlan stays null.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PlanCreateActivity.class);
        return intent;
    }

    /**
     * Edit mode: the screen shows the edit title and prefills the fields from userPlan.
     */
    public static Intent newIntent(UserPlan userPlan) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PlanCreateActivity.class);
        intent.putExtra(KEY_USER_PLAN, userPlan);
        return intent;
    }

    /**
     * Attached only to the amount field.
     */
    private TextWatcher mMoneyInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        // Keeps at most two digits after the first dot. Example: "12.3456" has the dot at 2 and 7
        // - 1 - 2 = 4 decimals, so everything from index 5 is deleted, leaving "12.34". The delete
        // fires this callback again, and that pass finds two decimals and stops.
        @Override
        public void afterTextChanged(Editable editable) {
            String temp = editable.toString();
            int posDot = temp.indexOf(".");
            if (posDot >= 0) {
                if (temp.length() - 1 - posDot > 2) {
                    editable.delete(posDot + 3, temp.length());
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_create);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        mInflater = LayoutInflater.from(this);
        // The Chinese locale uses a dot as decimal separator, the same dot the money watcher and
        // Double.parseDouble work with.
        mDecimalFormat = DecimalFormat.getInstance(Locale.CHINESE);
        mDecimalFormat.setMaximumFractionDigits(2);
        mDecimalFormat.setMinimumFractionDigits(2);
        mDecimalFormat.setGroupingUsed(false);

        // Order matters: initExtraData writes to mTitle and the inputs that initViews looks up.
        // The rules listener started by loadData later rebinds the edited plan once rules arrive.
        initViews();
        initExtraData();
        loadData();
    }

    @Override
    protected void initViews() {
        mRoot = $(R.id.root);
        mPagerLayout = $(R.id.pager_layout);
        mErrorLayout = $(R.id.error_layout);
        mErrorLayout = $(R.id.error_layout);
        mErrorLayout.setOnClickListener(this);
        mProgress = $(R.id.progress);
        mContentLayout = $(R.id.content_layout);
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mTitle = (TextView) $(R.id.action_bar_middle);
        mPlanIcon = (ImageView) $(R.id.plan_icon);
        mPlanTag = (EditText) $(R.id.plan_tag);
        // Filters spaces out of the name as it is typed; see FilterSpaceTextWatcher.
        mPlanTag.addTextChangedListener(new FilterSpaceTextWatcher(mPlanTag));
        mPlanDay = (EditText) $(R.id.plan_day);
        mPlanMoney = (EditText) $(R.id.plan_money);
        mPlanMoney.addTextChangedListener(mMoneyInputTextWatcher);
        mNextStep = (Button) $(R.id.next_step);
        mNextStep.setOnClickListener(this);
        mViewPager = (ViewPager) $(R.id.banner);
        mIndicator = (CirclePagerIndicator) $(R.id.indicator);
        inputFocusControl();
    }

    /**
     * A touch on the background or pager drops focus and cursor from all three fields. A touch on
     * a field gives that field focus and a visible cursor and calls hideSoftKeyBoard. Every
     * listener returns false, so the touch still reaches the view's normal handling and the
     * EditText still places its cursor.
     */
    private void inputFocusControl() {
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearInputFocusAndCursor();
                return false;
            }
        });
        mPagerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearInputFocusAndCursor();
                return false;
            }
        });
        mPlanTag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPlanTag.requestFocus();
                mPlanTag.setCursorVisible(true);
                KeyBoardUtils.getInstance().hideSoftKeyBoard(PlanCreateActivity.this, mRoot);
                return false;
            }
        });
        mPlanDay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPlanDay.requestFocus();
                mPlanDay.setCursorVisible(true);
                KeyBoardUtils.getInstance().hideSoftKeyBoard(PlanCreateActivity.this, mRoot);
                return false;
            }
        });
        mPlanMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPlanMoney.requestFocus();
                mPlanMoney.setCursorVisible(true);
                KeyBoardUtils.getInstance().hideSoftKeyBoard(PlanCreateActivity.this, mRoot);
                return false;
            }
        });
    }

    /**
     * Also called after a grid icon is tapped, so choosing a rule ends any editing in progress.
     */
    private void clearInputFocusAndCursor() {
        mPlanTag.clearFocus();
        mPlanTag.setCursorVisible(false);
        mPlanDay.clearFocus();
        mPlanDay.setCursorVisible(false);
        mPlanMoney.clearFocus();
        mPlanMoney.setCursorVisible(false);
        KeyBoardUtils.getInstance().hideSoftKeyBoard(PlanCreateActivity.this, mRoot);
    }

    @Override
    protected void initExtraData() {
        // Null in create mode, which leaves the title and fields untouched here.
        mEditUserPlan = (UserPlan) getIntent().getSerializableExtra(KEY_USER_PLAN);
        if (mEditUserPlan != null) {
            mTitle.setText(R.string.edit_plan);
            bindUserPlan(mEditUserPlan);
        }
    }

    /**
     * setIntent makes later getIntent calls see the new extra. If the new intent carries a plan,
     * the screen rebinds to it. Otherwise mEditUserPlan becomes null, but the title and fields
     * keep their previous contents.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mEditUserPlan = (UserPlan) getIntent().getSerializableExtra(KEY_USER_PLAN);
        if (mEditUserPlan != null) {
            mTitle.setText(R.string.edit_plan);
            bindUserPlan(mEditUserPlan);
        }
    }

    @Override
    public void onClick(View v) {
        // For the back arrow, passing false makes the confirm button call finish rather than the
        // back handling.
        if (v == mImgBack) {
            if (!hasContent()) {
                finish();
            } else {
                showCancelConfirmDialog(getString(R.string.cancel_edit), false);
            }
        } else if (v == mNextStep) {
            validateAndCreatPlan();
        } else if (v == mErrorLayout) {
            loadData();
        }
    }

    /**
     * The UserPlan is built or updated only when all three validators pass. Amount must lie in
     * 0.01 to 9.999999999E07 and days in 1 to 9999.
     */
    private void validateAndCreatPlan() {
        Validate validate = new Validate();
        NotEmptyValidator notEmptyValidator = new NotEmptyValidator(mPlanTag.getText(),
                getString(R.string.please_input_plan_name));
        DoubleRangeValidator doubleRangeValidator = new DoubleRangeValidator(mPlanMoney.getText(),
                0.01, 9.999999999E07,
                getString(R.string.plan_money_validate_alert), true);
        IntRangeValidator intRangeValidator = new IntRangeValidator(mPlanDay.getText(),
                1, 9999,
                getString(R.string.plan_days_validate_alert), true);
        validate.addValidator(notEmptyValidator);
        validate.addValidator(doubleRangeValidator);
        validate.addValidator(intRangeValidator);
        if (validate.isValid()) {
            // Both stay 0 if parsing throws. A 0 is sent as null below, so an empty days field (""
            // makes parseInt throw, day stays 0) reaches the server as an absent planDays rather
            // than zero.
            double planMoney = 0;
            int day = 0;
            try {
                planMoney = Double.parseDouble(mPlanMoney.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                day = Integer.parseInt(mPlanDay.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The tag goes through EmojiUtil.utf2ubb before sending; bindUserPlan passes a stored
            // tag through EmojiUtil.ubb2utf before showing it.
            String tag = EmojiUtil.utf2ubb(this, mPlanTag.getText().toString());
            if (mEditUserPlan == null) {
                // Create mode builds the plan from the current rule and takes the user id from the
                // stored UserInfo, cast to long.
                UserPlan userPlan = new UserPlan(mCurrentPlanRule);
                userPlan.appUserId = (long) PreferencesUtils.getUserInfo().appUserId;
                userPlan.planSum = 0 == planMoney ? null : Double.valueOf(planMoney);
                userPlan.planDays = 0 == day ? null : Integer.valueOf(day);
                userPlan.planTag = tag;
                PlanNetworkManager.getSingleton().createPlan(mCreatePlanListener, userPlan);
            } else {
                // Edit mode changes mEditUserPlan in place before the request, so the fields keep
                // their new values even if the update later fails.
                mEditUserPlan.planSum = 0 == planMoney ? null : Double.valueOf(planMoney);
                mEditUserPlan.planDays = 0 == day ? null : Integer.valueOf(day);
                mEditUserPlan.planTag = tag;
                // bindUserPlan has already set a rule rebuilt from the plan's own fields, so
                // saving without picking a new icon resends the same rule id and big image.
                if (mCurrentPlanRule != null) {
                    mEditUserPlan.setPlanRuleId(mCurrentPlanRule.planRuldId);
                    mEditUserPlan.setPlanBigImg(mCurrentPlanRule.planBigImg);
                }
                PlanNetworkManager.getSingleton().updatePlan(mEditPlanListener, mEditUserPlan);
            }
        }
    }

    /**
     * Also the retry action of the error layout.
     */
    private void loadData() {
        PlanNetworkManager.getSingleton().queryAllPlanRules(mQueryAllPlanRulesListener);
    }

    private OnRpcListner<PlanRuleResp> mQueryAllPlanRulesListener = new OnRpcListner<PlanRuleResp>() {
        @Override
        public void onExecuteStart() {
            showProgress();
        }

        @Override
        public void onExecuteFinish(PlanRuleResp resp) {
            // A null response or empty rule list shows the error layout with the generic server
            // message. A non-empty list whose retCode is not "000000" shows the error with the
            // server's retMsg. Only the remaining case builds the pager.
            if (null != resp && !ListUtils.isEmpty(resp.planRuleList)) {
                if ("000000".equals(resp.retCode)) {
                    mAdapter = new PlanRulePagerAdapter();
                    mAdapter.bindData(resp.planRuleList);
                    mViewPager.setAdapter(mAdapter);
                    mIndicator.bindViewPager(mViewPager);
                    // The indicator shows only with two or more pages, i.e. more than eight rules;
                    // for example, 9 rules give 2 pages.
                    if (mAdapter.getCount() > 1) {
                        mIndicator.setVisibility(View.VISIBLE);
                    } else {
                        mIndicator.setVisibility(View.GONE);
                    }
                    PlanRule firstRule = resp.planRuleList.get(0);
                    // Create mode preselects the first rule. Edit mode rebinds the edited plan,
                    // which resets all three inputs to its stored values, including anything typed
                    // while the rules were loading.
                    if (null == mEditUserPlan) {
                        bindPlanRule(firstRule);
                        // bindPlanRule leaves the name empty and shows this tag only as a hint, so
                        // this baseline matters only once the user types that exact tag.
                        mDefaultPlanName = firstRule.planRuldTag;
                    } else {
                        bindUserPlan(mEditUserPlan);
                        mDefaultPlanName = mEditUserPlan.planTag;
                    }
                    showData();
                } else {
                    showError();
                    ToastUtil.showMsg(resp.retMsg);
                }
            } else {
                showError();
                ToastUtil.showMsg(getString(R.string.server_error));
            }
        }

        // A network failure shows the error layout without a toast.
        @Override
        public void onNetErrorListner() {
            showError();
        }
    };

    /**
     * Listener for createPlan; a loading dialog stays up for the length of the request.
     */
    private OnRpcListner<Response> mCreatePlanListener = new OnRpcListner<Response>() {
        @Override
        public void onExecuteStart() {
            showLoadingDialog();
        }

        @Override
        public void onExecuteFinish(Response resp) {
            dismissLoadingDialog();
            if (null != resp && "000000".equals(resp.retCode)) {
                // The success toast is skipped when the response carries a points message.
                if (StringUtils.isEmpty(resp.pointsNotifyMsg)) {
                    ToastUtil.showMsg(getString(R.string.create_plan_succeed));
                }
                // Posts event 1015 on the event bus, records that a plan has been created, opens
                // the plan list flagged as coming from create, then closes this screen.
                EventBusUtils.post(1015);
                // 存储已创建计划
                saveIfCreatedPlan();
                // 跳到计划列表
                gotoPlanList(true);
                finish();
            } else if (null != resp) {
                ToastUtil.showMsg(resp.retMsg);
            } else {
                ToastUtil.showMsg(getString(R.string.create_plan_fail));
            }
        }

        // A network failure closes only the dialog; the screen stays open so the user can try
        // again.
        @Override
        public void onNetErrorListner() {
            dismissLoadingDialog();
        }
    };

    /**
     * Same flow as creating, but posts 1016, skips saveIfCreatedPlan and passes false to
     * gotoPlanList.
     */
    private OnRpcListner<Response> mEditPlanListener = new OnRpcListner<Response>() {
        @Override
        public void onExecuteStart() {
            showLoadingDialog();
        }

        @Override
        public void onExecuteFinish(Response resp) {
            dismissLoadingDialog();
            if (null != resp && "000000".equals(resp.retCode)) {
                if (StringUtils.isEmpty(resp.pointsNotifyMsg)) {
                    ToastUtil.showMsg(getString(R.string.edit_plan_succeed));
                }
                EventBusUtils.post(1016);
                gotoPlanList(false);
                finish();
            } else if (null != resp) {
                ToastUtil.showMsg(resp.retMsg);
            } else {
                ToastUtil.showMsg(getString(R.string.edit_plan_fail));
            }
        }

        @Override
        public void onNetErrorListner() {
            dismissLoadingDialog();
        }
    };

    /**
     * Splits the rule list into grids of PAGE_SIZE icons. Each page is a newly inflated GridView
     * with its own PlanRuleGridAdapter, and isViewFromObject uses that view as its page key.
     */
    class PlanRulePagerAdapter extends PagerAdapter {
        public static final int PAGE_SIZE = 8;
        private List<PlanRule> mPlanRules = new ArrayList<>();

        public PlanRulePagerAdapter() {

        }

        public void bindData(List<PlanRule> planRuleList) {
            // Keeps the caller's list reference; instantiateItem reads its pages from it through
            // subList.
            mPlanRules = planRuleList;
        }

        @Override
        public int getCount() {
            // Ceiling of size / PAGE_SIZE: 16 rules give 2 pages, 17 give 3, and 0 give 0.
            return mPlanRules.size() % PAGE_SIZE == 0 ? mPlanRules.size() / PAGE_SIZE
                    : mPlanRules.size() / PAGE_SIZE + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView gridView = (GridView) mInflater.inflate(R.layout.item_create_plan_pager, container, false);
            PlanRuleGridAdapter adapter = new PlanRuleGridAdapter(PlanCreateActivity.this);
            gridView.setAdapter(adapter);
            // With 19 rules, page 2 covers indices 16 up to min(24, 19) = 19, i.e. the last three;
            // min keeps the end inside the list.
            int startIndex = position * PAGE_SIZE;
            int endIndex = Math.min((position + 1) * PAGE_SIZE, mPlanRules.size());
            List<PlanRule> planRuleList = mPlanRules.subList(startIndex, endIndex);
            adapter.addAll(planRuleList);
            adapter.notifyDataSetChanged();
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Each cell shows a rule's big image with the round display options, and tapping it makes that
     * rule current.
     */
    class PlanRuleGridAdapter extends BaseArrayAdapter<PlanRule> {

        public PlanRuleGridAdapter(Context context) {
            super(context);
        }

        @Override
        protected View getView(PlanRule item, LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
            // convertView is reused, but the image and click listener are set again on every call,
            // so a recycled cell always selects its current item.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_create_plan_grid, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.icon_plan_rule);
            ImageLoaderProvider.imageLoader().displayImage(item.planBigImg,
                    imageView, ImageLoaderProvider.getInstance().getRoundOptions_144());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindPlanRule(item);
                    clearInputFocusAndCursor();
                }
            });
            return convertView;
        }
    }

    /**
     * Selecting a rule clears the typed name and shows the rule tag as a hint, so hasContent sees
     * an empty name. Amount and days stay as typed.
     */
    private void bindPlanRule(PlanRule planRule) {
        ImageLoaderProvider.imageLoader().displayImage(planRule.planSmallImg, mPlanIcon,
                ImageLoaderProvider.getInstance().getmLoadImageOptions());
        mPlanTag.setText("");
        mPlanTag.setHint(planRule.planRuldTag);
        mCurrentPlanRule = planRule;
    }

    /**
     * Edit-mode binding. The name gets the stored tag, the hint gets the rule tag, and
     * mCurrentPlanRule is rebuilt from the plan's rule id, tag and images. The amount goes through
     * mDecimalFormat, so 500.0 shows as "500.00". A null sum or day count leaves its field empty.
     */
    private void bindUserPlan(UserPlan userPlan) {
        ImageLoaderProvider.imageLoader().displayImage(userPlan.planSmallImg, mPlanIcon,
                ImageLoaderProvider.getInstance().getmLoadImageOptions());
        mPlanTag.setText(EmojiUtil.ubb2utf(userPlan.planTag));
        mPlanTag.setHint(userPlan.planRuleTag);
        mCurrentPlanRule = new PlanRule();
        mCurrentPlanRule.planRuldId = userPlan.planRuleId;
        mCurrentPlanRule.planRuldTag = userPlan.planRuleTag;
        mCurrentPlanRule.planBigImg = userPlan.planBigImg;
        mCurrentPlanRule.planSmallImg = userPlan.planSmallImg;
        String planMoney = null == userPlan.planSum ? "" : "" + mDecimalFormat.format(userPlan.planSum);
        String planDay = null == userPlan.planDays ? "" : "" + userPlan.planDays;
        mPlanMoney.setText(planMoney);
        mPlanDay.setText(planDay);
    }

    /**
     * The list is started through the micro-application context with mApp, not through this
     * activity's startActivity.
     */
    private void gotoPlanList(boolean fromCreate) {
        Intent intent = PlanListActivity.newIntent(fromCreate);
        mMicroApplicationContext.startActivity(mApp, intent);
    }

    /**
     * System back follows the same rule as the back arrow, but confirming runs the superclass
     * onBackPressed through superOnBackPressed.
     */
    @Override
    public void onBackPressedSupport() {
        if (!hasContent()) {
            super.onBackPressedSupport();
        } else {
            showCancelConfirmDialog(getString(R.string.cancel_edit), true);
        }
    }

    /**
     * Gives the dialog's anonymous listener a way to reach the superclass onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * True when the name is non-empty and differs from mDefaultPlanName, or when amount or days
     * contains any text. In edit mode the prefilled amount or days count as content, so leaving a
     * plan that has a stored sum opens the confirmation dialog.
     */
    private boolean hasContent() {
        String tag = mPlanTag.getText() + "";
        return (!TextUtils.isEmpty(tag) && !mDefaultPlanName.equals(tag))
                || !TextUtils.isEmpty(mPlanMoney.getText()) ||
                !TextUtils.isEmpty(mPlanDay.getText());
    }

    /**
     * A visible dialog is dismissed before it is reconfigured and shown again. The listener is
     * rebuilt on each call so it captures the current backPressed.
     */
    private void showCancelConfirmDialog(String msg, final boolean backPressed) {
        if (null == mCancelConfirmDialog) {
            mCancelConfirmDialog = new MiratiaAlertDialog();
        }
        if (mCancelConfirmDialog.isShow()) {
            mCancelConfirmDialog.dismiss();
        }
        mCancelConfirmDialog.setShowButton(true, true);
        mCancelConfirmDialog.setContent(null, msg);
        mCancelConfirmDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                if (backPressed) {
                    superOnBackPressed();
                } else {
                    finish();
                }
                mCancelConfirmDialog.dismiss();
            }

            @Override
            public void onClickCancle() {
                mCancelConfirmDialog.dismiss();
            }
        });
        mCancelConfirmDialog.show(getSupportFragmentManager(), "mCancelConfirmDialog");
    }

    /**
     * Reads the stored UserInfo on an io scheduler and writes it back only when the created-plan
     * flag is still false. The empty subscribe means nothing waits for the result.
     */
    private void saveIfCreatedPlan() {
        Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) {
                UserInfo userInfo = PreferencesUtils.getUserInfo();
                if (!userInfo.getIfCreatedPlan()) {
                    userInfo.setIfCreatedPlan(true);
                    PreferencesUtils.saveUserInfo(userInfo);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Replaces the field's text with the result of StringUtils.filterStringSpace whenever the two
     * differ. That setText fires this callback again, and the loop stops once the filtered text
     * equals the input. The cursor is then moved to the end, which also covers a rewrite that
     * shortened the text.
     */
    private class FilterSpaceTextWatcher implements TextWatcher {
        EditText mEditText;

        FilterSpaceTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = mEditText.getText().toString();
            String out = StringUtils.filterStringSpace(input);
            if (!input.equals(out)) {
                mEditText.setText(out);
            }
            mEditText.setSelection(mEditText.length());
        }
    }

    /**
     * After each of these three methods runs, exactly one of content, error and progress is
     * visible.
     */
    private void showProgress() {
        mContentLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    private void showError() {
        mContentLayout.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
    }

    private void showData() {
        mContentLayout.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        mProgress.setVisibility(View.GONE);
    }
}
