/*
 * Provides a full-screen, transparent popup menu with two entries, each of which opens a web page;
 * a tap on its backdrop closes it. The constructor inflates the layout, sizes the window to fill
 * its parent and wires the click targets. Every tap goes to one onClick handler, which opens a
 * page if needed and then dismisses. Pages open only when the menu was built with a
 * LoveFundActivity, since that supplies the activity application the skip manager needs.
 */
package com.miratia.client.lovefund.lovefund.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.ui.LoveFundActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.netenv.SLBUrl;

/**
 * 更多弹出菜单：产品介绍、新手指引
 */
public class MorePopMenu extends PopupWindow implements View.OnClickListener{

    private View view;
    private View layoutParent;
    private MiratiaTextView textViewProductIntro,textViewNewerGuid;
    /**
     * Used to resolve strings and, when it is a LoveFundActivity, to reach its activity
     * application.
     */
    private Context context;

    public MorePopMenu(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_more_popmenu, null);
        this.setContentView(view);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setWidth(LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, such as back, while it shows.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A background is set even though it is fully transparent, because PopupWindow relies on
        // one for outside-touch and back-key dismissal on older Android versions.
        this.setBackgroundDrawable(dw);

        initViews();
    }

    private void initViews() {
        layoutParent = view.findViewById(R.id.layoutParent);
        // The backdrop is a click target, so a tap anywhere off the two entries closes the menu.
        layoutParent.setOnClickListener(this);
        textViewProductIntro = (MiratiaTextView)view.findViewById(R.id.textViewProductIntro);
        textViewProductIntro.setOnClickListener(this);
        textViewNewerGuid = (MiratiaTextView)view.findViewById(R.id.textViewNewerGuid);
        textViewNewerGuid.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference; any other view does nothing.
        if (view == layoutParent) {
            dismiss();
        }else if(view == textViewProductIntro) {
            skipToIntroduction();
            dismiss();
        }else if(view == textViewNewerGuid) {
            skipToFeatureIntroduction();
            dismiss();
        }
    }

    /**
     * 产品介绍
     */
    private void skipToIntroduction() {
        // With any other context this does nothing, so the menu is still dismissed but no page
        // opens.
        if (context != null && context instanceof LoveFundActivity){
            H5AndNativeSkipManager.getInstance().openNormalH5Page(((LoveFundActivity)context).getActivityApplication(),
                    SLBUrl.LOVEFINAICING_INTRO_URL, context.getString(R.string.product_intro));
        }
    }

    /**
     * 功能介绍—新手指引
     */
    private void skipToFeatureIntroduction() {
        // Same guard as skipToIntroduction; only the URL and the title string differ.
        if (context != null && context instanceof LoveFundActivity){
            H5AndNativeSkipManager.getInstance().openNormalH5Page(((LoveFundActivity)context).getActivityApplication(),
                    SLBUrl.LOVEFUND_FEATURE_INTRO_URL, context.getString(R.string.feature_intro));
        }
    }
}
