/*
 * Shows a row of bubble tabs above a pager with one PropertyItemView page for each sub-card of a
 * WalletCard. A tab click moves the pager, and user swiping is turned off, so pages change only
 * through the tabs. Both a double tap on a bubble and a tap on a page go to a single
 * OnTabClickListener. The listener is read on each click, so it can be set before or after the
 * data.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class PropertyTabView extends RelativeLayout {

    @BindView(R.id.bubble_tab_layout)
    BubbleTabLayout mBubbleTabLayout;
    @BindView(R.id.view_pager)
    THViewPager mViewPager;

    private PropertyTabPageAdapter mPageAdapter;
    /**
     * 钱包类型
     */
    public static final int TYPE_CARD_WALLET = 1;
    /**
     * yeb签约
     */
    public static final int TYPE_CARD_YEB_SIGN = 3;
    /**
     * yeb未签约
     */
    public static final int TYPE_CARD_YEB_UN_SIGN = 2;
    /**
     * 其他类型
     */
    public static final int TYPE_CARD_OTHER = 4;

    private OnTabClickListener mListener;

    public PropertyTabView(Context context) {
        this(context, null);
    }

    public PropertyTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_monetary_property_tab, this);
        ButterKnife.bind(this, this);
        // A single tap selects the page with the same index; a double tap passes the card straight
        // to the listener when one is set.
        mBubbleTabLayout.setOnBubbleTabItemClickListener(new BubbleTabLayout.OnBubbleTabItemClickListener() {
            @Override
            public void onItemClick(int index) {
                mViewPager.setCurrentItem(index);
            }

            @Override
            public void onItemDoubleClick(SubWalletCard card) {
                if (mListener != null) {
                    mListener.onBubbleClick(card);
                }
            }
        });

        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their views.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setForbidScrollByUser(true);
        // Starts as an empty adapter until setData supplies cards; its count is 0 while its list
        // is null.
        mPageAdapter = new PropertyTabPageAdapter(getContext());
        mViewPager.setAdapter(mPageAdapter);
    }

    public void setData(WalletCard card) {
        // A null card, or a card with no sub-cards, leaves the current tabs and pages untouched.
        if (card != null && !ListUtils.isEmpty(card.getSubCards())) {

            mBubbleTabLayout.setData(card.getSubCards());

            // The pager's existing children are removed and a fresh adapter replaces the old one
            // instead of being updated. The pager then moves to the index the bubble layout
            // reports after receiving the same sub-cards.
            mViewPager.removeAllViews();
            mPageAdapter = new PropertyTabPageAdapter(getContext());
            mPageAdapter.setDataList(card.getSubCards());
            mViewPager.setAdapter(mPageAdapter);

            mViewPager.setCurrentItem(mBubbleTabLayout.getIndex());
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    public class PropertyTabPageAdapter extends PagerAdapter {

        private List<SubWalletCard> mDataList;
        private Context mContext;

        public PropertyTabPageAdapter(Context context) {
            mContext = context;
        }

        public void setDataList(List<SubWalletCard> list) {
            mDataList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, which instantiateItem returns and destroyItem
            // removes.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every instantiation builds a new item view filled from its card, so no view is
            // reused between positions.
            PropertyItemView itemView = new PropertyItemView(mContext);
            final SubWalletCard card = mDataList.get(position);
            itemView.setData(card);
            container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The card is captured for each page, so a tap reports the card of the page that was
            // tapped.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTabClick(card);
                    }
                }
            });

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Receives a tap on a page and a double tap on a bubble tab, each with the sub-card involved.
     */
    public interface OnTabClickListener {
        void onTabClick(SubWalletCard card);

        void onBubbleClick(SubWalletCard card);
    }
}
