/*
 * Three-level cascading picker for province, city and district, built on THSelectorBottomDialog.
 * Callers convert ProvinceBean data with parseData and pass the resulting tree to newInstance,
 * which stores it in the fragment arguments. initExtraData reads the tree back, and getDataList
 * walks it using the positions selected in earlier columns. The done button shows the joined
 * selection as a toast and closes the dialog; the cancel button only closes it.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog.selector;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.picker.entity.CityBean;
import com.miratia.client.thcommonui.api.picker.entity.ProvinceBean;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressSelectorBottomDialog extends THSelectorBottomDialog {
  private List<SelectorItem> dataList;

  public static AddressSelectorBottomDialog newInstance(List<SelectorItem> dataList) {
    Bundle bundle = new Bundle();
    // The cast needs a Serializable list implementation; the ArrayList that parseData builds
    // qualifies.
    bundle.putSerializable("dataList", (Serializable) dataList);
    AddressSelectorBottomDialog dialog = new AddressSelectorBottomDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  protected void initExtraData() {
    super.initExtraData();

    // Reads back the same key newInstance wrote; a null list makes getDataList return null for
    // every level.
    dataList = (List<SelectorItem>) getArguments().getSerializable("dataList");
  }

  @Override
  protected void initViews(View dialog) {
    super.initViews(dialog);

    // Back presses and outside touches no longer close the dialog, so the two buttons are the ways
    // out.
    setCancelable(false);

    mPositiveBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
    mPositiveBtn.setText("完成");
    setOnPositiveClickListener(new OnPositiveClickListener() {
      @Override
      public void onPositiveClick(THTitleBottomDialog dialog, View view) {
        SelectorItem[] selectedItems = getSelectedItems();
        String selectedValue = "";
        // Joins the values of the non-null selected items with no separator; for example, province
        // "A", city "B" and district "C" become "ABC". A level with no data adds nothing.
        for (int i = 0; i < selectedItems.length; i++) {
          if (selectedItems[i] != null) {
            selectedValue += selectedItems[i].value;
          }
        }
        ToastUtil.showMsg(selectedValue);
        dismiss();
      }
    });

    mNegativeBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
    mNegativeBtn.setText("取消");
    setOnNegativeClickListener(new OnNegativeClickListener() {
      @Override
      public void onNegativeClick(THTitleBottomDialog dialog, View view) {
        dismiss();
      }
    });

    mTitleTv.setText("选择城市");
  }

  /**
   * Preselects province index 2, its city index 1 and that city's district index 2. The data must
   * be at least that deep, or the list lookups in getDataList throw.
   */
  @Override
  protected void initViewData() {
    // 选中默认值
    setSelectedPositions(2, 1, 2);
  }

  @Override
  public int getLevel() {
    return 3;
  }

  @Override
  public List<SelectorItem> getDataList(int levelIndex, int... selectedPositions) {
    List<SelectorItem> list = null;
    if (dataList != null) {
      // Level 0 is the full province list. Level 1 is the cities of the province at
      // selectedPositions[0]. Level 2 is the districts of city selectedPositions[1] within that
      // province, so positions {2, 1} give the districts of city 1 of province 2. Any other level
      // yields null.
      if (levelIndex == 0) {
        list = dataList;
      } else if (1 == levelIndex) {
        list = dataList.get(selectedPositions[0]).children;
      } else if (2 == levelIndex) {
        list = dataList.get(selectedPositions[0]).children.get(selectedPositions[1]).children;
      }
    }
    return list;
  }


  @Override
  public SelectorAdapter[] createAdapters() {
    // One adapter per level, matching getLevel; THSelectorBottomDialog rejects any other count.
    return new DefaultSelectorAdapter[]{new DefaultSelectorAdapter(), new DefaultSelectorAdapter(), new DefaultSelectorAdapter()};
  }

  /**
   * 解析省市区数据
   */
  public static List<SelectorItem> parseData(List<ProvinceBean> beanList) {
    // A null input yields null; an empty one yields an empty list.
    if (beanList == null) {
      return null;
    }

    // Copies names into a SelectorItem tree: provinces hold cities as children, and cities hold
    // districts. Ids stay unset, and districts get no children.
    List<SelectorItem> provinceItemList = new ArrayList<>();
    for (int i = 0; i < beanList.size(); i++) {// 遍历省份
      ProvinceBean provinceBean = beanList.get(i);

      SelectorItem provinceItem = new SelectorItem();
      provinceItem.value = provinceBean.name;

      List<SelectorItem> cityItemList = new ArrayList<>();

      for (int c = 0; c < provinceBean.cities.size(); c++) {// 遍历该省份的所有城市
        CityBean cityBean = provinceBean.cities.get(c);

        SelectorItem cityItem = new SelectorItem();
        cityItem.value = cityBean.name;

        List<SelectorItem> districtItemList = new ArrayList<>();

        for (int idx = 0; idx < cityBean.districts.size(); idx++) {// 该城市的所有地区
          String districtBean = cityBean.districts.get(idx);

          SelectorItem districtItem = new SelectorItem();
          districtItem.value = districtBean;
          districtItemList.add(districtItem);
        }

        cityItem.children = districtItemList;

        cityItemList.add(cityItem);
      }

      provinceItem.children = cityItemList;

      provinceItemList.add(provinceItem);
    }
    return provinceItemList;
  }

  @Override
  public int getHeight() {
    // 400 dp converted to pixels for the current display.
    return ViewCalculateUtils.getInstance().dip2px(getContext(), 400);
  }
}
