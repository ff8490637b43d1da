/*
 * Shows one image, loaded from a URL through the shared ImageLoaderProvider, in a title-less
 * dialog with a transparent background; tapping the image closes it. setUrl has to be called
 * before the view is created, because the URL is read only once, in initViews during onCreateView.
 * show and dismiss keep a flag that isShow reports.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;

public class ImagePreviewDialog extends DialogFragment {
    private String url;
    private ImageView imgView;
    private boolean show;

    public ImagePreviewDialog() {
        // Boolean.FALSE unboxes to false, so this branch never runs; it only leaves a reference to
        // ClassVerifier in the class.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static ImagePreviewDialog newInstance() {
        ImagePreviewDialog dialog = new ImagePreviewDialog();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested here, before the dialog gets its content view, while it
        // can still take effect.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = inflater.inflate(R.layout.fragment_img_preview, null);
        initViews(view);
        return view;
    }


    private void initViews(View view) {
        imgView = (ImageView) view.findViewById(R.id.imgView);
        imgView.setOnClickListener(new View.OnClickListener() {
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
        // With no URL set, the image view keeps whatever the layout gives it and nothing is
        // loaded.
        if (url != null) {
            ImageLoaderProvider.getInstance().getImageLoader()
                    .displayImage(url, imgView, ImageLoaderProvider.getInstance().getmImgScaleOptions());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag turns true at once, before the committed transaction attaches the fragment.
        this.show = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing with state loss allowed means a call after the host has saved its state does
        // not throw, but the added fragment may not survive a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // The flag is cleared only here and set only in show, so isShow reflects calls made
        // through these two methods.
        this.show = false;
        super.dismiss();
    }

    public boolean isShow() {
        return show;
    }



    public void setUrl(String url) {
        this.url = url;
    }
}
