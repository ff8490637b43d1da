/*
 * Client-side wrappers for the configuration RPC interface ConfigManager: each method builds an
 * anonymous RpcCall whose doRpc gets a ConfigManager proxy from RpcManager.SINGLE and invokes one
 * remote method, then passes that call and the caller's RpcCallback to RpcManager.SINGLE.async.
 * Parameters are final so the anonymous class can capture them, and the proxy is fetched inside
 * doRpc, when the call runs rather than when the wrapper is invoked. Some wrappers return the
 * Disposable from async so the caller can cancel, while the rest drop it. Several overload chains
 * fill defaulted arguments before reaching the one method that issues the call.
 */
package com.miratia.client.thrpcservice.api;

import com.miratia.app.ifinance.ConfigManager;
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
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.resp.config.ConfigCardResponse;
import com.miratia.app.ifinance.share.resp.config.TransProtocolResp;
import com.miratia.app.ifinance.share.resp.config.YebCanApplySts;
import com.miratia.client.thutils.api.StringUtils;

import io.reactivex.disposables.Disposable;

public class ConfigManagerRpcService extends BaseRpcService {

    /**
     * USERINFO_EXTEND_TYPE_VALUACTION and USERINFO_EXTEND_CONSENT share the value "1", so a string
     * alone cannot tell a type code from a consent status; its meaning comes from the argument it
     * is passed as.
     */
    public static final String USERINFO_EXTEND_TYPE_VALUACTION = "1";//是否同意估值设置
    public static final String USERINFO_EXTEND_NO_CONSENT = "0";//是否不同意估值设置
    public static final String USERINFO_EXTEND_CONSENT = "1";//是否同意估值设置
    /**
     * The BANK_CARD_BIN_* and SUPPORT_BANK_CARDS_* sets hold the same three values, "1" to "3",
     * under separate names.
     */
    public static final String BANK_CARD_BIN_AUTH = "1";//银行卡签约
    public static final String BANK_CARD_BIN_FORGET_PSW = "2";//银行卡重置密码
    public static final String BANK_CARD_BIN_BIND_CARD = "3";//银行卡绑定银行卡
    public static final String SUPPORT_BANK_CARDS_AUTH = "1";//银行卡签约
    public static final String SUPPORT_BANK_CARDS_FORGET_PSW = "2";//银行卡重置密码
    public static final String SUPPORT_BANK_CARDS_BIND_CARD = "3";//银行卡绑定银行卡
    public static final String ALERT_MSG_REDEEM = "0";//弹出消息类型-赎回确认弹框
    /**
     * Values for getIndexMarket: the isTimer flag is "1" or "0", and the type is "2" for all or
     * "1" for part.
     */
    public static final String GETINDEXMARKET_ISTIMER = "1";//是否使用缓存
    public static final String GETINDEXMARKET_NOTTIMER = "0";//是否使用缓存
    public static final String TYPE_INDEX_MARKET_ALL = "2";//查询所有的
    public static final String TYPE_INDEX_MARKET_PART = "1";//查询部分的
    /**
     * BIZCODE_SUBSCRIBE ("20") and BIZCODE_APPLY ("22") carry the same label in their comments but
     * are different codes.
     */
    public static final String BIZCODE_SUBSCRIBE = "20";//申购


    public static final String BIZCODE_APPLY= "22";//申购
    public static final String BIZCODE_REDEEM = "24";//赎回
    public static final String BIZCODE_CONVERT = "36";//转换
    public static final String BIZCODE_DIRECTED = "39";//定投
    /**
     * Sub-business codes repeat across business codes: "1" means normal apply, normal redeem and
     * fixed-amount investing alike, so a secBizCode only has meaning together with its bizCode.
     */
    public static final String SEC_BIZCODE_APPLY_NORMAL= "1";//正常申购
    public static final String SEC_BIZCODE_APPLY_CONDITION= "3";//条件申购
    public static final String SEC_BIZCODE_REDEEM= "1";//正常赎回
    public static final String SEC_BIZCODE_REDEEM_FAST= "2";//快速赎回
    public static final String SEC_BIZCODE_REDEEM_CONDITION= "3";//条件赎回
    public static final String SEC_BIZCODE_REDEEM_ORDER= "4";//预约赎回
    public static final String SEC_BIZCODE_DIRECTED_PERIOD= "1";//定期定额
    public static final String SEC_BIZCODE_DIRECTED_PROFIT= "2";//定期定盈
    public static final String SEC_BIZCODE_DIRECTED_SMART= "3";//聪明定投
    /**
     * These are aliases: BUSINESS_BUY is "22" and BUSINESS_INVEST is "39", and they follow
     * BIZCODE_APPLY and BIZCODE_DIRECTED.
     */
    public static final String BUSINESS_BUY = BIZCODE_APPLY; //買入业务
    public static final String BUSINESS_INVEST = BIZCODE_DIRECTED; //定投业务

