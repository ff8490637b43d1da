/*
 * Drives a RecyclerView timeline whose rows are optional header rows (a notification and an ad)
 * followed by feed items, plus an optional footer row. Each item's `type` field selects the view
 * type; onCreateViewHolder builds a per-type layout into a shared row shell, and onBindViewHolder
 * fills it from the item. The index fields track where the header rows sit, so inserts and
 * removals must keep them in step with the list. Clicks from every row reach the one onClick here,
 * which reads the position stored in the view's tag to find the item.
 */
package com.miratia.client.lovefund.lovefund.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.cms.CmsContent;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.beans.TimeLineItemData;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.progressview.MiratiaProgressView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱理财时间线适配器
 */
public class NewTimeLineAdapter extends RecyclerView.Adapter<NewTimeLineAdapter.LoveFundItemViewHolder> implements View.OnClickListener {

    /**
     * Used only to read resources; text sizes and colours are resolved from it.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list; header rows, when present, sit at its front ahead of feed items. addDatas,
     * setNotificationIndex and setAds change it without notifying the RecyclerView, so the caller
     * must notify afterwards.
     */
    private List<TimeLineItemData> datas;

    /**
     * View-type codes matched against each item's `type`. onCreateViewHolder treats every code
     * above TYPE_ADS as a timeline row sharing the item_timeline shell.
     */
    public static final int TYPE_NOTIFICATION = 8;
    public static final int TYPE_ADS = 9;
    public static final int TYPE_BOTTOM = 7;
    public static final int TYPE_PIC_NO = 10;
    public static final int TYPE_PIC_ONE = 11;
    public static final int TYPE_PIC_TWO = 12;
    public static final int TYPE_PIC_THREE = 13;
    public static final int TYPE_VOICE = 14;
    public static final int TYPE_REMIND = 15;
    public static final int TYPE_MOOD = 16;

    /**
     * Pixel sizes for the day label: dayTextSize when a month is shown beside it, todayTextSize
     * when the month is absent.
     */
    private int dayTextSize;
    private int todayTextSize;

    /**
     * List index of the ad row, or -1 when there is none. It is kept equal to notificationIndex +
     * 1 when an ad is inserted.
     */
    private int adsIndex = -1;
    /**
     * List index of the notification row, or -1; when set it is always 0, because
     * setNotificationIndex inserts at the front.
     */
    private int notificationIndex = -1;
    /**
     * Index of the last header row: starts at -1 and rises by one per inserted notification or ad.
     * resetLoveFeedItem keeps rows 0..addIndex, so with both a notification and an ad present it
     * is 1 and those two rows survive.
     */
    private int addIndex = -1;

    public static final int STATE_DEFAULT = -1;
    /**
     * Adapter position of the voice row now playing, or -1. onBindViewHolder compares each voice
     * row's position against it to choose the play or pause look.
     */
    private int playingPosition = -1;
    private int oldPlayingPosition = -1;

    private AnimationDrawable playingAnimation;

    /**
     * When true, getItemCount reports one extra row past the data, which getItemViewType maps to
     * TYPE_BOTTOM.
     */
    private boolean hasBottom = false;

    private boolean loadFinish = false;

    private OnTimeLineItemClickListner itemClickListner;

    public void setItemClickListner(OnTimeLineItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    /**
     * Reads both day-label sizes once, so binding only applies cached pixel values.
     */
    public NewTimeLineAdapter(Context context){
        this.context = context;
        dayTextSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_large);
        todayTextSize = context.getResources().getDimensionPixelSize(R.dimen.textsize_middle);
        inflater = LayoutInflater.from(context);
        datas = new ArrayList<TimeLineItemData>(20);
    }

