/*
 * Shows a full-screen, transparent popup with two menu entries over the current screen. Tapping
 * either entry opens an H5 page through H5AndNativeSkipManager and then closes the popup. Tapping
 * the surrounding parent layout only closes it. Navigation happens only when the popup was built
 * with a ParentFundActivity context, because that activity supplies the application object handed
 * to the skip manager.
 */
package com.miratia.client.parentfund.parentfund.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentfund.ui.ParentFundActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.netenv.SLBUrl;

/**
 * Description: 母基金点击更多菜单
 */
public class MorePopMenu extends PopupWindow implements View.OnClickListener {


    private Context context;
    private View view;
    private View layoutParent;
    private MiratiaTextView textViewProductIntro;
    private MiratiaTextView textViewNewerGuid;

    /**
     * The inflated layout becomes the content, and the window is sized to match its parent in both
     * directions and made focusable. initViews must run last because it looks up child views
     * inside the already inflated layout.
     */
    public MorePopMenu(Context ctx) {
        super(ctx);
        context = ctx;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_more_popmenu, null);
        setContentView(view);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A background with alpha 0 lets the screen behind show through the full-size window, so
        // only the layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initViews();
    }

    private void initViews() {
        layoutParent = view.findViewById(R.id.layoutParent);
        layoutParent.setOnClickListener(this);
        textViewProductIntro = (MiratiaTextView) view.findViewById(R.id.textViewProductIntro);
        textViewProductIntro.setOnClickListener(this);
        textViewNewerGuid = (MiratiaTextView) view.findViewById(R.id.textViewNewerGuid);
        textViewNewerGuid.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the three registered in initViews. The two entries
        // navigate first and dismiss afterwards, so the page is opened on the same tap that closes
        // the popup.
        if (v == layoutParent) {
            dismiss();
        } else if (v == textViewProductIntro) {
            skipToIntroduction();
            dismiss();
        } else if (v == textViewNewerGuid) {
            skipToFeatureIntroduction();
            dismiss();
        }
    }

    /**
     * 跳转到产品介绍H5页面
     */
    private void skipToIntroduction() {
        // The instanceof test is also false for null. For any other kind of context the tap only
        // dismisses the popup and opens nothing.
        if (context != null && context instanceof ParentFundActivity) {
            H5AndNativeSkipManager.getInstance().openNormalH5Page(
                    ((ParentFundActivity) context).getActivityApplication(),
                    SLBUrl.PARENTFINAICING_INTRO_URL, context.getString(R.string.product_intro));
        }
    }

    /**
     * 跳转到功能介绍H5页面
     */
    private void skipToFeatureIntroduction() {
        if (context != null && context instanceof ParentFundActivity) {
            H5AndNativeSkipManager.getInstance().openNormalH5Page(
                    ((ParentFundActivity) context).getActivityApplication(),
                    SLBUrl.PARENTFUND_FEATURE_INTRO_URL, context.getString(R.string.feature_intro));
        }
    }
}
