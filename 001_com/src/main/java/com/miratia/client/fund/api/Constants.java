/*
 * Holds the string codes for fund categories, sort directions, and how A and C share classes are
 * indexed. It also has a helper that turns a string-array resource into the items of a sort popup.
 * The codes are plain strings, compared against codes sent with category data, and the same value
 * can mean different things depending on its level or group.
 */
package com.miratia.client.fund.api;

import android.content.Context;

import com.miratia.client.thlaunchercomui.api.popupwindow.SortPopUpWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金相关常量
 */
public class Constants {

    /**
     * A, C同时展示
     */
    public static final String INDEX_TYPE_A_C = "";
    /**
     * 先展示A类、再展示C类
     */
    public static final String INDEX_TYPE_A = "1";
    /**
     * 先展示C类、再展示A类
     */
    public static final String INDEX_TYPE_C = "2";

    /**
     * 基金分类
     * 0.全部
     * 1.股票型
     * 2.固收+
     * 3.固收型
     * 4.货币型
     * 5.另类型
     */
    public static final String CATEGORY_ALL = "0";
    /**
     * These first-level codes are what FundCategoryFragment matches against each tab's
     * CategoryNode code, with CATEGORY_ALL as its default tab type.
     */
    public static final String CATEGORY_GUPIAO = "1";
    public static final String CATEGORY_GUSHOU = "3";
    public static final String CATEGORY_HUOBILEI = "4";
    public static final String CATEGORY_LINGLEI = "5";

    /**
     * 基金二级分类
     */
    public static final String CATEGORY_GUPIAO_ZHISHU = "1";
    /**
     * Second-level codes reuse the first-level values and also repeat across groups. For example
     * "2" is both CATEGORY_GUPIAO_GUPIAOXING here and CATEGORY_GUSHOU_PLUS below, so a code only
     * makes sense together with its parent group.
     */
    public static final String CATEGORY_GUPIAO_GUPIAOXING = "2";
    public static final String CATEGORY_GUPIAO_HAIWAI = "3";
    public static final String CATEGORY_GUPIAO_FOF = "4";
    public static final String CATEGORY_GUPIAO_PORTFOLIO = "17";//股票组合
    public static final String CATEGORY_GUPIAO_PRIVATE = "14";//定增基金

    /**
     * "2" also matches the first-level tab code that FundCategoryFragment logs under the fixedplus
     * event names.
     */
    public static final String CATEGORY_GUSHOU_PLUS = "2";
    public static final String CATEGORY_GUSHOU_PORTFOLIO = "12";//固收组合
    public static final String CATEGORY_GUSHOU_PRIVATE = "15";//定增基金

    public static final String CATEGORY_GUSHOU_DUANQICHUNZHAI = "9";
    public static final String CATEGORY_GUSHOU_ZHONGCHANGQICHUNZHAI = "10";
    public static final String CATEGORY_GUSHOU_HAIWAI = "11";

    public static final String CATEGORY_GUSHOU_PLUS_ERJIZHAI = "5";
    public static final String CATEGORY_GUSHOU_PLUS_KEZHUANZHAI = "6";
    public static final String CATEGORY_GUSHOU_PLUS_PIANZHAIHUNHE = "7";
    public static final String CATEGORY_GUSHOU_PLUS_PRIVATE = "16";//定增基金
    public static final String CATEGORY_GUSHOU_PLUS_PORTFOLIO = "13";//固收+组合
    public static final String CATEGORY_GUSHOU_PLUS_FOF= "8";

    /**
     * 基金列表排序类型
     */
    public static final String SORT_ASC = "0";//升序
    /**
     * Sort directions are string codes, not booleans, so that a third state can exist.
     */
    public static final String SORT_DESC = "1";//降序
    /**
     * This constant is null, so compare against it with == or put a non-null value on the left of
     * equals; calling a method on it throws a NullPointerException.
     */
    public static final String SORT_NULL = null;//不排序

    public static final String CONCERNS_SORT_MODULE_FUND = "0";//基金
    /**
     * Null here marks a list with no sort tag, in the same way SORT_NULL does for direction.
     */
    public static final String CONCERNS_SORT_MODULE_NULL = null;//猜你喜欢中没有排序标签
    public static final String CONCERNS_SORT_MODULE_GUESS = "1";//猜你喜欢

    /**
     * Builds one sort item per entry of R.array.sort_type_normal, in resource order. Ids are
     * 1-based index strings, and the first item starts selected. A three-entry array gives ids
     * "1", "2", "3" with item "1" selected; an empty array gives an empty list with nothing
     * selected.
     */
    public static List<SortPopUpWindow.SortItem> getSortDataList(Context context) {
        String[] items = context.getResources().getStringArray(R.array.sort_type_normal);
        List<SortPopUpWindow.SortItem> list = new ArrayList<>();
        for(int i = 0;i< items.length;i++) {
            SortPopUpWindow.SortItem sortItem = new SortPopUpWindow.SortItem();
            sortItem.setId(String.valueOf(i+1));
            sortItem.setText(items[i]);
            if(i==0) {
                sortItem.setSelected(true);
            }
            list.add(sortItem);
        }
        return list;
    }
}
