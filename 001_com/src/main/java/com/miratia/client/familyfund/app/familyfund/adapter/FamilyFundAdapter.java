/*
 * Binds sub-account records to the rows of a recycler list and sends row taps to one listener. The
 * base adapter decides whether a row is an added (header or footer) row or a normal row. Normal
 * rows are inflated here and filled in bindNormalView. Depending on the record's account status,
 * each row shows either an open-account button or an optional operation button. All three click
 * paths report only the bound position, so the listener set through
 * setOnFamilyFundItemClickListener chooses the action.
 */
package com.miratia.client.familyfund.app.familyfund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.mobilepage.SubAccountItem;
import com.miratia.client.familyfund.app.R;
import com.miratia.client.thlaunchercomui.api.recyclerview.BaseRecyclerAdapter;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class FamilyFundAdapter extends BaseRecyclerAdapter<FamilyViewHolder, SubAccountItem> {

    /**
     * The listener is read when a click happens, not when a row is bound. A listener set or
     * replaced after rows are bound still receives clicks, and while it is null, taps are ignored.
     */
    private OnFamilyFundItemClickListener clickListener;

    public FamilyFundAdapter(Context context, List<SubAccountItem> datas) {
        super(context, datas);
    }

    @Override
    protected FamilyViewHolder createAddedViewHolder(View itemView, int type) {
        // Added rows reuse the same holder class and keep the view type that the base adapter
        // passed in.
        FamilyViewHolder viewHolder = new FamilyViewHolder(itemView);
        viewHolder.type = type;
        return viewHolder;
    }

    @Override
    protected FamilyViewHolder createNormalViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, so the list adds it to the parent itself
        // while the parent's layout params still apply.
        View view = inflater.inflate(R.layout.item_family_fund, parent, false);
        return new FamilyViewHolder(view);
    }

    @Override
    protected void bindHeaderView(FamilyViewHolder holder, int position) {

    }

    @Override
    protected void bindNormalView(FamilyViewHolder holder, final int position, SubAccountItem dataBean) {
        // A null record leaves the recycled row as it was, including the click listeners from its
        // earlier bind.
        if (dataBean != null) {
            // Non-empty values are written; an empty icon, name or text clears the view.
            if (!StringUtils.isEmpty(dataBean.getAccountIcon())) {
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(dataBean.getAccountIcon(), holder.icoImg, ImageLoaderProvider.getInstance().getSquareOptions_108());
            } else {
                holder.icoImg.setImageDrawable(null);
            }
            if (!StringUtils.isEmpty(dataBean.getSubAccountName())) {
                holder.titleTv.setText(dataBean.getSubAccountName());
            } else {
                holder.titleTv.setText("");
            }
            // Status 0 shows the product description and the open-account button. Any other status
            // hides that button and shows the position value. Example: status 2 with position
            // value 100.00 shows the position_vaule string formatted with 100.00, and the
            // operation button appears only if operationOpenFlag is 1.
            if (dataBean.getAccountStatus() == 0) {
                if (!StringUtils.isEmpty(dataBean.getProductDesc())) {
                    holder.summaryTv.setText(dataBean.getProductDesc());
                } else {
                    holder.summaryTv.setText("");
                }
                holder.newBtn.setVisibility(View.VISIBLE);
                holder.eventBtn.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmpty(dataBean.getPositionValue())) {
                    holder.summaryTv.setText(context.getString(R.string.position_vaule, dataBean.getPositionValue()));
                } else {
                    holder.summaryTv.setText("");
                }
                holder.newBtn.setVisibility(View.GONE);
                if (dataBean.getOperationOpenFlag() == 1) {
                    holder.eventBtn.setVisibility(View.VISIBLE);
                    // An empty operation text leaves the button with whatever text it already has.
                    if (!StringUtils.isEmpty(dataBean.getOperationWords())) {
                        holder.eventBtn.setText(dataBean.getOperationWords());
                    }
                } else {
                    holder.eventBtn.setVisibility(View.GONE);
                }
            }

            // Each of the three listeners captures the position passed to this bind call.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(position);
                    }
                }
            });

            holder.newBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onOpenAccountClick(position);
                    }
                }
            });

            holder.eventBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onOperationClick(position);
                    }
                }
            });
        }

    }

    public void setOnFamilyFundItemClickListener(OnFamilyFundItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnFamilyFundItemClickListener {
        void onOpenAccountClick(int position);

        void onOperationClick(int position);

        void onItemClick(int position);
    }
}
