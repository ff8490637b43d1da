/*
 * Handles a scanned QR string by reading type and cardId from its query part. It then opens the
 * bonus-details page for an ExperienceMoney card, or otherwise opens the whole scanned text as an
 * H5 page in the top application. The input is kept in mResult so skipToPage can reach it, and
 * parser returns it unchanged; empty input returns "" and opens nothing.
 */
package com.miratia.client.qrcodescan;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.bundleskip.api.BonusSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thutils.api.StringUtils;

public class CashQRCodeParser implements BaseQRCodeParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_CARDID = "cardId";
    private static final String TYPE_EXPERIENCE_CASH = "ExperienceMoney";//体验金

    private String mResult;

    @Override
    public String parser(String result) {
        if (StringUtils.isEmpty(result)) {
            return "";
        }
        mResult = result;
        String startKey = "?";
        // With no "?" indexOf gives -1, so substring(0) parses the whole string as the query.
        int start = result.indexOf(startKey);
        String content = result.substring(start + 1);
        String[] resultValue = content.split("&");
        String type = "", cardId = "";
        // type must start its pair but cardId may appear anywhere in one, and a later matching
        // pair overwrites an earlier one; "x?type=ExperienceMoney&cardId=12" gives type
        // ExperienceMoney and cardId "12".
        for (String value : resultValue) {
            if (value.startsWith(KEY_TYPE)) {
                type = getValue(value);
            }
            if (value.contains(KEY_CARDID)) {
                cardId = getValue(value);
            }
        }
        skipToPage(type, cardId);
        return mResult;
    }

    private String getValue(String data) {
        // Only the piece after the first "=" is kept, so "a=b=c" yields "b" and a pair with no
        // value yields "".
        String[] content = data.split("=");
        if (content != null && content.length >= 2) {
            return content[1];
        }
        return "";
    }

    private void skipToPage(String type, String cardId) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        String bundleID = microApplicationContext.getTopApplication().getAppId();
        if (TYPE_EXPERIENCE_CASH.equals(type)) {
            long id;
            try {
                id = Long.parseLong(cardId);
            } catch (NumberFormatException e) {
                // A missing or non-numeric cardId stops here and no page is opened.
                return;
            }
            BonusSkipInterface.toBonusDetails(bundleID, id);
        } else {
            H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), mResult, "");

        }
    }
}
