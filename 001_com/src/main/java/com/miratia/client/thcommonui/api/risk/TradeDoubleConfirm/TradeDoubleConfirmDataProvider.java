/*
 * Records the moments a user passes a first, second and higher-level trade confirmation, as
 * yyyyMMddHHmmss strings, all tied to one key built from a fund code and a product code.
 * saveFirstConfirmTime and saveHigherConfirmTime store that key. saveSecondConfirmTime records
 * only when its codes rebuild the stored key, so the first save must come before the second. Each
 * getter returns null unless the caller's codes rebuild the stored key; the first and second
 * getters also need both times present. clearDoubleConfirmData resets everything, and getInstance
 * hands out the one shared object that holds this state.
 */
package com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm;

import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.Date;

public class TradeDoubleConfirmDataProvider {
    private static TradeDoubleConfirmDataProvider instance = null;
    /**
     * Key of the fund or portfolio the stored times belong to; null until a first or higher save,
     * and again after clearDoubleConfirmData.
     */
    private String idenKey;
    private String firstTime;
    private String secondTime;
    private String higherConfirmTime;

    public static TradeDoubleConfirmDataProvider getInstance() {
        if (instance == null) {
            synchronized (TradeDoubleConfirmDataProvider.class) {
                instance = new TradeDoubleConfirmDataProvider();
            }
        }
        return instance;
    }

    public void saveFirstConfirmTime(String fundCode, String productCode) {
        if (StringUtils.isEmpty(fundCode) && StringUtils.isEmpty(productCode)) {
            return;
        } else {
            idenKey = generateIdenKey(fundCode, productCode);
        }

        // Recorded even when generateIdenKey gave no usable code, as long as one of the two inputs
        // was non-empty.
        firstTime = TimeUtils.getFormatedDateTimeString(new Date(), "yyyyMMddHHmmss");
    }

    public void saveSecondConfirmTime(String fundCode, String productCode) {
        if (StringUtils.isEmpty(fundCode) && StringUtils.isEmpty(productCode)) {
            return;
        } else {
            // A second confirmation for a different fund or portfolio than the first is dropped,
            // leaving secondTime unchanged.
            if (!generateIdenKey(fundCode, productCode).equals(idenKey)) {
                return;
            }
        }

        secondTime = TimeUtils.getFormatedDateTimeString(new Date(), "yyyyMMddHHmmss");
    }

    public void saveHigherConfirmTime(String fundCode, String productCode) {
        if (StringUtils.isEmpty(fundCode) && StringUtils.isEmpty(productCode)) {
            return;
        } else {
            idenKey = generateIdenKey(fundCode, productCode);
        }

        higherConfirmTime = TimeUtils.getFormatedDateTimeString(new Date(), "yyyyMMddHHmmss");
    }

    public String getFirstConfirmData(String fundCode, String productCode) {
        // After clearDoubleConfirmData idenKey is null, so equals fails and every getter returns
        // null.
        if ((StringUtils.isEmpty(fundCode) && StringUtils.isEmpty(productCode))
                || !generateIdenKey(fundCode, productCode).equals(idenKey)) {
            return null;
        }
        // Both steps must be on record before either time is handed out, so a lone first
        // confirmation yields null here.
        if (StringUtils.isEmpty(firstTime) || StringUtils.isEmpty(secondTime)) {
            return null;
        } else {
            return firstTime;
        }
    }

    public String getSecondConfirmData(String fundCode, String productCode) {
        if ((StringUtils.isEmpty(fundCode) && StringUtils.isEmpty(productCode))
                || !generateIdenKey(fundCode, productCode).equals(idenKey)) {
            return null;
        }
        if (StringUtils.isEmpty(firstTime) || StringUtils.isEmpty(secondTime)) {
            return null;
        } else {
            return secondTime;
        }
    }

    public String getHigherConfirmData(String fundCode, String productCode) {
        if ((StringUtils.isEmpty(fundCode) && StringUtils.isEmpty(productCode))
                || !generateIdenKey(fundCode, productCode).equals(idenKey)) {
            return null;
        }
        // Unlike the other two getters, this needs no first or second time and may still return
        // null if no higher save has happened.
        return higherConfirmTime;
    }

    public void clearDoubleConfirmData() {
        idenKey = null;
        firstTime = null;
        secondTime = null;
        higherConfirmTime = null;
    }

    /**
     * A portfolio product is keyed by its product code and anything else by its fund code. For
     * example, fund F1 with product P1 gives P1 if TradeInfoManager treats P1 as a portfolio,
     * otherwise F1; fund F1 with no product gives F1.
     */
    private String generateIdenKey(String fundCode, String productCode) {
        String key = "";
        if (StringUtils.isEmpty(productCode)) {
            if (!StringUtils.isEmpty(fundCode)) {
                key = fundCode;
            }
        } else {
            if (TradeInfoManager.isProtfolioByProductCode(productCode)) {
                key = productCode;
            } else {
                if (!StringUtils.isEmpty(fundCode)) {
                    key = fundCode;
                }
            }
        }
        return key;
    }
}
