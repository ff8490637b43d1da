/*
 * Bank-card helpers: fetching the logged-in user's cards, asking the server whether a card is
 * supported, and formatting card labels for display. requestBankCard and checkBankCardIsSupport
 * start RPCs whose answers arrive in callbacks. checkBankCardIsSupport reports to an
 * OnBankCardCheckInfoFinishListner and can also show a toast. The formatting methods build strings
 * such as a bank name followed by the card's last four characters in parentheses. They leave the
 * digits out for some channel ids or wallet cards and can add a text prefix for some business
 * kinds.
 */
package com.miratia.client.thrpcservice.api.dataManager.bankCardInfo;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.resp.config.ConfigCardResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.List;

public class BankCardInfoManager {

    /**
     * Created lazily by getInstance; volatile so the double-checked locking there publishes a
     * fully built object.
     */
    private static volatile BankCardInfoManager instance;

    /**
     * 招行银行别名
     */
    public static final String BANK_ID_ZH = "007";

    //万能钱包渠道ID
    public static final String WALLET_CHANNEL_ID = "8888";

    //余额宝渠道ID
    public static final String YEB_CHANNEL_ID = "8901";

    //招行渠道ID直接
    public static final String ZH_CHANNEL_ID_DIRECT = "G000";
    //易基理财账户
    public static final String YEB_FUND_CODE = "000198";
    //招行ID优选代投
    public static final String ZFB_CHANNEL_ID = "8899";

    /**
     * Same double-checked locking as the other managers: an unlocked null test first, then a
     * second test under the class lock.
     */
    public static BankCardInfoManager getInstance() {
        if (instance == null) {
            synchronized (BankCardInfoManager.class) {
                if (instance == null) {
                    instance = new BankCardInfoManager();
                }
            }
        }
        return instance;
    }

    public void requestBankCard() {
        // The request is skipped entirely when the stored user info says the user is not logged
        // in.
        boolean isLogin = PreferencesUtils.getUserInfo().isHasLogin();
        if (isLogin) {
            UserInfoManagerRpcService.requestUserBankCard(new OnRpcListner<BankCardInfoResp>() {
                @Override
                public void onExecuteStart() {

                }

                @Override
                public void onExecuteFinish(BankCardInfoResp obj) {
                    // Filtering runs only for a non-null response whose retCode is "000000" and
                    // whose card list is not empty.
                    if(obj!=null&& obj.retCode.equals("000000") && !ListUtils.isEmpty(obj.bankCardInfos)){
                        for (int i = 0; i < obj.bankCardInfos.size(); i++) {
                            if (YEB_CHANNEL_ID.equals(obj.bankCardInfos.get(i).getChannelId())){
                                // Removing an element shifts the later cards down one place, so i
                                // is decremented to re-examine the same index. With channel ids
                                // [X, YEB, YEB, Z], both YEB entries are removed in turn from
                                // index 1, and Z is then checked.
                                obj.bankCardInfos.remove(i);
                                i--;
                            }
                        }
                    }
                }

                @Override
                public void onNetErrorListner() {

                }
            }, 0);
        }

    }

