package com.miratia.client.thrpcservice.api.loveFundRpcService;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.LoveFund;
import com.miratia.app.ifinance.UserTodoManager;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.FeedReply;
import com.miratia.app.ifinance.share.love.LoveEvent;
import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.app.ifinance.share.love.UserTodo;
import com.miratia.app.ifinance.share.resp.ConfirmRemindResp;
import com.miratia.app.ifinance.share.resp.FeedDetailResp;
import com.miratia.app.ifinance.share.resp.LoveAchievementResp;
import com.miratia.app.ifinance.share.resp.LoveApplyResp;
import com.miratia.app.ifinance.share.resp.LoveApplysResp;
import com.miratia.app.ifinance.share.resp.LoveAssetsResp;
import com.miratia.app.ifinance.share.resp.LoveBindResp;
import com.miratia.app.ifinance.share.resp.LoveCodeInfoResp;
import com.miratia.app.ifinance.share.resp.LoveCommunityContentResp;
import com.miratia.app.ifinance.share.resp.LoveEventResp;
import com.miratia.app.ifinance.share.resp.LoveFeedResp;
import com.miratia.app.ifinance.share.resp.LoveFeelingResp;
import com.miratia.app.ifinance.share.resp.LoveFundInfoResp;
import com.miratia.app.ifinance.share.resp.LoveFundTransResp;
import com.miratia.app.ifinance.share.resp.LoveHomeResp;
import com.miratia.app.ifinance.share.resp.QueryLayerResp;
import com.miratia.app.ifinance.share.resp.ReqEnvelopeResp;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.resp.UserTodoResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.ConfigUtils;

import java.lang.ref.WeakReference;

/**
 * Every member is static and reaches the base class through qualified BaseRpcService calls, so no
 * instance is ever needed.
 */
public class LoveFundRpcService extends BaseRpcService
{
	private static final String TAG="lovefund_rpcservice";
	
