/*
 * Fills a LinearLayout with characteristic rows, one per non-null ModuleRemark, each showing an
 * icon, a title and a summary. setData turns the remarks into ItemData with icons assigned in
 * rotation and hands the list to the base setDatas, which calls createItemView and bindView. Rows
 * are inserted after the container's leading children, at an offset fixed when the adapter is
 * constructed.
 */
package com.miratia.client.property.grandwallet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miratia.app.ifinance.share.config.ModuleRemark;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class GrandWalletCharacteristicRepeatAdapter extends BaseRepeatAdapter<LinearLayout, GrandWalletCharacteristicRepeatAdapter.ItemData, GrandWalletCharacteristicRepeatAdapter.ViewHolder> {

    /**
     * Resolved from the context argument and used to color the title and summary text.
     */
    private int red;
    private int frontViewConut;
    private int[] itemImgRes;

    public GrandWalletCharacteristicRepeatAdapter(LinearLayout attachView, Context context) {
        super(attachView);
        red = ContextCompat.getColor(context, R.color.red);
        // Counts the children already in the layout. When there is more than one, the last is
        // excluded so that rows land before it. Example: three existing children give an offset of
        // 2, so row 0 goes to index 2 and the third original child moves after every row. With
        // zero or one child, the rows are appended.
        frontViewConut = attachView.getChildCount();

        if (frontViewConut > 1) {
            frontViewConut--;
        }
        itemImgRes = new int[]{R.drawable.icon_wallet_char1, R.drawable.icon_wallet_char2, R.drawable.icon_wallet_char3, R.drawable.icon_wallet_char4, R.drawable.icon_wallet_char5, R.drawable.icon_wallet_chartdefault};
    }

    @Override
    protected ViewHolder createItemView(int position) {
        View childView = layoutInflater.inflate(R.layout.view_grandwallet_botom_characteristic, this.attachView, false);
        ViewHolder temp = new ViewHolder(childView);
        temp.textView = (MiratiaTextView) childView.findViewById(R.id.titleTextView);
        temp.summaryTextView = (MiratiaTextView) childView.findViewById(R.id.summaryTextView);
        temp.imageView = (ImageView) childView.findViewById(R.id.charraceristicImageView);
        return temp;
    }

    @Override
    protected void bindView(ViewHolder viewHolder, ItemData data, int position, int count) {
        viewHolder.imageView.setImageResource(data.imgRes);
        setTextViewValue(viewHolder.textView, data.title);
        setTextViewValue(viewHolder.summaryTextView, data.remark);
    }

    private void setTextViewValue(MiratiaTextView textView, String value) {

        // Empty or null text clears the view. Any other text is styled by applyCashColorSpans with
        // the red color.
        if (StringUtils.isEmpty(value)) {
            textView.setText("");
        } else {
            textView.setText(TextStyleConvertUtils.applyCashColorSpans(value, true, red));
        }
    }

    @Override
    protected void addToAttachView(View view, int position, int count) {
        // The position is the row's place in the data list, so reused rows keep their slots and
        // new rows land right after the last existing row.
        attachView.addView(view, frontViewConut + position);
    }

    public void setData(List<ModuleRemark> moduleRemarkList) {

        List<ItemData> itemDataList = new ArrayList<>(5);
        if (moduleRemarkList != null) {
            int count = moduleRemarkList.size();
            ModuleRemark moduleRemark;
            int k = 0;
            for (int i = 0; i < count; i++) {

                moduleRemark = moduleRemarkList.get(i);
                // Null remarks are skipped and do not advance the icon index k, so icons follow
                // the non-null entries only.
                if (moduleRemark != null) {

                    ItemData item = new ItemData();
                    item.title = moduleRemark.getTitle();
                    if (StringUtils.isEmpty(item.title)) {
                        item.title = "";
                    }
                    item.remark = moduleRemark.getRemark();
                    if (StringUtils.isEmpty(item.remark)) {
                        item.remark = "";
                    }
                    // Icons repeat every six rows: the seventh non-null remark gets the first icon
                    // again.
                    item.imgRes = itemImgRes[k];
                    k += 1;
                    if (k >= itemImgRes.length) {
                        k = 0;
                    }
                    itemDataList.add(item);
                }
            }
        }

        // An empty or null input list still reaches setDatas, which then removes every existing
        // row.
        setDatas(itemDataList);
    }

    static class ViewHolder extends BaseRepeatAdapter.ViewHolder {

        private MiratiaTextView textView;
        private MiratiaTextView summaryTextView;
        private ImageView imageView;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    static class ItemData {

        int imgRes;
        String title = "";
        String remark = "";
    }
}
