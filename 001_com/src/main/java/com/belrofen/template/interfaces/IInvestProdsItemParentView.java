package com.belrofen.template.interfaces;

/**
 * Callbacks a parent view offers its product items for loading and reloading.
 */
public interface IInvestProdsItemParentView {
    void showLoading();
    void dismissLoading();
    void reloadData();
}
