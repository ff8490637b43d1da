package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundDTO;
import com.miratia.app.ifinance.share.fund.FundListParam;
import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.app.ifinance.share.resp.FundCategoryResp;
import com.miratia.app.ifinance.share.resp.FundHomeInfoResp;
import com.miratia.app.ifinance.share.resp.FundHomepageInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.FundSubjectResp;
import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;

/**
 * 基金操作管理
 *
 */
public interface FundManager {

    /**
     * 查询某用户选的基金
     *
     * @param userId    用户ID
     * @param pageSize  每页显示记录数
     * @param pageNo    页码
     * @param sortField 排序字段
     * @param sortOrder 排序顺序
     * @return 基金信息
     */
    @OperationType("com.miratia.app.ifinance.fund.queryUserSelectedFund")
    @SignCheck
    FundInfoResp queryUserSelectedFund(String userId, int pageSize, int pageNo, String sortField, String sortOrder);

    /**
     * 用户关注基金
     *
     * @param userId   用户ID
     * @param fundCode 基金代码
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.fund.followFund")
    @SignCheck
    Response followFund(String userId, String fundCode);

    /**
     * 用户取消关注基金
     *
     * @param userId   用户ID
     * @param fundCode 基金代码
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.fund.unfollowFund")
    @SignCheck
    Response unfollowFund(String userId, String fundCode);

    /**
     * 查询基金信息
     *
     * @param param
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.fund.queryFundByParam")
    @SignCheck
    FundInfoResp queryFundByParam(String param, String value);

    /**
     * 查询基金列表
     *
     * @param param
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.fund.queryFundList")
    @SignCheck
    FundInfoResp queryFundList(FundListParam param);

    /**
     * 查询基金主题列表
     *
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.fund.queryFundSubject")
    @SignCheck
    FundSubjectResp queryFundSubject();

    /**
     * 查询基金净值数据
     *
     * @param fundCode 基金代码(必输)
     * @param days     返回的日净值数量
     * @return 操作状态信息
     */
    @OperationType("com.miratia.app.ifinance.fund.queryHistNav")
    @SignCheck
    FundInfoResp queryHistNav(String fundCode, int days);


    /**
     * 判断用户是否关注了某个基金
     *
     * @param userId   用户ID
     * @param fundCode 基金代码
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.ifFollowFund")
    @SignCheck
    public BooleanResponse ifFollowFund(String userId, String fundCode);


    /**
     * 根据机构查询基金
     *
     * @param managerId 基金管理人ID
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryFundByManager")
    @SignCheck
    public FundInfoResp queryFundByManager(String managerId);


    /**
     * 查询基金的标签体系
     *
     * @param type 基金《资产类别 类型》
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryFundCategory")
    @SignCheck
    public FundCategoryResp queryFundCategory(String type);

    /**
     * 根据投资类型查询基金
     *
     * @param categoryType 基金一级分类
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryAllFundTypeByType")
    @SignCheck
    public KeyValueResp queryAllFundTypeByType(String categoryType);

    /**
     * 查询基金的全部标签体系
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryAllFundType")
    @SignCheck
    public KeyValueResp queryAllFundType();

    /**
     * 查询所有基金名
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryAllFundName")
    @SignCheck
    public FundInfoResp queryAllFundName();


    /**
     * 查询基金相应的指标
     *
     * @param userId   用户ID
     * @param fundCode 基金代码
     * @param viewPage 查询页
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryCustCare")
    @SignCheck
    public FundInfoResp queryCustCare(String userId, String fundCode, int viewPage, int pageSize);


    /**
     * 查询推荐基金列表
     *
     * @param userId 用户ID
     * @param type   购买基金的投资类型
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryRecommendFunds")
    @SignCheck
    public FundInfoResp queryRecommendFunds(String userId, String pageSize, String pageNo, String type);

    /**
     * 查询关注基金估值信息
     *
     * @param userId
     * @param pageSize
     * @param pageNo
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryUserFollowFund")
    @SignCheck
    public FundInfoResp queryUserFollowFund(String userId, int pageSize, int pageNo, String sortField, String sortOrder);

    /**
     * 买基页头部，查询私募基金估值信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryPrivateFundHomepageInfo")
    @SignCheck
    public FundInfoResp queryPrivateFundHomepageInfo();
    
    /**
     * 买基页头部基金估值信息
     *
     * @return
     */
    @OperationType("com.miratia.app.ifinance.fund.queryFundHomepageInfo")
    @SignCheck
    public FundHomepageInfoResp queryFundHomepageInfo();
    
    /**
     * Lists fund valuation data for the funds described by fundVo. It returns the shared
     * FundInfoResp type used by most fund queries here, not a dedicated type like
     * queryFundHomepageInfo. The RPC layer identifies this call by the OperationType string rather
     * than the method name, so that string must stay the same on client and server. Like every
     * operation in this interface, it is signature-checked.
     */
    @OperationType("com.miratia.app.ifinance.fund.listFundValuation")
    @SignCheck
    FundInfoResp listFundValuation(FundVO fundVo);
    
    /**
     * 获取理财首页轮播配置信息
     */
    @OperationType("com.miratia.app.ifinance.fund.queryFundHomeInfo")
    @SignCheck
    FundHomeInfoResp queryFundHomeInfo();
    
    /**
     * 批量查询基金详情
     */
    @OperationType("com.miratia.app.ifinance.fund.listFund")
    @SignCheck
    FundInfoResp listFund(FundDTO fundDto);

    /**
     * 按类型分页查询基金
     */
    @OperationType("com.miratia.app.ifinance.fund.queryFund")
    @SignCheck
    FundInfoResp queryFund(String fundTypeId, String orderType, int pageNo, int pageSize, String fundModule, String fundType, String fundDefaultType);
}
