/*
 * Confirmation dialog that shows an avatar, a main text and an optional summary, and reports which
 * of its two buttons was pressed. Text and avatar URL come either from the argument bundle read in
 * onCreate or from setContent, which also updates views that already exist. Views are looked up in
 * onViewCreated and filled in onActivityCreated, so values must be in place before the
 * activity-created step to appear at first display. Either button dismisses the dialog first and
 * then calls the matching OnDialogClickListener method when one is set.
 */
package com.miratia.client.lovefund.lovefund.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miratia.client.lovefund.app.LoveFundBaseDialogFragment;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 选择确认
 */
public class LoveConfirmDialogFragment extends LoveFundBaseDialogFragment implements View.OnClickListener {
    /**
     * Argument bundle keys read in onCreate; a missing key falls back to an empty value.
     */
    public final static String EXTRA_DATA_HEADURL = "headerUrl";
    public final static String EXTRA_DATA_CONTENT = "extra_content";
    public final static String EXTRA_DATA_SUMMARY = "extra_summary";
    public final static String TAG = "MiratiaConfirmDialogFragment";
    private RoundImageView portraitImageView;
    private MiratiaTextView contentTextView, contentSummaryTextView;
    private MiratiaButton cancelButton;
    private MiratiaButton okButton;
    private View rootView;
    private OnDialogClickListener listener;
    private String headerUrl;
    private CharSequence content;
    private CharSequence summary;

    /**
     * Set through setListener; both methods are called after the dialog has been dismissed.
     */
    public interface OnDialogClickListener {
        void onClickCancle();
        void onClickConfirm();
    }

    private View dividerLine;

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Works before the views exist: the values are stored and applied later in onActivityCreated.
     * Called before onCreate with arguments present, they are replaced by the bundle values there.
     */
    public void setContent(CharSequence content, CharSequence summary) {
        this.content = content;
        this.summary = summary;
        if(contentTextView != null) {
            contentTextView.setText(content);
        }
        if(contentSummaryTextView != null) {
            // An empty summary hides the line instead of leaving a blank gap; the equals test only
            // matches an empty String, so an empty CharSequence of another class still shows.
            if(summary == null || "".equals(summary)) {
                contentSummaryTextView.setVisibility(View.GONE);
            } else {
                contentSummaryTextView.setText(summary);
                contentSummaryTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // Defaults of empty keep headerUrl and content non-null, which onActivityCreated
            // treats as no avatar.
            headerUrl = bundle.getString(EXTRA_DATA_HEADURL, "");
            content = bundle.getCharSequence(EXTRA_DATA_CONTENT, "");
            summary = bundle.getCharSequence(EXTRA_DATA_SUMMARY, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_confirm, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        portraitImageView = $(rootView, R.id.portraitImageView);
        contentTextView = $(rootView, R.id.contentTextView);
        contentSummaryTextView = $(rootView, R.id.contentSummaryTextView);
        // Below Lollipop, the bottom margins of both text views are set to margin_16 minus
        // textsize_small in pixels; for example 32 px and 24 px give 8 px. On later versions the
        // layout's margins stay unchanged.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            //修改间距
            int margin = getResources().getDimensionPixelOffset(R.dimen.margin_16) - getResources().getDimensionPixelOffset(R.dimen.textsize_small);
            // The cast assumes both text views sit in a RelativeLayout; any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams tempLp = (RelativeLayout.LayoutParams)contentTextView.getLayoutParams();
            tempLp.setMargins(0, 0, 0, margin);
            contentTextView.setLayoutParams(tempLp);

            RelativeLayout.LayoutParams tempLp1 = (RelativeLayout.LayoutParams)contentSummaryTextView.getLayoutParams();
            tempLp1.setMargins(0, 0, 0, margin);
            contentSummaryTextView.setLayoutParams(tempLp1);
        }
        cancelButton = $(rootView, R.id.cancelButton);
        okButton = $(rootView, R.id.okButton);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        dividerLine = $(rootView, R.id.divider_line_content);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a URL, the avatar is loaded with the shared avatar options. Without one, any
        // pending load on this view is cancelled first so a late result cannot replace the default
        // image.
        if(!StringUtils.isEmpty(headerUrl)) {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(headerUrl,
                    portraitImageView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
        } else {
            ImageLoaderProvider.getInstance().getImageLoader().cancelDisplayTask(portraitImageView);
            portraitImageView.setImageResource(R.drawable.user_default_avatar);
        }

        if(content != null)
            contentTextView.setText(content);
        else
            contentTextView.setText("");

        // Same empty-summary rule as setContent, applied once the views are ready.
        if(summary != null && !"".equals(summary)) {
            contentSummaryTextView.setText(summary);
            contentSummaryTextView.setVisibility(View.VISIBLE);
        } else {
            contentSummaryTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(cancelButton == v) {
            // Dismissing with state loss allowed avoids an exception when a click arrives after
            // state was saved; that dismissal may then not be restored.
            dismissAllowingStateLoss();
            if(listener != null) {
                listener.onClickCancle();
            }
        } else if(okButton == v) {
            dismissAllowingStateLoss();
            if(listener != null) {
                listener.onClickConfirm();
            }
        }
    }
}
