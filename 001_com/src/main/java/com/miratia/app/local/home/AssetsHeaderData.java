/*
 * Six named slots for the asset header cards. Any slot left unassigned stays null, so readers must
 * check each one.
 */
package com.miratia.app.local.home;

/**
 * 我的资产顶部数据
 */
public class AssetsHeaderData {
    public AssetsCardItemData totalAssetsItem;
    public AssetsCardItemData walletItem;
    public AssetsCardItemData fixItem;
    public AssetsCardItemData introItem;
    public AssetsCardItemData stockItem;
    public AssetsCardItemData fixPlusItem;
}
