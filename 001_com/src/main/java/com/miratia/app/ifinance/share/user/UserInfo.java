/*
 * Holds one user's profile and account state as a Serializable object: identity data and its
 * masked forms, login secrets, verification and opening flags, risk assessment results and
 * branch-platform settings. Nearly every field is public and most methods are plain getters and
 * setters, so writing a field directly and calling its setter reach the same storage. The few
 * methods with logic translate codes. clientRiskLevel becomes a name through a fixed table,
 * riskTest and oneKeyBuySts are read against fixed codes, and the nullable Boolean plan flags
 * report false when unset. The constants give the string and int codes these flags are described
 * with.
 */
package com.miratia.app.ifinance.share.user;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Marks an appUserId that has not been assigned; a new UserInfo starts at -1 until
     * setAppUserId or a direct write replaces it.
     */
    public static final int APP_USERID_DEFAULT = -1;

    /**
     * String codes compared by value; several of them share "1", so a bare "1" only has meaning
     * together with the field it came from.
     */
    public static final String USER_TYPE_MOBILE = "90"; //注册类型:普通，无特殊权益
    public static final String USER_TYPE_ALILOGIN = "1"; //注册类型:支付宝
    public static final String USER_HAS_AUTH = "1"; //用户是否认证,1已认证，0未认证
    public static final String REAL_BIND="1";//证件核实状态
    public static final String USER_HAS_OPEN_YEB="1";//余额宝是否开户
    public static final String USER_HAS_SIGN_YEB="1";//是否签约余额宝
    public static final String USER_HAS_DEAL_PSW="1";
    public static final String LOVEFUND_OPEN="1";//真爱基金是否开通

    /**
     * Six names indexed by clientRiskLevel. They run from the most conservative profile at index
     * 0, the index RISKLEVEL_EXTREMELY_CONSERVATIVE names, to the most aggressive at index 5.
     */
    private static final String[] clientRiskLevelNames={"极度保守型","保守型","稳健型","平衡型","成长型","积极型"};
    public static final int RISKLEVEL_EXTREMELY_CONSERVATIVE = 0;

    public String thUserId;
    public int appUserId = APP_USERID_DEFAULT; //App应用id
    public String userType; //注册类型
    public String certificateNo; //证件号
    public String certificateType; //证件号类型:0身份证,1护照,2军官证,3士官证,4港澳通行证,5户口薄,6台湾通行证,7营业执照,8其他
    public String certificateNoMask;//证件号，加星
    public String mobileNo; //手机号
    public String mobileNoMask; //手机号，加星
    public String nickName; //昵称
    public String custName; //真实姓名
    public String custNameMask; //真实姓名，加星
    public String custToken; //真实姓名令牌
    public String pwd; //密码
    /**
     * hasRiskTest compares this against HAS_RISKTEST_OLD, one of the HAS_* int codes declared
     * further down.
     */
    public int riskTest; //风险测评，1已评测，0未评测
    public String accountNo; //账户号
    public String headerUrl; //头像路径
    public String appName; //应用名
    public String authCode; //授权码，用于获取token值用的
    public String authFlag; //用户是否认证,0未认证,1已认证
    public String tpwdFlag;// 交易密码标志
    public String yebFlag; // 是否开通余额宝
    public String linkFlag;// 联行开户状态（1:联通，0：未联通）
    /**
     * Private, unlike its neighbours, so it can be reached only through getYebZxFlag and
     * setYebZxFlag.
     */
    private String yebZxFlag; // 是否签约电子协议,0:未签约,1:签约
    public String userCert;
    public String isLoveUser; ///是否是真爱基金，1:是，0:不是
    /**
     * The string behind isOpenOneKeyBuy and setOpenOneKeyBuy; those boolean accessors convert to
     * and from it.
     */
    public String oneKeyBuySts; //是否开通一键购买标志
    public String aliUserId;
    public String aliOpenId;
    public String loveCode;// 真爱基金编号
    public String loveStart;// 真爱基金生效日期
    public String loveBG; // 真爱基金
    /**
     * Starts at -1, like appUserId, when no value has been assigned.
     */
    public int loverUserId = -1; //老用户id
    public int gender; //性别 0女，1男
    public String transPwd;
    public boolean hasLogin;

    public String validFlag; //1合法  0非法   手机号合法性标志
    /**
     * Nullable; when set it must lie in 0 to 5, because getClientRiskLevelName uses it directly as
     * an array index.
     */
    public Integer clientRiskLevel;  // 0 - 5
    public String checkCode; //验证码
    public boolean isFilialOpen; // 分支机构平台是否开启
    public String parentId;
    public String filialBG;
    public String filialName;
    public String securityLevel;//安全等级0，不等于0，则安全等级低，不可进行余额宝交易
    /**
     * Both plan flags are nullable Booleans that start as null; their getters report null as
     * false.
     */
    public Boolean ifCreatedPlan;
    public Boolean isInvestPlan; // 投资计划是否对他开放
    public String registerPopText;
    public String mobileRegisterFlag;//手机号验证码校验标志0，新户，1存量，手机号验证码登陆时存入，在输入密码页面显示设置密码
    public String investorType; // 0:一般投资者 1:机构投资者
    /**
     * These primitive flags start as false in a new object, unlike the Boolean plan flags above,
     * which start as null.
     */
    public boolean hasLoginPwd;
    public boolean hasPersonalInfo;
    public boolean hasCRS;//是否有CRS
    public String realBindMobileFlag;//证件真实性核验
    public boolean isCertDateValid; //证件有效性

    public Integer getClientRiskLevel() {
        return clientRiskLevel;
    }

    public void setClientRiskLevel(Integer clientRiskLevel) {
        this.clientRiskLevel = clientRiskLevel;
    }

    /**
     * Looks the level up in clientRiskLevelNames. Null yields the first name, the same as level 0,
     * and level 3 yields the fourth entry. A level outside 0 to 5 makes the array access throw
     * ArrayIndexOutOfBoundsException.
     */
    public String getClientRiskLevelName() {
        return clientRiskLevel==null?clientRiskLevelNames[0]:clientRiskLevelNames[clientRiskLevel];
    }

    public String getTransPwd() {
        return transPwd;
    }

    public void setTransPwd(String transPwd) {
        this.transPwd = transPwd;
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNoMask() {
        return certificateNoMask;
    }

    public void setCertificateNoMask(String certificateNoMask) {
        this.certificateNoMask = certificateNoMask;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustNameMask() {
        return custNameMask;
    }

    public void setCustNameMask(String custNameMask) {
        this.custNameMask = custNameMask;
    }

    public String getCustToken() {
        return custToken;
    }

    public void setCustToken(String custToken) {
        this.custToken = custToken;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNoMask() {
        return mobileNoMask;
    }

    public void setMobileNoMask(String mobileNoMask) {
        this.mobileNoMask = mobileNoMask;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getIsLoveUser() {
        return isLoveUser;
    }

    public void setIsLoveUser(String isLoveUser) {
        this.isLoveUser = isLoveUser;
    }
    public String getAliOpenId() {
        return aliOpenId;
    }

    public void setAliOpenId(String aliOpenId) {
        this.aliOpenId = aliOpenId;
    }

    public String getThUserId() {
        return thUserId;
    }

    public void setThUserId(String thUserId) {
        this.thUserId = thUserId;
    }

    public String getTpwdFlag() {
        return tpwdFlag;
    }

    public void setTpwdFlag(String tpwdFlag) {
        this.tpwdFlag = tpwdFlag;
    }

    public String getLoveCode() {
        return loveCode;
    }

    public void setLoveCode(String loveCode) {
        this.loveCode = loveCode;
    }

    public String getLoveBG() {
        return loveBG;
    }

    public void setLoveBG(String loveBG) {
        this.loveBG = loveBG;
    }

    public String getLoveStart() {
        return loveStart;
    }

    public void setLoveStart(String loveStart) {
        this.loveStart = loveStart;
    }

    public int getLoverUserId() {
        return loverUserId;
    }

    public void setLoverUserId(int loverUserId) {
        this.loverUserId = loverUserId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getUserCert() {
        return userCert;
    }

    public void setUserCert(String userCert) {
        this.userCert = userCert;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public String getYebZxFlag() {
        return yebZxFlag;
    }

    public void setYebZxFlag(String yebZxFlag) {
        this.yebZxFlag = yebZxFlag;
    }

    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }

    public boolean isHasLogin() {
        return hasLogin;
    }

    public void setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public int getRiskTest() {
        return riskTest;
    }

    /**
     * True only when riskTest equals HAS_RISKTEST_OLD, the code 1; the codes 0, 2 and 99 and any
     * other value all give false.
     */
    public boolean hasRiskTest(){
        return HAS_RISKTEST_OLD == riskTest;
    }

    public void setRiskTest(int riskTest) {
        this.riskTest = riskTest;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public static final int FEMALE = 0; //女
    public static final int MALE = 1; //男

    /**
     * Codes for riskTest; hasRiskTest is the only method in this class that tests one of them, and
     * it tests only HAS_RISKTEST_OLD.
     */
    public static final int HAS_NOT_RISKTEST = 0; // 老用户未进行风险测评
    public static final int HAS_RISKTEST_OLD = 1; // 老用户已测评
    public static final int HAS_RISKTEST_NEW = 2; // 新用户已测评
    public static final int HAS_RISKTEST_OVERDUE = 99; // 风险结果过期

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public boolean isFilialOpen() {
        return isFilialOpen;
    }

    public void setFilialOpen(boolean isFilialOpen) {
        this.isFilialOpen = isFilialOpen;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getFilialBG() {
        return filialBG;
    }

    public void setFilialBG(String filialBG) {
        this.filialBG = filialBG;
    }

    public String getFilialName() {
        return filialName;
    }

    public void setFilialName(String filialName) {
        this.filialName = filialName;
    }

    /**
     * Never returns null: an unset flag reads as false, so callers can unbox the result without a
     * null check, while the field itself stays null.
     */
    public Boolean getIfCreatedPlan() {
        return ifCreatedPlan==null?false:ifCreatedPlan;
    }

    public void setIfCreatedPlan(Boolean ifCreatedPlan) {
        this.ifCreatedPlan = ifCreatedPlan;
    }

    /**
     * Same null-to-false rule as getIfCreatedPlan, applied to isInvestPlan.
     */
    public Boolean getInvestPlan() {
        return isInvestPlan==null?false:isInvestPlan;
    }

    /**
     * Writes isInvestPlan; passing null is allowed, and getInvestPlan will then report false.
     */
    public void setInvestPlan(Boolean investPlan) {
        isInvestPlan = investPlan;
    }

    public String getYebFlag() {
        return yebFlag;
    }

    public void setYebFlag(String yebFlag) {
        this.yebFlag = yebFlag;
    }

    public String getLinkFlag() {
        return linkFlag;
    }

    public void setLinkFlag(String linkFlag) {
        this.linkFlag = linkFlag;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }

    public String getRegisterPopText() {
        return registerPopText;
    }

    public void setRegisterPopText(String registerPopText) {
        this.registerPopText = registerPopText;
    }

    public String getMobileRegisterFlag() {
        return mobileRegisterFlag;
    }

    public void setMobileRegisterFlag(String mobileRegisterFlag) {
        this.mobileRegisterFlag = mobileRegisterFlag;
    }

    public String getInvestorType() {
        return investorType;
    }

    public void setInvestorType(String investorType) {
        this.investorType = investorType;
    }

    public boolean isHasLoginPwd() {
        return hasLoginPwd;
    }

    public void setHasLoginPwd(boolean hasLoginPwd) {
        this.hasLoginPwd = hasLoginPwd;
    }

    public boolean isHasPersonalInfo() {
        return hasPersonalInfo;
    }

    public void setHasPersonalInfo(boolean hasPersonalInfo) {
        this.hasPersonalInfo = hasPersonalInfo;
    }

    public boolean isHasCRS() {
        return hasCRS;
    }

    public void setHasCRS(boolean hasCRS) {
        this.hasCRS = hasCRS;
    }

    /**
     * Only the exact string "1" counts as opened; null, "0" or any other value gives false.
     */
    public boolean isOpenOneKeyBuy() {
        return "1".equals(oneKeyBuySts);
    }
    /**
     * Always writes "1" or "0", so a value set here reads back unchanged through isOpenOneKeyBuy.
     * Writing any other string straight into oneKeyBuySts reads back as false.
     */
    public void setOpenOneKeyBuy(boolean isOpenOneKeyBuy) {
        this.oneKeyBuySts = isOpenOneKeyBuy ? "1" : "0";
    }

    /**
     * Reads the primitive isCertDateValid field, so an object whose flag was never set reports
     * false.
     */
    public boolean isCertDateValid() {
        return isCertDateValid;
    }

    public void setCertDateValid(boolean certDateValid) {
        isCertDateValid = certDateValid;
    }

    public String getRealBindMobileFlag() {
        return realBindMobileFlag;
    }

    public void setRealBindMobileFlag(String realBindMobileFlag) {
        this.realBindMobileFlag = realBindMobileFlag;
    }

    /**********************************OCR相关start**********************************/
    public static final String OCR_UPLOADED = "1";  // 收到上送资料编号
    /**
     * Recognition status codes 0 to 3. OCR_STATUS_CHECKING shares "1" with OCR_UPLOADED and
     * OCR_STATUS_AVAILABLE, so the field being read decides which meaning applies.
     */
    public static final String OCR_STATUS_UNCHECK = "0";  //未识别
    public static final String OCR_STATUS_CHECKING = "1";  //识别中
    public static final String OCR_STATUS_SUCCESS = "2";  //识别成功
    public static final String OCR_STATUS_FAIL = "3";  //识别失败
    /**
     * The availability codes form a separate two-value scheme over "1" and "0" and share values
     * with the status codes above.
     */
    public static final String OCR_STATUS_AVAILABLE = "1";  //可以进行ocr识别
    public static final String OCR_STATUS_NOT_AVAILABLE = "0";  //不支持进行ocr识别
    /**********************************OCR相关end**********************************/

}
