/*
 * Holds one payment source for the app: a bank card, a wallet or a balance-based account, told
 * apart by the bankType code. It also holds the owner's details, limits, display colours, and the
 * password, trading-password token and verification code a transaction may need. It is
 * Serializable and most state sits in public String fields, so a value can be set through its
 * setter or written straight into the field. Only getBackground and getPerTimeLimit change what
 * they hand out, and the is* methods read string codes. equals and hashCode use only channelId,
 * transactionAccountId, businessKind and bankType.
 */
package com.miratia.app.ifinance.share.user;

import android.graphics.Color;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class BankCardInfo implements Serializable {
    public static final String BANK_ID_ZH   = "007";
    /**
     * SUPPORT and BANKCARD_DISABLE are the two codes the status field is described as holding; no
     * method here compares status against them.
     */
    public static final String SUPPORT      = "1";// 银行卡状态：1正常，0禁用
    public static final String BANKCARD_DISABLE      = "0";// 银行卡状态：1正常，0禁用

    public static final String CERTTYPE_IDCARD      = "0"; //证件号类型:0身份证,1护照,2军官证,3士官证,4港澳通行证,5户口薄,6台湾通行证,7营业执照,8其他
    public static final String WALLET_PAYMENT_ACCOUNT   = "1";

    public static final String COMMEN_AUTH = "0"; //普通认证
    public static final String DEALPSW_AUTH = "1";//交易密码认证
    
    public static final String BUSINESS_ONE_BUY = "okb";
    public static final String BUSINESS_SMART_SUBSCRIBE = "wpa";
    public static final String BUSINESS_ONE_BUY_DIRECTEINVEST = "w61";//定时定投

    public String channelId;
    public String cardNo;
    public String transactionAccountId;
    /**
     * isBank, isWallet and isYeb read this as "0", "1" and "2"; null or any other value makes all
     * three return false. It is also part of equals and hashCode.
     */
    public String bankType;// 0卡1钱包 2 余额理财
    public String bankId;
    public String isWalletPaymentAccount;
    public String bankName;
    public String bankIcon;
    public String status;// 0禁用,1可用
    public String availableAmount; // 可用余额
    public String paycenterId;
    public String payCenterName;// 支付中心名称
    /**
     * authType and the other private fields below can be reached only through their getters and
     * setters, unlike the public fields around them.
     */
    private String authType; // 认证类型
    public String custRisk; //客户风险等级

    public String background;
    public String backgroundDark;
    public String backgroundLight;

    public String mobileNo;
    public String certNo;
    public String custName;
    public String hasCard;
    public String certType;
    public String isAvailable;
    public String bankSerial;
    public String verifyCode;
    private String transPwdToken; //交易密码令牌
    private String password;  //密码
    /**
     * Nullable; getPerTimeLimit reports null as 0, so a caller cannot tell an unset limit from a
     * limit of zero.
     */
    private Integer perTimeLimit;  // 每次限额交易限额
    public String bankTypeName;
    private String limitDescription;
    private String perTimeLimitDesc;
    /**
     * Unlike perTimeLimit this gets no default: getMinBuySingle returns null when the value was
     * never set.
     */
    private Double minBuySingle;
    /**
     * Part of equals and hashCode, so one transaction account under two different businessKind
     * values gives two unequal objects.
     */
    public String businessKind;
    public String bankSupport;
    /**
     * isSignYeb is true only for exactly "1"; null, "0" or any other string counts as not signed.
     */
    public String yebSignFlag;// 是否签收益宝支付 "1" 已开通   非"1"都默认为没有开通

    /**
     * setReceiveMap keeps the reference it is given, so later changes to that map show up here,
     * and getReceiveMap hands back that same map.
     */
    public Map<String, String> receiveMap;

    public Map<String, String> getReceiveMap() {
        return receiveMap;
    }

    public void setReceiveMap(Map<String, String> receiveMap) {
        this.receiveMap = receiveMap;
    }

    public String getStatus() {
        return status;
    }

    public String getIsAvailable() {
		return isAvailable;
	}

	public String getCustName() {
        return custName;
    }
    public void setCustName(String custName) {
        this.custName = custName;
    }
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPaycenterId() {
        return paycenterId;
    }

    public void setPaycenterId(String paycenterId) {
        this.paycenterId = paycenterId;
    }
    public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
    public String getCustRisk() {
		return custRisk;
	}

	public void setCustRisk(String custRisk) {
		this.custRisk = custRisk;
	}

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getHasCard() {
        return hasCard;
    }

    public void setHasCard(String hasCard) {
        this.hasCard = hasCard;
    }

    public String getBankSerial() {
        return bankSerial;
    }

    public void setBankSerial(String bankSerial) {
        this.bankSerial = bankSerial;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getTransPwdToken() {
        return transPwdToken;
    }

    public void setTransPwdToken(String transPwdToken) {
        this.transPwdToken = transPwdToken;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getPerTimeLimit() {
        return perTimeLimit==null ? 0 : perTimeLimit;
    }

    public void setPerTimeLimit(Integer perTimeLimit) {
        this.perTimeLimit = perTimeLimit;
    }

    public String getLimitDescription() {
        return limitDescription;
    }

    public void setLimitDescription(String limitDescription) {
        this.limitDescription = limitDescription;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }
    /**
     * Returns a colour string that Color.parseColor accepts, or the fixed "#FF158CFB" otherwise.
     * The value is parsed only to test it, and the stored string, not the parsed int, is returned.
     * For example, "#00AA00" parses and comes back as is, while "#12345" makes parseColor throw
     * IllegalArgumentException and yields the fallback. The field itself is never rewritten, and
     * backgroundDark and backgroundLight get no such check.
     */
    public String getBackground() {
        // The empty check has to run before parsing: parseColor reads the first character, and the
        // index exception that an empty string raises would not be caught by the
        // IllegalArgumentException handler below.
        if(background == null || background.length()==0){
            return "#FF158CFB";
        }
        try{
            Color.parseColor(background);
            return background;
        }catch (IllegalArgumentException e){
            return "#FF158CFB";
        }
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getTransactionAccountId() {
        return transactionAccountId;
    }

    public void setTransactionAccountId(String transactionAccountId) {
        this.transactionAccountId = transactionAccountId;
    }

    public String getBankSupport() {
        return bankSupport;
    }

    public void setBankSupport(String bankSupport) {
        this.bankSupport = bankSupport;
    }

    public String getBankTypeName() {
        return bankTypeName;
    }

    public void setBankTypeName(String bankTypeName) {
        this.bankTypeName = bankTypeName;
    }

    public String getPayCenterName() {
        return payCenterName;
    }

    public void setPayCenterName(String payCenterName) {
        this.payCenterName = payCenterName;
    }

    public String getIsWalletPaymentAccount() {
        return isWalletPaymentAccount;
    }

    public void setIsWalletPaymentAccount(String isWalletPaymentAccount) {
        this.isWalletPaymentAccount = isWalletPaymentAccount;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setIsAvailable(String isAvailable){
        this.isAvailable = isAvailable;
    }

    public void setStatus(String status){
        this.status = status;
    }

    public String getBusinessKind() {
        return businessKind;
    }

    public void setBusinessKind(String businessKind) {
        this.businessKind = businessKind;
    }

    public Double getMinBuySingle() {
        return minBuySingle;
    }

    public void setMinBuySingle(Double minBuySingle) {
        this.minBuySingle = minBuySingle;
    }

    public String getPerTimeLimitDesc() {
        return perTimeLimitDesc;
    }

    public void setPerTimeLimitDesc(String perTimeLimitDesc) {
        this.perTimeLimitDesc = perTimeLimitDesc;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBackgroundDark() {
        return backgroundDark;
    }

    public void setBackgroundDark(String backgroundDark) {
        this.backgroundDark = backgroundDark;
    }

    public String getBackgroundLight() {
        return backgroundLight;
    }

    public void setBackgroundLight(String backgroundLight) {
        this.backgroundLight = backgroundLight;
    }

    public String getYebSignFlag() {
        return yebSignFlag;
    }

    public void setYebSignFlag(String yebSignFlag) {
        this.yebSignFlag = yebSignFlag;
    }

    /**
     * The three type checks test different codes, so at most one of them is true for a given card.
     */
    public boolean isBank() {
        return "0".equals(bankType);
    }

    public boolean isWallet() {
        return "1".equals(bankType);
    }
    
    public boolean isYeb() {
        return "2".equals(bankType);
    }

    public boolean isSignYeb() {
        return "1".equals(yebSignFlag);
    }

    /**
     * Two cards are equal when channelId, transactionAccountId, businessKind and bankType all
     * match, with null matching null through Objects.equals. Card number, bank, status and every
     * other field are ignored. The getClass test means a subclass instance never equals a plain
     * BankCardInfo.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BankCardInfo that = (BankCardInfo) o;
        return Objects.equals(channelId, that.channelId) &&
                Objects.equals(transactionAccountId, that.transactionAccountId) &&
                Objects.equals(businessKind, that.businessKind) &&
                Objects.equals(bankType, that.bankType);
    }

    /**
     * Hashes the same four fields that equals compares, so equal cards share a hash. Changing any
     * of them while the card is in a HashSet or is a HashMap key leaves it in the wrong bucket,
     * and lookups then miss it.
     */
    public int hashCode() {
        return Objects.hash(channelId, transactionAccountId, businessKind, bankType);
    }
}
