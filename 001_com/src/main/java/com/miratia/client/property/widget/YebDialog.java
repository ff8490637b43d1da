package com.miratia.client.property.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.ToastItem;
import com.miratia.app.ifinance.share.resp.ToastContentResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaBoldTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

/**
 * Dialog fragment that shows one notice with a title, an icon, a message and one or two buttons,
 * all taken from a ToastContentResp. setData must be called before the view is created, because
 * initViews reads the data without a null check. onCreateView removes the title bar, makes the
 * window background transparent and inflates the layout, and then initViews fills it. The buttons
 * depend on forwardSite: with none there is one dismissing button; otherwise a cancel button plus
 * a button that opens that site and then dismisses.
 */
public class YebDialog extends ThBaseDialogFragment {

    private MiratiaImageView icoIv;
    private MiratiaBoldTextView titleTv;
    private MiratiaTextView tipTv;
    private MiratiaButton leftBtn;
    private MiratiaButton rightBtn;
    private View dividerView;

    private ToastContentResp data;

    public YebDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected float setDialogWidthScale() {
        // Gives the dialog three quarters of the width scale used by the base class.
        return 0.75f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated and returned, so the title bar is gone before any
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.view_dialog_yeb, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        titleTv = (MiratiaBoldTextView) view.findViewById(R.id.title_tv);
        icoIv = (MiratiaImageView) view.findViewById(R.id.ico_iv);
        tipTv = (MiratiaTextView) view.findViewById(R.id.tip_tv);
        leftBtn = (MiratiaButton) view.findViewById(R.id.left_btn);
        rightBtn = (MiratiaButton) view.findViewById(R.id.right_btn);
        dividerView = view.findViewById(R.id.divider_v);

        // All buttons and the divider start hidden; setLeftBtn and setRightBtn show only the ones
        // in use.
        leftBtn.setVisibility(View.GONE);
        rightBtn.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        // Empty text keeps the title from the layout.
        if (!StringUtils.isEmpty(data.toastTitle)) {
            titleTv.setText(data.toastTitle);
        }


        // Only the first item is shown; any further items are ignored.
        if (!ListUtils.isEmpty(data.toastItemList)) {
            ToastItem toastItem = data.toastItemList.get(0);
            if (!StringUtils.isEmpty(toastItem.ico)) {
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(data.toastItemList.get(0).ico, icoIv, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
            }

            if (!StringUtils.isEmpty(toastItem.message1)) {
                tipTv.setText(toastItem.message1);
            }
        }

        // No forward target gives a single OK button; the divider stays hidden because setRightBtn
        // is not called.
        if (data.forwardSite == null) {
            setLeftBtn(getString(R.string.ok), new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            setLeftBtn(getString(R.string.cancel), new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Shown only when there is a target; it opens the target first and then closes the
            // dialog.
            setRightBtn(getString(R.string.immediately_check), new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    H5AndNativeSkipManager.getInstance().fundHomeNoticeSkip(data.forwardSite);
                    dismiss();
                }
            });

        }
    }

    /**
     * Must come before the view is created; initViews reads it then.
     */
    public void setData(ToastContentResp data) {
        this.data = data;
    }

    /**
     * An empty label or a null listener leaves the button's existing text or click handler in
     * place.
     */
    private void setLeftBtn(String text, View.OnClickListener listener) {
        leftBtn.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(text)) {
            leftBtn.setText(text);
        }
        if (listener != null) {
            leftBtn.setOnClickListener(listener);
        }

    }

    private void setRightBtn(String text, View.OnClickListener listener) {
        rightBtn.setVisibility(View.VISIBLE);
        // The divider appears only with the right button, since it separates the two buttons.
        dividerView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(text)) {
            rightBtn.setText(text);
        }
        if (listener != null) {
            rightBtn.setOnClickListener(listener);
        }
    }
}
