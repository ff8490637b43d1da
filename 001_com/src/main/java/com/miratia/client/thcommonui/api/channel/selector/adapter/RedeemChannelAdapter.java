/*
 * Lists the redemption channels from a RedeemParams in a RecyclerView, one row per AssetsInfo, and
 * marks the selected one with a tick. The constructor takes the channel list and the first
 * selection from the params, and setSelectedChannel later replaces the selection and redraws every
 * row. Rows are inflated in getViewHolder and filled in bind through the holder's setData. setData
 * loads the icon, builds the name and description, and gives a tick and full opacity only to
 * channels whose available volume is positive. Building the description reads mParams, so rows
 * need non-null params.
 */
package com.miratia.client.thcommonui.api.channel.selector.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.channel.selector.RedeemParams;
import com.miratia.client.thcommonui.api.drawable.TickDrawable;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 赎回方式adapter
 */

public class RedeemChannelAdapter extends THRecyclerViewAdapter<AssetsInfo,RedeemChannelAdapter.RedeemChannelViewHolder> {

    /**
     * Kept for the adapter's whole life, because each row's description reads its flags and codes
     * on every bind.
     */
    private RedeemParams mParams;
    private AssetsInfo mSelectedChannel;

    /**
     * With null params or a null channel set, no data list is set and the selection stays null.
     */
    public RedeemChannelAdapter(RedeemParams params){
        mParams = params;

        if(mParams != null && mParams.getChannels() != null){
            mSelectedChannel = mParams.getSelectedChannel();
            setDataList(mParams.getChannels().getZxChannelAssets());
        }
    }

    public void setSelectedChannel(AssetsInfo selectedChannel) {
        mSelectedChannel = selectedChannel;
        // All rows are rebound so the old tick clears and the new one appears.
        notifyDataSetChanged();
    }

    @Override
    public RedeemChannelViewHolder getViewHolder(ViewGroup parent, int itemType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_redeem_channel, parent, false);
        return new RedeemChannelViewHolder(view);
    }

    @Override
    public void bind(RedeemChannelViewHolder holder, int position) {
        AssetsInfo info = dataList.get(position);
        // A null entry is skipped, so a recycled holder keeps whatever it showed before.
        if(info != null){
            holder.setData(info);
        }
    }

    /**
     * An inner class, so each row can read the adapter's mContext and mParams.
     */
    public class RedeemChannelViewHolder extends THRecyclerViewHolder{
        @BindView(R2.id.channel_icon_iv)
        MiratiaImageView mChannelIconIv;
        @BindView(R2.id.channel_name_tv)
        MiratiaTextView mChannelNameTv;
        @BindView(R2.id.channel_des_tv)
        MiratiaTextView mChannelDesTv;
        @BindView(R2.id.tick_iv)
        MiratiaImageView mTickIv;

        @BindString(R2.string.bankname_default)
        String mDefaultChannelName;

        private TickDrawable mTickDrawable;

        public RedeemChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Each holder owns one tick drawable, and selection only changes its checked state.
            mTickDrawable = new TickDrawable();
            // 20dp converted to pixels for the device's density.
            mTickDrawable.setSize(ViewCalculateUtils.getInstance().dip2px(mContext, 20.f));
            // Below API 21 the tick view is drawn with a software layer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mTickIv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            mTickIv.setImageDrawable(mTickDrawable);
            mTickDrawable.setAnimationEnable(false);
        }

        public void setData(AssetsInfo info){
            GlideProvider.getInstance().loadImage(mContext, mChannelIconIv, info.getBankIcon());

            setChannelName(info.getBankName(), info.getDepositacct(), "8901".equals(info.getChannelId()), "8899".equals(info.getChannelId()));

            setChannelDes(info);

            // The volume string is turned into a double and compared with 0.0. For example, a
            // volume of "0.00" gives a row at 0.4 alpha and no tick, even if it equals the current
            // selection.
            if (MathUtils.isGreaterThan(MathUtils.getDecimalDouble(info.getAvaliableVol()), 0.0)) {
                // The match uses AssetsInfo.equals against the stored selection.
                setSelected(info.equals(mSelectedChannel));
                setChannelEnable(true);
            } else {
                setSelected(false);
                setChannelEnable(false);
            }
        }

        @SuppressLint("SetTextI18n")
        private void setChannelName(String bankName, String depositacct, boolean is8901, boolean is8899) {
            if (StringUtils.isEmpty(depositacct)) {
                mChannelNameTv.setText(StringUtils.isEmpty(bankName) ? mDefaultChannelName : bankName);
            } else {
                if (StringUtils.isEmpty(bankName)) {
                    mChannelNameTv.setText(mDefaultChannelName);
                } else if (is8901 || is8899) {
                    mChannelNameTv.setText(bankName);
                } else {
                    mChannelNameTv.setText(bankName + "(" + depositacct + ")");
                }
            }
        }
        /**
         * PropertyInfoManager builds the text from the channel plus flags and a portfolio code
         * taken from mParams; the fourth argument is always false here.
         */
        public void setChannelDes(AssetsInfo mChannel) {
            String text = PropertyInfoManager.getInstance().getChannelInfoText(mChannel, mParams.isHB(), mParams.getPortfolioCode(), false, mParams.isConversion(),mParams.isFastRedeem());
            mChannelDesTv.setText(text);
        }

        public void setSelected(boolean isSelected) {
            mTickDrawable.setChecked(isSelected);
        }

        public void setChannelEnable(boolean enable) {
            // A disabled row is dimmed to 40% opacity and an enabled row is shown at full opacity.
            itemView.setAlpha(enable ? 1.f : 0.4f);
        }
    }
}
