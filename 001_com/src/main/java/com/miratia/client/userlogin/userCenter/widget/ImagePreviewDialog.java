/*
 * Shows one image in a dialog with no title over a transparent window background, and closes it
 * when the image is tapped. The caller must set the url with setUrl before showing, because the
 * image is loaded only once, when the view is built. show and dismiss keep a flag that isShow
 * reports.
 */
package com.miratia.client.userlogin.userCenter.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.userlogin.app.R;

public class ImagePreviewDialog extends DialogFragment {

    private ImageView imgView;
    private String url;
    /**
     * True from a call to show() until dismiss() is called on this class.
     */
    private boolean show;

    public static ImagePreviewDialog newInstance(){
        ImagePreviewDialog dialog = new ImagePreviewDialog();
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title must be requested before the dialog's content view is set, which the
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = inflater.inflate(R.layout.fragment_img_preview, null);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        imgView = (ImageView) view.findViewById(R.id.imgView);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no url the image view stays empty; the url is read only at this point.
        if(url != null){
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(url, imgView, ImageLoaderProvider.getInstance().getmImgScaleOptions());
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        show = true;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the host's state was saved,
        // where commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        show = false;
        super.dismiss();
    }

    public boolean isShow(){
        return show;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
