/*
 * Collects a real name, checks it as it is typed, and on the next-step click hands it to the
 * delegate and moves the flow forward. initViews colors part of the title, configures the input
 * with a real-name validator, and lets that validator's results show or hide the next-step button.
 * A click runs the final validation, stores the name through the delegate, and advances. When the
 * soft keyboard is open, advancing is deferred until onSoftKeyBordHide reports it closed. A
 * one-second window based on the base class's lastClickTime ignores repeated taps.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.RegexpValidator;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.userlogin.app.R;

public class UserAuthNameFragment extends BaseUserAuthFragment implements
    View.OnClickListener {

  private View mRootView;

  private MiratiaTextView mNameTitle;
  private FixLabelEditText mNameInput;
  private MiratiaButton mNextStep;

  /**
   * True only between a click that hid the keyboard and the resulting hide callback.
   */
  private boolean mKeyboardHiding;

  public UserAuthNameFragment() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static UserAuthNameFragment newInstance() {
    UserAuthNameFragment fragment = new UserAuthNameFragment();
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_user_auth_name, container, false);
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
    // hasShow from the base class limits the page-open event to once per fragment instance.
    if (!hasShow && isVisibleToUser && _mActivity != null) {
      UserEventAnalysis.onCommenEvent(_mActivity, "openpage", "page_4_auth_name");
      hasShow = true;
    }
  }

  @Override
  public void initViews() {
    super.initViews();
    mNameTitle = (MiratiaTextView) mRootView.findViewById(R.id.name_title);
    mNameTitle.getPaint().setFakeBoldText(true);
    String originString = getString(R.string.input_name_label);
    String partString = getString(R.string.name);
    int highlightColor = ContextCompat.getColor(_mActivity, R.color.primary_blue);
    mNameTitle.setText(TextStyleConvertUtils.buildPartColorSpanText(originString, partString, highlightColor));


    mNameInput = (FixLabelEditText) mRootView.findViewById(R.id.name_input);
    mNameInput.setLabelText(getString(R.string.input_name_hint));
    mNameInput.setSeperator("");
    mNameInput.addAutoValidator(RegexpValidator.newRealNameValidator());
    // The button stays visible while the name passes the real-name check and is hidden on failure;
    // the first time it appears, the view scrolls to the bottom.
    mNameInput.addOnAutoValidatedListener(new FixLabelEditText.OnValidatedListener() {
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
    // lastClickTime is set only after a valid submission, so a second tap less than 1000 ms later
    // is ignored.
    if (lastClickTime!=0&&currentClickTime-lastClickTime<1000){ //在1秒内重复点击（1秒内为点击事件还在处理中） 防止重复点击
      return;
    }


    // The final validation runs before anything is committed, so an invalid name neither reaches
    // the delegate nor starts the click window.
    boolean inputValid = mNameInput.finalValidate(true, true);
    if (inputValid) {
      // The name is stored before advancing so the next step can read it.
      mDelegate.setName("" + mNameInput.getText());
      // With the keyboard open, the advance is deferred to onSoftKeyBordHide instead of running
      // now.
      if (mDelegate.isKeyboardShowing()) {
        KeyBoardUtils.getInstance().hideSoftKeyBoard(_mActivity, mRootView);
        mKeyboardHiding = true;
      } else {
        mDelegate.skipToNextStep();
      }
      UserEventAnalysis.onCommenEvent(_mActivity, "click", "clk_4_auth_name_next");
      lastClickTime=System.currentTimeMillis();
    }
  }

  @Override
  public void onSoftKeyBordHide() {
    // Other keyboard hides, such as one the user triggers, do not advance the flow.
    if (mKeyboardHiding) {
      mKeyboardHiding = false;
      mDelegate.skipToNextStep();
    }
  }

  @Override
  public void onSoftKeyBordShow(int softKeyboardHeight) {
    // Scrolls to the bottom whenever the keyboard opens.
    mDelegate.scrollToBottom();
  }
}
