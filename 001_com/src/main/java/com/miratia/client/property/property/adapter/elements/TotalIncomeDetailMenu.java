/*
 * Builds the drop-down filter menu for the income screen. setup inflates the menu layout, binds
 * menuList and installs it as the DropDownView's expanded view; bindData then fills the list. Row
 * clicks come back through onItemChildClick and go to the OnMenuSelectedListener with the tapped
 * MenuData. setup must run before bindData, and bindData before setMenuSelectedType, because each
 * uses fields that the earlier call sets.
 */
package com.miratia.client.property.property.adapter.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.DropDownView;
import com.miratia.client.thlaunchercomui.api.recyclerview.LinearScrollLayoutManager;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class TotalIncomeDetailMenu implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.menu_list)
    THRecyclerView menuList;

    private TotalIncomeDetailMenuAdapter adapter;
    private OnMenuSelectedListener listener;
    private List<TotalIncomeDetailMenuAdapter.MenuData> datas;
    private Context context;

    public TotalIncomeDetailMenu(Context context) {
        this.context = context;
    }

    public void setup(DropDownView dropDownView){
        // Inflated without a parent; the DropDownView then takes the view as its expanded content.
        View menu = LayoutInflater.from(dropDownView.getContext()).inflate(R.layout.layout_total_income_drop_down_menu, null, false);
        ButterKnife.bind(this, menu);
        dropDownView.setExpandedView(menu);
    }

    public void bindData(List<TotalIncomeDetailMenuAdapter.MenuData> datas){
        menuList.setLayoutManager(new LinearScrollLayoutManager(context));
        // Each call creates a new adapter, replacing any earlier one.
        adapter = new TotalIncomeDetailMenuAdapter(R.layout.layout_total_income_menu_item, datas);
        this.datas = datas;
        // Clicks on item_root, which the adapter registers in convert, arrive at onItemChildClick.
        adapter.setOnItemChildClickListener(this);
        menuList.setAdapter(adapter);
    }

    public void setListener(OnMenuSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * This only moves the check mark; it does not call the listener.
     */
    public void setMenuSelectedType(int position){
        adapter.setSelected(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // With no listener or an empty list, clicks are ignored; position indexes the same list
        // that was given to bindData.
        if(listener != null && !ListUtils.isEmpty(datas)){
            listener.onMenuSelected(position, datas.get(position));
        }
    }

    public interface OnMenuSelectedListener {
        void onMenuSelected(int position, TotalIncomeDetailMenuAdapter.MenuData type);
    }

}
