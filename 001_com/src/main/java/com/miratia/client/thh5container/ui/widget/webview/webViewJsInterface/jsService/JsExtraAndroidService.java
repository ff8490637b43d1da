/*
 * Lets page script launch an Android activity: the "openExternalActivity" method of the
 * "extraAndroidFunction" service turns a JSON parameter string into an Intent (package, action,
 * categories, string extras, numeric flags, data URI and MIME type) and starts it. Every outcome
 * goes back to the page as a success or numbered error callback string, built by JsCallBackManager
 * and passed to webViewLoadCallBack. A data URI with the market details prefix, on a device that
 * DeviceUtils reports as the vendor's, is sent to that vendor's store app rather than through a
 * chooser. The constructor stores the web view and activity in inherited fields, which the launch
 * steps later read.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackManager;
import com.miratia.client.thutils.api.DeviceUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsExtraAndroidService extends BaseJsService {
    public static final String SERVICE_NAME = "extraAndroidFunction";
    public static final String METHOD_OPEN_EXTERNAL_ACTIVITY = "openExternalActivity";

    public JsExtraAndroidService(MiratiaBaseWebView miratiaBaseWebView, MiratiaBaseActivity activity) {
        super(SERVICE_NAME);
        this.mWebView = miratiaBaseWebView;
        this.mActivity = activity;
    }

    @Override
    public void handleServiceMethod(JsInterfaceJsonObject jsInterfaceJsonObject) {
        // Only openExternalActivity is handled here; any other method name is dropped without
        // sending any callback to the page.
        if (METHOD_OPEN_EXTERNAL_ACTIVITY.equals(jsInterfaceJsonObject.getMethod())) {
            callOpenExternalActivity(jsInterfaceJsonObject);
        }
    }

    /**
     * Reads a field as a string and falls back to the empty string when the key is absent or
     * getString throws, so callers never get null; the data.startsWith check further down relies
     * on this.
     */
    public String getJsonObjectString(JSONObject jo, String name) {
        String result = "";
        if (jo.has(name)) {
            try {
                result = jo.getString(name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    private void callOpenExternalActivity(JsInterfaceJsonObject jsInterfaceJsonObject) {
        String paramsJson = jsInterfaceJsonObject.getParams();

        // Missing params are reported with error 70002 before any JSON parsing is attempted.
        if (StringUtils.isEmpty(paramsJson)) {
            String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70002);
            webViewLoadCallBack(error);
        } else {
            try {
                JSONObject jo = new JSONObject(paramsJson);
                Intent intent = new Intent();
                // Package and action are applied only when present and non-empty, so an empty
                // string leaves the Intent unrestricted on that field.
                if (jo.has("package") && !StringUtils.isEmpty(jo.getString("package"))) {
                    intent.setPackage(jo.getString("package"));
                }
                if (jo.has("action") && !StringUtils.isEmpty(jo.getString("action"))) {
                    intent.setAction(jo.getString("action"));
                }

                /**
                 * category
                 * "category": [
                 * "android.intent.category.DEFAULT",
                 * "android.intent.category.OPENABLE",
                 * "android.intent.category.BROWSABLE",
                 * "android.intent.category.EMBED"
                 */
                if (jo.has("category")) {
                    JSONArray jArray = jo.getJSONArray("category");
                    int length = jArray.length();
                    for (int i = 0; i < length; i++) {
                        // Blank category entries are skipped instead of being added to the Intent.
                        if (!StringUtils.isEmpty((jArray.getString(i)))) {
                            intent.addCategory(jArray.getString(i));
                        }
                    }
                }

                /**
                 * extras
                 * "extras": [
                 * {"key": "...", "value": "..."}
                 * ],
                 */
                if (jo.has("extras")) {
                    JSONArray jArray = jo.getJSONArray("extras");
                    int length = jArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject extraJson = jArray.getJSONObject(i);
                        // getString throws JSONException when an extra lacks "key" or "value",
                        // which aborts the whole launch through the outer catch with error 70003;
                        // pairs that are present but empty are only skipped.
                        String key = extraJson.getString("key");
                        String value = extraJson.getString("value");
                        if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
                            intent.putExtra(key, value);
                        }
                    }
                }

                /**
                 * flag
                 * "flags": [
                 * 536870912,
                 * 67108864
                 * ],
                 */
                if (jo.has("flags")) {
                    JSONArray jArray = jo.getJSONArray("flags");
                    int length = jArray.length();
                    for (int i = 0; i < length; i++) {
                        // Each flag is read as a string and then parsed as an int, so numbers and
                        // numeric strings both work; a non-numeric value, or one too large for an
                        // int, is logged and skipped while the remaining flags still apply.
                        String flag = (jArray.getString(i));
                        if (!StringUtils.isEmpty(flag)) {
                            try {
                                // addFlags ORs each value into the flags already set, so the order
                                // of the array does not matter.
                                intent.addFlags(Integer.parseInt(flag));
                            } catch (NumberFormatException e) {
                                LoggerFactory.getTraceLogger().error(JsExtraAndroidService.class.getSimpleName(), "callOpenExternalActivity : " + e.toString());
                            }
                        }
                    }
                }

                String data = getJsonObjectString(jo, "data");
                String type = getJsonObjectString(jo, "type");
                // At least one of data or type is required, and with neither the call fails with
                // 70002 before anything is launched; when both are given setDataAndType is used
                // because setData and setType each clear the other on an Intent.
                if (StringUtils.isEmpty(data)) {
                    if (StringUtils.isEmpty(type)) {
                        String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70002);
                        webViewLoadCallBack(error);
                        return;
                    } else {
                        intent.setType(type);
                    }
                } else {
                    if (!StringUtils.isEmpty(type)) {
                        intent.setDataAndType(Uri.parse(data), type);
                    } else {
                        intent.setData(Uri.parse(data));
                    }
                }

                try {
                    if (data.startsWith("market://details?id=") && DeviceUtils.isSamsungDevice()) {
                        //三星设备直接打开三星应用商店
                        int index = data.indexOf("id=") + 3;
                        String appId = data.substring(index);
                        startSunmargMarket(appId, jsInterfaceJsonObject);
                    } else {
                        startExtraActivity(intent, jsInterfaceJsonObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003);
                    webViewLoadCallBack(error);
                    LoggerFactory.getTraceLogger().error(JsExtraAndroidService.class.getSimpleName(), "callOpenExternalActivity : " + e.toString());
                }

            } catch (JSONException e) {
                String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003);
                webViewLoadCallBack(error);
                LoggerFactory.getTraceLogger().error(JsExtraAndroidService.class.getSimpleName(), "callOpenExternalActivity : " + e.toString());
            }
        }
    }

    /**
     * Opens the store detail page for appId by pinning an ACTION_VIEW intent to the store's
     * package; if that package is missing, startActivity throws ActivityNotFoundException and the
     * page gets 70003, with no retry through the generic chooser.
     */
    private void startSunmargMarket(String appId, JsInterfaceJsonObject jsInterfaceJsonObject) {
        Uri uri = Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=" + appId);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.setPackage("com.sec.android.app.samsungapps");
        try {
            mActivity.startActivity(goToMarket);
            String success = JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback());
            webViewLoadCallBack(success);
        } catch (ActivityNotFoundException e) {
            String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 70003);
            webViewLoadCallBack(error);
        }
    }

    private void startExtraActivity(Intent intent, JsInterfaceJsonObject jsInterfaceJsonObject) {
        // resolveActivity is checked on the original intent rather than on the chooser wrapper,
        // because a chooser intent resolves even when no app can handle the target; when nothing
        // matches, the user sees a toast and the page gets 79999.
        Intent extraIntent = Intent.createChooser(intent, mActivity.getString(R.string.please_choose));
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            mActivity.startActivity(extraIntent);
            String success = JsCallBackManager.getInstance().getJsSuccessCallBack(jsInterfaceJsonObject.getCallback());
            webViewLoadCallBack(success);
        } else {
            ToastUtil.showMsg(mActivity.getString(R.string.no_match_activity));
            String error = JsCallBackManager.getInstance().getJSErrorCallBack(jsInterfaceJsonObject.getCallback(), 79999);
            webViewLoadCallBack(error);
        }
    }
}
