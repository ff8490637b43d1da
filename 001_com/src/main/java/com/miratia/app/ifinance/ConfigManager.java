package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.ArrivalInfoResp;
import com.miratia.app.ifinance.share.resp.ContractResp;
import com.miratia.app.ifinance.share.resp.ConvertAndRedeemInfoResp;
import com.miratia.app.ifinance.share.resp.FixedAreaResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.GeneralConfigResp;
import com.miratia.app.ifinance.share.resp.HWalletTransPreInfoResp;
import com.miratia.app.ifinance.share.resp.IndexAreaResp;
import com.miratia.app.ifinance.share.resp.InvestAreaResp;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.ProtocolResp;
import com.miratia.app.ifinance.share.resp.RedeemPromptResp;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.resp.UserInfoExtendResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsFixedTermResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.resp.config.ConfigCardResponse;
import com.miratia.app.ifinance.share.resp.config.TransProtocolResp;
import com.miratia.app.ifinance.share.resp.config.YebCanApplySts;

/**
 * 配置管理
 */
public interface ConfigManager {

    /**
     * 获取交易配置
     *
     * @param fundCode     基金代码
     * @param businessType 业务类型
     * @param tradeType    交易类型
     * @param operateType  操作类型
     * @param channel      渠道类型
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getTransactionConfig")
    @SignCheck
    public TransactionConfigResp getTransactionConfig(String fundCode, String businessType, String tradeType, String operateType,
                                                      String channel);

    /**
     * 获取支付账户
     *
     * @param userId     用户ID
     * @param fundCode   基金代码
     * @param fundType   基金类型（FundEnum.FUND_TYPE_OTHER：非现金管理类基金, FundEnum.FUND_TYPE_YEB：现金宝）
     * @param tradeType  交易类型
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.listPaymentAccount")
    @SignCheck
    public PaymentAccountResponse listPaymentAccount(String userId, String fundCode, String fundType, String tradeType);

    /**
     * 获取客服系统地址
     *
     * @param userId  用户ID
     * @param channel 渠道类型
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getCustomerServiceSystemUrl")
    @SignCheck
    public StringResponse getCustomerServiceSystemUrl(String userId, String channel);

    /**
     * 从接口获取渠道配置
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.queryGeneralConfig")
    @SignCheck
    public GeneralConfigResp queryGeneralConfig();

    /**
     * 短信验证码错误弹窗提示查询接口
     *
     * @param userId
     * @param alertType
     * @param channel
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getAlertMsg")
    @SignCheck
    public Response getAlertMsg(String userId, String alertType, String channel);

    /**
     * 导出协议生成接口
     *
     * @param venderId 运营平台
     * @param userId   用户ID
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.generateContract")
    @SignCheck
    public ContractResp generateContract(String venderId, String userId);

    /**
     * 基金转入选择信息接口
     *
     * @param userId   用户ID
     * @param fundCode 基金代码
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.listConvertFund")
    @SignCheck
    FundInfoResp listConvertFund(String userId, String fundCode);

    /**
     * 获取现金管理类转入、转出、赎回信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getConvertAndRedeemInfo")
    @SignCheck
    ConvertAndRedeemInfoResp getConvertAndRedeemInfo(String channel);
    /**
     * 获取投资资金年化收益起投信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getInvestArea")
    @SignCheck
    InvestAreaResp getInvestArea();
    /**
     * 获取指数配置
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getIndexArea")
    @SignCheck
    IndexAreaResp getIndexArea();

    /**
     * 查询银行卡卡BIN
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.queryBankCardBin")
    @SignCheck
    public ConfigCardResponse queryBankCardBin(String bankName, String cardName);
    /**
     * 查询现金宝可申请状态
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.queryYebCanApplySts")
    @SignCheck
    public YebCanApplySts queryYebCanApplySts();

    /**
     * 获取指数行情配置
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getIndexMarket")
    @SignCheck
    IndexAreaResp getIndexMarket(String channel, String market);

    /**保存用户投资信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.saveUserInfoExtend")
    @SignCheck
    public Response saveUserInfoExtend(String userInfo);

    /**查询用户投资信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getUserInfoExtend")
    @SignCheck
    public UserInfoExtendResp getUserInfoExtend(String userId);


    /**查询赎回提示配置
     * @param fundCode 基金代码，存在fundCode取fundCode的配置信息，不存在取全局信息
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getRedeemPrompt")
    @SignCheck
    RedeemPromptResp getRedeemPrompt(String fundCode);

    /**
     * 获取固定动态区
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getFixedArea ")
    @SignCheck
    public FixedAreaResp getFixedArea();

    /**
     * 查询协议接口
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.queryProtocol")
    @SignCheck
    public ProtocolResp queryProtocol(String protocolCode, String channelType);


    /**
     * 查询基金协议配置接口
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.getFundProtocolConfig")
    @SignCheck
    public TransProtocolResp getFundProtocolConfig(String fundCode, String protocolCode, String accountType, String channelType);
    /**
     * 混合钱包交易前置信息查询
     */
    @OperationType("com.miratia.app.ifinance.config.queryHWalletTransPreInfo")
    @SignCheck
    HWalletTransPreInfoResp queryHWalletTransPreInfo();

    /**
     * 查询支持的银行卡
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.querySupportBankCards")
    @SignCheck
    ConfigCardResponse querySupportBankCards(String long_time);

    /**基金费率查询
     * @param markRate
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.queryMarkRates")
    @SignCheck
    MarkRateResp queryMarkRates(MarkRate markRate);

    /**
     * 加载定期详情
     * @param filter
     * @return
     */
    @OperationType("com.miratia.app.ifinance.assets.loadFixedTermDetail")
    @SignCheck
    public AssetsFixedTermResp loadFixedTermDetail(String filter, String  productId);

    /**
     * 到账信息查询
     * @param productId
     * @param nid
     * @return
     */
    @OperationType("com.miratia.app.ifinance.config.queryArrivalInfo")
    @SignCheck
    ArrivalInfoResp queryArrivalInfo(String productId, String nid);

    /**
     * 查询基金详情
     *
     * @param fundCode      基金代码
     * @param portfolioCode 组合代码，无组合时为 "000000"
     */
    @OperationType("com.miratia.app.ifinance.config.queryFundInfo")
    @SignCheck
    FundInfoResp queryFundInfo(String fundCode, String portfolioCode);
}
