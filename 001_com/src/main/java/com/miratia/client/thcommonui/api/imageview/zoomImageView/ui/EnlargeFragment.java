/*
 * Shows one image in a zoomable view. newInstance stores the URL in the arguments under "url", and
 * onCreateView reads it back. onCreateView loads it with the shared image loader and makes a
 * single tap act as Back on the host activity. The view is tagged with its URL so the pager host
 * can find it.
 */
package com.miratia.client.thcommonui.api.imageview.zoomImageView.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.thcommonui.api.imageview.zoomImageView.interfaces.OnSingleTapListener;
import com.miratia.client.thutils.api.ImageLoaderProvider;

public class EnlargeFragment extends Fragment {
    public static EnlargeFragment newInstance(String imgUrl){
        EnlargeFragment fragment=new EnlargeFragment();
        Bundle bundle=new Bundle();
        // Arguments survive fragment recreation. The key must match the one read in onCreateView.
        bundle.putString("url",imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        ZoomableImageView   view=new ZoomableImageView(getActivity());
        view.setOnSingleTapListener(new OnSingleTapListener() {
            @Override
            public void onSingleTap() {
                getActivity().onBackPressed();
            }
        });
        String url=getArguments().getString("url");
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(url,view,ImageLoaderProvider.getInstance().getmLoadImageOptions());
        // ZoomImageActivity finds this page's view with findViewWithTag(url). If two pages share a
        // URL, the lookup returns whichever match it reaches first.
        view.setTag(url);
        return view;
    }
}
