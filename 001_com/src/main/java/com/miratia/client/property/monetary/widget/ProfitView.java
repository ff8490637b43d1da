/*
 * Shows a titled vertical list of profit rows, one ProfitItemView per sub card of a wallet card.
 * setData hides the whole view when there are no sub cards and otherwise rebuilds all rows from
 * scratch.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class ProfitView extends LinearLayout {
    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    /**
     * view_monetary_profit must contain a LinearLayout with this id. The id comes from
     * com.miratia.client.R, not R2.
     */
    @BindView(R2.id.container)
    LinearLayout mContainer;

    public ProfitView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(com.miratia.client.property.app.R.layout.view_monetary_profit, this);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);
        mTitleTv.getPaint().setFakeBoldText(true);
    }

    public void setData(WalletCard data) {
        if (data == null || ListUtils.isEmpty(data.getSubCards())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // An empty title is shown as an empty string.
            mTitleTv.setText(StringUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            // Old rows are removed first, so repeated setData calls do not stack rows.
            mContainer.removeAllViews();
            // One LayoutParams instance is shared by every row: full width, with height from
            // content.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < data.getSubCards().size(); i++) {
                ProfitItemView view = new ProfitItemView(getContext());
                view.setData(data.getSubCards().get(i));
                // Only the first row hides its divider; with three cards, rows 2 and 3 show one.
                view.setDividerViewVisible(i != 0);
                mContainer.addView(view, layoutParams);
            }
        }
    }
}
