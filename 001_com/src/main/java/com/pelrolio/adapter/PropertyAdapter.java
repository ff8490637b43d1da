/*
 * Turns a list of PropertyItems into row views. getItemViewType reads each item's stored type,
 * getViewHolder builds the widget that matches that type, and bind casts the item's data to what
 * that widget expects before passing it in with the lifecycle owner. The most recently created
 * functions widget is kept in a field, so getCardView and getActivityView can reach into it. Both
 * return null until that widget exists. Taps on the notice row go either to the skip manager or to
 * an exit listener registered by the caller.
 */
package com.pelrolio.adapter;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;
import android.view.ViewGroup;

import com.pelrolio.PropertyItem;
import com.pelrolio.widget.BannersView;
import com.pelrolio.widget.DividerView;
import com.pelrolio.widget.FooterView;
import com.pelrolio.widget.FunctionsView;
import com.pelrolio.widget.ItemView;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.mine.MyCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class PropertyAdapter extends THRecyclerViewAdapter<PropertyItem, PropertyAdapter.PropertyViewHolder> {

    private LifecycleOwner mLifecycleOwner;
    /**
     * Set each time getViewHolder builds a functions row. It stays null before that and points at
     * the newest one if several are built.
     */
    private FunctionsView functionsView;
    private OnNoticeItemClickListener mOnNoticeItemClickListener;

    public PropertyAdapter(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public View getCardView() {
        return functionsView == null ? null : functionsView.getCardView();
    }
    public View getActivityView() {
        return functionsView == null ? null : functionsView.getActivityView();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so getViewHolder and bind both receive one of the
        // PropertyItem TYPE_ constants.
        return dataList.get(position).getViewType();
    }

    public class PropertyViewHolder extends THRecyclerViewHolder {

        public PropertyViewHolder(View itemView) {
            super(itemView);
            // These holders never return to the recycled pool, so a view built for one row is
            // never reused for another.
            setIsRecyclable(false);
        }
    }

    @Override
    public PropertyViewHolder getViewHolder(ViewGroup parent, int viewType) {
        PropertyViewHolder holder;
        if (viewType == PropertyItem.TYPE_NOTICES) {
            holder = new PropertyViewHolder(new CommonNoticeView(mContext));
        } else if (PropertyItem.TYPE_FUNCTIONS == viewType) {
            functionsView = new FunctionsView(mContext);
            holder = new PropertyViewHolder(functionsView);
        } else if (PropertyItem.TYPE_BANNERS == viewType) {
            holder = new PropertyViewHolder(new BannersView(mContext));
        } else if (PropertyItem.TYPE_ITEMS == viewType) {
            holder = new PropertyViewHolder(new ItemView(mContext));
        } else if (PropertyItem.TYPE_DIVIDER == viewType) {
            holder = new PropertyViewHolder(new DividerView(mContext));
        } else if (PropertyItem.TYPE_FOOTER == viewType) {
            holder = new PropertyViewHolder(new FooterView(mContext));
        } else if (PropertyItem.TYPE_PADDING == viewType) {
            View view = new View(mContext);
            // The padding row is a plain view that is match-parent wide, with its 10 dp height
            // turned into pixels by the utility.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewCalculateUtils.getInstance().dip2px(mContext, 10.0F));
            view.setLayoutParams(params);
            holder = new PropertyViewHolder(view);
        } else {
            // An unknown type falls back to an ItemView. bind then leaves that row empty, because
            // none of its branches match the type.
            holder = new PropertyViewHolder(new ItemView(mContext));
        }
        return holder;
    }

    @Override
    public void bind(PropertyViewHolder holder, int position) {
        PropertyItem item = dataList.get(position);
        // A null entry is skipped, and its view stays as it was built.
        if (item == null) return;
        int viewType = getItemViewType(position);
        if (viewType == PropertyItem.TYPE_NOTICES) {
            CommonNoticeView noticeView = (CommonNoticeView) holder.itemView;
            // The listener is rebuilt on every bind. An exit tap is passed to the listener
            // registered through setOnNoticeItemClickListener, if there is one. A notice tap is
            // handed to the skip manager only when the bean and its forwardInfo are both non-null.
            noticeView.setOnNoticeItemClickListener(new CommonNoticeView.OnNoticeItemClickListener() {
                @Override
                public void onExitClik() {
                    if(mOnNoticeItemClickListener!=null){
                        mOnNoticeItemClickListener.onExitClick();
                    }
                }

                @Override
                public void onNoticeClick(CommonNoticeViewBean noticeClick) {
                    if(null!=noticeClick&&noticeClick.forwardInfo!=null){
                        H5AndNativeSkipManager.getInstance().skipByInfo(noticeClick.forwardInfo);
                    }
                }
            });
            // These are raw casts, so the data must match the type. Notice and banner rows need a
            // List, a functions row needs a MyCard and a footer needs a Banner; anything else
            // throws ClassCastException.
            noticeView.setData((List) item.getData());
        } else if (PropertyItem.TYPE_FUNCTIONS == viewType) {
            FunctionsView functionsView = (FunctionsView) holder.itemView;
            // This local variable hides the field of the same name. The field was already set when
            // getViewHolder built this view.
            functionsView.setData((MyCard) item.getData(), mLifecycleOwner);
        } else if (PropertyItem.TYPE_BANNERS == viewType) {
            BannersView bannersView = (BannersView) holder.itemView;
            bannersView.setData((List) item.getData(), mLifecycleOwner);
        } else if (PropertyItem.TYPE_ITEMS == viewType) {
            // The instanceof check lets a non-ItemView holder go unbound. Note that the whole
            // PropertyItem is passed here, not just its data.
            if (holder.itemView instanceof ItemView) {
                ((ItemView) holder.itemView).setData(item, mLifecycleOwner);
            }
        } else if (PropertyItem.TYPE_DIVIDER == viewType) {
            // the divider view needs no data
        } else if (PropertyItem.TYPE_FOOTER == viewType) {
            FooterView footerView = (FooterView) holder.itemView;
            footerView.setData((Banner) item.getData());
        }
    }

    /**
     * This can be called after binding, because the notice callback reads the field when the tap
     * happens, not when the row is bound.
     */
    public void setOnNoticeItemClickListener(OnNoticeItemClickListener onNoticeItemClickListener) {
        mOnNoticeItemClickListener = onNoticeItemClickListener;
    }

    /**
     * Receives the notice view's exit action, passed on from its onExitClik callback.
     */
    public interface OnNoticeItemClickListener {
        void onExitClick();
    }
}
