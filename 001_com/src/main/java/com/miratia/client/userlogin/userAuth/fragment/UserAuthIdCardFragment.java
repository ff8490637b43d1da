/*
 * Collects an 18-character ID card number for a name supplied from outside, then asks the
 * presenter whether that account is already authenticated. initViews configures the input with a
 * separator, a live validator and a final validator, and their listeners show or hide the
 * next-step button. A click validates the input again and passes the text and mName to the
 * presenter. The presenter's callbacks drive the loading indicator, a toast for an existing
 * account, or skipToNextStep, which stores the ID through the delegate and advances, first waiting
 * for the soft keyboard to close if it is open. mName is saved with instance state and reapplied
 * to the input label on restore.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.contract.UserAuthIdCardContract;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;
import com.miratia.client.userlogin.userAuth.presenter.UserIdCardPresenter;

public class UserAuthIdCardFragment extends BaseUserAuthFragment implements View.OnClickListener,
    UserAuthIdCardContract.View {

  private View mRootView;

  private MiratiaTextView mIdCardTitle;
  private FixLabelEditText mIdCardInput;
  private MiratiaButton mNextStep;

  /**
   * Set when advancing has been deferred until the keyboard closes; cleared and acted on in
   * onSoftKeyBordHide.
   */
  private boolean mKeyboardHiding;
  private String mName;

  private UserIdCardPresenter mPresenter;

  public UserAuthIdCardFragment() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static UserAuthIdCardFragment newInstance() {
    UserAuthIdCardFragment fragment = new UserAuthIdCardFragment();
    return fragment;
  }

  /**
   * Must run after initViews, since it writes the formatted name into mIdCardInput's label.
   */
  public void setName(String name) {
    mName = name;
    mIdCardInput.setLabelText(String.format(getString(R.string.input_id_card_hint), mName));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is built once per fragment in onCreate, before any view exists, and keeps this
    // fragment as its view.
    UserInfoInteractor interactor = new UserInfoInteractor(_mActivity);
    mPresenter = new UserIdCardPresenter(this, interactor);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_user_auth_id_card, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRootView = view;
    initViews();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // hasShow comes from the base class and keeps the page-open event to once per fragment
    // instance.
    if (!hasShow && isVisibleToUser && _mActivity != null) {
      UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_4_auth_id");
      hasShow = true;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so onViewStateRestored can rebuild the input label that setName produced.
    outState.putString("mName", mName);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // This callback runs after onViewCreated, so mIdCardInput already exists when setName is
    // called.
    if (savedInstanceState != null) {
      String name = savedInstanceState.getString("mName");
      // An empty or missing name is skipped, leaving the label as initViews set it.
      if (!StringUtils.isEmpty(name)) {
        setName(name);
      }
    }
  }

  @Override
  public void initViews() {
    super.initViews();
    mIdCardTitle = (MiratiaTextView) mRootView.findViewById(R.id.id_card_title);
    mIdCardTitle.getPaint().setFakeBoldText(true);
    String originString = getString(R.string.input_id_card_label);
    String partString = getString(R.string.input_id_card_label_color_part);
    int highlightColor = ContextCompat.getColor(_mActivity, R.color.primary_blue);
    mIdCardTitle.setText(TextStyleConvertUtils.buildPartColorSpanText(originString, partString, highlightColor));

    mIdCardInput = (FixLabelEditText) mRootView.findViewById(R.id.id_card_input);
    mIdCardInput.setInputType(InputType.TYPE_CLASS_TEXT);
    mIdCardInput.setMaxLength(18);
    mIdCardInput.setSeperatorCondition(SeparatorCondition.ID_CARD_SEPARATOR_CONDITION);
    mIdCardInput.addAutoValidator(RegexpValidator.newIdCardInputValidator());
    RegexpValidator finalValidator = RegexpValidator.newIdCardFinalValidator();
    mIdCardInput.addFinalValidator(finalValidator);
    // Live validation shows the button only once the text reaches 18 characters, for example 17
    // passing characters keep it hidden and the 18th shows it and scrolls to the bottom, while a
    // shorter passing text hides it again.
    mIdCardInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void onValidateFail(String errorMessage) {
        if (mNextStep.getVisibility() == View.VISIBLE) {
          mNextStep.setVisibility(View.GONE);
        }
      }

      @Override
      public void onValidatePass() {

        if (mIdCardInput.getText().length()>=18 && mNextStep.getVisibility() == View.GONE) {
          mNextStep.setVisibility(View.VISIBLE);
          mDelegate.scrollToBottom();
        } else if (mIdCardInput.getText().length()<18 && mNextStep.getVisibility() == View.VISIBLE) {
          mNextStep.setVisibility(View.GONE);
        }
      }
    });

    // The final validation pass shows the button regardless of length, and a failure hides it.
    mIdCardInput.addOnFinalValidatedListener(new FixLabelEditText.OnValidatedListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void onValidateFail(String errorMessage) {
        if (mNextStep.getVisibility() == View.VISIBLE) {
          mNextStep.setVisibility(View.GONE);
        }
      }

      @Override
      public void onValidatePass() {
        if (mNextStep.getVisibility() == View.GONE) {
          mNextStep.setVisibility(View.VISIBLE);
          mDelegate.scrollToBottom();
        }
      }
    });

    mNextStep = (MiratiaButton) mRootView.findViewById(R.id.next_step);
    mNextStep.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v == mNextStep) {
      onNextStepClicked();
    }
  }

  private void onNextStepClicked() {

    long currentClickTime=System.currentTimeMillis();
    // lastClickTime lives in the base class and is only set after a valid click, so invalid taps
    // never start the window; with a valid click at 5000 ms, a tap at 5800 returns here and one at
    // 6000 proceeds, because 6000 - 5000 is not below 1000.
    if (lastClickTime!=0&&currentClickTime-lastClickTime<1000){ //在1秒内重复点击（1秒内为点击事件还在处理中） 防止重复点击
      return;
    }

    boolean inputValid = mIdCardInput.finalValidate(true, true);
    if (inputValid) {
      // Concatenating with "" turns the input's text into a String for the request.
      mPresenter.requestIsUserAccountAuth("" + mIdCardInput.getText(),mName);
      UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_4_auth_id_next");
      lastClickTime=System.currentTimeMillis();
    }
  }

  @Override
  public void onSoftKeyBordHide() {
    // Only a keyboard hide started by skipToNextStep advances the flow; any other hide is ignored.
    if (mKeyboardHiding) {
      mKeyboardHiding = false;
      mDelegate.skipToNextStep();
    }
  }

  @Override
  public void onSoftKeyBordShow(int softKeyboardHeight) {
    mDelegate.scrollToBottom();
  }

  @Override
  public void showAccountExist() {
    ToastUtil.showMsg(getString(R.string.user_info_already_auth));
  }

  @Override
  public void onRequestStart(boolean showLoading) {
    // When showLoading is false nothing is shown, while both onNetError and onRequestFinished
    // dismiss the loading indicator.
    if (showLoading) {
      mDelegate.showLoading();
    }
  }

  @Override
  public void onNetError() {
    mDelegate.dismissLoading();
  }

  @Override
  public void onRequestFinished() {
    mDelegate.dismissLoading();
  }

  @Override
  public void skipToNextStep(String idCard) {
    // If the keyboard is open, advancing waits until onSoftKeyBordHide reports it closed.
    if (mDelegate.isKeyboardShowing()) {
      KeyBoardUtils.getInstance().hideSoftKeyBoard(_mActivity, mRootView);
      mKeyboardHiding = true;
    } else {
      mDelegate.skipToNextStep();
    }
    
    // Runs in both branches right away, so the ID is stored before a deferred advance happens.
    mDelegate.setIdCard(idCard);
  }
}
