/*
 * Wires a declaration fragment to its inflated layout and later undoes that wiring. The
 * constructor looks up each required view by id, casts it to the field's type, and stores it on
 * the target. It then attaches debounced click listeners that forward to target.onNextStepClicked
 * and target.onContractClicked. Finally it copies one themed color and four strings from the
 * source view's resources onto the target. The two clickable views are also kept here so unbind
 * can detach their listeners, and unbind can succeed only once, because it clears target and a
 * second call throws.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.widget.BlueCheckButton;

public class UserAuthDeclarationFragment_ViewBinding<T extends UserAuthDeclarationFragment> implements Unbinder {
  protected T target;

  /**
   * Same view object as target.nextStep, held here so unbind can remove its listener after the
   * target's field has been cleared.
   */
  private View nextStepView;

  /**
   * The contract layout has no field on the target, so this is the only reference unbind can use
   * to detach its listener.
   */
  private View contractLayoutView;

  @UiThread
  public UserAuthDeclarationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type; the quoted description is
    // only used in that error message.
    target.taxInfoExplainText1 = Utils.findRequiredViewAsType(source, R.id.tax_info_explain_text_1, "field 'taxInfoExplainText1'", MiratiaTextView.class);
    target.taxInfoExplainText2 = Utils.findRequiredViewAsType(source, R.id.tax_info_explain_text_2, "field 'taxInfoExplainText2'", MiratiaTextView.class);
    target.completeDeclaration = Utils.findRequiredViewAsType(source, R.id.complete_declaration, "field 'completeDeclaration'", MiratiaTextView.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", BlueCheckButton.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btnNo'", BlueCheckButton.class);
    target.viewSpace = Utils.findRequiredViewAsType(source, R.id.viewSpace, "field 'viewSpace'", Space.class);
    target.btnOnlyChina = Utils.findRequiredViewAsType(source, R.id.btn_only_china, "field 'btnOnlyChina'", BlueCheckButton.class);
    target.btnNotChina = Utils.findRequiredViewAsType(source, R.id.btn_not_china, "field 'btnNotChina'", BlueCheckButton.class);
    target.btnChinaAndOther = Utils.findRequiredViewAsType(source, R.id.btn_china_and_other, "field 'btnChinaAndOther'", BlueCheckButton.class);
    target.contractCheck = Utils.findRequiredViewAsType(source, R.id.contract_check, "field 'contractCheck'", ImageView.class);
    // Looked up and cast in two steps because the same view is needed both as a typed field and as
    // the click source below.
    View view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onNextStepClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", MiratiaTextView.class);
    nextStepView = view;
    // A debouncing listener, so rapid repeated taps are dropped before doClick reaches the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_layout, "method 'onContractClicked'");
    contractLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onContractClicked();
      }
    });
    // Resources come from the bound view's context, and the theme is passed so a theme-dependent
    // color can resolve.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.pleaseComplete = res.getString(R.string.please_complete);
    target.yourDeclaration = res.getString(R.string.your_declaration);
    target.taxDeclaration = res.getString(R.string.tax_declaration);
    target.confirmAgain = res.getString(R.string.confirm_your_tax_resident_again);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taxInfoExplainText1 = null;
    target.taxInfoExplainText2 = null;
    target.completeDeclaration = null;
    target.btnYes = null;
    target.btnNo = null;
    target.viewSpace = null;
    target.btnOnlyChina = null;
    target.btnNotChina = null;
    target.btnChinaAndOther = null;
    target.contractCheck = null;
    // Only view fields are cleared; the color and strings copied in the constructor stay on the
    // fragment.
    target.nextStep = null;

    // Listeners are removed before the references are dropped so the views stop holding callbacks
    // into the target.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    contractLayoutView.setOnClickListener(null);
    contractLayoutView = null;

    this.target = null;
  }
}
