/*
 * Client-side entry points for the remote FundManager service, written in two styles. Newer
 * methods wrap a proxy call in an RpcCall and pass it, with an RpcCallback or RpcCallbackAdapter,
 * to RpcManager.SINGLE.async; most of them return the resulting Disposable so the caller can
 * dispose it. Older methods create an RpcAsyncTask whose doRpc gets the RpcService, obtains the
 * FundManager proxy, calls addHeader on both and only then makes the call; execute(listner) starts
 * the task. Two methods also write the response to RpcCacheUtils inside doRpc before returning it.
 * The class keeps no mutable state, and its public constants are the codes callers pass as
 * arguments.
 */
package com.miratia.client.thrpcservice.api.launcherRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.FundManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundDTO;
import com.miratia.app.ifinance.share.fund.FundListParam;
import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.app.ifinance.share.resp.FundCategoryResp;
import com.miratia.app.ifinance.share.resp.FundHomepageInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;

import io.reactivex.disposables.Disposable;

public class FundManagerRpcService extends BaseRpcService {

	/**
	 * 所有基金标签
	 */
	public static void getAllFundType(RpcCallbackAdapter<KeyValueResp> adapter) {
		// Returns void, so the Disposable from async is dropped and the caller has no handle to
		// dispose this request.
		RpcManager.SINGLE.async(new RpcCall<KeyValueResp>() {
			@Override
			public KeyValueResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryAllFundType();
			}
		}, adapter);
	}
	
	
	/**
	 * Values for the hisnavLastestTime argument of queryHistNav, forwarded as is: 30 for a month,
	 * 90 for a season, 180 for half a year, 365 for a year.
	 */
	public final static int HISNAV_LASTESTTIME_MONTH = 30;
	public final static int HISNAV_LASTESTTIME_SENSON = 90;
	public final static int HISNAV_LASTESTTIME_HALFYEAR = 180;
	public final static int HISNAV_LASTESTTIME_YEAR = 365;
	 
	/**
	 * Codes for the type argument of queryAllFundTypeByType. The same string is also passed to
	 * saveFundPageFundTypeCache along with the response.
	 */
	public static final String QUERYALLFUNDTYPEBYTYPE_TYPE_VALUATION = "1";//估值型
	public static final String QUERYALLFUNDTYPEBYTYPE_TYPE_DIRECTED_INVEST = "2";//定向投资
	public static final String QUERYALLFUNDTYPEBYTYPE_TYPE_FIXEDINCOME = "3";//固定收益
	public static final String QUERYALLFUNDTYPEBYTYPE_TYPE_FIXEDINCOME_VALUATION = "4";//固定收益的估值型
	public static final String QUERYALLFUNDTYPEBYTYPE_TYPE_HEIGHT_END="5";//高端理财
	public static final String QUERYALLFUNDTYPEBYTYPE_TYPE_ALL = "0";//全部基金
	public static final String QUERYALLFUNDTYPEBYTYPE_TYPE_ALL_EXCEPT_HB = "6";//全部基金除开活期宝相关的;

	/**
	 * 查询某一类标签的所有标签
	 */
	public static Disposable queryAllFundTypeByType(RpcCallbackAdapter<KeyValueResp> adapter,final String type) {
		return RpcManager.SINGLE.async(new RpcCall<KeyValueResp>() {
			@Override
			public KeyValueResp doRpc() {
				// The cache write happens inside doRpc, before the response is returned. For
				// example, a call with type "1" stores the returned tag list together with "1"
				// before the adapter is handed the result.
				KeyValueResp resp =  RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryAllFundTypeByType(type);
				//保存缓存
				RpcCacheUtils.saveFundPageFundTypeCache(resp, type);
				
				return resp;
			}
		}, adapter);
	}
	
	
	
	/**
	 * No method in this class reads these codes; they exist only for callers to pass in as
	 * arguments.
	 */
	public static final String GET_FUND_BY_TYPE_INVEST_FLAG_ALL_FUND="0";//全部基金的类型;
	public static final String GET_FUND_BY_TYPE_INVEST_FLAG_DIRECTED_INVEST="1";//定向投资基金的类型;
	public static final String GET_FUND_BY_TYPE_INVEST_FLAG_FIXECINCOME="2";//固定收益基金的类型;
	/**
	 * 根据基金标签和排序方式按页分批查询基金信息
	 * @param adapter
	 * @param fundTypeId
	 * @param orderType
	 * @param pageNO
	 * @param pageSize
	 */
	public static Disposable getFundByType(RpcCallbackAdapter<FundInfoResp> adapter,
			final String fundTypeId,final String orderType,final int pageNO
			,final int pageSize,final String fundModule,final String fundType,final String fundDefaultType) {
		return RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			@Override
			public FundInfoResp doRpc() {
				// Arguments reach queryFund in the declared order: fundTypeId, orderType, pageNO,
				// pageSize, fundModule, fundType, fundDefaultType. No range check is made on
				// pageNO or pageSize here.
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryFund(fundTypeId, orderType, pageNO, pageSize,fundModule,fundType,fundDefaultType);
			}
		}, adapter);
	}
	
	
	
	/**
	 * 查询用户关注的基金
	 * @param listner
	 * @param custToken
	 * @param fundType
	 * @param pageNO
	 * @param pageSize
	 */
	public static void getUserAttenFund(OnRpcListner listner,final String custToken
			,final String fundType,final int pageNO,final int pageSize) {
		// Older listener style: the proxy lookup and the header step are done by hand in doRpc.
		// The Response goes to listner through execute, and nothing is returned to the caller.
		new RpcAsyncTask<OnRpcListner, Void, Response>() {

			@Override
			public Response doRpc() {
				RpcService rs = getRpcService();
				FundManager sr = rs.getRpcProxy(FundManager.class);
				// addHeader is applied to both the service and the proxy before the remote method
				// runs, so it has to stay ahead of queryCustCare.
				addHeader(rs, sr);
				return sr.queryCustCare(custToken, fundType, pageNO, pageSize);
			}

		}.execute(listner);
	}

	
	/**
	 * 查询历史净值
	 * @param callback
	 * @param fundCode
	 */
	public static void queryHistNav(RpcCallback<FundInfoResp> callback,final String fundCode,final int hisnavLastestTime) {
		// hisnavLastestTime is meant to be one of the HISNAV_LASTESTTIME_* values, but any int is
		// forwarded unchanged.
		RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			@Override
			public FundInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryHistNav(fundCode,hisnavLastestTime) ;
			}
		}, callback);
	}
	
	
	/**
	 * 关键字搜索基金
	 * @param listner
	 * @param searchKey
	 */
	@Deprecated
	public static void searchFund(OnRpcListner listner,final String searchKey,final String fundModule) {
		// This deprecated listener form and the adapter overload below send the same
		// queryFundByParam request. Only this one calls addHeader itself.
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rs = getRpcService();
				FundManager sr = rs.getRpcProxy(FundManager.class);
				addHeader(rs, sr);
				return sr.queryFundByParam(searchKey,fundModule);
			}

		}.execute(listner);
	}
	
	
	public static void searchFund(RpcCallbackAdapter<FundInfoResp> adapter,final String searchKey,final String fundModule) {
		RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			@Override
			public FundInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryFundByParam(searchKey,fundModule);
			}
		}, adapter);
	}
	
	/**
	 * 查询基金名称跟代码
	 * @param listner
	 */
	public static void requestAllFundInfo(OnRpcListner listner) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rs = getRpcService();
				FundManager sr = rs.getRpcProxy(FundManager.class);
				addHeader(rs, sr);
				return sr.queryAllFundName();
			}
		}.execute(listner);
	}
	
	/**
	 * 按基金经理查询基金（经理变更记录）
	 * @param listner
	 * @param managerCode
	 */
	public static void queryFundByManager(OnRpcListner listner,
			final String managerCode) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rs = getRpcService();
				FundManager sr = rs.getRpcProxy(FundManager.class);
				addHeader(rs, sr);
				return sr.queryFundByManager(managerCode);
			}
		}.execute(listner);
	}
	
	/**
	 * 金牌基金的主题
	 * @param listner
	 */
	public static void queryFundBountique(OnRpcListner listner) {
		// Whatever the method name suggests, the remote call made here is queryFundSubject.
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rs = getRpcService();
				FundManager sr = rs.getRpcProxy(FundManager.class);
				addHeader(rs, sr);
				return sr.queryFundSubject();
			}
		}.execute(listner);
	}
	
	/**
	 * 查询理财基金首页
	 * @param callback
	 */
	public static  Disposable queryFundHomeInfo(RpcCallback<FundHomepageInfoResp> callback) {
		return RpcManager.SINGLE.async(new RpcCall<FundHomepageInfoResp>() {
			@Override
			public FundHomepageInfoResp doRpc() {
				FundHomepageInfoResp homepageInfoResp = RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryFundHomepageInfo();
				// The homepage response is saved through saveFundPageCache inside doRpc, so the
				// cache is written each time the proxy call returns, before the result goes back.
				RpcCacheUtils.saveFundPageCache(homepageInfoResp);
				return homepageInfoResp;
			}
		}, callback);
	}
	/**
	 * 查询用户跟踪关注的基金
	 * @param callback
	 * @param custToken
	 * @param fundType
	 * @param sortType
	 * @param pageNO
	 * @param pageSize
	 */
	public static Disposable queryUserConcernFund(RpcCallback<FundInfoResp> callback, final String custToken,
			final String fundType, final String sortType, final int pageNO, final int pageSize) {
		
		return RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {

			@Override
			public FundInfoResp doRpc() {
				// The proxy takes paging before filters (custToken, pageNO, pageSize, fundType,
				// sortType), which differs from this method's own parameter order. Keep the two in
				// step when editing.
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryUserFollowFund(custToken, pageNO, pageSize, fundType, sortType);
			}
		}, callback);
	}

	
	/**
	 * 查询用户添加自选的基金
	 * @param callback
	 * @param custToken
	 * @param fundType
	 * @param sortType
	 * @param pageNO
	 * @param pageSize
	 */
	public static  Disposable queryUserSelectedFund(RpcCallback<FundInfoResp> callback, final String custToken,
			final String fundType, final String sortType, final int pageNO, final int pageSize) {
		return RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			
			@Override
			public FundInfoResp doRpc() {
				// This uses the same reordering as queryUserFollowFund, but asks for self-selected
				// funds instead of followed ones.
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryUserSelectedFund(custToken, pageNO, pageSize, fundType, sortType);
			}
		}, callback);
	}

	/**
	 * 关注基金
	 * @param listner
	 * @param custToken
	 * @param fundCode
	 */
	@Deprecated
	public static void addUserConcernFund(OnRpcListner<Response> listner, final String custToken,
			final String fundCode) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rs = getRpcService();
				FundManager sr = rs.getRpcProxy(FundManager.class);
				addHeader(rs, sr);
				return sr.followFund(custToken, fundCode);
			}
		}.execute(listner);
	}

	/**
	 * Callback form of follow: unlike the deprecated listener overload, it makes no addHeader call
	 * itself and returns the Disposable from async.
	 */
	public static  Disposable addUserConcernFund(RpcCallback<Response> callback, final String custToken,
			final String fundCode) {
		return RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.followFund(custToken, fundCode);
			}
		}, callback);
	}
	
	/**
	 * 取消关注基金
	 * @param listner
	 * @param custToken
	 * @param fundCode
	 */
	@Deprecated
	public static void removeUserConcernFund(OnRpcListner<Response> listner, final String custToken,
			final String fundCode) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {
			@Override
			public Response doRpc() {
				RpcService rs = getRpcService();
				FundManager sr = rs.getRpcProxy(FundManager.class);
				addHeader(rs, sr);
				return sr.unfollowFund(custToken, fundCode);
			}
		}.execute(listner);
	}
	
	/**
	 * Callback form of unfollow. It mirrors addUserConcernFund, with unfollowFund in place of
	 * followFund.
	 */
	public static  Disposable removeUserConcernFund(RpcCallback<Response> callback, final String custToken,
			final String fundCode) {
		return RpcManager.SINGLE.async(new RpcCall<Response>() {
			@Override
			public Response doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.unfollowFund(custToken, fundCode);
			}
		}, callback);
	}
	/**
	 * 查询用户是否关注此基金
	 * @param listner
	 * @param custToken
	 * @param fundCode
	 */
	public static void queryUserConcernFund(OnRpcListner<BooleanResponse> listner, final String custToken,
			final String fundCode) {
		// This shares its name with the paging queryUserConcernFund above but has a different
		// signature. It asks ifFollowFund about one fund and yields a BooleanResponse to the
		// listener.
		new RpcAsyncTask<OnRpcListner, Void, BooleanResponse>() {
			@Override
			public BooleanResponse doRpc() {
				RpcService rs = getRpcService();
				FundManager sr = rs.getRpcProxy(FundManager.class);
				addHeader(rs, sr);
				return sr.ifFollowFund(custToken, fundCode);
			}
		}.execute(listner);
	}

	
	/**
	 * Values for the businessCode argument of requestRecommendFunds.
	 */
	public static final String RECOMMEND_BUSINESS_CODE_SEARCH = "0";//搜索界面的基金推荐
	public static final String RECOMMEND_BUSINESS_CODE_RESULT = "1";//购买进度界面
	
	/**
	 * Values for the transCode argument of requestRecommendFunds, sent as strings.
	 */
	public static final String RECOMMEND_TRANSCODE_SUBCRIBE = "20";//购买
	public static final String RECOMMEND_TRANSCODE_APPLY = "22";//申购
	public static final String RECOMMEND_TRANSCODE_REDEEM = "24";//赎回
	public static final String RECOMMEND_TRANSCODE_CONVERSION = "36";//转换
	
	public static void requestRecommendFunds(RpcCallbackAdapter<FundInfoResp> adapter
			,final String custToken,final String fundCode) {
		// The short form passes empty strings, not null, for both businessCode and transCode.
		requestRecommendFunds(adapter, custToken, fundCode, "", "");
	}
	
	/**
	 * 查询基金推荐
	 * @param adapter
	 * @param custToken
	 * @param fundCode
	 * @param businessCode
	 * @param transCode
	 */
	public static void requestRecommendFunds(RpcCallbackAdapter<FundInfoResp> adapter
			,final String custToken,final String fundCode,final String businessCode, final String transCode) {
		RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			@Override
			public FundInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryRecommendFunds(custToken, fundCode, businessCode, transCode);
			}
		}, adapter);
	}
	
	
	
	
	/**
	 * 和鱼机器人查询接口（估值型基金的返回）
	 * @param callback
	 * @param fundVO
	 * @return
	 */
	public static  Disposable listFundValuation(RpcCallback<FundInfoResp> callback, FundVO fundVO) {
		// fundVO has no final modifier but is effectively final, which is enough for the anonymous
		// RpcCall to capture it.
		return RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			@Override
			public FundInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.listFundValuation(fundVO);
			}
		}, callback);
	}
	

	
	/**
	 * 高端理财首页接口
	 * @param callback
	 * @return
	 */
	public static  Disposable queryPrivateFundHomepageInfo(RpcCallback<FundInfoResp> callback) {
		return RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			@Override
			public FundInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryPrivateFundHomepageInfo();
			}
		}, callback);
	}
	
	
	
	
	/**
	 * 查询基金列表
	 */
	public static  Disposable listFund(RpcCallback<FundInfoResp> callback, FundDTO fundDTO) {
		return RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			@Override
			public FundInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.listFund(fundDTO);
			}
		}, callback);
	}
	/**
	 * 查询基金分类
	 */
	public static  Disposable queryFundCategory(RpcCallback<FundCategoryResp> callback, String type) {
		return RpcManager.SINGLE.async(new RpcCall<FundCategoryResp>() {
			@Override
			public FundCategoryResp doRpc() {
				// type is forwarded unchanged; no constant in this class is defined for it.
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryFundCategory(type);
			}
		}, callback);
	}
	
	/**
	 * 查询基金
	 */
	public static  Disposable queryFundList(RpcCallback<FundInfoResp> callback, FundListParam param) {
		return RpcManager.SINGLE.async(new RpcCall<FundInfoResp>() {
			@Override
			public FundInfoResp doRpc() {
				// The FundListParam instance the caller passed is the one handed to queryFundList
				// when doRpc runs, so changes made to it before then are what the proxy receives.
				return RpcManager.SINGLE.getRpcProxy(FundManager.class)
						.queryFundList(param);
			}
		}, callback);
	}
}
