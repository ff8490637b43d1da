/*
 * Shows an overlay listing a fund holding's records (AssetsInfo) by sell channel, with totals and
 * a help link. Callers run build() with a container and the list, then show() to attach this view
 * full-size to that container, and dismiss() or the close icon detaches it. build() prunes and
 * reorders the caller's list in place, checks the first record's fund type against
 * FundInfo.FUNDTYPECODE_HUOBI, creates the adapter and stores the totals as strings. show() then
 * binds the adapter and writes the labels from that stored state.
 */
package com.miratia.client.thcommonui.api.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.adapter.DealChanelAdapter;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.List;

public class MiratiaDealChannelChooseView extends FrameLayout {
    private Context context;
    private ListView listView;
    private List<AssetsInfo> data;
    private ImageView imgClose;
    private MiratiaTextView textViewProperty, textViewBottom, textVieTitle;
    private ImageView imgTips;
    private DealChanelAdapter adapter;
    private String avaliableVolTotal, marketValueTotal;
    private boolean isHuobiFund;
    /**
     * Set true by show() and false by dismiss(). It reports which of the two ran last, not whether
     * the view is actually on screen.
     */
    private boolean isShow = false;
    /**
     * Container passed to build(). show() and dismiss() add and remove this view on it, so build()
     * must run before either.
     */
    private ViewGroup viewGroup;
    private OnSellChannelClickListener onSellChannelClickListener;

    public MiratiaDealChannelChooseView(Context context) {
        super(context);
        initViews(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public MiratiaDealChannelChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MiratiaDealChannelChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and are found through the returned view.
        View parentView = LayoutInflater.from(context).inflate(R.layout.view_miratia_deal_channel, this, true);
        imgClose = (ImageView) parentView.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imgTips = (ImageView) parentView.findViewById(R.id.imgTips);
        imgTips.setOnClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Takes the id of the application currently on top and passes it with the sell
                // help URL to UserLoginSkipInterface to open that page.
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                String bundleId = microApplicationContext.getTopApplication().getAppId();
                UserLoginSkipInterface.toUserLoginBundle(bundleId, 5, SLBUrl.SELL_HELP_URL);
            }
        });
        textViewProperty = (MiratiaTextView) parentView.findViewById(R.id.textViewProperty);
        textVieTitle = (MiratiaTextView) parentView.findViewById(R.id.textVieTitle);
        listView = (ListView) parentView.findViewById(R.id.listView);
        textViewBottom = (MiratiaTextView) parentView.findViewById(R.id.textViewBottom);

    }

    /**
     * formateData changes the list in place, so the caller's list, the adapter and the totals all
     * see the same pruned and reordered records.
     */
    public void build(ViewGroup viewGroup, List<AssetsInfo> data) {
        this.viewGroup = viewGroup;
        this.data = data;
        formateData(data);
        getCurentFundIsHuobiOrDirectedInvest(data);
        adapter = new DealChanelAdapter(context, data, isHuobiFund, false);
        // A context that implements OnSellChannelClickListener takes precedence. The field set
        // through setOnSellChannelClickListener is used only otherwise, and its value at this
        // moment is what the adapter gets, so a listener set later never reaches it.
        if (context != null && context instanceof OnSellChannelClickListener) {
            adapter.setOnSellChannelClickListener((OnSellChannelClickListener) context);
        }

        if (adapter.getOnSellChannelClickListener() == null) {
            adapter.setOnSellChannelClickListener(onSellChannelClickListener);
        }
        avaliableVolTotal = String.valueOf(PropertyInfoManager.getInstance().calculateTotalAvaliableVol(data));
        marketValueTotal = String.valueOf(PropertyInfoManager.getInstance().calculateTotalPositionShare(data));
    }

    /**
     * Only the first record's fund code is checked, after reordering. The flag is only ever set to
     * true here and stays false for an empty list.
     */
    private void getCurentFundIsHuobiOrDirectedInvest(List<AssetsInfo> data) {
        if (!ListUtils.isEmpty(data)) {
            String fundCode = data.get(0).getFundCode();
            if (FundInfo.FUNDTYPECODE_HUOBI.equals(PropertyInfoManager.getInstance().getFundTypeByFundCode(fundCode))) {
                isHuobiFund = true;
            }
        }
    }

    /**
     * Values come from get2DecimalDoubleByString. A record whose available and position values
     * both equal zero is removed, and i is decremented so the record that slid into its slot is
     * still visited. A record with availability above zero is moved to the front, so such records
     * end up in reverse of their original order. Example: [A avail 1, B avail 0 position 2, C
     * avail 3]: A moves to index 0 (no change), B stays, then C moves to the front, giving [C, A,
     * B].
     */
    private void formateData(List<AssetsInfo> data) {
        if (!ListUtils.isEmpty(data)) {
            int i = 0;
            //删除可用可赎回为0的列表数据
            for (; i < data.size(); i++) {
                AssetsInfo assetsInfo = data.get(i);
                double availShare = PropertyInfoManager.getInstance().get2DecimalDoubleByString(assetsInfo.getAvaliableVol());
                double positionShare = PropertyInfoManager.getInstance().get2DecimalDoubleByString(assetsInfo.getPositionShare());
                if (MathUtils.isEqualTo(availShare, 0) && MathUtils.isEqualTo(positionShare, 0)) {
                    data.remove(i);
                    i--;
                } else if (availShare > 0) {
                    data.remove(i);
                    data.add(0, assetsInfo);
                }
            }

            //将渠道8901的数据移至列表顶部
            int size = data.size();
            // remove followed by add(0) keeps the size, so the fixed bound stays valid. Each
            // record whose channel id is "8901" is moved to the front, and a one-record list is
            // left as is.
            if (size > 1) {
                for (i = 0; i < size; i++) {
                    AssetsInfo assetsInfo = data.get(i);
                    if ("8901".equals(assetsInfo.getChannelId())) {
                        data.remove(i);
                        data.add(0, assetsInfo);
                    }
                }
            }
        }
    }

    /**
     * Must follow build(). The header shows the available total from get2DecimalByString. For the
     * HUOBI fund type it is labelled in yuan, with the bottom text and tips icon hidden. Otherwise
     * it is labelled in shares, with the bottom text shown.
     */
    public void show() {
        isShow = true;
        viewGroup.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setAdapter(adapter);
        if (isHuobiFund) {
            textViewProperty.setText("总可卖出" + PropertyInfoManager.getInstance().get2DecimalByString(avaliableVolTotal) + "元");
            textViewBottom.setVisibility(GONE);
            imgTips.setVisibility(INVISIBLE);
        } else {
            textViewProperty.setText("总可卖出份额" + PropertyInfoManager.getInstance().get2DecimalByString(avaliableVolTotal) + "份");
            textViewBottom.setVisibility(VISIBLE);
        }
    }

    public void dismiss() {
        isShow = false;
        viewGroup.removeView(this);
    }

    /**
     * Reaches the adapter only if called before build(), and only when the context does not itself
     * implement the listener.
     */
    public void setOnSellChannelClickListener(OnSellChannelClickListener onSellChannelClickListener) {
        this.onSellChannelClickListener = onSellChannelClickListener;
    }

    public boolean isShow() {
        return isShow;
    }
}
