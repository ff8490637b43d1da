/*
 * Shows a centered vertical image, text and button for a no-data or load-failure state, inflated
 * from one shared layout into this view. Each state's image, text and button label are held in a
 * StateData record: the no-data record gets a default when the view is built, and the fail record
 * is built from defaults on first use unless the caller set it earlier. Every show path ends in
 * the private setContent, which updates the three children and hides this whole view when all
 * three fields are null. Clicks on the button go to the one ViewItemClickListener.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 当没有获取到数据时/获取数据失败时显示的界面
 */
public class MiratiaNoDataOrNetErrorView extends LinearLayout implements View.OnClickListener{

    /**
     * State codes accepted by showState; any other value passed there changes nothing, while the
     * public setContent stores whatever state it is given without checking it.
     */
    public static final int TYPE_NO_DATA = 11;
    public static final int TYPE_FAIL = 12;

    /**
     * The state last shown; onClick forwards clicks only once this is non-null, that is after some
     * content has been shown.
     */
    private StateData currentData;
    /**
     * Starts as the default built in init and is replaced by setStateDataNothing; failStateData
     * stays null until setStateDataFail or the first showState(TYPE_FAIL) fills it.
     */
    private StateData nothingStateData;
    private StateData failStateData;

    private ViewItemClickListener listener;
    private ImageView notificationImageView;
    private MiratiaTextView notificationTextView;
    private MiratiaTextView notificationButton;
    /**
     * Public ids of the three inflated children, the same ids that init looks up.
     */
    public static int VIEW_IMAGE = R.id.notificationImageView;
    public static int VIEW_TEXTVIEW = R.id.notificationTextView;
    public static int VIEW_BUTTON = R.id.notificationButton;
    private Context context;
    private boolean showButton = true;

    private static class StateData {
        public CharSequence button;
        public Drawable drawable;
        public CharSequence notification;
        public int type;
    }

    public MiratiaNoDataOrNetErrorView(Context context) {
        super(context);
        init(context);
    }

    public MiratiaNoDataOrNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiratiaNoDataOrNetErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only stores the fail content; nothing changes on screen until the next showState(TYPE_FAIL),
     * which then uses it and skips its built-in fail defaults.
     */
    public void setStateDataFail(Drawable drawable, CharSequence content, CharSequence button){
        failStateData = new StateData();
        failStateData.drawable = drawable;
        failStateData.notification = content;
        failStateData.button = button;
        failStateData.type = TYPE_FAIL;
    }

    /**
     * Replaces the default no-data record built in init; it is shown at the next
     * showState(TYPE_NO_DATA).
     */
    public void setStateDataNothing(Drawable drawable, CharSequence content, CharSequence button){
        nothingStateData = new StateData();
        nothingStateData.drawable = drawable;
        nothingStateData.notification = content;
        nothingStateData.button = button;
        nothingStateData.type = TYPE_NO_DATA;
    }

    public void setClickListener(ViewItemClickListener listener) {
        this.listener = listener;
    }

    private void init(Context context){
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflates the layout straight into this view, so the three children looked up next must
        // exist in it, or the later setContent calls fail on a null child.
        LayoutInflater.from(context).inflate(R.layout.view_listandrefresh_showed, this, true);
        notificationButton = (MiratiaTextView) findViewById(R.id.notificationButton);
        notificationTextView = (MiratiaTextView) findViewById(R.id.notificationTextView);
        notificationImageView = (ImageView) findViewById(R.id.notificationImageView);
        initClickListener();
        // Only the no-data state gets its default here; the fail default is built lazily in
        // showState.
        nothingStateData = generateDefaultNothingStateData();
    }

    private void initClickListener(){
        if(notificationButton != null){
            notificationButton.setOnClickListener(this);
        }
    }

    /**
     * Shows ad-hoc content without touching the stored no-data or fail records.
     */
    public void setContent(int state , Drawable drawable, CharSequence content, CharSequence button){
        currentData = new StateData();
        currentData.drawable = drawable;
        currentData.notification = content;
        currentData.button = button;
        currentData.type = state;
        setContent(currentData);
    }

    public void showState(int state){
        if(state == TYPE_NO_DATA){
            setContent(nothingStateData);
        }else if(state == TYPE_FAIL){
            if(failStateData == null){
                failStateData = new StateData();
                failStateData.drawable = ContextCompat.getDrawable(context, R.drawable.ic_load_fail);
                failStateData.notification = context.getString(R.string.load_fail_tip);
                failStateData.button = context.getString(R.string.load_fail_btn);
                failStateData.type = TYPE_FAIL;
            }
            setContent(failStateData);
        }
    }
    /**
     * A null field hides its child with INVISIBLE, so the other children keep their positions.
     * Only when all three are null does the whole view become GONE. Example: drawable and text
     * set, button null gives a visible image and text, a hidden button and a visible view.
     */
    private void setContent(StateData data){
        currentData = data;
        boolean visibility = false;
        if (data.drawable == null) {
            notificationImageView.setVisibility(View.INVISIBLE);
        } else {
            notificationImageView.setImageDrawable(data.drawable);
            notificationImageView.setVisibility(View.VISIBLE);
            visibility = true;
        }

        if (data.notification == null) {
            notificationTextView.setVisibility(View.INVISIBLE);
        } else {
            notificationTextView.setText(data.notification);
            notificationTextView.setVisibility(View.VISIBLE);
            visibility = true;
        }

        if (data.button == null) {
            notificationButton.setVisibility(View.INVISIBLE);
            showButton = false;
        } else {
            notificationButton.setText(data.button);
            notificationButton.setVisibility(View.VISIBLE);
            showButton = true;
            visibility = true;
        }
        setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Width and height are passed through dip2px before they are used as the image's layout size;
     * this does nothing if the image child was not found.
     */
    public void setImagSize(int width, int height){
        if(notificationImageView != null){
            ViewGroup.LayoutParams lp = notificationImageView.getLayoutParams();
            lp.width = ViewCalculateUtils.getInstance().dip2px(context, width);
            lp.height = ViewCalculateUtils.getInstance().dip2px(context, height);
            notificationImageView.setLayoutParams(lp);
        }
    }


    public interface ViewItemClickListener{
        void onViewClick();
    }

    @Override
    public void onClick(View v) {
        // The listener receives no state, so a caller can tell which state was clicked only from
        // what it last asked this view to show.
        if(listener != null && currentData != null){
            listener.onViewClick();
        }

    }

    /**
     * The default no-data record reuses the load-fail image with the no-data text and has no
     * button, so the button is hidden whenever it is shown.
     */
    public StateData generateDefaultNothingStateData(){
        StateData data = new StateData();
        data.drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_load_fail);
        data.notification = getContext().getString(R.string.no_data_nofiication);
        data.button = null;
        data.type = TYPE_NO_DATA;
        return data;
    }

}
