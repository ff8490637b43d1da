/*
 * Shows one news entry as a clickable row with a title, description, publish day, an optional
 * rounded image and optional tags. The constructors funnel into init, which inflates the layout,
 * binds the child views and installs the row's click handler. bindData stores the entry and fills
 * the views; the click handler reads that stored entry, so taps before the first bind do nothing.
 */
package com.belrofen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.template.TagsContainerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.glide.RoundedCornersTransformation;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.belrofen.localbean.NewsSingleData;

/**
 * 类描述: 有一数据/一图/三标签的信息流
 */
public class InformationSingleView extends RelativeLayout {
    /**
     * These fields are filled by ButterKnife.bind in init and stay null until then.
     */
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.main_title)
    MiratiaTextView mainTitle;
    @BindView(R.id.sub_title)
    MiratiaTextView subTitle;
    @BindView(R.id.tags_container)
    TagsContainerView tagsContainer;
    @BindView(R.id.pub_time)
    MiratiaTextView pubTime;

    /**
     * Set only by bindData; the click listener returns early while it is still null.
     */
    private NewsSingleData data;

    public InformationSingleView(Context context) {
        this(context, null);
    }

    public InformationSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformationSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, since binding looks up the ids among the
     * children that inflation adds.
     */
    private void init() {
        LayoutInflater.from(getContext())
                .inflate(com.miratia.client.launcher.ui.R.layout.layout_home_item_elmt_information_single,
                        this,
                        true);
        ButterKnife.bind(this,this);
        mainTitle.getPaint().setFakeBoldText(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // The event name is built from the card code, so a cardCode of "news" yields
                // "clk_news", logged with the entry id.
                UserEventAnalysis.onCommenEvent(getContext(),
                        "click",
                        String.format("clk_%1$s",data.cardCode),
                        "id",
                        data.id);
                // The click event is recorded even when forwardInfo is null; only the forward
                // itself is skipped.
                if(data != null && data.forwardInfo != null) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                }
            }
        });
    }
    /**
     * The argument must not be null, since its fields are read straight away. The view can be
     * bound again with a new entry, which replaces the stored one.
     */
    public void bindData(NewsSingleData data) {
        this.data = data;
        mainTitle.setText(data.articleName);
        subTitle.setText(data.articleDesc);
        pubTime.setText(data.editDay);
        String articlePicUrl = data.articlePicUrl;
        // An empty URL hides the image. Visibility is set in both branches, so rebinding never
        // leaves the previous entry's state behind.
        if(StringUtils.isEmpty(articlePicUrl)) {
            rightImage.setVisibility(GONE);
        } else {
            // Glide center-crops the picture and then rounds its corners before loading it into
            // the image view.
            RequestOptions requestOptions = new RequestOptions().centerCrop()
                    .transform(new RoundedCornersTransformation(getContext()));
            Glide.with(this).load(articlePicUrl).apply(requestOptions).into(rightImage);
            rightImage.setVisibility(VISIBLE);
        }

        // Tags are shown only when the raw tag string is non-empty. It is parsed by HomePageUtils
        // and passed to the container together with the number 3.
        if(!StringUtils.isEmpty(data.tags)) {
            tagsContainer.addTags(3, HomePageUtils.getTags(data.tags));
            tagsContainer.setVisibility(VISIBLE);
        } else {
            tagsContainer.setVisibility(GONE);
        }
    }
}
