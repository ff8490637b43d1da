package com.miratia.client.userlogin.msgcenter.adapter;

import android.content.Context;
import android.view.View;

import com.miratia.app.ifinance.share.msgpusher.PushMessage;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

/**
 * Lists the messages of the 理财活动 tab: title, date, summary and the activity picture.
 */
public class WealActivityListAdapter extends PushMessageListAdapter {

    public WealActivityListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindImage(MiratiaImageView imageView, PushMessage data) {
        // 活动图片: shown when the message has one.
        if (StringUtils.isEmpty(data.getImgUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(data.getImgUrl(), imageView, ImageLoaderProvider.getInstance().getmLoadImageOptions());
        }
    }
}