    /**
     * Appends in order; a null list is ignored. It does not notify the RecyclerView.
     */
    public void addDatas(List<TimeLineItemData> createTimeLineDatas){
        if(createTimeLineDatas != null){
            datas.addAll(createTimeLineDatas);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data can exist only when hasBottom adds the footer row, so they map
        // to the footer type and never index the list.
        if(position >= datas.size()){
            return TYPE_BOTTOM;
        }
        TimeLineItemData data = datas.get(position);
        return data.type;
    }

    @Override
    public LoveFundItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        LoveFundItemViewHolder loveFundItemViewHolder = null;
        // The footer row only fills contentTextView and binds nothing later.
        if (i == TYPE_BOTTOM) {
            view = inflater.inflate(R.layout.item_timeline_bottom, viewGroup, false);
            loveFundItemViewHolder = new LoveFundItemViewHolder(view);
            loveFundItemViewHolder.type = i;
            loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);
        } else if(i == TYPE_NOTIFICATION){
            view = inflater.inflate(R.layout.item_timeline_notification, viewGroup, false);
            loveFundItemViewHolder = new LoveFundItemViewHolder(view);
            loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);
            // The notification text is its own click target; onClick removes the row on that
            // click.
            loveFundItemViewHolder.contentTextView.setOnClickListener(this);
            loveFundItemViewHolder.type = i;
        } else if(i == TYPE_ADS){
            view = inflater.inflate(R.layout.item_timeline_ads, viewGroup, false);
            loveFundItemViewHolder = new LoveFundItemViewHolder(view);
            loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);
            loveFundItemViewHolder.summaryTextView= findView(view, R.id.summaryTextView);
            loveFundItemViewHolder.contentImageView1= findView(view, R.id.contentImageView1);
            loveFundItemViewHolder.closeImageView= findView(view, R.id.closeImageView);
            // Both the close icon and the ad body share the adapter listener: onClick removes the
            // ad for the close icon and opens the ad content for the body.
            loveFundItemViewHolder.closeImageView.setOnClickListener(this);
            loveFundItemViewHolder.rightContentLayout = findView(view, R.id.rightContentLayout);
            loveFundItemViewHolder.rightContentLayout.setOnClickListener(this);
            loveFundItemViewHolder.type = i;
        } else if(i > TYPE_ADS) {
            view = inflater.inflate(R.layout.item_timeline, viewGroup, false);
            loveFundItemViewHolder = new LoveFundItemViewHolder(view);
            loveFundItemViewHolder.dateDayTextView= findView(view, R.id.dateDayTextView);
            loveFundItemViewHolder.dateMonthTextView= findView(view, R.id.dateMonthTextView);
            loveFundItemViewHolder.nickNameTextView= findView(view, R.id.nickNameTextView);
            loveFundItemViewHolder.timerTextView= findView(view, R.id.timerTextView);
            loveFundItemViewHolder.tradeAmountTextView= findView(view, R.id.tradeAmountTextView);
            loveFundItemViewHolder.locationTextView= findView(view, R.id.locationTextView);
            loveFundItemViewHolder.replayTextView= findView(view, R.id.replayTextView);
            loveFundItemViewHolder.dateDivider2= findView(view, R.id.dateDivider2);
            loveFundItemViewHolder.pointView2= findView(view, R.id.pointView2);
            loveFundItemViewHolder.headerImageView= findView(view, R.id.headerImageView);
            loveFundItemViewHolder.dividerView = findView(view, R.id.dividerView);
            loveFundItemViewHolder.type = i;

            RelativeLayout contentLayout = findView(view, R.id.contentLayout);
            loveFundItemViewHolder.contentLayout = contentLayout;
            loveFundItemViewHolder.rightContentLayout = findView(view, R.id.rightContentLayout);
            // onBindViewHolder later tags this view with the row position, which onClick reads to
            // find the item.
            loveFundItemViewHolder.rightContentLayout.setOnClickListener(this);

            View layout = null;
            switch (i) {
                case TYPE_PIC_NO:
                    // The text part is inflated straight into contentLayout (attachToRoot true),
                    // so contentTextView becomes findable from the row view.
                    inflater.inflate(R.layout.item_timeline_part_pic_no, contentLayout, true);
                    loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);
                    break;
                case TYPE_PIC_ONE:
                // The picture types first attach the same text part, then inflate the image part
                // with viewGroup only for layout params and without attaching it. addImgLayout
                // then places the image part under the text.
                inflater.inflate(R.layout.item_timeline_part_pic_no, contentLayout, true);
                loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);
                    layout = inflater.inflate(R.layout.item_timeline_part_pic_one, viewGroup, false);
                    addImgLayout(contentLayout, layout);
                    loveFundItemViewHolder.contentImageView1= findView(view, R.id.contentImageView1);
                    // The ratio set on each image view depends on how many images share the row:
                    // 0.5625 for one, 1.0625 for each of two, and for three, 1.125 for the first
                    // and 0.5375 for the other two.
                    loveFundItemViewHolder.contentImageView1.setHeightProportion(0.5625f);
                    break;
                case TYPE_PIC_TWO:
                inflater.inflate(R.layout.item_timeline_part_pic_no, contentLayout, true);
                loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);
                layout = inflater.inflate(R.layout.item_timeline_part_pic_two, viewGroup, false);
                addImgLayout(contentLayout, layout);
                loveFundItemViewHolder.contentImageView2= findView(view, R.id.contentImageView2);
                loveFundItemViewHolder.contentImageView1= findView(view, R.id.contentImageView1);
                loveFundItemViewHolder.contentImageView1.setHeightProportion(1.0625f);
                loveFundItemViewHolder.contentImageView2.setHeightProportion(1.0625f);
                break;
                case TYPE_PIC_THREE:
                    inflater.inflate(R.layout.item_timeline_part_pic_no, contentLayout, true);
                    loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);
                    layout = inflater.inflate(R.layout.item_timeline_part_pic_three, viewGroup, false);
                    addImgLayout(contentLayout, layout);
                    // Only the three-picture layout has the counter label, so numberImgTextView
                    // stays null for the other types.
                    loveFundItemViewHolder.numberImgTextView= findView(view, R.id.numberImgTextView);
                    loveFundItemViewHolder.contentImageView3= findView(view, R.id.contentImageView3);
                    loveFundItemViewHolder.contentImageView2= findView(view, R.id.contentImageView2);
                    loveFundItemViewHolder.contentImageView1= findView(view, R.id.contentImageView1);
                    loveFundItemViewHolder.contentImageView1.setHeightProportion(1.125f);
                    loveFundItemViewHolder.contentImageView2.setHeightProportion(0.5375f);
                    loveFundItemViewHolder.contentImageView3.setHeightProportion(0.5375f);
                    break;
                case TYPE_VOICE:
                    // Voice, remind and mood rows hide the reply line. INVISIBLE keeps its space,
                    // but binding may set it VISIBLE again if the item has a reply.
                    loveFundItemViewHolder.replayTextView.setVisibility(View.INVISIBLE);
                    layout = inflater.inflate(R.layout.item_timeline_part_voice, contentLayout, true);
                    loveFundItemViewHolder.contentImageView1= findView(view, R.id.contentImageView1);
                    loveFundItemViewHolder.progressView= findView(view, R.id.progressBar);
                    loveFundItemViewHolder.progressView.setBackgroundColor(context.getResources().getColor(R.color.default_bg));
                    loveFundItemViewHolder.progressView.setProgressColor(context.getResources().getColor(R.color.primary_blue));
                    loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);
                    // The wave image is only configured here and not kept in the holder; binding
                    // never changes it.
                    MiratiaImageView waveImageView = findView(view, R.id.contentImageView2);
                    waveImageView.setHeightProportion(1/6f);
                    View voiceLayout = findView(view, R.id.progressBarLayout);
                    // keep the progress bar area at the same aspect ratio as the wave image
                    waveImageView.post(new ViewRemeasureTask(voiceLayout) {
                        public void run() {
                            int width = view.getWidth();
                            if(width != 0){
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                                layoutParams.height = (int) (width * (1/6f));
                                view.setLayoutParams(layoutParams);
                            }
                        }
                    });
                    // waveBGView is shown when the row is idle and hidden while it plays.
                    loveFundItemViewHolder.waveBGView = findView(view, R.id.waveBGView);
                    break;
                case TYPE_REMIND:
                    loveFundItemViewHolder.replayTextView.setVisibility(View.INVISIBLE);
                    layout = inflater.inflate(R.layout.item_timeline_part_remind, contentLayout, true);
                    loveFundItemViewHolder.contentImageView1= findView(view, R.id.contentImageView1);
                    loveFundItemViewHolder.contentImageView2= findView(view, R.id.contentImageView2);
                    loveFundItemViewHolder.contentImageView3= findView(view, R.id.contentImageView3);
                    loveFundItemViewHolder.contentImageView1.setHeightProportion(0.2495379f);
                    loveFundItemViewHolder.contentImageView2.setHeightProportion(1);
                    loveFundItemViewHolder.contentImageView3.setHeightProportion(0.2495379f);

                    // position the remind icon relative to its measured width
                    loveFundItemViewHolder.contentImageView2.post(new ViewRemeasureTask(loveFundItemViewHolder.contentImageView2) {
                        public void run() {
                            int width = view.getWidth();
                            if(width != 0){
                                int height = (int) (width * 0.16f);
                                if(height != 0){
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                                    layoutParams.setMargins(0, height, (int) (width * 0.26f), 0);
                                    view.setLayoutParams(layoutParams);
                                }
                            }
                        }
                    });
                    loveFundItemViewHolder.contentTextView= findView(view, R.id.contentTextView);

                    break;
                case TYPE_MOOD:
                    loveFundItemViewHolder.replayTextView.setVisibility(View.INVISIBLE);
                    // The mood part has no contentTextView lookup, so that field stays null for
                    // mood rows and binding skips the text step for them.
                    layout = inflater.inflate(R.layout.item_timeline_part_mood, contentLayout, true);
                    loveFundItemViewHolder.contentImageView3= findView(view, R.id.contentImageView3);
                    loveFundItemViewHolder.contentImageView2= findView(view, R.id.contentImageView2);
                    loveFundItemViewHolder.contentImageView1= findView(view, R.id.contentImageView1);
                    loveFundItemViewHolder.contentImageView1.setHeightProportion(1);
                    loveFundItemViewHolder.contentImageView2.setHeightProportion(1);
                    loveFundItemViewHolder.contentImageView3.setHeightProportion(1);
                    break;
                default:
            }
            loveFundItemViewHolder.type = i;
        } else {
            // Codes below TYPE_ADS other than footer and notification get the bare shell with no
            // views looked up. Binding has no case for them, so they show as inflated.
            view = inflater.inflate(R.layout.item_timeline, viewGroup, false);
            loveFundItemViewHolder = new LoveFundItemViewHolder(view);
            loveFundItemViewHolder.type = i;
        }

        return loveFundItemViewHolder;
    }

    /**
     * Anchors the image part below contentTextView at full width and wrapped height. It relies on
     * the text part having been added to the same RelativeLayout first.
     */
    private void addImgLayout(RelativeLayout contentLayout, View layout){
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.BELOW, R.id.contentTextView);
        contentLayout.addView(layout, param);
    }

    /**
     * Unchecked cast chosen by the assignment target: a view of another class throws
     * ClassCastException at the caller, and a missing id yields null.
     */
    private <T> T  findView(View v, int id){
        return (T) v.findViewById(id);
    }

    @Override
    public void onBindViewHolder(LoveFundItemViewHolder loveFundItemViewHolder, int position) {
        if(position < datas.size()){
            TimeLineItemData data = datas.get(position);
            if (loveFundItemViewHolder.type == data.type) {
                switch (loveFundItemViewHolder.type) {
                    case TYPE_BOTTOM:
                        break;
                    case TYPE_NOTIFICATION:
                        if (data.content != null) {
                            loveFundItemViewHolder.contentTextView.setText(data.content);
                            // The tag holds the position, but onClick reports this click as index
                            // 0 without reading it.
                            loveFundItemViewHolder.contentTextView.setTag(position);
                        }
                        return;
                    case TYPE_ADS:
                        if (data.content != null) {
                            loveFundItemViewHolder.contentTextView.setText(data.content);
                        }
                        if (data.summary != null) {
                            loveFundItemViewHolder.summaryTextView.setText(data.summary);
                        }
                        // An ad row shows only the first image URL; setAds always stores exactly
                        // one.
                        if (data.imgs != null && data.imgs.size() > 0) {
                            String imageUrl = data.imgs.get(0);
                            loveFundItemViewHolder.setImage(loveFundItemViewHolder.contentImageView1, imageUrl);
                        }
                        // The position tag lets onClick find this ad's item and its cmsContent.
                        loveFundItemViewHolder.rightContentLayout.setTag(position);
                        return;
                    case TYPE_PIC_ONE:
                    case TYPE_PIC_TWO:
                    case TYPE_PIC_THREE:
                    case TYPE_REMIND:
                    case TYPE_MOOD:
                        // For three-picture rows the counter shows the full list size followed by
                        // a suffix, even when more than three images exist; only three are
                        // displayed.
                        if(loveFundItemViewHolder.type == TYPE_PIC_THREE){
                            if(data.imgs != null){
                                loveFundItemViewHolder.numberImgTextView.setText(data.imgs.size() + "张");
                            }
                        }
                        List<String> imgs = data.imgs;
                        if (imgs != null) {
                            int length = imgs.size();
                            // Remind rows use imgs as a two-state icon pair. A positive
                            // remindTimes shows imgs[1] with the open URL, and zero or negative
                            // shows imgs[0] with the close URL. So imgs must hold index 1 whenever
                            // remindTimes is positive. A null loveFeed or null remindTimes leaves
                            // both images unchanged.
                            if(loveFundItemViewHolder.type == TYPE_REMIND){
                                if(data.loveFeed != null && data.loveFeed.getRemindTimes() != null) {
                                    String child1;
                                    String child2;
                                    if(data.loveFeed.getRemindTimes() > 0){
                                        child1 = imgs.get(1);
                                        child2 = data.loveFeed.getRemindOpenUrl();
                                    } else {
                                        child1 = imgs.get(0);
                                        child2 = data.loveFeed.getRemindCloseUrl();
                                    }
                                    loveFundItemViewHolder.setImage(loveFundItemViewHolder.contentImageView1, child1);
                                    loveFundItemViewHolder.setImage(loveFundItemViewHolder.contentImageView2, child2);
                                }
                            } else {
                                // Other image rows fill up to three views in order; setImage skips
                                // views the layout lacks, so extra URLs for one- or two-picture
                                // rows do nothing.
                                if(length > 0 ){
                                    String child1 = imgs.get(0);
                                    loveFundItemViewHolder.setImage(loveFundItemViewHolder.contentImageView1, child1);
                                }

                                if(length > 1 ){
                                    String child2 = imgs.get(1);
                                    loveFundItemViewHolder.setImage(loveFundItemViewHolder.contentImageView2, child2);
                                }

                                if(length > 2 ){
                                    String child3 = imgs.get(2);
                                    loveFundItemViewHolder.setImage(loveFundItemViewHolder.contentImageView3, child3);
                                }
                            }
                        }
                    // No break above: image types continue into this shared section, which fills
                    // the date, name, avatar and axis parts that all timeline rows have.
                    case TYPE_VOICE:
                    case TYPE_PIC_NO:
                        if(TYPE_VOICE == loveFundItemViewHolder.type){

                            // soundLength is read as whole seconds and scaled to milliseconds for
                            // the progress animation: "15" gives 15000. A non-numeric value or a
                            // null loveFeed throws, and the exception is only logged. The row then
                            // keeps whatever play state its views already had.
                            if(position == playingPosition){
                                try {
                                    String soundLength = data.loveFeed.getSoundLength();
                                    int length = Integer.parseInt(soundLength) * 1000;
                                    //播音状态
                                    loveFundItemViewHolder.progressView.showAnimator(length);
                                    loveFundItemViewHolder.contentImageView1.setImageResource(R.drawable.lovefund_timeline_ic_pause);
                                    loveFundItemViewHolder.waveBGView.setVisibility(View.INVISIBLE);
                                } catch (Exception e) {
                                    LoggerFactory.getTraceLogger().error("NewTimeLineAdapter", e);
                                }
                            } else {
                                //不是播音
                                loveFundItemViewHolder.contentImageView1.setImageResource(R.drawable.lovefund_timeline_ic_play);
                                loveFundItemViewHolder.waveBGView.setVisibility(View.VISIBLE);
                                loveFundItemViewHolder.progressView.stopAnimation();
                            }
                        }
                        loveFundItemViewHolder.rightContentLayout.setTag(position);

                        //加载日期
                        if(!StringUtils.isEmpty(data.day)){
                            loveFundItemViewHolder.dateDayTextView.setText(data.day);
                        } else {
                            loveFundItemViewHolder.dateDayTextView.setText("");
                        }

                        // With a month, the day uses the large size; without one, the month is
                        // removed from layout (GONE) and the day shrinks to the middle size. Sizes
                        // are applied in pixels because they were read with getDimensionPixelSize.
                        if(!StringUtils.isEmpty(data.month)){
                            loveFundItemViewHolder.dateMonthTextView.setVisibility(View.VISIBLE);
                            loveFundItemViewHolder.dateMonthTextView.setText(data.month);
                            loveFundItemViewHolder.dateDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,dayTextSize);
                        } else {
                            loveFundItemViewHolder.dateMonthTextView.setVisibility(View.GONE);
                            loveFundItemViewHolder.dateMonthTextView.setText("");
                            loveFundItemViewHolder.dateDayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, todayTextSize);
                        }

                        //加载用户名字
                        loveFundItemViewHolder.nickNameTextView.setText(data.nickName);
                        //加载时间显示
                        loveFundItemViewHolder.timerTextView.setText(data.timer);

                        // Only null clears the amount; an empty string is written as is, which has
                        // the same effect.
                        if(data.monyWords != null){
                            loveFundItemViewHolder.tradeAmountTextView.setText(data.monyWords);
                        } else {
                            loveFundItemViewHolder.tradeAmountTextView.setText("");
                        }

                        // contentTextView is null for mood rows, so this guard skips them. Hiding
                        // the text with GONE lets the image part below move up.
                        if(loveFundItemViewHolder.contentTextView != null){
                            if(!StringUtils.isEmpty(data.content)) {
                                loveFundItemViewHolder.contentTextView.setVisibility(View.VISIBLE);
                                loveFundItemViewHolder.contentTextView.setText(data.content);
                            }else{
                                loveFundItemViewHolder.contentTextView.setVisibility(View.GONE);
                                loveFundItemViewHolder.contentTextView.setText("");
                            }
                        }

                        //加载用户头像
                        if(data.headerUrl != null){
                            loveFundItemViewHolder.setHeaderImage(data.headerUrl);
                        } else {
                            loveFundItemViewHolder.setHeaderImage("drawable://" + R.drawable.user_default_avatar);
                        }

                        //加载回复信息
                        if(!StringUtils.isEmpty(data.replay)){
                            loveFundItemViewHolder.replayTextView.setText(data.replay);
                            loveFundItemViewHolder.replayTextView.setVisibility(View.VISIBLE);
                        } else {
                            loveFundItemViewHolder.replayTextView.setText("");
                            loveFundItemViewHolder.replayTextView.setVisibility(View.INVISIBLE);
                        }

                        if(loveFundItemViewHolder.locationTextView != null){
                            //加载地理位置信息
                            if(!StringUtils.isEmpty(data.location)){
                                loveFundItemViewHolder.locationTextView.setText(data.location);
                                loveFundItemViewHolder.locationTextView.setVisibility(View.VISIBLE);
                            } else {
                                loveFundItemViewHolder.locationTextView.setText("");
                                loveFundItemViewHolder.locationTextView.setVisibility(View.GONE);
                            }
                        }

                        //日期时间轴
                        if(position == 0 || (position == 1 && adsIndex == STATE_DEFAULT)){
                            loveFundItemViewHolder.setTimeStart();
                        } else {
                            loveFundItemViewHolder.setTimeContinue();
                        }

                        // The last data row hides its bottom divider; the footer row, if present,
                        // is past the data and does not count.
                        if(position + 1  == datas.size()){
                            loveFundItemViewHolder.dividerView.setVisibility(View.INVISIBLE);
                        } else {
                            loveFundItemViewHolder.dividerView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer when hasBottom is true; getItemViewType maps that slot to
        // TYPE_BOTTOM.
        return hasBottom ? datas.size() + 1 : datas.size();
    }

    /**
     * Holds the views of one row. Which fields are filled depends on the type set in
     * onCreateViewHolder, and the rest stay null. `type` is compared with the item's type before
     * binding.
     */
    public class LoveFundItemViewHolder extends RecyclerView.ViewHolder {
        private int type;
        //时间日期展示
        private MiratiaTextView dateDayTextView;
        //时间月份展示
        private MiratiaTextView dateMonthTextView;
        //头像缩略图
        private RoundImageView headerImageView;
        //用户的昵称展示
        private MiratiaTextView nickNameTextView;
        //实际内容
        private MiratiaTextView contentTextView;
        //时间
        private MiratiaTextView timerTextView;
        //交易数据
        private MiratiaTextView tradeAmountTextView;
        //地理位置信息
        private MiratiaTextView locationTextView;
        //评论
        private MiratiaTextView replayTextView;
        //中间时间连接
        private View dateDivider2;
        //圆点
        private View pointView2;

        private View contentLayout;

        private MiratiaImageView contentImageView1;
        private MiratiaImageView contentImageView2;
        private MiratiaImageView contentImageView3;
        private MiratiaTextView numberImgTextView;

        private MiratiaTextView summaryTextView;

        private ImageView closeImageView;

        private View rightContentLayout;

        private View dividerView;

        private MiratiaProgressView progressView;

        private View waveBGView;

        public LoveFundItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Used on the first timeline row so the axis does not reach above it; setTimeContinue
         * restores both parts.
         */
        public void setTimeStart(){
            dateDivider2.setVisibility(View.INVISIBLE);
            pointView2.setVisibility(View.INVISIBLE);
        }

        public void setTimeContinue(){
            dateDivider2.setVisibility(View.VISIBLE);
            pointView2.setVisibility(View.VISIBLE);
        }

        /**
         * Loads with the shared image options. A null view is ignored, so callers may pass image
         * fields the row's layout never filled.
         */
        public void setImage(ImageView imageView, String imageUrl){
            if(imageView != null ){
                String newurl = imageUrl;
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(newurl, imageView, ImageLoaderProvider.getInstance().getmLoveFundImgOptions());
            }
        }

        /**
         * Same as setImage but for the avatar and with the avatar load options; rows without an
         * avatar view skip it.
         */
        public void setHeaderImage(String imageUrl){
            if(headerImageView != null){
                String newurl = imageUrl;
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(newurl, headerImageView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.closeImageView){
            removeAds();
        } else if(id == R.id.contentTextView){
            removeNotification();
            if(itemClickListner != null){
                itemClickListner.onTimeLineItemClick(0, v, null);
            }
        } else if(id == R.id.rightContentLayout){
            Object tag = v.getTag();
            // The instanceof check also rejects null. The size check guards against the list
            // shrinking between binding and the click.
            if(tag != null && tag instanceof Integer){
                Integer position = (Integer) tag;
                if(position < datas.size()){
                    TimeLineItemData itemData = datas.get(position);
                    // Only ad rows carry cmsContent, so they go to the skip manager and never
                    // reach the listener; other rows report their position, view and item.
                    if(itemData.cmsContent != null){
                        H5AndNativeSkipManager.getInstance().skipFromLoveFundAds(itemData.cmsContent);
                    } else {
                        if(itemClickListner != null){
                            itemClickListner.onTimeLineItemClick(position, v, itemData);
                        }
                    }
                }
            }
        }
    }

    public static interface OnTimeLineItemClickListner{
        public void onTimeLineItemClick(int index, View v , TimeLineItemData itemData);
    }

    public void setLoadFinish(boolean loadFinish) {
        this.loadFinish = loadFinish;
    }

    /**
     * Remembers the previous position and refreshes the whole list, so the old row is bound idle
     * and the new one plays. Going from 3 to -1 refreshes to stop playback; going from -1 to -1
     * skips the refresh.
     */
    public void setplayingPosition(int position) {

        oldPlayingPosition = playingPosition;
        playingPosition = position;

        if(oldPlayingPosition != -1 || playingPosition != -1){
            notifyDataSetChanged();
        }
    }

    /**
     * Drops every feed item but keeps header rows 0..addIndex. With only an ad, addIndex is 0 and
     * one row stays; with neither header it is -1 and the list becomes empty. Playback state and
     * the footer are cleared, but the RecyclerView is not notified here.
     */
    public void resetLoveFeedItem() {

        List<TimeLineItemData> newDatas = new ArrayList<TimeLineItemData>(50);
        for(int i = 0; i <= addIndex; i++){
            newDatas.add(datas.get(i));
        }
        datas = newDatas;

        if(playingAnimation != null && playingAnimation.isRunning()){
            playingAnimation.stop();
        }
        playingPosition = -1;
        oldPlayingPosition = -1;
        hasBottom = false;
    }

    /**
     * Updates the existing notification row in place or inserts one at index 0. An existing ad
     * then moves to index 1, and addIndex grows to cover the new header. The record count is
     * stored as text in summary; no notify is sent.
     */
    public void setNotificationIndex(int recordCounts,String content) {
        if(notificationIndex > -1){
            TimeLineItemData notificationItemData = datas.get(notificationIndex);
            notificationItemData.content = content;
            notificationItemData.summary = Integer.toString(recordCounts);
        } else {
            TimeLineItemData data = new TimeLineItemData();
            data.content = content;
            data.summary = Integer.toString(recordCounts);
            data.type = TYPE_NOTIFICATION;
            notificationIndex = STATE_DEFAULT + 1;
            datas.add(notificationIndex, data);
            if(adsIndex != -1){
                adsIndex = notificationIndex + 1;
            }
            addIndex++;
        }
    }

    /**
     * Removes the notification row at index 0 and shifts the ad and header indexes down by one so
     * they still point at the right rows. It then refreshes the whole list.
     */
    public void removeNotification() {
        if(notificationIndex > -1){
            datas.remove(notificationIndex);
            notificationIndex = -1;
            if(adsIndex != -1){
                adsIndex--;
            }

            if(addIndex != -1) {
                addIndex--;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Skipped when the stored flag is false, which removeAds sets. With the flag on, it reuses the
     * ad row or inserts one right after the notification (index 0 without one, 1 with one). The
     * title falls back to the content when empty. The image list is replaced by the single icon
     * URL, and no notify is sent.
     */
    public void setAds(CmsContent cmsContent){

        boolean prefBool = PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_CMS", true);
        if(prefBool){
            TimeLineItemData data ;
            if(adsIndex > -1){
                data = datas.get(adsIndex);
            } else {
                data = new TimeLineItemData();
                adsIndex = notificationIndex + 1;
                addIndex++;
                datas.add(adsIndex,data);
            }
            data.type = TYPE_ADS;
            data.content = cmsContent.title;
            data.summary = cmsContent.cmsDescription;
            if(StringUtils.isEmpty(data.content)){
                data.content = cmsContent.content;
            }
            data.imgs = new ArrayList<String>(1);
            data.imgs.add(cmsContent.iconUrl);
            data.cmsContent = cmsContent;
            PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_CMS", true);
        }
    }

    /**
     * Removes the ad row, lowers addIndex to match and refreshes the list. It stores false under
     * the same flag, so later setAds calls add nothing until the flag is true again.
     */
    public void removeAds() {
        if(adsIndex > -1){
            datas.remove(adsIndex);
            adsIndex = -1;
            if(addIndex != -1) {
                addIndex--;
            }
            notifyDataSetChanged();
            PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_CMS", false);
        }
    }

    /**
     * Carries the target view into a posted Runnable; subclasses override run and read `view`
     * after layout. The base run does nothing.
     */
    public abstract static class ViewRemeasureTask implements Runnable{
        protected View view;
        public ViewRemeasureTask(View view){
            this.view = view;
        }

        public void run() {
        }
    }

}