    /**
     * Buy-way values for listPaymentAccount; BUY_WAY_OTHER ("2") is also used when no buy way, or
     * an empty one, is given.
     */
    public static final String BUY_WAY_INVEST = "1";   //定期定额
    public static final String BUY_WAY_OTHER  = "2";   //OTHER
    /**
     * Not final, unlike the constants above, so an assignment anywhere changes the value seen by
     * every later reader.
     */
    public static String PROTOCOL_TYPE_SIGNING = "0";//签署协议

    public static String PROTOCOL_TYPE_PROMISE = "1";//查看承诺函
    // 查询支持的银行卡
    public static Disposable querySupportBankCards(final String extendParam, RpcCallback<ConfigCardResponse> rpcCallback) {
        // Returns the Disposable from async so the caller can cancel the query; extendParam is
        // passed through unchanged.
        return RpcManager.SINGLE.async(new RpcCall<ConfigCardResponse>() {
            @Override
            public ConfigCardResponse doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).querySupportBankCards(extendParam);
            }
        }, rpcCallback);
    }

    // 查询清算渠道
    public static Disposable queryBankCardBin(final String bankNo, final String sourceType, RpcCallback<ConfigCardResponse> rpcCallback) {
        return RpcManager.SINGLE.async(new RpcCall<ConfigCardResponse>() {
            @Override
            public ConfigCardResponse doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).queryBankCardBin(bankNo, sourceType);
            }
        }, rpcCallback);
    }

    // 查询费率
    public static Disposable queryMarkRates(RpcCallback<MarkRateResp> rpcCallback, final MarkRate markRate) {
        return RpcManager.SINGLE.async(new RpcCall<MarkRateResp>() {
            @Override
            public MarkRateResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).queryMarkRates(markRate);
            }
        }, rpcCallback);
    }

    // 查询余额宝配置
    public static void queryYebCanApplySts(RpcCallback<YebCanApplySts> rpcCallback) {
        // The Disposable returned by async is dropped here and in the other void wrappers, so
        // their callers have no handle to cancel the request.
        RpcManager.SINGLE.async(new RpcCall<YebCanApplySts>() {
            @Override
            public YebCanApplySts doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).queryYebCanApplySts();
            }
        }, rpcCallback);
    }

    public static void queryProtocol(final String protocolType, final String fundCode, RpcCallback<ProtocolResp> rpcCallback) {
        RpcManager.SINGLE.async(new RpcCall<ProtocolResp>() {
            @Override
            public ProtocolResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).queryProtocol(protocolType, fundCode);
            }
        }, rpcCallback);
    }

    public static void generateContract(final String fundCode, final String title, RpcCallback<ContractResp> rpcCallback) {
        RpcManager.SINGLE.async(new RpcCall<ContractResp>() {
            @Override
            public ContractResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).generateContract(fundCode, title);
            }
        }, rpcCallback);
    }

    public static Disposable queryFundInfo(final String fundCode, final String portfolioCode, RpcCallback<FundInfoResp> rpcCallback) {
        return RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
            @Override
            public FundInfoResp doRpc() {
                // An empty portfolioCode, as judged by StringUtils.isEmpty, becomes "000000" when
                // doRpc runs: queryFundInfo("F1", "", cb) sends portfolio "000000", while "P9" is
                // sent as it is.
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).queryFundInfo(fundCode, StringUtils.isEmpty(portfolioCode) ? "000000" : portfolioCode);
            }
        }, rpcCallback);
    }
    public static Disposable queryFundInfo(final String fundCode, RpcCallback<FundInfoResp> rpcCallback) {
        // Passes "" as the portfolio code, which the three-argument overload turns into "000000".
        return queryFundInfo(fundCode,"",rpcCallback);
    }



    public static Disposable queryArrivalInfo(final String fundCode, final String channelId, RpcCallback<ArrivalInfoResp> rpcCallback){
        return RpcManager.SINGLE.async(new RpcCall<ArrivalInfoResp>() {
            @Override
            public ArrivalInfoResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).queryArrivalInfo(fundCode, channelId);
            }
        }, rpcCallback);
    }

    public static void queryGeneralConfig(RpcCallback<GeneralConfigResp> rpcCallback) {
        RpcManager.SINGLE.async(new RpcCall<GeneralConfigResp>() {
            @Override
            public GeneralConfigResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).queryGeneralConfig();
            }
        }, rpcCallback);
    }

    public static void getRedeemPrompt(final String fundCode, RpcCallback<RedeemPromptResp> rpcCallback) {
        RpcManager.SINGLE.async(new RpcCall<RedeemPromptResp>() {
            @Override
            public RedeemPromptResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getRedeemPrompt(fundCode);
            }
        }, rpcCallback);
    }

    // 查询是否同意估值
    public static void getUserInfoExtend(final String type, RpcCallback<UserInfoExtendResp> rpcCallback) {
        RpcManager.SINGLE.async(new RpcCall<UserInfoExtendResp>() {
            @Override
            public UserInfoExtendResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getUserInfoExtend(type);
            }
        }, rpcCallback);
    }

    // 保存用户的估值设置信息接口
    public static void saveUserInfoExtend(final String status, RpcCallback<Response> rpcCallback) {
        RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).saveUserInfoExtend(status);
            }
        }, rpcCallback);
    }

    // 获取客服系统地址
    public static void getCustomerServiceSystemUrl(RpcCallback<StringResponse> rpcCallback, final String appUserId, final String history) {
        RpcManager.SINGLE.async(new RpcCall<StringResponse>() {
            @Override
            public StringResponse doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getCustomerServiceSystemUrl(appUserId, history);
            }
        }, rpcCallback);
    }

    // 查询各渠道的扣款方式
    public static Disposable listPaymentAccount(RpcCallback<PaymentAccountResponse> rpcCallback, final String productCode, final String businessCode) {
        // Defaults the buy way to BUY_WAY_OTHER ("2"), and through the next overload the plan
        // number to "".
        return listPaymentAccount(rpcCallback,productCode,businessCode,BUY_WAY_OTHER);
    }

    // 查询定投可用的扣款方式
    public static Disposable listPaymentAccount(RpcCallback<PaymentAccountResponse> rpcCallback, final String productCode, final String businessCode,String buyWay) {
       // Passes an empty buy-plan number; an empty buyWay here still becomes "2" in the final
       // overload.
       return listPaymentAccount(rpcCallback,productCode,businessCode,buyWay,"");
    }


    public static Disposable listPaymentAccount(RpcCallback<PaymentAccountResponse> rpcCallback, final String productCode, final String businessCode, String buyWay,final String buyPlanNo) {
        // buyWay is not final, so it is normalized into the final buyWay2 that the anonymous
        // RpcCall can capture. For example, listPaymentAccount(cb, "P1", "22", "") sends buy way
        // "2" and plan "", while passing "1" sends "1".
        final String  buyWay2 = StringUtils.isEmpty(buyWay)? BUY_WAY_OTHER:buyWay;

       return RpcManager.SINGLE.async(new RpcCall<PaymentAccountResponse>() {
            @Override
            public PaymentAccountResponse doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).listPaymentAccount(productCode, businessCode, buyWay2,buyPlanNo);
            }
        }, rpcCallback);
    }



    public static Disposable getConvertAndRedeemInfo(RpcCallback<ConvertAndRedeemInfoResp> callback,final String fundCode){
        return  RpcManager.SINGLE.async(new RpcCall<ConvertAndRedeemInfoResp>() {
            @Override
            public ConvertAndRedeemInfoResp doRpc() {
                // Only fundCode is sent; the callback comes first in the parameter list, as in the
                // other wrappers that follow this order.
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getConvertAndRedeemInfo(fundCode);
            }
        },callback);
    }

    // 查询可转换的基金
    public static void listConvertFund(RpcCallback<FundInfoResp> rpcCallback, final String fundCode, final String sortType) {
        // The result arrives as FundInfoResp, the same type as queryFundInfo returns, and no
        // Disposable is returned.
        RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
            @Override
            public FundInfoResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).listConvertFund(fundCode, sortType);
            }
        }, rpcCallback);
    }

    // 查询各渠道的手续费,最大最小交易金额,税费等
    public static Disposable getTransactionConfig(RpcCallback<TransactionConfigResp> rpcCallback, final String productId, final String businessCode, final String channelId) {
        // Fills both transactionAccountId and productCode with "" before delegating.
        return getTransactionConfig(rpcCallback,productId,businessCode,channelId,"","");
    }

    public static Disposable getTransactionConfig(RpcCallback<TransactionConfigResp> rpcCallback, final String productId, final String businessCode, final String channelId, final String productCode) {
        // The fifth argument here is productCode, and transactionAccountId is filled with "", so
        // positions differ from the six-argument overload, where productCode comes after
        // transactionAccountId.
        return getTransactionConfig(rpcCallback,productId,businessCode,channelId,"",productCode);
    }

    public static Disposable getTransactionConfig(RpcCallback<TransactionConfigResp> rpcCallback, final String productId, final String businessCode, final String channelId, final String transactionAccountId, final String productCode) {
        return RpcManager.SINGLE.async(new RpcCall<TransactionConfigResp>() {
            @Override
            public TransactionConfigResp doRpc() {
                // Server argument order: productId, businessCode, channelId, transactionAccountId,
                // productCode.
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getTransactionConfig(productId, businessCode, channelId,transactionAccountId,productCode);
            }
        }, rpcCallback);
    }

    public static void getInvestArea(RpcCallback<InvestAreaResp> rpcCallback) {
        RpcManager.SINGLE.async(new RpcCall<InvestAreaResp>() {
            @Override
            public InvestAreaResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getInvestArea();
            }
        }, rpcCallback);
    }

    public static Disposable getIndexArea(RpcCallback<IndexAreaResp> rpcCallback) {
        return RpcManager.SINGLE.async(new RpcCall<IndexAreaResp>() {
            @Override
            public IndexAreaResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getIndexArea();
            }
        }, rpcCallback);
    }

    // 大盘信息获取
    public static Disposable getIndexMarket(RpcCallback<IndexAreaResp> rpcCallback,final String type,final String isTimer) {
        return RpcManager.SINGLE.async(new RpcCall<IndexAreaResp>() {
            @Override
            public IndexAreaResp doRpc() {
                // type and isTimer are passed through unchecked; TYPE_INDEX_MARKET_* and
                // GETINDEXMARKET_* hold the values named for them.
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getIndexMarket(type,isTimer);
            }
        }, rpcCallback);
    }




    public static Disposable getFixedArea(RpcCallback<FixedAreaResp> rpcCallback) {
        return RpcManager.SINGLE.async(new RpcCall<FixedAreaResp>() {
            @Override
            public FixedAreaResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getFixedArea();
            }
        }, rpcCallback);
    }



    /**
     * 弹出消息配置
     *
     * @param type 0：赎回弹框
     */
    public static Disposable getAlertMsg(RpcCallback<Response> rpcCallback,final String type,final String fundCode,final String portfolioCode) {
        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                // fundCode and portfolioCode are passed as given, with no "000000" default as in
                // queryFundInfo.
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getAlertMsg(type,fundCode,portfolioCode);
            }
        }, rpcCallback);
    }


    /**
     * 买入流程-支付方式选择
     */
    public static Disposable queryHWalletTransPreInfo(RpcCallback<HWalletTransPreInfoResp> rpcCallback) {
        return RpcManager.SINGLE.async(new RpcCall<HWalletTransPreInfoResp>() {
            @Override
            public HWalletTransPreInfoResp doRpc() {
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).queryHWalletTransPreInfo();
            }
        }, rpcCallback);
    }

    /**
     * 直营用户基金签署协议信息[全部]
     */
    public static Disposable getFundProtocolConfig(RpcCallback<TransProtocolResp> rpcCallback,final String fundCode, final String portfolioCode, final String bizCode,final String secBizCode) {
        return RpcManager.SINGLE.async(new RpcCall<TransProtocolResp>() {
            @Override
            public TransProtocolResp doRpc() {
                // bizCode and secBizCode are sent as a pair, so a secBizCode such as "1" is read
                // against the bizCode beside it, for example "22" for normal apply or "24" for
                // normal redeem.
                return RpcManager.SINGLE.getRpcProxy(ConfigManager.class).getFundProtocolConfig(fundCode,portfolioCode,bizCode,secBizCode);
            }
        }, rpcCallback);
    }


}
