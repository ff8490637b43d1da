/*
 * Builds a sell-channel chooser panel from a layout, fills it with a list of AssetsInfo entries,
 * and attaches it full-screen to a host ViewGroup. Callers first call build(), which keeps the
 * host and the list, reorders and prunes the list in place, creates the adapter and computes
 * totals. show() then adds the view to the host, binds the adapter and the row click handler, and
 * writes the available total. dismiss() or the close icon removes it again. A tapped row whose
 * available volume is above zero becomes the adapter's selected channel, and its position is
 * passed to the registered listener.
 */
package com.miratia.client.parentfund.parentproperty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentproperty.adapter.DealChanelAdapter;
import com.miratia.client.thcommonui.api.channel.interfaces.OnDealChannelViewItemClickListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.List;

/**
 * 渠道选择
 */
public class ParentFundDealChannelChooseView extends FrameLayout {

    /**
     * True between show() and dismiss(); callers read it through isShow().
     */
    private boolean isShow = false;

    private Context context;


    private ListView listView;

    private ViewGroup viewGroup;

    /**
     * This is the same list object passed to build() and is reordered in place by formateData, so
     * the adapter and the click handler index the same order.
     */
    private List<AssetsInfo> data;
    private MiratiaTextView textViewProperty;

    private OnDealChannelViewItemClickListner onDealChannelViewItemClickListner;

    /**
     * Computed in build() after the reorder and shown by show() through get2DecimalByString.
     */
    private String avaliableVolTotal;
    private DealChanelAdapter adapter;
    private String marketValueTotal;

    private ImageView imgClose;
    private ImageView imgTips;

    public ParentFundDealChannelChooseView(Context context) {
        super(context);
        initViews(context);
    }

    public ParentFundDealChannelChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ParentFundDealChannelChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout as a child of this FrameLayout, so
        // parentView is this view and the lookups below search its children.
        View parentView = inflater.inflate(R.layout.view_parentfund_deal_channel, this, true);

        imgClose = (ImageView) parentView.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        imgTips = (ImageView) parentView.findViewById(R.id.imgTips);
        imgTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MicroApplicationContext microApplicationContext = LauncherApplicationAgent
                        .getInstance().getMicroApplicationContext();

                // The help page is opened for whichever micro-application is on top at the moment
                // of the click, not when the view was built.
                String bundleId = microApplicationContext.getTopApplication().getAppId();
                UserLoginSkipInterface.toUserLoginBundle(bundleId, 5, SLBUrl.SELL_HELP_URL);
            }
        });

        textViewProperty = (MiratiaTextView) parentView.findViewById(R.id.textViewProperty);
        listView = (ListView) parentView.findViewById(R.id.listView);
    }


    public void build(ViewGroup viewGroup, List<AssetsInfo> data) {
        this.viewGroup = viewGroup;
        this.data = data;
        // Pruning must run before the adapter and the totals are created, so that both see only
        // the kept entries in their new order.
        formateData(data);
        adapter = new DealChanelAdapter(context, data);
        //可用份额余额
        avaliableVolTotal = String.valueOf(PropertyInfoManager.getInstance().calculateTotalAvaliableVol(data));
        //当前市值余额
        marketValueTotal = String.valueOf(PropertyInfoManager.getInstance().calculateTotalPositionShare(data));

    }

    // 逻辑排序，可用份额大于0的放前面，渠道 8901 放最前面
    private void formateData(List<AssetsInfo> data) {
        if (!ListUtils.isEmpty(data)) {
            int i = 0;
            for (i = 0; i < data.size(); i++) {
                AssetsInfo channelData = data.get(i);
                //可用份额
                double avaliableVol = PropertyInfoManager.getInstance().get2DecimalDoubleByString(channelData.getAvaliableVol());
                //持仓份额
                double positionShareTotal = PropertyInfoManager.getInstance().get2DecimalDoubleByString(channelData.getPositionShare());
                // An entry with no available and no held volume is dropped; i is decremented so
                // the entry that shifts into slot i is checked on the next pass.
                if (avaliableVol == 0 && positionShareTotal == 0) {
                    // 可用份额是0，并且持仓份额也是0，直接删除
                    data.remove(i);
                    i--;
                } else if (avaliableVol > 0) {
                    // 可用份额大于0，优先放前面
                    data.remove(i);
                    // An entry with available volume moves to index 0, while an entry with zero
                    // available but some held volume stays where it is.
                    data.add(0, channelData);
                }
            }



            // 渠道 8901 放前面
            int size = data.size();
            // A list with one entry needs no reordering; size is read once because this loop only
            // moves entries and never removes them.
            if (size > 1) {
                for (i = 0; i < size; i++) {
                    AssetsInfo channelData = data.get(i);
                    if ("8901".equals(channelData.getChannelId())) {
                        data.remove(i);
                        data.add(0, channelData);
                    }
                }
            }
        }
    }

    public void show() {
        isShow = true;
        // Requires build() first, since viewGroup and adapter are set there; adding a view that
        // already has a parent throws, so each show() must be paired with a dismiss().
        viewGroup.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        textViewProperty.setText(context.getResources().getString(R.string.total_sell)
                + PropertyInfoManager.getInstance().get2DecimalByString(avaliableVolTotal)
                + context.getResources().getString(R.string.yuan));
    }


    public void dismiss() {
        isShow = false;
        viewGroup.removeView(this);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A tap on a row whose available volume is not above zero is ignored, so only channels
            // with something to sell can be selected.
            if (PropertyInfoManager.getInstance().get2DecimalDoubleByString(data.get(position).getAvaliableVol()) > 0) {
                adapter.setSelectChannelId(data.get(position).getChannelId());
                adapter.notifyDataSetChanged();
                if (onDealChannelViewItemClickListner != null) {
                    // The listener receives the row position, not the channel id; if no listener
                    // is set, only the highlight changes.
                    onDealChannelViewItemClickListner.onChannelSelect(position);
                }
            }
        }
    };

    public void setOnDealChannelViewItemClickListner(OnDealChannelViewItemClickListner onDealChannelViewItemClickListner) {
        this.onDealChannelViewItemClickListner = onDealChannelViewItemClickListner;
    }

    public boolean isShow() {
        return isShow;
    }

}
