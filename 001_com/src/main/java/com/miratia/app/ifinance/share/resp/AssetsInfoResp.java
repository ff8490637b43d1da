/*
 * A serializable response for the assets overview. It carries the balance-product limit, daily
 * return and total as strings, the investment status flag and two summary texts. It also holds
 * three lists: current assets, historical assets and general asset entries. Most fields have
 * getter/setter pairs over public fields. hintTitle has only a getter, so it is set through the
 * field.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.ZtbHistAsset;

import java.io.Serializable;
import java.util.List;

public class AssetsInfoResp extends Response implements Serializable {
    /**
     * Values for investStatusFlag: "0" not opened, "1" in effect, "2" expired. Compare them with
     * equals.
     */
    public static final  String NO_DIRECTINVEST="0";//未开通
    public static final  String EFFECTIVE_DIRECTINVEST="1";//已生效
    public static final  String HISTORY_DIRECTINVEST="2";//已失效
    public String investStatusFlag;//定投开启标志位
    /**
     * The amounts here are strings, so they must be parsed before any arithmetic. Empty or
     * non-numeric text will fail to parse.
     */
    public String yebDepositLimit;// 额度
    public String yebDepositLimitDesc;// 额度描述文案
    public String yebDayReturn;// 日收益
    public String yebAssetsNum;//当日总资产
    public String investManagerText;//投资管家文字描述
    public String investCount;//投资汇总文字描述
    /**
     * ztbAssets and assestsInfos have the same element type but are separate lists, each with its
     * own accessors.
     */
    public List<AssetsInfo> ztbAssets;
    public List<ZtbHistAsset> ztbHistAssets;
    public List<AssetsInfo> assestsInfos;


    public String getYebAssetsNum() {
        return yebAssetsNum;
    }

    public void setYebAssetsNum(String yebAssetsNum) {
        this.yebAssetsNum = yebAssetsNum;
    }

    public List<AssetsInfo> getAssestsInfos() {
        return assestsInfos;
    }

    public void setAssestsInfos(List<AssetsInfo> assestsInfos) {
        this.assestsInfos = assestsInfos;
    }

    public List<AssetsInfo> getZtbAssets() {
        return ztbAssets;
    }

    public void setZtbAssets(List<AssetsInfo> ztbAssets) {
        this.ztbAssets = ztbAssets;
    }

    public List<ZtbHistAsset> getZtbHistAssets() {
        return ztbHistAssets;
    }

    public void setZtbHistAssets(List<ZtbHistAsset> ztbHistAssets) {
        this.ztbHistAssets = ztbHistAssets;
    }

    public String getYebDepositLimit() {
        return yebDepositLimit;
    }

    public void setYebDepositLimit(String yebDepositLimit) {
        this.yebDepositLimit = yebDepositLimit;
    }

    public String getYebDayReturn() {
        return yebDayReturn;
    }

    public void setYebDayReturn(String yebDayReturn) {
        this.yebDayReturn = yebDayReturn;
    }

    public String getInvestManagerText() {
        return investManagerText;
    }

    public void setInvestManagerText(String investManagerText) {
        this.investManagerText = investManagerText;
    }

    public String getInvestStatusFlag() {
        return investStatusFlag;
    }

    public void setInvestStatusFlag(String investStatusFlag) {
        this.investStatusFlag = investStatusFlag;
    }

    public String getInvestCount() {
        return investCount;
    }

    public void setInvestCount(String investCount) {
        this.investCount = investCount;
    }

    public String getYebDepositLimitDesc() {
        return yebDepositLimitDesc;
    }

    public void setYebDepositLimitDesc(String yebDepositLimitDesc) {
        this.yebDepositLimitDesc = yebDepositLimitDesc;
    }

    /**
     * No setter is declared, so writers assign the public field directly. The value stays null
     * when it is not set.
     */
    public String hintTitle;//提示标题

    public String getHintTitle() {
        return hintTitle;
    }
}
