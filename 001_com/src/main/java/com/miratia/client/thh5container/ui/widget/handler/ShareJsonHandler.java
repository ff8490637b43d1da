/*
 * Parses a share request string into a ShareConfig in one of two JSON layouts, chosen by handle
 * from jsonType. The JS layout reads page-level fields plus one object per channel key. Each
 * channel object adds a fixed numeric type and a ShareItem whose title, content and url can
 * override the page values. The native layout reads flat title, desc, link and imgUrl fields, adds
 * no items and applies addDefaultTypes. Missing or unreadable single fields fall back to "" or to
 * a default boolean. Structural JSON errors are rethrown unchecked through sneakyThrow.
 */
package com.miratia.client.thh5container.ui.widget.handler;

import com.miratia.client.thh5container.ui.widget.handler.bean.ShareConfig;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.log.THLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareJsonHandler extends BaseShareHandler{



    /**
     * VALUE_URL and VALUE_ITEM_URL are both "url": one is read from the top level and the other
     * from inside a channel object. VALUE_TYPE feeds contentType, not the channel type.
     */
    private static final String VALUE_TYPE = "type";
    private static final String VALUE_IMAGE_URL = "imgURL";
    private static final String VALUE_IMAGE_NAME = "imgName";
    private static final String VALUE_URL = "url";
    private static final String VALUE_PARAMETER = "parameter";
    private static final String VALUE_ACTIVITY_ID = "activityId";
    private static final String VALUE_ITEM_TITLE = "title";
    private static final String VALUE_ITEM_CONTENT = "content";
    private static final String VALUE_ITEM_URL = "url";
    private static final String VALUE_NEED_CALLBACK = "callback";

    /**
     * Channel keys; handlerJson maps them to the types 2, 8, 16, 4, 512, 256 and 2048, in
     * declaration order.
     */
    private static final String TYPE_DUANXIN = "duanxin";
    private static final String TYPE_WECHAT = "wxShare";
    private static final String TYPE_WECHAT_FRIEND = "wxFriend";
    private static final String TYPE_WEIBO = "weibo";
    private static final String TYPE_QQ = "qq";
    private static final String TYPE_QQ_ZONE = "qzone";
    private static final String TYPE_SAVE_LOCAL = "saveLocal";

    /**
     * These flags are read as strings and converted by DataConvertUtils, defaulting to false when
     * absent.
     */
    private static final String VALUE_NEED_SECRET = "isNeedSecret";
    private static final String VALUE_NEED_SECRETOPENID = "isNeedSecretOpenId";
    private static final String VALUE_NEED_REDIRECT = "isRedirect";

    public ShareJsonHandler(ShareCallbackContext callbackContext) {
        super(callbackContext);
    }

    public ShareConfig handlerJson(JSONObject json) {
        try {
            ShareConfig shareConfig = new ShareConfig();
            shareConfig.setUrl(getJsonObjectValue(json, VALUE_URL));
            shareConfig.setContentType(getJsonObjectValue(json, VALUE_TYPE));
            shareConfig.setImgUrl(getJsonObjectValue(json, VALUE_IMAGE_URL));
            shareConfig.setImgName(getJsonObjectValue(json, VALUE_IMAGE_NAME));
            shareConfig.setNeedSecret(getJsonObjectValueBoolean(json, VALUE_NEED_SECRET, false));
            shareConfig.setNeedSecretOpenid(getJsonObjectValueBoolean(json, VALUE_NEED_SECRETOPENID, false));
            shareConfig.setRedirect(getJsonObjectValueBoolean(json, VALUE_NEED_REDIRECT, false));
            shareConfig.setCallback(getJsonObjectValueBoolean(json, VALUE_NEED_CALLBACK, false));

            // Every JSONObject element overwrites activityId, so the last one wins, even when it
            // lacks the key. Example: [{"activityId":"a"},{}] ends with "". Elements that are not
            // objects are skipped. A malformed array is only logged, and parsing continues.
            if (json.has(VALUE_PARAMETER)) {
                try {
                    JSONArray parameterArray = json.getJSONArray(VALUE_PARAMETER);
                    if (parameterArray != null) {
                        for (int i = 0; i < parameterArray.length(); i++) {
                            Object object = parameterArray.get(i);
                            if (object instanceof JSONObject) {
                                shareConfig.setActivityId(getJsonObjectValue((JSONObject) object, VALUE_ACTIVITY_ID));
                            }
                        }
                    }
                } catch (JSONException e) {
                    THLog.error("ShareJsonHandler", e.getLocalizedMessage());
                }
            }

            // The order of these checks fixes the item order. A channel value that is not an
            // object makes getJSONObject throw, and the whole parse is aborted. Example:
            // {"qq":{"title":"T"}} yields one item of type 512, so BaseShareHandler shares it
            // directly without a dialog.
            if (json.has(TYPE_DUANXIN)) {
                JSONObject jsonObject = json.getJSONObject(TYPE_DUANXIN);
                ShareConfig.ShareItem shareItem = parserShareItem(jsonObject);

                shareItem.setType(2);
                shareConfig.addType(2);
                shareConfig.addShareItem(shareItem);
            }

            if (json.has(TYPE_WECHAT)) {
                JSONObject jsonObject = json.getJSONObject(TYPE_WECHAT);
                ShareConfig.ShareItem shareItem = parserShareItem(jsonObject);

                shareItem.setType(8);
                shareConfig.addType(8);
                shareConfig.addShareItem(shareItem);
            }

            if (json.has(TYPE_WECHAT_FRIEND)) {
                JSONObject jsonObject = json.getJSONObject(TYPE_WECHAT_FRIEND);
                ShareConfig.ShareItem shareItem = parserShareItem(jsonObject);

                shareItem.setType(16);
                shareConfig.addType(16);
                shareConfig.addShareItem(shareItem);
            }

            if (json.has(TYPE_WEIBO)) {
                JSONObject jsonObject = json.getJSONObject(TYPE_WEIBO);
                ShareConfig.ShareItem shareItem = parserShareItem(jsonObject);

                shareItem.setType(4);
                shareConfig.addType(4);
                shareConfig.addShareItem(shareItem);
            }

            if (json.has(TYPE_QQ)) {
                JSONObject jsonObject = json.getJSONObject(TYPE_QQ);
                ShareConfig.ShareItem shareItem = parserShareItem(jsonObject);

                shareItem.setType(512);
                shareConfig.addType(512);
                shareConfig.addShareItem(shareItem);
            }

            if (json.has(TYPE_QQ_ZONE)) {
                JSONObject jsonObject = json.getJSONObject(TYPE_QQ_ZONE);
                ShareConfig.ShareItem shareItem = parserShareItem(jsonObject);

                shareItem.setType(256);
                shareConfig.addType(256);
                shareConfig.addShareItem(shareItem);
            }

            if (json.has(TYPE_SAVE_LOCAL)) {
                JSONObject jsonObject = json.getJSONObject(TYPE_SAVE_LOCAL);
                ShareConfig.ShareItem shareItem = parserShareItem(jsonObject);

                shareItem.setType(2048);
                shareConfig.addType(2048);
                shareConfig.addShareItem(shareItem);
            }

            return shareConfig;
        } catch (JSONException e) {
            // Rethrows the original JSONException unchanged, without declaring it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Absent keys become "", so share's emptiness checks fall back to the page-level title,
     * content and url.
     */
    private ShareConfig.ShareItem parserShareItem(JSONObject jo) {
        ShareConfig.ShareItem shareItem = new ShareConfig.ShareItem();

        shareItem.setTitle(getJsonObjectValue(jo, VALUE_ITEM_TITLE));
        shareItem.setContent(getJsonObjectValue(jo, VALUE_ITEM_CONTENT));
        shareItem.setUrl(getJsonObjectValue(jo, VALUE_ITEM_URL));

        return shareItem;
    }

    /**
     * Returns "" both for a missing key and for a getString failure; the failure is logged, so
     * callers never see null from this path.
     */
    protected String getJsonObjectValue(JSONObject json, String key) {
        try {
            if (json.has(key)) {
                return json.getString(key);
            }
        } catch (JSONException e) {
            THLog.error("ShareJsonHandler", e.getLocalizedMessage());
        }
        return "";
    }

    /**
     * defaultValue is returned only when the key is absent or getString throws. A present value is
     * always converted, even if empty.
     */
    protected boolean getJsonObjectValueBoolean(JSONObject json, String key, boolean defaultValue) {
        try {
            if (json.has(key)) {
                return DataConvertUtils.objectToBoolean(json.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    public ShareConfig handle(String jsonStr, int jsonType) {
        try{
            if (JSON_TYPE_JS == jsonType) {
                JSONObject ja = new JSONObject(jsonStr);
                return handlerJson(ja);
            } else if (JSON_TYPE_NATIVE == jsonType) {
                return handlerNativeJson(jsonStr);
            }
        }catch (JSONException e){
            throw sneakyThrow(e);
        }

        return new ShareConfig();
    }

    /**
     * Unlike handlerJson, this reads neither the callback nor the secret-openid flag, so the
     * openid argument of the secret lookup keeps ShareConfig's own default.
     */
    protected ShareConfig handlerNativeJson(String jsonStr) {
        ShareConfig shareConfig = new ShareConfig();
        try {
            JSONObject ja = new JSONObject(jsonStr);

            shareConfig.setTitle(getJsonObjectValue(ja, VALUE_ITEM_TITLE));
            shareConfig.setContent(getJsonObjectValue(ja, "desc"));
            shareConfig.setUrl(getJsonObjectValue(ja, "link"));
            shareConfig.setImgUrl(getJsonObjectValue(ja, "imgUrl"));
            shareConfig.setRedirect(getJsonObjectValueBoolean(ja, VALUE_NEED_REDIRECT, false));
            shareConfig.setNeedSecret(getJsonObjectValueBoolean(ja, VALUE_NEED_SECRET, false));

            // Same last-object-wins activityId rule as in handlerJson.
            if (ja.has(VALUE_PARAMETER)) {
                try {
                    JSONArray parameterArray = ja.getJSONArray(VALUE_PARAMETER);
                    if (parameterArray != null) {
                        for (int i = 0; i < parameterArray.length(); i++) {
                            Object object = parameterArray.get(i);
                            if (object instanceof JSONObject) {
                                shareConfig.setActivityId(getJsonObjectValue((JSONObject) object, VALUE_ACTIVITY_ID));
                            }
                        }
                    }
                } catch (JSONException e) {
                    THLog.error("ShareJsonHandler", e.getLocalizedMessage());
                }
            }

            // This runs last, after every field parsed, and sets the type that showShareDialog
            // checks for 0.
            addDefaultTypes(shareConfig);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

        return shareConfig;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to the type variable T is erased, so the original throwable is thrown as is and
        // nothing is ever returned. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)" to satisfy flow analysis.
        throw (T) throwable;
    }
}
