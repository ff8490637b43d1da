package com.miratia.client.property.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miratia.client.property.app.R;

import java.util.List;

/**
 * Rows of DropDownItemChoosePopWindown: one text per entry, the selected one highlighted. The
 * popup moves the selection with setSelectPos and then refreshes the list.
 */
public class DropDownListAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;
    private int selectPos;

    public DropDownListAdapter(Context context, List<String> data, int selectPos) {
        this.context = context;
        this.data = data;
        this.selectPos = selectPos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        textView.setText(getItem(position));
        textView.setTextColor(ContextCompat.getColor(context, position == selectPos ? R.color.primary_blue : R.color.black_text));
        return textView;
    }
}
