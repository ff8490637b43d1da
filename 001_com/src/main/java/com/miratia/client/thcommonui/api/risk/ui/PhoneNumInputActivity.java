/*
 * Screen where the user enters a phone number and picks a region, then submits both with the fund
 * code from the launching intent. On creation it loads the region list through the presenter. The
 * list sets the notification text and feeds ReginNameChoiceDialogFragment, whose choice comes back
 * through onSelection. The OK button's enabled state is recomputed whenever the phone text or the
 * chosen region changes. On submit, the fund code, region and phone are checked in turn before
 * saveCheckInfo is sent, and a successful save shows a toast and finishes the activity.
 */
package com.miratia.client.thcommonui.api.risk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.RegionRangeResp;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.risk.callback.FundPrivateCheckCodeInfoCallBack;
import com.miratia.client.thcommonui.api.risk.interactor.FundPrivateCheckCodeInfoInteractor;
import com.miratia.client.thcommonui.api.risk.presenter.FundPrivateCheckCodeInfoPresenter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class PhoneNumInputActivity extends MiratiaBaseActivity implements FundPrivateCheckCodeInfoCallBack.PhoneNOInputView, ReginNameChoiceDialogFragment.SelectionListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.inputPhoneEditText)
    MiratiaDelEditText inputPhoneEditText;
    @BindView(R.id.provinceTextView)
    MiratiaTextView proviceTextView;
    @BindView(R.id.notificationTextView)
    MiratiaTextView notificationTextView;
    @BindView(R.id.okButton)
    MiratiaTextView okButton;
    @BindView(R.id.provinceLayout)
    LinearLayout provinceLayout;

    private FundPrivateCheckCodeInfoPresenter mPresenter;

    private ReginNameChoiceDialogFragment dialogFragment;
    private MiratiaLoadingDialog mLoadingDialog;
    private String fundCode = "";
    private List<String> locationData;
    private String belongRegion = "";
    /**
     * Set when the region row is tapped before the list has loaded, so the picker opens by itself
     * once a non-empty list arrives. It is cleared on every query outcome, so a later load does
     * not pop the picker up unasked.
     */
    private boolean needShowDialog;

    public static Intent newIntent(String fcode) {
        // Uses the application context, so the intent can be built without an activity. The fund
        // code travels under extra_fund_code and is read back in initExtraData.
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PhoneNumInputActivity.class);
        intent.putExtra("extra_fund_code", fcode);
        return intent;
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        if (null != intent) {
            fundCode = intent.getStringExtra("extra_fund_code");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonenum_input);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Views are bound before initViews touches them. initViews creates the loading dialog
        // before initViewData starts the region query that shows it.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        inputPhoneEditText.setInputTextAttribute(ContextCompat.getColor(this, R.color.black_text), 16, new int[]{0, getResources().getDimensionPixelSize(R.dimen.padding_8), 0, 0});
        // Caps input at 11 characters on the phone keypad. The real format check is
        // StringUtils.isPhoneNumber on submit.
        inputPhoneEditText.setMaxLength(11);
        inputPhoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        inputPhoneEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                // Re-evaluated on every edit, because onSelection updates the button only when a
                // region arrives.
                okButton.setEnabled(e.length() > 0 && !StringUtils.isEmpty(belongRegion));
            }
        });

        mLoadingDialog = new MiratiaLoadingDialog(PhoneNumInputActivity.this, true);
    }

    @Override
    protected void initViewData() {
        mPresenter = new FundPrivateCheckCodeInfoPresenter(this, new FundPrivateCheckCodeInfoInteractor());
        mPresenter.queryRegionRange();
    }

    @OnClick({R.id.imgBack, R.id.okButton, R.id.provinceLayout})
    public void onViewClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        } else if (v == provinceLayout) {
            // An empty or not-yet-loaded list triggers a new query instead of an empty picker.
            if (ListUtils.isEmpty(locationData)) {
                needShowDialog = true;
                mPresenter.queryRegionRange();
            } else {
                // The picker is created once and reused, and its data is reset on each open in
                // case a later query replaced locationData.
                if (null == dialogFragment) {
                    dialogFragment = new ReginNameChoiceDialogFragment();
                    dialogFragment.setSelectionListener(this);
                }
                dialogFragment.setReginDatas(locationData);
                dialogFragment.show(getSupportFragmentManager(), "ReginNameChoiceDialogFragment");
            }
        } else if (v == okButton) {
            String phoneStr = inputPhoneEditText.getText();
            // Checks run as fund code, region, then phone. Each failure shows its own toast and
            // stops the submit; checkUserPhone shows the phone messages itself.
            if (StringUtils.isEmpty(fundCode)) {
                ToastUtil.showMsg(getString(R.string.need_private_fundcode));
                return;
            }

            if (StringUtils.isEmpty(belongRegion)){
                ToastUtil.showMsg(getString(R.string.please_input_belongRegion));
                return;
            }

            if (checkUserPhone(this, phoneStr)) {
                //user entered an effective phonenumber
                mPresenter.saveCheckInfo(phoneStr,belongRegion,fundCode);
            }
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void queryRegionRange(RegionRangeResp mdata) {
        // For an empty list, the user is told there are no regions and any pending auto-open is
        // dropped.
        locationData = mdata.getReginName();
        if (ListUtils.isEmpty(locationData)) {
            ToastUtil.showMsg(R.string.no_region);
            needShowDialog = false;

        } else {
            // The region count fills a placeholder in the notification string; for example, three
            // regions format the message with 3.
            notificationTextView.setText(getString(R.string.input_phonenum_notification, locationData.size()));
            if (needShowDialog) {
                // Re-enters the click path, which now finds a non-empty list and shows the picker.
                // The flag is then reset.
                onViewClick(provinceLayout);
                needShowDialog = false;
            }
        }
    }

    @Override
    public void queryRegionRangeFail() {
        needShowDialog = false;
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void saveCheckInfo(Response response) {
        ToastUtil.showMsg(getString(R.string.submit));
        finish();
    }

    @Override
    public void saveCheckInfoFail() {

    }

    /**
     * Static so it works with any context. It returns true only when the string is non-empty and
     * passes StringUtils.isPhoneNumber; otherwise it shows the matching toast and returns false.
     */
    public static boolean checkUserPhone(Context context, String phoneStr) {
        boolean validphone = false;
        if (StringUtils.isEmpty(phoneStr)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_phone));
        } else if (!StringUtils.isPhoneNumber(phoneStr)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_correct_phone));
        } else {
            validphone = true;
        }
        return validphone;
    }

    @Override
    public void onSelection(String region) {
        // Empty selections are ignored, keeping the previous region and button state.
        if (!StringUtils.isEmpty(region)) {
            belongRegion = region;
            proviceTextView.setText(belongRegion);
            okButton.setEnabled(inputPhoneEditText.getText().length() > 0);
        }
    }
}