	/**
	 * Parameters used inside doRpc are final because the anonymous task captures them, which Java
	 * requires for locals used in an inner class; rpcListner is not captured, only passed to
	 * execute, so it need not be final.
	 */
	public static void openLoveFund(OnRpcListner<Response> rpcListner, final String custToken)
	{
	    // The task's type arguments use raw OnRpcListner and the base Response type, so the
	    // compiler never checks that the listener's declared response subclass matches what the
	    // proxy method returns; this holds for every asynchronous helper here, so a new helper
	    // must pair its listener type with the proxy method's real response by hand.
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				// Headers go onto the proxy before the remote method is invoked on the next line,
				// so this request is sent with them; the same order is kept in every helper.
				BaseRpcService.addHeader(rpcService, rpcProxy);
				// custToken is forwarded unchanged; nothing on this side checks it for null or
				// empty.
				Response response = rpcProxy.openLove(custToken);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * pageNo and pageSize reach the server unchecked, so zero or negative values are not rejected
	 * here.
	 */
	public static void queryLoveEvent(OnRpcListner<LoveEventResp> rpcListner, final String custToken,final int pageNo,final int pageSize)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryLoveEvent(custToken, pageNo, pageSize);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Asynchronous twin of the blocking doLoveEvent just below; both send the same token and
	 * LoveEvent to the same proxy method.
	 */
	public static void doLoveEvent( OnRpcListner<Response> rpcListner, final String custToken,final LoveEvent loveEvent)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.doLoveEvent(custToken, loveEvent);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Blocking variant: it runs on the calling thread, waits for the proxy to return, and hands
	 * back the Response directly. Any exception from the service lookup, header step or call
	 * reaches the caller, unlike queryInvitationList(String), which catches and logs.
	 */
	public static Response doLoveEvent( final String custToken,final LoveEvent loveEvent)
	{
		RpcService rpcService = BaseRpcService.getRpcService();
		LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
		BaseRpcService.addHeader(rpcService, rpcProxy);
		Response response = rpcProxy.doLoveEvent(custToken, loveEvent);
		return response;
	}
	
	/**
	 * Only the token is sent; the response type LoveCodeInfoResp comes solely from the listener's
	 * declaration.
	 */
	public static void queryLoveCode( OnRpcListner<LoveCodeInfoResp> rpcListner, final String custToken)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryLoveCode(custToken);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Argument order differs from most helpers: the partner's code comes first and the token
	 * second, matching the proxy's submitLoveCode; since both are Strings, a swap would still
	 * compile.
	 */
	public static void submitLoveCode( OnRpcListner<LoveBindResp> rpcListner, final String loverCode,final String custToken)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.submitLoveCode(loverCode, custToken);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * The helper name and the proxy method differ (checkLoveCode calls checkLoverCode), and the
	 * proxy receives the token plus an app user id, not a code.
	 */
	public static void checkLoveCode(OnRpcListner<LoveBindResp> rpcListner, final String custToken,final String appUserId)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.checkLoverCode(custToken,appUserId);
				return response;
			}
			}.execute(rpcListner);
	}
	
	public static void unBind( OnRpcListner<Response> rpcListner, final String custToken)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.unBind(custToken);
				return response;
			}
			}.execute(rpcListner);
	}
	
	public static void showApply( OnRpcListner<LoveApplyResp> rpcListner,final String custToken,final String custId)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.showApply(custToken, custId);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Sends the same token and customer id pair as showApply, but to queryInfo, and expects a
	 * LoveFundInfoResp.
	 */
	public static void queryInfo( OnRpcListner<LoveFundInfoResp> rpcListner,final String custToken,final String custId)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryInfo(custToken, custId);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * One of the calls that sends no custToken; the request carries only the love code plus
	 * whatever addHeader attaches.
	 */
	public static void queryUserByloveCode(OnRpcListner<UserInfoResp> rpcListner,final String loveCode)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryUserByloveCode( loveCode);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Forwards to the proxy's queryAchievement; shareCard is passed through untouched, null
	 * included.
	 */
	public static void queryLoveAchievement(OnRpcListner<LoveAchievementResp> rpcListner,final String custToken,
			final String shareCard)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryAchievement(custToken,shareCard);
				return response;
			}
			}.execute(rpcListner);
	}
	
	public static void renameLoveName(OnRpcListner<Response> rpcListner,final String custToken,final String newName)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.renameLoveName(custToken,newName);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * The context is held weakly, so this pending task does not keep it reachable. The fund code
	 * and channel are looked up inside doRpc, not here, so they reflect the values present when
	 * the task runs.
	 */
	public static void queryLayer(@NonNull final WeakReference<Context> contextWeakReference,OnRpcListner<QueryLayerResp> rpcListner,final String custToken)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				// get() returns null once the context has been collected, and that null is then
				// handed to getChannelId.
				Context context = contextWeakReference.get();
				// The fund code comes from the static TradeInfoManager rather than from the
				// caller; queryLayer, queryLoveEventHome and reqEnvelope all send whatever code it
				// holds at run time.
				String fundCode = TradeInfoManager.getLoveFundCode();
				String channel = ConfigUtils.getInstance().getChannelId(context);
				Response resp = rpcProxy.queryLayer(custToken,fundCode,channel);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Same context, fund-code and channel lookup as queryLayer; only the proxy method and response
	 * type differ.
	 */
	public static void queryLoveEventHome(@NonNull final WeakReference<Context> contextWeakReference,OnRpcListner<LoveHomeResp> rpcListner,final String custToken)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Context context = contextWeakReference.get();
				String fundCode = TradeInfoManager.getLoveFundCode();
				String channel = ConfigUtils.getInstance().getChannelId(context);
				Response resp = rpcProxy.queryLoveEventHome(custToken,fundCode,channel);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Unlike its two siblings this sends loveId instead of custToken, with eventType as the fourth
	 * argument after fund code and channel.
	 */
	public static void reqEnvelope(@NonNull final WeakReference<Context> contextWeakReference,OnRpcListner<ReqEnvelopeResp> rpcListner,final String loveId,final String eventType)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Context context = contextWeakReference.get();
				String fundCode = TradeInfoManager.getLoveFundCode();
				String channel = ConfigUtils.getInstance().getChannelId(context);
				Response resp = rpcProxy.reqEnvelope(loveId,fundCode,channel,eventType);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Sends the token together with the loveId of the envelope being marked.
	 */
	public static void envelopeReaded(OnRpcListner<Response> rpcListner,final String custToken,final String loveId)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.envelopeReaded(custToken,loveId);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Asynchronous form; the blocking overload below calls the same proxy method, queryLoveApply.
	 */
	public static void queryInvitationList(OnRpcListner<LoveApplysResp> rpcListner,final String custToken)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.queryLoveApply(custToken);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Blocking overload: any Exception from fetching the service, the proxy, the headers or the
	 * call is written to the trace logger under "queryInvitationList" and swallowed. A null return
	 * therefore means either such a failure or a null response from the server.
	 */
	public static LoveApplysResp queryInvitationList(final String custToken)
	{
		// This null is what the caller receives when the try block fails before the assignment.
		LoveApplysResp resp = null;
		try
		{
			RpcService rpcService = BaseRpcService.getRpcService();
			LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
			BaseRpcService.addHeader(rpcService, rpcProxy);
			resp = rpcProxy.queryLoveApply(custToken);
			return resp;
		}
		catch (Exception e)
		{
			LoggerFactory.getTraceLogger().error("queryInvitationList", e);
		}
		// Reached only through the catch block, and because the assignment is followed directly by
		// a return, resp is always still null here.
		return resp;
	}
	
	/**
	 * The LoveFeed object is sent as given; nothing here fills in or validates its fields.
	 */
	public static void addLoveFeed(OnRpcListner<Response> rpcListner, final String custToken,final LoveFeed loveFeed)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.addLoveFeed(custToken, loveFeed);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Unlike queryLayer, the fund code here is supplied by the caller and TradeInfoManager is not
	 * consulted.
	 */
	public static void queryLoveHeaderInfo(OnRpcListner<LoveFundInfoResp> rpcListner,final String custToken,final String fundCode)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryLoveHeaderInfo(custToken, fundCode);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Only the token is sent; the assets come back typed as LoveAssetsResp through the listener.
	 */
	public static void queryLoveAssets(OnRpcListner<LoveAssetsResp> rpcListner,final String custToken)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryLoveAssets(custToken);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Same paging shape as queryLoveEvent: page number and size pass through unchecked to a
	 * different proxy method.
	 */
	public static void queryLoveFeed(OnRpcListner<LoveFeedResp> rpcListner,final String custToken,final int pageNo,final int pageSize)
	{
	    new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryLoveFeed(custToken, pageNo, pageSize);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * The caller supplies the fund code, so transactions for any code can be requested with the
	 * same token.
	 */
	public static void queryLoveTrans(OnRpcListner<LoveFundTransResp> rpcListner,final String custToken,final String fundCode)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response response = rpcProxy.queryLoveTrans(custToken, fundCode);
				return response;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * The FeedReply object carries the reply content and is sent as given along with the token.
	 */
	public static void addFeedReply(OnRpcListner<Response> rpcListner,final String custToken,final FeedReply feedReply)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.addFeedReply(custToken,feedReply);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * feedId is a boxed Integer, so null can be passed and is forwarded unchanged; deleteTodoItem,
	 * by contrast, takes a primitive int.
	 */
	public static void removeFeedReply(OnRpcListner<Response> rpcListner,final String custToken,final Integer feedId)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.removeFeedReply(custToken,feedId);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Same boxed Integer feedId as removeFeedReply, but it reaches removeImgFeed on the proxy.
	 */
	public static void removeImgFeed(OnRpcListner<Response> rpcListner,final String custToken,final Integer feedId)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.removeImgFeed(custToken,feedId);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * The content string is forwarded as given; the reply is typed ConfirmRemindResp only by the
	 * listener.
	 */
	public static void confirmRemindFeed(OnRpcListner<ConfirmRemindResp> rpcListner,final String custToken,final String content)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.confirmRemindFeed(custToken,content);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * loveFundFeedId is boxed as well, so a null id reaches the server unchanged.
	 */
	public static void getImgFeedDetail(OnRpcListner<FeedDetailResp> rpcListner,final String custToken,final Integer loveFundFeedId)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.getImgFeedDetail(custToken,loveFundFeedId);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Takes no request arguments at all; the call carries only the headers added by addHeader.
	 */
	public static void getLoveFeelingIcon(OnRpcListner<LoveFeelingResp> rpcListner)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.getLoveFeelingIcon();
				return resp;
			}
			}.execute(rpcListner);
	}
	
	public static void insertTodoItem(OnRpcListner<UserTodoResp> rpcListner,final String custToken,final UserTodo userTodo)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				UserTodoManager rpcProxy = rpcService.getRpcProxy(UserTodoManager.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.insertTodo(custToken,userTodo);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * The id is a primitive int, so it can never be null; zero or negative ids are still sent
	 * without a check.
	 */
	public static void deleteTodoItem(OnRpcListner<UserTodoResp> rpcListner,final String custToken,final int todoId)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				UserTodoManager rpcProxy = rpcService.getRpcProxy(UserTodoManager.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.deleteTodo(custToken,todoId);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Sends the whole UserTodo object; which fields identify the item to update is decided by the
	 * server, not here.
	 */
	public static void updateTodoItem(OnRpcListner<UserTodoResp> rpcListner,final String custToken, final UserTodo userTodo)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				UserTodoManager rpcProxy = rpcService.getRpcProxy(UserTodoManager.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.updateTodo(custToken,userTodo);
				return resp;
			}
			}.execute(rpcListner);
	}
	
	/**
	 * Lists the items for the given token; the listener shares UserTodoResp with the insert,
	 * delete and update helpers.
	 */
	public static void listTodoItems(OnRpcListner<UserTodoResp> rpcListner,final String custToken)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				UserTodoManager rpcProxy = rpcService.getRpcProxy(UserTodoManager.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.listTodo(custToken);
				return resp;
			}
			}.execute(rpcListner);
	}

	/**
	 * The helper name and the proxy method differ (queryLoveFundCommunityBanner calls
	 * queryCommunityContent), and like getLoveFeelingIcon it sends no token or other request
	 * arguments.
	 */
	public static void queryLoveFundCommunityBanner(OnRpcListner<LoveCommunityContentResp> rpcListner)
	{
		new RpcAsyncTask<OnRpcListner, Void, Response>(){
			public Response doRpc(){
				RpcService rpcService = BaseRpcService.getRpcService();
				LoveFund rpcProxy = rpcService.getRpcProxy(LoveFund.class);
				BaseRpcService.addHeader(rpcService, rpcProxy);
				Response resp = rpcProxy.queryCommunityContent();
				return resp;
			}
		}.execute(rpcListner);
	}
}
