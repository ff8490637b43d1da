/*
 * Shows a focusable drop-down popup listing strings and remembers which row is chosen. The
 * constructor inflates the content view, sizes it to wrap its content, and gives the list an
 * adapter that starts with position 0 selected. A tap on a row updates the adapter's selection,
 * redraws the list, then tells the optional listener the tapped position; getSelectPos reads the
 * selection back from the adapter.
 */
package com.miratia.client.property.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.property.app.R;

import java.util.List;

public class DropDownItemChoosePopWindown extends PopupWindow implements AdapterView.OnItemClickListener {


    private ListView listView;
    private List<String> data;
    private View view;
    private DropDownListAdapter adapter;
    private Context context;

    /**
     * Only the adapter's starting selection; later taps change the adapter, not this field.
     */
    private int selectPos = 0;  //默认选中第一个

    public DropDownItemChoosePopWindown(Context context, @NonNull List<String> data) {
        super(context);
        this.data = data;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.popwindown_dropitem_choose, null);
        setContentView(view);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key and touch focus so it can be dismissed by touching
        // outside.
        setFocusable(true);
        // A non-null background is set, here fully transparent, so the popup window draws no
        // visible frame of its own.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new DropDownListAdapter(context, data, selectPos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Reads from the adapter, which is the single owner of the current selection.
     */
    public int getSelectPos() {
        return adapter.getSelectPos();
    }


    /**
     * Optional; when it is null a tap still updates the selection but notifies nobody.
     */
    private OnDropDownItemClickListner onDropDownItemClickListner;

    public void setOnDropDownItemClickListner(OnDropDownItemClickListner onDropDownItemClickListner) {
        this.onDropDownItemClickListner = onDropDownItemClickListner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // The selection is stored first and the list redrawn before the listener runs, so the
        // listener already sees the new position through getSelectPos.
        adapter.setSelectPos(pos);
        adapter.notifyDataSetChanged();

        if (onDropDownItemClickListner != null) {
            onDropDownItemClickListner.onItemClickListner(pos);
        }
    }

}