    //判断卡是否支持快速充值
    public void checkBankCardIsSupport(final OnBankCardCheckInfoFinishListner listner, String bankName, String channelId, final boolean useDefaultToast) {
        // The bank name and channel id go to queryBankCardBin. useDefaultToast both answers the
        // adapter's useDefaultToast() and decides whether this code shows the error toast itself.
        ConfigManagerRpcService.queryBankCardBin(bankName, channelId, new RpcCallbackAdapter<ConfigCardResponse>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
            }

            @Override
            public void onRpcSuccess(ConfigCardResponse obj, boolean isFromCache) {
                super.onRpcSuccess(obj, isFromCache);

                List<BankCardInfo> bankCardInfos = obj.bankCardInfos;

                // The error text is looked up from the string resource "unspport_currentbankcard"
                // in package com.miratia.client.thutils.app on every success, whether or not it is
                // needed.
                String errorMsg = ResUtils.getStringByName(LauncherApplicationAgent.getInstance().getApplicationContext(),"unspport_currentbankcard", "com.miratia.client.thutils.app");
                // Only the first card in the response decides the result: a bank support value of
                // "1" is success. An empty list, a null first card or any other value fails with
                // the same error text.
                if (!ListUtils.isEmpty(bankCardInfos)) {
                    BankCardInfo bankCardInfo = bankCardInfos.get(0);
                    if (bankCardInfo != null && "1".equals(bankCardInfo.getBankSupport())) {
                        listner.onCheckSuccess(bankCardInfo);
                    } else {
                        if (useDefaultToast) {
                            ToastUtil.showMsg(errorMsg);
                        }
                        listner.onCheckFail(errorMsg);
                    }
                } else {
                    if (useDefaultToast) {
                        ToastUtil.showMsg(errorMsg);
                    }
                    listner.onCheckFail(errorMsg);
                }
            }

            // On an RPC failure or a business error the listener gets onCheckFail. Code 20001010
            // opens the update reminder.
            @Override
            public void onRpcFail(String errorMessage) {
                super.onRpcFail(errorMessage);
                listner.onCheckFail(errorMessage);
            }

            @Override
            public void onBusinessError(ConfigCardResponse obj, int resultCode) {
                super.onBusinessError(obj, resultCode);
                if (resultCode ==20001010){
                    CommonUISkipInterface.toUpdateRemind("18706023");
                }
                // A business error passes an empty message, whereas onRpcFail passes the RPC's own
                // error message.
                listner.onCheckFail("");
            }

            @Override
            public boolean useDefaultToast() {
                return useDefaultToast;
            }
        });
    }

    /**
     * 拿到n位银行卡号
     */
    public String getBankCardLastNum(String cardNo, int length) {
        String bankCardLastFourNum = "";
        // Returns the last length characters, or an empty string when cardNo is empty or shorter
        // than length. For "1234567890" with length 4, size is 10 and substring(6, 10) gives
        // "7890"; a length of 0 also gives an empty string.
        if (!StringUtils.isEmpty(cardNo) && cardNo.length() >= length) {
            int size = cardNo.length();
            bankCardLastFourNum = cardNo.substring(size - length, size);
        }
        return bankCardLastFourNum;
    }

    public static boolean isYebAccount(String channelId) {
        // True only for YEB_CHANNEL_ID; a null channel id gives false.
        if (YEB_CHANNEL_ID.equals(channelId)) {
            return true;
        }
        return false;
    }
    public static boolean isZfbAccount(String channelId) {
        if (ZFB_CHANNEL_ID.equals(channelId)) {
            return true;
        }
        return false;
    }


    public static boolean isWallet(BankCardInfo bankCardInfo) {
        // A card counts as a wallet only when isWalletPaymentAccount is exactly "1"; a null card
        // or an empty flag gives false.
        if (bankCardInfo == null || TextUtils.isEmpty(bankCardInfo.isWalletPaymentAccount)) {
            return false;
        } else {
            return "1".equals(bankCardInfo.isWalletPaymentAccount);
        }
    }


    public static boolean isSupportOneKeyBuy(BankCardInfo bankCardInfo) {
        // A null card never qualifies. A non-null card qualifies unless its wallet flag is "1" or
        // its channel id is YEB_CHANNEL_ID or ZFB_CHANNEL_ID.
        if (bankCardInfo == null) {
            return false;
        } else {
            return !"1".equals(bankCardInfo.isWalletPaymentAccount) && !YEB_CHANNEL_ID.equals(bankCardInfo.channelId) && !ZFB_CHANNEL_ID.equals(bankCardInfo.channelId);
        }
    }

    private void appendCardNoWithBraces(StringBuilder sb, String cardNo) {
        // The parentheses are appended only when the card number has at least four characters. The
        // substring then takes all of the four-character tail.
        String bankCardLastFourNum = getBankCardLastNum(cardNo, 4);
        if (!StringUtils.isEmpty(bankCardLastFourNum)) {
            int size = bankCardLastFourNum.length();
            sb.append("(");
            sb.append(bankCardLastFourNum.substring(size - 4, size));
            sb.append(")");
        }
    }

    public String getAppendBankNameForCardNo(String channelId, String cardNo) {
        String resultText;
        // YEB_CHANNEL_ID accounts get an empty string; any other channel gets cardNo back
        // unchanged.
        if (isYebAccount(channelId)) {
            resultText = "";
        } else {
            resultText = cardNo;
        }
        return resultText;
    }

    /**
     * 银行名称后面带 (尾号)
     *
     * @return format  招商银行(9494)
     */
    public String appendBankName(String bankName, String cardNo) {

        String resulText;

        // An empty bank name gives an empty string. Otherwise the result is the name plus "(last
        // four)" when the card number has four or more characters, with no channel-based
        // exceptions.
        if (StringUtils.isEmpty(bankName)) {
            resulText = "";
        } else {
            StringBuilder buffer = new StringBuilder();
            buffer.append(bankName);
            appendCardNoWithBraces(buffer, cardNo);
            resulText = buffer.toString();
        }
        return resulText;
    }


    /**
     * 分割选择支付方式和支付方式设置
     * <p>
     * 银行名称后面带 (尾号)
     *
     * @return format  万能钱包-余额宝
     * 万能钱包-招商银行(9494)
     * 自动授权-余额宝
     */
    public String appendBankName(Context context, String thisWalletFlag, String bankName, String businessKind, String channelId, String cardNo) {

        String resulText;

        if (StringUtils.isEmpty(bankName)) {
            resulText = "";
        } else {
            StringBuilder buffer = new StringBuilder();
            // The wallet prefix takes precedence. The one-key-buy prefix is considered only when
            // the wallet condition fails, and a null context adds neither prefix.
            if (context != null && TradeInfoManager.isWalletBusinessKind(businessKind) && !TradeInfoManager.isThWallet(thisWalletFlag)) {//该卡为万能钱包,但当前账户非万能钱包,则加万能钱包前缀
                buffer.append(context.getString(R.string.grand_wallet));
                buffer.append("-");
            } else if (context != null && PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(businessKind)) {
                buffer.append(context.getString(R.string.one_key_buy));
                buffer.append("-");
            }
            buffer.append(bankName);
            String bankCardLastFourNum = getBankCardLastNum(cardNo, 4);
            // Parentheses are added whenever cardNo is non-empty, so a number shorter than four
            // characters yields "()" after the name.
            if (!StringUtils.isEmpty(cardNo) && !isYebAccount(channelId) && !isZfbAccount(channelId)) {//银行卡非 余额宝和招行ID优选代投渠道
                buffer.append("(");
                buffer.append(bankCardLastFourNum);
                buffer.append(")");
            }
            resulText = buffer.toString();
        }
        return resulText;
    }

    /**
     * 账户 字符串组装
     * <p>不含 前缀 比如 万能钱包-
     */
    public String appendBankNameNoPrefix(String bankName, String channelId, String cardNo) {
        String resulText;
        // Same suffix rule as the six-argument appendBankName but with no prefix, so a card number
        // under four characters also gives "()".
        if (StringUtils.isEmpty(bankName)) {
            resulText = "";
        } else {
            StringBuilder buffer = new StringBuilder();
            buffer.append(bankName);
            String bankCardLastFourNum = getBankCardLastNum(cardNo, 4);
            if (!StringUtils.isEmpty(cardNo) && !isYebAccount(channelId) && !isZfbAccount(channelId)) {//银行卡非 余额宝
                buffer.append("(");
                buffer.append(bankCardLastFourNum);
                buffer.append(")");
            }
            resulText = buffer.toString();
        }
        return resulText;
    }

    //根据PaymentAccountInfo拼接数组 PaymentAccountInfo从获取可用的银行列表中获取
    public String appendBankNameFromListPaymentAccount(BankCardInfo bankCardInfo) {

        String resulText;
        // A null card or an empty bank name gives an empty string.
        if (bankCardInfo == null || StringUtils.isEmpty(bankCardInfo.getBankName())) {
            resulText = "";
        } else {
            StringBuilder buffer = new StringBuilder();
            buffer.append(bankCardInfo.getBankName());
            // Digits are skipped for wallet cards and YEB_CHANNEL_ID cards. Otherwise they are
            // added only when at least four characters exist, so no empty "()" can appear.
            if (!isWallet(bankCardInfo) && !isYebAccount(bankCardInfo.getChannelId())) {//该卡为万能钱包-易基账户，英文名称或中文名称后面不需要带尾号
                String bankCardLastFourNum = getBankCardLastNum(bankCardInfo.getCardNo(), 4);
                if (!StringUtils.isEmpty(bankCardLastFourNum)) {
                    buffer.append("(");
                    buffer.append(bankCardLastFourNum);
                    buffer.append(")");
                }
            }
            resulText = buffer.toString();
        }
        return resulText;

    }


}
