/*
 * Turns raw push payloads into PushMessage objects and routes them to registered handlers.
 * parseData reads title, content and url from a JSON string and, when the url matches the thfund
 * form, extracts module, class and params. onReceiverMsg offers the message to the first matching
 * handler, falling back to a notification or a launch of the home class. onClickMsg logs click
 * analytics before letting the matching handler react. The shared instance carries the home and ad
 * classes given when it is first created.
 */
package com.miratia.client.thpush.api;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.miratia.client.bundleskip.api.NativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.BasePushMessageHandler;
import com.miratia.client.thpush.api.handlerInstantiate.ActivityHandler;
import com.miratia.client.thpush.api.handlerInstantiate.DispatchRouteHander;
import com.miratia.client.thpush.api.handlerInstantiate.FundOperatioinHandler;
import com.miratia.client.thpush.api.handlerInstantiate.GoldCoinHandler;
import com.miratia.client.thpush.api.handlerInstantiate.LotteryCardHandler;
import com.miratia.client.thpush.api.handlerInstantiate.LoveFundHandler;
import com.miratia.client.thpush.api.handlerInstantiate.LoversEventHandler;
import com.miratia.client.thpush.api.handlerInstantiate.LoversMessageHandler;
import com.miratia.client.thpush.api.handlerInstantiate.LoversTodoHandler;
import com.miratia.client.thpush.api.handlerInstantiate.ParentFundHandler;
import com.miratia.client.thpush.api.handlerInstantiate.ParentFundPlanHandler;
import com.miratia.client.thpush.api.handlerInstantiate.ParentFundShareHandler;
import com.miratia.client.thpush.api.handlerInstantiate.RedEnvelopHandler;
import com.miratia.client.thpush.api.handlerInstantiate.TopicHandler;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.NotificationUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.log.THLog;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PushMessageManager {


  public static final String KEY_PUSHMESSAGE = "key_pushmessage";
  public static final String KEY_PUSH_DATA = "key_pushData";

  public static final String MODULE_GOLD_COIN = "GoldCoin";
  public static final String MODULE_INCOME_GRANT = "IncomeGrant";
  public static final String MODULE_DISPATCH = "DispatchRout";
  public static final String MOUDLE_LOTTERYCARD = "LotteryCard";
  public static final String MODULE_RED_ENVELOP = "RedEnvelop";

  public static final String MOUDLE_ACTIVITY = "activity";
  public static final String MOUDLE_TOPIC = "topic";

  public static final String MOUDLE_LOVERS_BIND = "lovefund";
  public static final String MOUDLE_LOVERS_TODO = "LoversTodo";
  public static final String MOUDLE_LOVERS_MESSAGE = "LoversMessage";
  public static final String MOUDLE_LOVERS_EVENT = "LoversEvent";


  public static final String MOUDLE_PARENTFUND = "FilialFund";
  public static final String MOUDLE_PARENT_PLAN = "FilialPlan";
  public static final String MOUDLE_PARENT_SHARE = "FilialShare";

  public static final String MOUDLE_FUND_OPERATION = "FundOperation";


  public static final String TAG = "PushMessageManager_tag";
  /**
   * Handlers are tried in HashSet iteration order, which is not tied to registration order, and
   * the first whose isMatch is true wins.
   */
  private HashSet<BasePushMessageHandler> handlers = new HashSet<>(20);

  private Class<?> homeClass;
  private Class<?> adClass;
  private Pattern pattern = Pattern.compile("(thfund)://(\\w+)/(\\w+)/\\?([\\s\\S]+)");



  private static PushMessageManager instance;

  /**
   * The classes are stored only when the instance is first created; later calls return it and
   * ignore their arguments.
   */
  public static PushMessageManager getInstance(Class<?> homeClass, Class<?> adClass) {
    if (null == instance) {
      instance = new PushMessageManager();
      instance.homeClass = homeClass;
      instance.adClass = adClass;
    }
    return instance;
  }

  public PushMessageManager() {
    addPushHandler();
  }

  /**
   * Runs from the constructor, so each instance registers these fourteen handlers.
   */
  private void addPushHandler() {
    addHandler(ActivityHandler.getInstance());
    addHandler(FundOperatioinHandler.getInstance());
    addHandler(GoldCoinHandler.getInstance());
    addHandler(TopicHandler.getInstance());
    addHandler(LoveFundHandler.getInstance());
    addHandler(LoversTodoHandler.getInstance());
    addHandler(LoversMessageHandler.getInstance());
    addHandler(LoversEventHandler.getInstance());
    addHandler(ParentFundHandler.getInstance());
    addHandler(ParentFundPlanHandler.getInstance());
    addHandler(ParentFundShareHandler.getInstance());
    addHandler(LotteryCardHandler.getInstance());
    addHandler(RedEnvelopHandler.getInstance());
    addHandler(DispatchRouteHander.getInstance());
  }

  public void addHandler(BasePushMessageHandler handler) {
    // A handler equal to one already held is skipped.
    if (!handlers.contains(handler)) {
      handlers.add(handler);
    }
  }

  private PushMessage parseData(String pushData) {
    // Starts as the not-instance sentinel, which is returned unchanged when pushData is not valid
    // JSON.
    PushMessage pushMessage = PushMessage.getNotInstance();
    try {
      JSONObject msgObj = new JSONObject(pushData);
      String content = "";
      String title = "";
      String link = "";

      // Missing keys stay empty strings; e.g. {"title":"T","url":"abc"} yields title T, empty
      // content, and no module params, since the url lacks the thfund form.
      if (msgObj.has("content"))
        content = msgObj.getString("content");
      if (msgObj.has("title"))
        title = msgObj.getString("title");
      if (msgObj.has("url"))
        link = msgObj.getString("url");

      pushMessage = new PushMessage(title, content, link);
      PushMessage msg = pushMessage;


      msg.setHomeClazz(this.homeClass);
      msg.setAdClazz(this.adClass);

      // Module fields are set only on a full match; otherwise the message is still returned, just
      // without them.
      Matcher matcher = pattern.matcher(link);
      if (matcher.matches()) {
        String moudleName = matcher.group(2);
        String className = matcher.group(3);
        String params = matcher.group(4);
        msg.setMoudleParams(moudleName, className, params);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return pushMessage;

  }

  public void onReceiverMsg(Context context, String pushData, boolean showDefaultNotification) {
    PushMessage pushMessage = parseData(pushData);
    // Bad payloads and a null context stop here, before any handler or notification runs.
    if(pushMessage.isNotInstance() || null==context){
      THLog.error(TAG, "parseData error or  context is null!");
      return;
    }

    // The top application decides below whether a click is dispatched directly; handlers receive
    // it, possibly null.
    ActivityApplication top = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
        .getTopApplication();
    // Stays null when the top application is not a MiratiaBaseActivityApplication.
    MiratiaBaseActivityApplication curApplication = null;
    if (top instanceof MiratiaBaseActivityApplication) {
      curApplication = (MiratiaBaseActivityApplication) top;
    }

    boolean isHandler = false;
    try {
      for (BasePushMessageHandler handler : handlers) {
        // Only the first match handles the message; if none matches or that handler throws,
        // isHandler stays false.
        if (handler.isMatch(pushMessage)) {
          isHandler = handler.onReceiver(curApplication, context, pushMessage);
          break;
        }
      }
    } catch (Exception e) {
      THLog.error(TAG, "PushMessageManager.onReceiverMsg exception:"+e.getMessage());
      e.printStackTrace();
    }

    // With default notifications on, an unhandled message shows a notification whose intent opens
    // the home class with the raw payload under KEY_PUSH_DATA, and a handled one ends here; with
    // them off, handled or not, the branch below runs.
    if (!isHandler && showDefaultNotification) {

      Intent intent = new Intent(context, homeClass);
      intent.putExtra(KEY_PUSH_DATA, pushData);
      NotificationUtils.showNotification(context, pushMessage.getContent(), pushMessage.getTitle(), intent);
    } else if (!showDefaultNotification) {
      // When the top application is not the base activity type, the home class is launched through
      // NativeSkipManager with the payload instead of dispatching the click directly.
      if (null == curApplication) {  //应用未启动
        Intent intent = new Intent(context, homeClass);
        intent.putExtra(KEY_PUSH_DATA, pushData);
        NativeSkipManager.skip(context.getApplicationContext(), intent);
      } else {
        onClickMsg(context, pushMessage);

      }


    }

  }


  private void onClickMsg(Context context, PushMessage pushMessage) {
    try {
      String messageId = "";
      String KEY_RECEIVED_MESSAGE_ID = "clk_apppush_received_messageid";
      // Params must be JSON object text; otherwise the constructor throws, and the catch skips
      // both the analytics and the handler's click callback.
      JSONObject obj = new JSONObject(pushMessage.getParams());
      if (obj.has("messageId")) {
        messageId = obj.getString("messageId");
      }
      if (obj.has(KEY_RECEIVED_MESSAGE_ID)) {
        // The payload may rename the click event; an empty value falls back to the default name.
        KEY_RECEIVED_MESSAGE_ID = obj.getString(KEY_RECEIVED_MESSAGE_ID);
        if(StringUtils.isEmpty(KEY_RECEIVED_MESSAGE_ID))
          KEY_RECEIVED_MESSAGE_ID = "clk_apppush_received_messageid";
      }
      if (StringUtils.isEmpty(messageId)) {
        UserEventAnalysis.onCommenEvent(context, "click",KEY_RECEIVED_MESSAGE_ID);
      } else {
        UserEventAnalysis.onCommenEvent(context, "click",KEY_RECEIVED_MESSAGE_ID, "messageId",messageId);
      }
      // 数据统计（埋点）
      if(obj.has("growth_push_id")){
        // A non-empty growth_push_id logs a second click event under that id, carrying messageId
        // even when it is empty.
        String growthId = obj.getString("growth_push_id");
        if(!StringUtils.isEmpty(growthId))
          UserEventAnalysis.onCommenEvent(context, "click",growthId, "messageId",messageId);
      }
      // Uses the same first-match rule as on receipt, but calls onNotificationClick.
      for (BasePushMessageHandler handler : handlers) {
        if (handler.isMatch(pushMessage)) {
          handler.onNotificationClick(context, pushMessage);
          break;
        }
      }


    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onClickMsgFromHome(Context context, Intent intent) {
    if(null!=intent) {
      // The extra is cleared to an empty string right after reading, so handling the same intent
      // again parses "" and returns at the sentinel check instead of counting a second click.
      String pushData = intent.getStringExtra(KEY_PUSH_DATA);
      intent.putExtra(KEY_PUSH_DATA,"");
      PushMessage pushMessage = parseData(pushData);
      if(pushMessage.isNotInstance() || null==context){
        THLog.error(TAG, "parseData error or  context is null!");
        return;
      }
      onClickMsg(context,pushMessage);
    }

  }
}
