/*
 * Connects AccountManagerActivity to its layout. Required views are looked up under the source
 * view and stored in the activity's fields, and clickable rows get debouncing listeners that call
 * the activity's handler methods. Some ids are both field and click target, some are fields only,
 * and some are click targets only. After the views, three color fields are filled from resources
 * under the source context's theme. unbind reverses the view and listener wiring once and then
 * marks the binding cleared.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class AccountManagerActivity_ViewBinding<T extends AccountManagerActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind. A null value means the bindings were already released.
   */
  protected T target;

  /**
   * There is one field per clicked view, kept so unbind can detach its listener. Views bound only
   * as fields have no such entry.
   */
  private View avatarLayoutClickView;

  private View avatarImgClickView;

  private View riskLayoutClickView;

  private View userinfoLayoutClickView;

  private View devLayoutClickView;

  private View backClickView;

  private View nicknameLayoutClickView;

  private View realNameLayoutClickView;

  private View investTypeClickView;

  private View bindPhoneLayoutClickView;

  @UiThread
  public AccountManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // avatar_layout and avatar_img are each stored and clicked, with separate handlers. A missing
    // id or a view of the wrong type throws here, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'layoutAvatar' and method 'onClickAvatarLayout'");
    target.layoutAvatar = Utils.castView(view, R.id.avatar_layout, "field 'layoutAvatar'", RelativeLayout.class);
    avatarLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatarLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatarImg' and method 'onClickAvatarImg'");
    target.avatarImg = Utils.castView(view, R.id.avatar_img, "field 'avatarImg'", RoundImageView.class);
    avatarImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatarImg();
      }
    });
    // These views are display only. One call finds each id and casts it to the field type,
    // throwing if the id is missing or the view has another type.
    target.userInfoTv = Utils.findRequiredViewAsType(source, R.id.userinfo_tv, "field 'userInfoTv'", MiratiaTextView.class);
    target.imgCrsAlert = Utils.findRequiredViewAsType(source, R.id.imgCrsAlert, "field 'imgCrsAlert'", ImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickNameTv'", MiratiaTextView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.real_name_tv, "field 'realNameTv'", MiratiaTextView.class);
    target.realNameArrow = Utils.findRequiredViewAsType(source, R.id.real_name_arrow, "field 'realNameArrow'", ImageView.class);
    target.imgAuthAlert = Utils.findRequiredViewAsType(source, R.id.imgAuthAlert, "field 'imgAuthAlert'", ImageView.class);
    target.idCardLayout = Utils.findRequiredViewAsType(source, R.id.id_card_layout, "field 'idCardLayout'", RelativeLayout.class);
    target.idCardTextView = Utils.findRequiredViewAsType(source, R.id.id_card_tv, "field 'idCardTextView'", MiratiaTextView.class);
    target.bindPhoneTv = Utils.findRequiredViewAsType(source, R.id.bind_phone_tv, "field 'bindPhoneTv'", MiratiaTextView.class);
    target.layoutInvestType = Utils.findRequiredViewAsType(source, R.id.investtype_layout, "field 'layoutInvestType'", RelativeLayout.class);
    target.investTypeTV = Utils.findRequiredViewAsType(source, R.id.investtype_tv, "field 'investTypeTV'", MiratiaTextView.class);
    // risk_layout and userinfo_and_tax_layout follow the same pattern as the avatar views: one
    // lookup, a cast into the field, and a listener on the same view.
    view = Utils.findRequiredView(source, R.id.risk_layout, "field 'layoutRisk' and method 'onClickRisk'");
    target.layoutRisk = Utils.castView(view, R.id.risk_layout, "field 'layoutRisk'", RelativeLayout.class);
    riskLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRisk();
      }
    });
    target.imgRiskAlert = Utils.findRequiredViewAsType(source, R.id.imgRiskAlert, "field 'imgRiskAlert'", ImageView.class);
    target.riskTv = Utils.findRequiredViewAsType(source, R.id.risk_tv, "field 'riskTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_and_tax_layout, "field 'layoutUserInfo' and method 'onClickUserinfoTax'");
    target.layoutUserInfo = Utils.castView(view, R.id.userinfo_and_tax_layout, "field 'layoutUserInfo'", RelativeLayout.class);
    userinfoLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserinfoTax();
      }
    });
    // The dividers are stored as plain View, so findRequiredView is used without a cast.
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    view = Utils.findRequiredView(source, R.id.dev_layout, "field 'layoutDev' and method 'onClickDev'");
    target.layoutDev = Utils.castView(view, R.id.dev_layout, "field 'layoutDev'", RelativeLayout.class);
    devLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDev();
      }
    });
    // The remaining ids are click targets only, so the activity gets no field for them and only
    // the listener is attached.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClickBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onClickNickName'");
    nicknameLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_layout, "method 'onClickRealName'");
    realNameLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRealName();
      }
    });
    // invest_type_info carries the onClickInvestType handler. investtype_layout is only stored as
    // layoutInvestType and gets no listener.
    view = Utils.findRequiredView(source, R.id.invest_type_info, "method 'onClickInvestType'");
    investTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvestType();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone_layout, "method 'onClickPhone'");
    bindPhoneLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhone();
      }
    });

    // Colors are resolved with the source view's resources and theme. text_secondary goes to
    // blackColor, text_secondary_light to grayColor, and primary to redColor.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.grayColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.redColor = Utils.getColor(res, theme, R.color.primary);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of touching fields and views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are nulled here. The three color values filled by the constructor are
    // left as they are.
    target.layoutAvatar = null;
    target.avatarImg = null;
    target.userInfoTv = null;
    target.imgCrsAlert = null;
    target.nickNameTv = null;
    target.realNameTv = null;
    target.realNameArrow = null;
    target.imgAuthAlert = null;
    target.idCardLayout = null;
    target.idCardTextView = null;
    target.bindPhoneTv = null;
    target.layoutInvestType = null;
    target.investTypeTV = null;
    target.layoutRisk = null;
    target.imgRiskAlert = null;
    target.riskTv = null;
    target.layoutUserInfo = null;
    target.divider2 = null;
    target.divider3 = null;
    target.layoutDev = null;

    // Each listener is detached before its kept view is dropped, so the views stop holding
    // listeners that point back at the activity.
    avatarLayoutClickView.setOnClickListener(null);
    avatarLayoutClickView = null;
    avatarImgClickView.setOnClickListener(null);
    avatarImgClickView = null;
    riskLayoutClickView.setOnClickListener(null);
    riskLayoutClickView = null;
    userinfoLayoutClickView.setOnClickListener(null);
    userinfoLayoutClickView = null;
    devLayoutClickView.setOnClickListener(null);
    devLayoutClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    nicknameLayoutClickView.setOnClickListener(null);
    nicknameLayoutClickView = null;
    realNameLayoutClickView.setOnClickListener(null);
    realNameLayoutClickView = null;
    investTypeClickView.setOnClickListener(null);
    investTypeClickView = null;
    bindPhoneLayoutClickView.setOnClickListener(null);
    bindPhoneLayoutClickView = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
