/*
 * Shows a lottery card's details in an ExpandableView: a fixed part with four label/value rows and
 * a foldable part with extra rows, one description line and question-mark text. init inflates and
 * binds, makes the expand container wrap its content, inflates both sections and keeps their child
 * views, and turns 40dp into pixels for bottom padding. setData clears and refills every section
 * from the card, then sets the starting state: types "120", "130" and "200" open at once with the
 * arrow bar hidden, while any other type folds after the next layout pass. A tap on the arrow bar
 * toggles the state, and the arrow icon, the fourth row's line limit and the padding change with
 * it each time.
 */
package com.miratia.client.bonus.app.bonusManager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.common.TxtNode;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class BonusDetailExpandView extends RelativeLayout {
    @BindView(R.id.expandableView)
    ExpandableView expandableView;

    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;

    /**
     * Fixed rows taken from the stable layout; each row is a label (Left) and a value (Right).
     */
    private MiratiaTextView tvStable1Left,tvStable1Right;
    private MiratiaTextView tvStable2Left,tvStable2Right;
    private MiratiaTextView tvStable3Left,tvStable3Right;
    private MiratiaTextView tvStable4Left,tvStable4Right;
    private MiratiaTextView tvDesc;
    private MiratiaTextView tvContent,tvContentTitle;
    private LinearLayout layoutIntroContainer;
    /**
     * The expandable section's root view, inflated into expandableView by initExpandView.
     */
    View expandView;
    private Context mContext;

    /**
     * Pixel value of 40dp, computed once in init; used as bottom padding while expanded and
     * replaced with 0 when folded.
     */
    private int expandViewPadingBottom;

    public BonusDetailExpandView(Context context) {
        super(context);
        init(context);
    }

    public BonusDetailExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BonusDetailExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        inflate(context, R.layout.view_bonusdetail_expandview, this);
        ButterKnife.bind(this, this);
        // Changes the container's existing LayoutParams in place so it measures to its content;
        // the posted fold in setExpandStateByType later reads that measured height.
        ViewGroup.LayoutParams params = expandableView.getExpandContainer().getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        initStableView();
        initExpandView();
        expandViewPadingBottom = ViewCalculateUtils.getInstance().dip2px(mContext,40);
    }

    private void initStableView(){
        // These rows are inflated by ExpandableView after ButterKnife.bind has run, so they are
        // looked up by id in the returned view instead of being bound.
        View view = expandableView.inflateStableLayout(R.layout.view_bonusdetail_expandview_stable);
        tvStable1Left = view.findViewById(R.id.tvStable1Left);
        tvStable1Right = view.findViewById(R.id.tvStable1Right);
        tvStable2Left = view.findViewById(R.id.tvStable2Left);
        tvStable2Right = view.findViewById(R.id.tvStable2Right);
        tvStable3Left = view.findViewById(R.id.tvStable3Left);
        tvStable3Right = view.findViewById(R.id.tvStable3Right);
        tvStable4Left = view.findViewById(R.id.tvStable4Left);
        tvStable4Right = view.findViewById(R.id.tvStable4Right);
    }

    @OnClick(R.id.layoutBottom)
    public void onClickArror(View view){
        if(expandableView.isExpand()){
            imgArrow.setImageResource(R.drawable.app_arrow_expand);
            tvStable4Right.setMaxLines(1);

            expandableView.setPadding(0, 0, 0, 0);
            expandableView.fold();
        }else{
            tvStable4Right.setMaxLines(Integer.MAX_VALUE);
            imgArrow.setImageResource(R.drawable.app_arrow_retract);

            expandableView.setPadding(0, 0, 0, expandViewPadingBottom);
            expandableView.expand();
        }
    }

    private void initExpandView(){
        expandView = expandableView.inflateExpandLayout(R.layout.view_bonusdetail_expandview_expand);
        layoutIntroContainer = (LinearLayout)expandView.findViewById(R.id.layoutIntroContainer);
        tvDesc = (MiratiaTextView) expandView.findViewById(R.id.tvDesc);
        tvContent = (MiratiaTextView) expandView.findViewById(R.id.tvContent);
        tvContentTitle = (MiratiaTextView) expandView.findViewById(R.id.tvContentTitle);
    }

    /**
     * A null card only clears the content; the current expand or fold state and the arrow bar stay
     * as they are.
     */
    public void setData(LotteryCard lotteryCard) {
        if(lotteryCard == null) {//数据为空
            clearAllData();
        }else {
            setIntroData(lotteryCard);//数据介绍
            setDescData(lotteryCard);//小秘书说
            setMarkContent(lotteryCard);//问号内容
            setExpandStateByType(lotteryCard);//根据奖券类型设置默认状态   展开or收起
        }
    }

    private void setIntroData(LotteryCard lotteryCard) {
        List<TxtNode> introList = lotteryCard.getIntroduction();
        // Clearing first means rows beyond the list's length end up blank rather than keeping an
        // older card's text.
        clearAllData();
        // Entries 0 to 3 fill the four fixed rows, and each entry from index 4 on becomes an
        // inflated row in layoutIntroContainer. Example: 6 entries fill all four fixed rows and
        // add two rows for indexes 4 and 5; 2 entries fill rows 1 and 2 and leave rows 3 and 4
        // blank.
        if(!ListUtils.isEmpty(introList)){
            tvStable1Left.setText(introList.get(0).getText1());
            tvStable1Right.setText(introList.get(0).getText2());
            int introListSize = introList.size();
            if(introListSize > 1){
                tvStable2Left.setText(introList.get(1).getText1());
                tvStable2Right.setText(introList.get(1).getText2());
            }
            if(introListSize > 2){
                tvStable3Left.setText(introList.get(2).getText1());
                tvStable3Right.setText(introList.get(2).getText2());
            }
            if(introListSize > 3){
                tvStable4Left.setText(introList.get(3).getText1());
                tvStable4Right.setText(introList.get(3).getText2());
            }
            if(introListSize > 4){
                if (layoutIntroContainer.getChildCount()!=0){
                    layoutIntroContainer.removeAllViews();
                }
                for (int i = 4; i < introListSize; i++) {
                    // Inflated with no parent, so the item root's own layout attributes are not
                    // applied; addView gives it the container's default params.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_bonusdetail_expandview_expand, null);
                    MiratiaTextView tvLev = view.findViewById(R.id.tvLeft);
                    MiratiaTextView tvRight = view.findViewById(R.id.tvRight);
                    tvLev.setText(introList.get(i).getText1());
                    tvRight.setText(introList.get(i).getText2());
                    layoutIntroContainer.addView(view);
                }
            }
        }
    }

    private void setDescData(LotteryCard lotteryCard) {
        // Only the first entry of lotteryDescs is shown; an empty or missing list hides the line.
        if(!ListUtils.isEmpty(lotteryCard.getLotteryDescs())){
            tvDesc.setText(lotteryCard.getLotteryDescs().get(0));
            tvDesc.setVisibility(VISIBLE);
        }else{
            tvDesc.setText("");
            tvDesc.setVisibility(GONE);
        }
    }

    private void setMarkContent(LotteryCard lotteryCard) {
        // The title and the content are shown or hidden together; the content goes through
        // filterErrorEscape before it is displayed.
        if(lotteryCard.getQuestionMark()!=null  && !StringUtils.isEmpty(lotteryCard.getQuestionMark().getContent())){
            tvContent.setText(StringUtils.filterErrorEscape(lotteryCard.getQuestionMark().getContent()));
            tvContent.setVisibility(VISIBLE);
            tvContentTitle.setVisibility(VISIBLE);
        }else{
            tvContent.setText("");
            tvContent.setVisibility(GONE);
            tvContentTitle.setVisibility(GONE);
        }
    }

    /**
     * 根据奖券类型设置展开或收起状态
     * @param lotteryCard
     */
    private void setExpandStateByType(LotteryCard lotteryCard) {
        // Types "120", "130" and "200" open straight away and hide the arrow bar so they cannot be
        // folded. If the view is already expanded this branch changes nothing.
        if("120".equals(lotteryCard.lotteryType) || "130".equals(lotteryCard.lotteryType) || "200".equals(lotteryCard.lotteryType)){
            if(!expandableView.isExpand()){//120  130  200 这几种券默认展开
                imgArrow.setImageResource(R.drawable.app_arrow_retract);
                tvStable4Right.setMaxLines(Integer.MAX_VALUE);

                expandableView.setPadding(0, 0, 0, expandViewPadingBottom);
                expandableView.expandNow();

                layoutBottom.setVisibility(GONE);//不能使用收起文字
            }
        }else {//默认收起
            // Posted so it runs after layout, when the expand container has a measured height.
            // setExpandSize records that height before foldNow, so later expands open to the full
            // content.
            expandableView.getExpandContainer().post(new Runnable() {
                @Override
                public void run() {
                    expandableView.setExpandSize(expandableView.getExpandContainer().getMeasuredHeight());//修正收起、展开高度

                    imgArrow.setImageResource(R.drawable.app_arrow_expand);
                    tvStable4Right.setMaxLines(1);

                    expandableView.setPadding(0, 0, 0, 0);
                    expandableView.foldNow();

                    // Shows the arrow bar again, which matters when an earlier "120"/"130"/"200"
                    // card had hidden it.
                    layoutBottom.setVisibility(VISIBLE);
                }
            });

        }
    }

    /**
     * Blanks all fixed rows, hides the description and question-mark views and removes the extra
     * rows. It does not touch the expand state, the arrow icon or the padding.
     */
    private void clearAllData() {
        tvStable1Left.setText("");
        tvStable1Right.setText("");
        tvStable2Left.setText("");
        tvStable2Right.setText("");
        tvStable3Left.setText("");
        tvStable3Right.setText("");
        tvStable4Left.setText("");
        tvStable4Right.setText("");
        tvDesc.setText("");tvDesc.setVisibility(GONE);
        tvContent.setText("");tvContent.setVisibility(GONE);
        tvContentTitle.setVisibility(GONE);
        layoutIntroContainer.removeAllViews();
    }
}
