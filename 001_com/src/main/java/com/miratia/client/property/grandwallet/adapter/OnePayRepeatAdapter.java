/*
 * Shows icon-and-text rows inside a LinearLayout, one per non-null string passed to setData. Icons
 * come from a three-entry array in rotation, and rows are inserted ahead of the container's last
 * two children. bindView styles the last row differently. The base setDatas rebinds every position
 * with the current count, so that styling moves when the list length changes.
 */
package com.miratia.client.property.grandwallet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class OnePayRepeatAdapter extends BaseRepeatAdapter<LinearLayout, OnePayRepeatAdapter.ItemData, OnePayRepeatAdapter.ViewHolder> {

    private int red;
    private int frontViewConut;
    private int[] itemImgRes;

    public OnePayRepeatAdapter(LinearLayout attachView, Context context) {
        super(attachView);
        red = ContextCompat.getColor(context, R.color.red);
        frontViewConut = attachView.getChildCount();

        // The offset is the child count minus two when the count is above two, and the count
        // itself otherwise. Example: four existing children give an offset of 2, so rows go
        // between the first two and the last two. With two or fewer children, rows are appended
        // after them.
        if (frontViewConut > 2) {
            frontViewConut -= 2;
        }
        itemImgRes = new int[]{R.drawable.icon_alert_1pay_card, R.drawable.icon_alert_1pay_wallet, R.drawable.icon_alert_1pay_fund};
    }

    @Override
    protected ViewHolder createItemView(int position) {
        View childView = layoutInflater.inflate(R.layout.item_view_iamge_with_textview, this.attachView, false);
        ViewHolder temp = new ViewHolder(childView);
        temp.textView = (MiratiaTextView) childView.findViewById(R.id.tvContent);
        temp.imageView = (ImageView) childView.findViewById(R.id.imageView);
        temp.bottomLineView = childView.findViewById(R.id.bottomLineView);
        return temp;
    }

    @Override
    protected void bindView(ViewHolder viewHolder, ItemData data, int position, int count) {
        viewHolder.imageView.setImageResource(data.imgRes);
        if (this.viewList != null) {
            int left = viewHolder.rootView.getPaddingLeft();
            // The last row hides its divider but keeps its space, and gets bottom padding of a
            // quarter of its left padding; with left padding 40 that is 10. Other rows show the
            // divider and have no bottom padding. Every row gets zero top padding and right
            // padding equal to its left padding.
            if (position == count - 1) {
                viewHolder.bottomLineView.setVisibility(View.INVISIBLE);
                viewHolder.rootView.setPadding(left, 0, left, left / 4);
            } else {
                viewHolder.bottomLineView.setVisibility(View.VISIBLE);
                viewHolder.rootView.setPadding(left, 0, left, 0);
            }
        }
        setTextViewValue(viewHolder.textView, data.text);
    }

    private void setTextViewValue(MiratiaTextView textView, String value) {

        if (StringUtils.isEmpty(value)) {
            textView.setText("");
        } else {
            textView.setText(TextStyleConvertUtils.applyCashColorSpans(value, true, red));
        }
    }

    @Override
    protected void addToAttachView(View view, int position, int count) {
        attachView.addView(view, frontViewConut + position);
    }

    public void setData(String... texts) {

        List<ItemData> data = new ArrayList<>(3);
        if (texts != null) {
            int count = texts.length;
            int k = 0;
            for (int i = 0; i < count; i++) {

                // Null strings are skipped without taking an icon. For example, texts null, a, b
                // give a and b the first two icons.
                if (texts[i] != null) {
                    ItemData item = new ItemData();
                    item.text = texts[i];
                    item.imgRes = itemImgRes[k];
                    k += 1;
                    if (k >= itemImgRes.length) {
                        k = 0;
                    }
                    data.add(item);
                }
            }
        }

        setDatas(data);
    }

    static class ViewHolder extends BaseRepeatAdapter.ViewHolder {

        private MiratiaTextView textView;
        private ImageView imageView;
        private View bottomLineView;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    static class ItemData {

        String text;
        int imgRes;
    }
}
