/*
 * Exposes the remote ConditionOrderManager operations for 定投 condition orders as static methods.
 * Each method wraps one proxy call in an RpcCall that it passes to RpcManager.SINGLE.async with
 * the caller's callback, and it returns the resulting Disposable. The arguments are final so the
 * anonymous RpcCall can capture them, and doRpc passes them on unchanged. A plan type string ties
 * the calls together: queryConditionPlot, checkUserConditionSts, conditionInit and
 * queryConditionFundList take one, and queryConditionOrderList takes a list of them. The two
 * constants hold the values of the action-flow type flag that the list and detail queries take.
 */
package com.miratia.client.thrpcservice.api.conditionOrder;

import com.miratia.app.ifinance.ConditionOrderManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.condition.ConditionFundResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionInitResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionMainResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderDetailResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderListResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionPlotResp;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ConditionOrderRpcService {

    /**
     * These are the two values for the type argument of queryConditionOrderList and
     * queryConditionOrderDetail. Note that "1" means the action flow is skipped and "0" means it
     * is taken, not the other way round.
     */
    public static final String WITHOUT_ACTION_FLOW = "1";// 不走行动流
    public static final String WITH_ACTION_FLOW = "0";// 走行动流

    /**
     * 获取产品定投主信息
     */
    public static Disposable queryConditionMain(RpcCallback<ConditionMainResp> callback) {
        // This is the only query here that takes no argument.
        return RpcManager.SINGLE.async(new RpcCall<ConditionMainResp>() {
            @Override
            public ConditionMainResp doRpc() {
                ConditionOrderManager conditionOrderManager = RpcManager.SINGLE.getRpcProxy(ConditionOrderManager.class);
                return conditionOrderManager.queryConditionMain();
            }
        },callback);
    }

    /**
     * 查询条件单子计划
     * @param planType 单子计划类型
     */
    public static Disposable queryConditionPlot(final String planType, RpcCallback<ConditionPlotResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<ConditionPlotResp>() {
            @Override
            public ConditionPlotResp doRpc() {
                ConditionOrderManager conditionOrderManager = RpcManager.SINGLE.getRpcProxy(ConditionOrderManager.class);
                return conditionOrderManager.queryConditionPlot(planType);
            }
        },callback);
    }

    /**
     * 校验用户条件单状态
     * @param planType 单子计划类型
     */
    public static Disposable checkUserConditionSts(final String planType, RpcCallback<Response> callback) {
        // The result is the generic Response rather than a dedicated condition class.
        return RpcManager.SINGLE.async(new RpcCall<Response>() {
            @Override
            public Response doRpc() {
                ConditionOrderManager conditionOrderManager = RpcManager.SINGLE.getRpcProxy(ConditionOrderManager.class);
                return conditionOrderManager.checkUserConditionSts(planType);
            }
        },callback);

    }

    /**
     * 初始化、接受产品
     * @param planType 单子计划类型
     * @param fundCode 产品代码
     */
    public static Disposable conditionInit(final String planType, final String fundCode, RpcCallback<ConditionInitResp> callback) {
        // planType goes first and fundCode second. Both are Strings, so swapping them still
        // compiles but sends the wrong values.
        return RpcManager.SINGLE.async(new RpcCall<ConditionInitResp>() {
            @Override
            public ConditionInitResp doRpc() {
                ConditionOrderManager conditionOrderManager = RpcManager.SINGLE.getRpcProxy(ConditionOrderManager.class);
                return conditionOrderManager.conditionInit(planType, fundCode);
            }
        },callback);
    }

    /**
     * 查询单子下的基金列表
     * @param planType 单子计划类型
     */
    public static Disposable queryConditionFundList(final String planType, RpcCallback<ConditionFundResp> callback) {
        return RpcManager.SINGLE.async(new RpcCall<ConditionFundResp>() {
            @Override
            public ConditionFundResp doRpc() {
                ConditionOrderManager conditionOrderManager = RpcManager.SINGLE.getRpcProxy(ConditionOrderManager.class);
                return conditionOrderManager.queryConditionFundList(planType);
            }
        },callback);
    }

    /**
     * 新增/修改定投单
     */
    public static Disposable saveOrUpdateConditionOrder(final ConditionOrderInfo conditionOrderInfo, RpcCallback<ConditionOrderResp> callback) {
        // Per its javadoc, one call serves both adding and modifying. The client sends the
        // ConditionOrderInfo as given and does not tell the two cases apart.
        return RpcManager.SINGLE.async(new RpcCall<ConditionOrderResp>() {
            @Override
            public ConditionOrderResp doRpc() {
                ConditionOrderManager conditionOrderManager = RpcManager.SINGLE.getRpcProxy(ConditionOrderManager.class);
                return conditionOrderManager.saveOrUpdateConditionOrder(conditionOrderInfo);
            }
        },callback);
    }

    /**
     * 查询定投计划列表
     * @param type 是否走行动流
     * @param fundCode 产品代码
     * @param planTypes 单子标识
     */
    public static Disposable queryConditionOrderList(final String type,final String fundCode,final List<String> planTypes, RpcCallback<ConditionOrderListResp> callback) {
        // The arguments are passed on in the order type, fundCode, planTypes. The list is captured
        // by reference, so if it is changed before doRpc runs, the changed contents are what gets
        // sent.
        return RpcManager.SINGLE.async(new RpcCall<ConditionOrderListResp>() {
            @Override
            public ConditionOrderListResp doRpc() {
                ConditionOrderManager conditionOrderManager = RpcManager.SINGLE.getRpcProxy(ConditionOrderManager.class);
                return conditionOrderManager.queryConditionOrderList(type,fundCode,planTypes);
            }
        },callback);
    }

    /**
     * 查询定投计划详情
     * @param planSerialNo 流水号
     * @param type 是否走行动流
     */
    public static Disposable queryConditionOrderDetail(final String planSerialNo,final String type, RpcCallback<ConditionOrderDetailResp> callback) {
        // The serial number goes before the type flag. Both are Strings, so the compiler does not
        // catch the two being swapped.
        return RpcManager.SINGLE.async(new RpcCall<ConditionOrderDetailResp>() {
            @Override
            public ConditionOrderDetailResp doRpc() {
                ConditionOrderManager conditionOrderManager = RpcManager.SINGLE.getRpcProxy(ConditionOrderManager.class);
                return conditionOrderManager.queryConditionOrderDetail(planSerialNo,type);
            }
        },callback);
    }

}
