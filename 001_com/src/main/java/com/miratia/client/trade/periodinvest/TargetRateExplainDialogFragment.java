/*
 * A modal dialog that explains how the target return is computed: it shows body text, a formula
 * image loaded from a URL and a data-source description, and closes only through its button.
 * newInstance stores the three strings in the arguments. onCreateView configures the dialog
 * window, inflates and binds the layout, then sizes the image and fills the views from the
 * arguments. The image width is derived from the same 0.8 scale this class returns from
 * setDialogWidthScale.
 */
package com.miratia.client.trade.periodinvest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.R;
import com.miratia.client.trade.R2;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 目标回报计算说明Dialog
 */
public class TargetRateExplainDialogFragment extends ThBaseDialogFragment {

    @BindView(R2.id.content)
    MiratiaTextView contentTextView;

    @BindView(R2.id.formulaImageView)
    ImageView formulaImageView;

    @BindView(R2.id.explainDataTextView)
    MiratiaTextView explainDataTextView;

    /**
     * These argument keys are shared by newInstance, which writes them, and initViewDatas, which
     * reads them.
     */
    private static final String KEY_CONTENT = "key_content";

    private static final String KEY_FORMUL_URL = "key_formul_url";

    private static final String KEY_DATA_SOURCE_DESC = "key_data_source_desc";

    /**
     * The parameter named context carries the body text. Null values are stored as given and read
     * back later as empty strings.
     */
    public static TargetRateExplainDialogFragment newInstance(String context, String formulUrl, String dataSourceDesc) {
        TargetRateExplainDialogFragment fragment = new TargetRateExplainDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, context);
        bundle.putString(KEY_FORMUL_URL, formulUrl);
        bundle.putString(KEY_DATA_SOURCE_DESC, dataSourceDesc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is removed and the window background made transparent before the layout is
        // inflated into the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(com.miratia.client.thcommonui.api.R.color.transparent);
        // With cancelable off, neither the back key nor an outside touch dismisses the dialog, so
        // onClickKnown is the only way to close it.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(com.miratia.client.trade.R.layout.dialog_target_rate_explain, container, false);
        // Binding must precede initViews, which reads formulaImageView's layout params.
        ButterKnife.bind(this, view);

        initViews();
        initViewDatas();

        return view;
    }


    private void initViews() {
        // Example: on a 1080 px screen where 16 dp converts to 48 px, scaleWidth is 864 and
        // formulWidth is 864 - 96 = 768.
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(getContext());
        int padding = ViewCalculateUtils.getInstance().dip2px(getContext(), 16);
        int scaleWidth = (int) (screenWidth * setDialogWidthScale());
        int formulWidth = scaleWidth - padding * 2;
        // A zero or negative width leaves the width from the layout untouched.
        if (formulWidth > 0) {
            ViewGroup.LayoutParams layoutParams = formulaImageView.getLayoutParams();
            layoutParams.width = formulWidth;
            formulaImageView.setLayoutParams(layoutParams);
            formulaImageView.setMaxWidth(formulWidth);
        }
    }

    private void initViewDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key or a null value yields the empty-string default, so setText never
            // receives null.
            String context = bundle.getString(KEY_CONTENT, "");
            contentTextView.setText(context);

            String dataSourceDesc = bundle.getString(KEY_DATA_SOURCE_DESC, "");
            explainDataTextView.setText(dataSourceDesc);

            String formulUrl = bundle.getString(KEY_FORMUL_URL, "");
            // An empty URL skips loading, and the image view keeps whatever the layout gives it.
            if (!StringUtils.isEmpty(formulUrl))
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(formulUrl, formulaImageView, ImageLoaderProvider.getInstance().getmImgScaleOptions());
        }

    }

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    @OnClick(R.id.btn)
    public void onClickKnown() {
        // Dismissing with state loss allowed avoids the IllegalStateException a plain dismiss
        // throws once the host has saved its state.
        dismissAllowingStateLoss();
    }
}
