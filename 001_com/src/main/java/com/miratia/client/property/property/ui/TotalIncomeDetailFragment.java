/*
 * Shows one category's income detail as a list with a header and a drop-down menu of three income
 * views. The category comes from the fragment arguments. onViewCreated builds the menu data, then
 * the list, header and menu, and last the presenter, which it asks to load menu entry 1. The
 * presenter answers through the view methods that fill or empty the list, bind the header, report
 * errors and set the menu selection. Loading display is passed to the host activity.
 */
package com.miratia.client.property.property.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.BasePropertyFragment;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.property.adapter.TotalIncomeDetailAdapter;
import com.miratia.client.property.property.adapter.elements.TotalIncomeDetailHeader;
import com.miratia.client.property.property.adapter.elements.TotalIncomeDetailMenu;
import com.miratia.client.property.property.adapter.elements.TotalIncomeDetailMenuAdapter;
import com.miratia.client.property.property.contract.TotalIncomeDetailContract;
import com.miratia.client.property.property.presenter.TotalIncomeDetailPresenter;
import com.miratia.client.thcommonui.api.DropDownView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TotalIncomeDetailFragment extends BasePropertyFragment
  implements TotalIncomeDetailContract.View{
  @BindView(R.id.list)
  THRecyclerView list;
  @BindView(R2.id.drop_down)
  DropDownView dropDown;

  private Unbinder unbinder;
  private TotalIncomeDetailPresenter presenter;
  private TotalIncomeDetailAdapter adapter;
  private TotalIncomeDetailHeader header;
  private TotalIncomeDetailMenu menu;
  private List<TotalIncomeDetailMenuAdapter.MenuData> menuDatas;
  /**
   * Both newInstance and initExtraData use this constant, so the stored and read keys always
   * match.
   */
  public static final String KEY_CATEGORY = "key_cateogry";
  private String category;

  public static TotalIncomeDetailFragment newInstance(String category){
    TotalIncomeDetailFragment fragment = new TotalIncomeDetailFragment();
    Bundle data = new Bundle();
    data.putString(KEY_CATEGORY, category);
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  protected void initExtraData() {
    super.initExtraData();
    // Falls back to an empty string when no category argument was stored.
    category = getArguments().getString(KEY_CATEGORY, "");
    // These arrays and detailLabels are read at the same index, and entry i of each forms menu
    // item i. The types are "1" to "3" for positions 0 to 2.
    String[] descs = new String[]{"最新收益", "今年以来收益", "累计收益"};
    String[] types = new String[]{"1", "2", "3"};
    String[] trendChartLabels = new String[]{"", "今年以来收益走势", "累计收益走势"};
    String[] detailLabels = getResources().getStringArray(R.array.income_detail_labels);
    menuDatas = new ArrayList<>();
    for (int i = 0; i < descs.length; i++) {
      TotalIncomeDetailMenuAdapter.MenuData menuData = new TotalIncomeDetailMenuAdapter.MenuData();
      menuData.desc = descs[i];
      menuData.type = types[i];
      menuData.trendChartLabel = trendChartLabels[i];
      menuData.detailLabel = detailLabels[i];
      menuDatas.add(menuData);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_total_income_detail, container, false);
    // The returned Unbinder is kept so onDestroyView can clear the bound views.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Runs on every view creation, so a recreated view rebuilds the menu data, list, menu and
    // presenter and loads again.
    initExtraData();
    initViews();
    initViewData();
  }

  @Override
  protected void initViews() {
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new TotalIncomeDetailAdapter();
    header = new TotalIncomeDetailHeader();
    // headerActions is assigned when the fragment is constructed, so it is ready here.
    header.bindActions(headerActions);
    list.setAdapter(adapter);
    adapter.addHeaderView(header.getHeaderView(getContext(), list));
    adapter.setHeaderAndEmpty(true);
    adapter.setEmptyView(R.layout.layout_total_income_empty, list);
    setupMenu();
    // Registers the header's chart web view as a lifecycle observer so it follows this fragment's
    // lifecycle.
    addLifecycleObserver(header.getChartWebview());
  }

  @Override
  protected void initViewData() {
    super.initViewData();
    presenter = new TotalIncomeDetailPresenter(this);
    addLifecycleObserver(presenter);
    setSelectedMenu(1);
  }

  private TotalIncomeDetailHeader.HeaderActions headerActions = new TotalIncomeDetailHeader.HeaderActions() {
    @Override
    public void onClickFilter() {
      UserEventAnalysis.onCommenEvent(getContext(), "click","clk_my_asset_detail_choose");
      // Tapping the header's filter toggles the drop-down between open and closed.
      if(dropDown.isExpanded()){
        dropDown.collapseDropDown();
      }else{
        dropDown.expandDropDown();
      }
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound views and list field, so a later call to showEmpty or showIncomeDetailList
    // would meet null views.
    unbinder.unbind();
  }

  @Override
  public void showLoading() {
    FragmentActivity activity = getActivity();
    // Does nothing when the host is any other activity.
    if(activity instanceof TotalIncomeDetailActivity){
      ((TotalIncomeDetailActivity) activity).showLoading();
    }
  }

  @Override
  public void dismissLoading() {
    FragmentActivity activity = getActivity();
    if(activity instanceof TotalIncomeDetailActivity){
      ((TotalIncomeDetailActivity) activity).dismissLoading();
    }
  }

  private void setSelectedMenu(int selectedItemIndex){
    // The index must be 0 to 2, the size of menuDatas.
    TotalIncomeDetailMenuAdapter.MenuData menuData = menuDatas.get(selectedItemIndex);
    presenter.listIncomeDetail(category, selectedItemIndex, menuData);
  }

  @Override
  public void showEmpty() {
    adapter.setHeaderAndEmpty(true);
    // Clearing the data lets the empty view show, and the header's list title is hidden with it.
    adapter.setNewData(null);
    header.showListTitle(false);
  }

  @Override
  public void onRpcFail(String message) {
    ToastUtil.showMsg(message);
  }

  @Override
  public void showIncomeDetailList(List<AssetsInfo> data, TotalIncomeDetailMenuAdapter.MenuData menuData) {
    // The type is set before setNewData so the rows drawn by the refresh use the selected entry's
    // type.
    adapter.type = menuData.type;
    adapter.setNewData(data);
    header.showListTitle(true);
  }

  @Override
  public void showPositionReturn(String posReturn, TotalIncomeDetailMenuAdapter.MenuData menuData) {
    header.bindData(posReturn,menuData, category);
  }

  @Override
  public void setMenuSelectedType(int type) {
    // menu is created in setupMenu during initViews, so this relies on initViews having run.
    menu.setMenuSelectedType(type);
  }

  /**
   * Called from initViews before the presenter exists. The listener only uses the presenter when
   * an item is picked.
   */
  private void setupMenu(){
    menu = new TotalIncomeDetailMenu(getContext());
    menu.setup(dropDown);
    menu.bindData(menuDatas);
    menu.setListener(new TotalIncomeDetailMenu.OnMenuSelectedListener() {
      @Override
      public void onMenuSelected(int position, TotalIncomeDetailMenuAdapter.MenuData data) {
        // Positions outside 0 to 2 send no event but still reload below.
        switch (position){
          case 0:
            UserEventAnalysis.onCommenEvent(getContext(), "click","clk_my_asset_detail_new");
            break;
          case 1:
            UserEventAnalysis.onCommenEvent(getContext(), "click","clk_my_asset_detail_year");
            break;
          case 2:
            UserEventAnalysis.onCommenEvent(getContext(), "click","clk_my_asset_detail_add");
            break;
        }
        // The drop-down closes and the header resets its filter state before the new entry's data
        // is requested.
        dropDown.collapseDropDown();
        header.onFilterCollapse();
        presenter.listIncomeDetail(category, position, data);
      }
    });
    // The header follows the drop-down's actual state, whether it changed from the header's filter
    // tap or from a menu pick.
    dropDown.setDropDownListener(new DropDownView.DropDownListener() {
      @Override
      public void onExpandDropDown() {
        header.switchDropDownHeader(true);
      }

      @Override
      public void onCollapseDropDown() {
        header.switchDropDownHeader(false);
      }
    });
  }
}
