/*
 * Shows and edits the push-message settings screen: whether system notifications are enabled for
 * the app and, when they are, like and comment switches whose values go through a presenter.
 * onCreate binds the views, builds the loading dialog and presenter, and attaches the switch
 * listeners. onStart then re-reads the system notification state each time the screen becomes
 * visible, shows or hides the interaction rows, and asks the presenter for the stored switch
 * values. The presenter reaches back into the screen through the contract methods at the bottom to
 * show or hide loading and to set switch states.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.NotificationUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.userCenter.contract.PushConfigSettingContract;
import com.miratia.client.userlogin.userCenter.interactor.PushConfigSettingInteractor;
import com.miratia.client.userlogin.userCenter.presenter.PushConfigSettingPresenter;

public class PushMessageSettingActivity extends BaseUserActivity implements PushConfigSettingContract.View {

  @BindView(R2.id.actionBarLayout) FrameLayout actionBarLayout;
  @BindView(com.miratia.client.userlogin.app.R.id.titleTextView) MiratiaTextView titleTextView;
  @BindView(com.miratia.client.userlogin.app.R.id.pushMessageIconImageView) ImageView pushMessageIconImageView;
  @BindView(com.miratia.client.userlogin.app.R.id.pushMessageSummaryTextView) MiratiaTextView pushMessageSummaryTextView;
  @BindView(com.miratia.client.userlogin.app.R.id.notificationTextView) MiratiaTextView notificationTextView;
  @BindView(R2.id.arrowImageView) ImageView arrowImageView;
  @BindView(R2.id.likeSwitchButton) SwitchButton likeSwitchButton;
  @BindView(R2.id.commentSwitchButton) SwitchButton commentSwitchButton;
  @BindView(R2.id.interactionLabel) MiratiaTextView interactionLabel;
  @BindView(R2.id.line1) View line1;
  @BindView(R2.id.line2) View line2;
  @BindView(R2.id.likeLayout) LinearLayout likeLayout;
  @BindView(R2.id.commentLayout) LinearLayout commentLayout;
  /**
   * Created in initViews, before initViewData creates the presenter, so the dialog already exists
   * when the presenter can first call showLoadingDialog or dismissLoadingDialog.
   */
  MiratiaLoadingDialog loadingDialog;
  private PushConfigSettingPresenter pushConfigSettingPresenter;
  /**
   * Notification state as last read in onStart; onClickPushMessage uses it to decide whether to
   * open the system settings.
   */
  private boolean isOpen;

  /**
   * Built from the application context obtained through LauncherApplicationAgent, so callers need
   * no Context of their own.
   */
  public static Intent newIntent(){
    return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PushMessageSettingActivity.class);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.miratia.client.userlogin.app.R.layout.activity_setting_pushmessage);
    // Binding must come after setContentView and before initViews, which writes to titleTextView.
    ButterKnife.bind(this);
    StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.white));
    initViews();
    // initViewData creates the presenter here in onCreate, before onStart, which relies on it
    // through checkInteractionState.
    initViewData();
  }

  @Override protected void initViews() {
    super.initViews();
    titleTextView.setText(getString(com.miratia.client.userlogin.app.R.string.push_message_setting));
    loadingDialog = new MiratiaLoadingDialog(this);
  }

  @Override protected void initViewData() {
    super.initViewData();
    pushConfigSettingPresenter = new PushConfigSettingPresenter(this, new PushConfigSettingInteractor());
    addLifecycleObserver(pushConfigSettingPresenter);
    // Each switch change is passed straight to the presenter to save; the listeners are attached
    // once, here, before onStart first queries the stored values.
    likeSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        pushConfigSettingPresenter.savePushConfigLike(isChecked);
      }
    });
    commentSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        pushConfigSettingPresenter.savePushConfigComment(isChecked);
      }
    });
  }

  /**
   * Runs every time the screen becomes visible, including on return from the system notification
   * settings opened by onClickPushMessage, so a change made there shows at once. Example: with
   * notifications off, the interaction rows are hidden and no query is sent; after the user
   * enables them and comes back, isOpen is true, the rows appear and queryPushConfig is issued.
   */
  @Override protected void onStart() {
    super.onStart();
    isOpen = NotificationUtils.isNotificationEnabled(this);
    if (isOpen) {
      notificationTextView.setText(com.miratia.client.userlogin.app.R.string.push_message_notification_opened);
      showInteraction();
      checkInteractionState();
    } else {
      notificationTextView.setText(com.miratia.client.userlogin.app.R.string.push_message_notification);
      hideInteraction();
    }
    setPushMessageStatus(isOpen);
  }

  private void showInteraction() {
    interactionLabel.setVisibility(View.VISIBLE);
    line1.setVisibility(View.VISIBLE);
    line2.setVisibility(View.VISIBLE);
    likeLayout.setVisibility(View.VISIBLE);
    commentLayout.setVisibility(View.VISIBLE);
  }

  private void hideInteraction() {
    interactionLabel.setVisibility(View.GONE);
    line1.setVisibility(View.GONE);
    line2.setVisibility(View.GONE);
    likeLayout.setVisibility(View.GONE);
    commentLayout.setVisibility(View.GONE);
  }

  /**
   * Called only from onStart while notifications are enabled, so stored switch values are not
   * queried while the rows are hidden.
   */
  private void checkInteractionState() {
    pushConfigSettingPresenter.queryPushConfig();
  }

  /**
   * open true hides the icon and arrow and shows the opened text in the secondary color; open
   * false shows the icon and arrow and shows the notopen text in the primary color.
   */
  private void setPushMessageStatus(boolean open) {
    if (open) {
      pushMessageIconImageView.setVisibility(View.GONE);
      pushMessageSummaryTextView.setTextColor(ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.text_secondary_light));
      pushMessageSummaryTextView.setText(com.miratia.client.userlogin.app.R.string.opened);
      arrowImageView.setVisibility(View.GONE);
    } else {
      pushMessageIconImageView.setVisibility(View.VISIBLE);
      pushMessageSummaryTextView.setTextColor(ContextCompat.getColor(this, com.miratia.client.userlogin.app.R.color.primary));
      pushMessageSummaryTextView.setText(com.miratia.client.userlogin.app.R.string.notopen);
      arrowImageView.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(com.miratia.client.userlogin.app.R.id.imgBack)
  public void onClickBack() {
    super.onBackPressed();
  }

  /**
   * Acts only while notifications are off; when they are on, the row shows no arrow and a tap does
   * nothing.
   */
  @OnClick(com.miratia.client.userlogin.app.R.id.pushMessageLayout)
  public void onClickPushMessage() {
    if (!isOpen) {
      NotificationUtils.gotoNotificationSetting(PushMessageSettingActivity.this);
    }
  }

  @Override public void showLoadingDialog() {
    loadingDialog.show();
  }

  @Override public void dismissLoadingDialog() {
    loadingDialog.dismiss();
  }

  @Override public void setSwitchStateLike(boolean checked) {
    likeSwitchButton.setChecked(checked);
  }

  @Override public void setSwitchStateComment(boolean checked) {
    commentSwitchButton.setChecked(checked);
  }
}
