/*
 * Turns feed records into display models for two timeline lists, and formats partner-binding dates
 * and notification dialogs. converLoveFundData builds one TimeLineItemData per feed and picks a
 * view type code from the feed type and picture count. converLoveFund builds LoveFundEvent entries
 * and drops feed types it does not know. Both use getMonth and the same zero-padded day format.
 * The date helpers parse yyyyMMdd strings and return an empty string or zero on bad input, and
 * showBindHandler reads a name from a JSON message and passes the text to showNotificatioinDialog,
 * which builds and shows the alert.
 */
package com.miratia.client.lovefund.lovefund.utls;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.beans.LoveFundEvent;
import com.miratia.client.lovefund.lovefund.beans.TimeLineItemData;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LoveFundUtils
{
    /**
     * Image load states as plain int codes 1 to 4, in the order prepare, loading, fail, success.
     */
    public static final int IMAGE_LOAD_STATUS_PREPARE = 1;
    public static final int IMAGE_LOAD_STATUS_LOADING = 2;
    public static final int IMAGE_LOAD_STATUS_FAIL = 3;
    public static final int IMAGE_LOAD_STATUS_SUCCESS = 4;

    /**
     * Expects a zero-based Calendar.MONTH value. One-digit month labels get a leading space so
     * every label is three characters wide: 0 gives " 一月" and 10 gives "十一月". Any value outside 0
     * to 11 gives an empty string.
     */
    private static String getMonth(int month)
    {
        String sDate;
        switch (month) {
            case 0:
                sDate = " 一月";
                break;
            case 1:
                sDate = " 二月";
                break;
            case 2:
                sDate = " 三月";
                break;
            case 3:
                sDate = " 四月";
                break;
            case 4:
                sDate = " 五月";
                break;
            case 5:
                sDate = " 六月";
                break;
            case 6:
                sDate = " 七月";
                break;
            case 7:
                sDate = " 八月";
                break;
            case 8:
                sDate = " 九月";
                break;
            case 9:
                sDate = " 十月";
                break;
            case 10:
                sDate = "十一月";
                break;
            case 11:
                sDate = "十二月";
                break;
            default:
                sDate = "";
        }
        return sDate;
    }

    /**
     * Builds one item per feed, in input order and without filtering, so the result always has the
     * same size as mDatas. Only when from is 1 can the first item be shown as today. userId and
     * partenerName are used only for type 4 feeds, to word the text from the viewer's side.
     */
    public static List<TimeLineItemData> converLoveFundData(int from, String userId, String partenerName, List<LoveFeed> mDatas)
    {
        List<TimeLineItemData> mData = new ArrayList(20);
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so today is the start of
        // the current day in the default zone, to the minute.
        Calendar todayCalendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        todayCalendar.set(11, 0);
        todayCalendar.set(12, 0);
        Date today = todayCalendar.getTime();
        // A single Calendar is reused for every feed to extract day and month.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        // Counts from 1, so index 1 is the first feed.
        int index = 0;
        for (LoveFeed loveFeed : mDatas) {
            index++;
            TimeLineItemData data = new TimeLineItemData();
            Date createTime = loveFeed.getFeedDate();
            // A feed with no date keeps day, month and timer unset but is still added.
            if (createTime != null) {
                try {
                    // the first feed, if posted today, is labelled as today
                    if ((from == 1) && (index == 1) && (createTime.after(today))) {
                        data.day = "今日";
                        data.month = null;
                    } else {
                        calendar.setTime(createTime);
                        // Field 5 is DAY_OF_MONTH and field 2 is MONTH, which is zero-based, as
                        // getMonth expects.
                        int day = calendar.get(5);
                        int month = calendar.get(2);
                        // Pads the day to two digits: day 7 gives "07" and day 15 gives "15".
                        if (day < 10)
                            data.day = "0";
                        else {
                            data.day = "";
                        }
                        data.day += Integer.toString(day);
                        data.month = getMonth(month);
                    }
                    // 24-hour time of the post, for example "09:05".
                    data.timer = TimeUtils.getFormatedDateTimeString(createTime, "HH:mm");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            data.loveFeed = loveFeed;
            // Feed types with no case keep the default type and no user info, but the item is
            // still added below.
            switch (loveFeed.getFeedType())
            {
                case 2:
                    data.type = 14;
                    // A sound length of 12 gives the text 12".
                    data.content = (loveFeed.getSoundLength() + "\"");
                    setUserInfo(data, loveFeed);
                    break;
                case 3:
                    data.type = 16;
                    setUserInfo(data, loveFeed);
                    data.imgs = loveFeed.getMoodFigure();
                    break;
                case 1:
                    data.replay = ("评论 " + loveFeed.getReplyNum());
                    setUserInfo(data, loveFeed);
                    data.content = EmojiUtil.ubb2utf(loveFeed.getContent());
                    List bigPics = loveFeed.getBigPictures();
                    // With no big pictures the item is text-only (type 10) and imgs stays unset.
                    if (ListUtils.isEmpty(bigPics)) {
                        data.type = 10;
                        break;
                    }
                    // The type comes from the count of big pictures: 1 gives 11, 2 gives 12 and 3
                    // or more gives 13. imgs then holds the small pictures.
                    int size = bigPics.size();
                    if (size == 1)
                        data.type = 11;
                    else if (size == 2)
                        data.type = 12;
                    else {
                        data.type = 13;
                    }data.imgs = loveFeed.getSmallPictures();

                    break;
                case 4:
                    data.type = 15;
                    setUserInfo(data, loveFeed);
                    String appUserId = loveFeed.getAppUserId();
                    Integer remindTimes = loveFeed.getRemindTimes();
                    String nickName = loveFeed.getNickName();
                    // If remindTimes is null or zero, the text depends on who posted: the
                    // partner's name if the feed's app user id equals userId, otherwise the
                    // sender's nickname. Any other count gives a fixed message.
                    if ((remindTimes == null) || (remindTimes.intValue() == 0))
                    {
                        if ((userId != null) && (userId.equals(appUserId)))
                            data.content = ("我给 " + partenerName + " 的关心");
                        else
                            data.content = ("来自 " + nickName + " 的关心");
                    }
                    else
                        data.content = "关心已收到，陪伴是最长情的告白";
                    // imgs always ends with four entries in a fixed order: the before drawable,
                    // the after drawable, the close URL, the open URL.
                    data.imgs = new ArrayList(4);

                    Integer remindType = loveFeed.getRemindType();
                    if (remindType != null) {
                        if (remindType.intValue() == 1) {
                            data.imgs.add("drawable://" + R.drawable.lovefund_tiemline_remind_drink_before);
                            data.imgs.add("drawable://" + R.drawable.lovefund_tiemline_remind_drink_after);
                        } else if (remindType.intValue() == 4) {
                            data.imgs.add("drawable://" + R.drawable.lovefund_tiemline_remind_medicines_before);
                            data.imgs.add("drawable://" + R.drawable.lovefund_tiemline_remind_medicines_after);
                        } else if (remindType.intValue() == 3) {
                            data.imgs.add("drawable://" + R.drawable.lovefund_tiemline_remind_rest_before);
                            data.imgs.add("drawable://" + R.drawable.lovefund_tiemline_remind_rest_after);
                        } else if (remindType.intValue() == 2) {
                            data.imgs.add("drawable://" + R.drawable.lovefund_tiemline_remind_miss_before);
                            data.imgs.add("drawable://" + R.drawable.lovefund_tiemline_remind_miss_after);
                        } else {
                            // Unknown remind types still add two entries, so the two URLs stay at
                            // positions 2 and 3.
                            data.imgs.add("drawable://");
                            data.imgs.add("drawable://");
                        }
                    } else {
                        data.imgs.add("drawable://");
                        data.imgs.add("drawable://");
                    }
                    data.imgs.add(loveFeed.getRemindCloseUrl());
                    data.imgs.add(loveFeed.getRemindOpenUrl());
                    break;
            }
            mData.add(data);
        }

        return mData;
    }

    private static void setUserInfo(TimeLineItemData data, LoveFeed loveFeed)
    {
        data.headerUrl = loveFeed.getUserHeaderUrl();
        data.nickName = EmojiUtil.ubb2utf(loveFeed.getNickName());
        data.monyWords = loveFeed.getMonyWords();
        data.location = loveFeed.getLocation();
    }

    /**
     * Unlike converLoveFundData, this skips feeds of unknown type, so the result can be shorter
     * than the input. It sets no time of day.
     */
    public static List<LoveFundEvent> converLoveFund(List<LoveFeed> mDatas)
    {
        List<LoveFundEvent> mData = new ArrayList(50);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        for (LoveFeed loveFeed : mDatas) {
            LoveFundEvent event = new LoveFundEvent();
            try {
                // A null feed date makes setTime throw. The catch below then leaves dateDay and
                // dateMonth unset.
                calendar.setTime(loveFeed.getFeedDate());
                int day = calendar.get(5);
                int month = calendar.get(2);
                if (day < 10)
                    event.dateDay = "0";
                else {
                    event.dateDay = "";
                }
                event.dateDay += Integer.toString(day);
                event.dateMonth = getMonth(month);
            } catch (Exception e) {
                e.printStackTrace();
            }
            event.loveFeed = loveFeed;
            switch (loveFeed.getFeedType())
            {
                // Types 3 and 1 share view type 11 and take the reply count and content.
                case 3:
                case 1:
                    event.type = 11;
                    // A null or zero reply count gives an empty title. A count of 3 gives "3".
                    if ((loveFeed.getReplyNum() != null) && (loveFeed.getReplyNum().intValue() != 0))
                    {
                        event.title = Integer.toString(loveFeed.getReplyNum().intValue());
                    }
                    else {
                        event.title = "";
                    }
                    event.content = loveFeed.getContent();
                    break;
                case 2:
                    event.type = 12;
                    break;
                case 4:
                    event.type = 13;
                    break;
                default:
                    // Skips the add below, so feeds of other types are dropped.
                    continue;
            }

            mData.add(event);
        }

        return mData;
    }

    /**
     * Parses an eight-digit yyyyMMdd string and rewrites it with Chinese year, month and day
     * markers plus a fixed suffix. If parsing fails, it returns an empty string.
     */
    public static String getStartDate(String date)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String startDate = "";
        try {
            Date bindDate = dateFormat.parse(date);
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日创建两人爱基金");
            startDate = dateFormat.format(bindDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return startDate;
    }

    /**
     * Same parse as getStartDate, with a different fixed suffix for the homepage. Returns an empty
     * string if parsing fails.
     */
    public static String getStartDateForHomepage(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String startDate = "";
        try {
            Date bindDate = dateFormat.parse(date);
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日至今");
            startDate = dateFormat.format(bindDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return startDate;
    }

    public static int getIntervalDay(String date)
    {
        int day = 0;
        // Returns 0 without parsing unless the string has exactly eight characters.
        if ((!TextUtils.isEmpty(date)) && (date.length() == 8)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                Date bindDate = dateFormat.parse(date);
                // 86400000 is the number of milliseconds in a day. Integer division truncates, so
                // 36 hours elapsed gives 1.
                long interval = (new Date().getTime() - bindDate.getTime()) / 86400000L;
                // A bind date in the future gives a negative interval, which is clamped to 0.
                day = interval > 0L ? (int)interval : 0;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return day;
    }
    /**
     * Returns null for any error code other than "unbind" or "agreeBind". It also returns null
     * when errorMessage is not valid JSON, because the JSONObject constructor throws before any
     * dialog is built.
     */
    public static MiratiaAlertDialog showBindHandler(OnAlertDialogClickListner onAlertDialogClickListner, LoveFundBaseActivity activity, String errorCode, String errorMessage)
    {
        MiratiaAlertDialog factDialogFragment = null;
        try {
            if ("unbind".equals(errorCode)) {
                factDialogFragment = showUnBindDialogFragment(onAlertDialogClickListner, activity, errorMessage);
            } else if ("agreeBind".equals(errorCode)) {
                factDialogFragment = showAgreeBindDialogFragme(onAlertDialogClickListner, activity, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return factDialogFragment;
    }

    private static MiratiaAlertDialog showUnBindDialogFragment(OnAlertDialogClickListner onAlertDialogClickListner, LoveFundBaseActivity activity, String errorMessage)
            throws JSONException
    {
        JSONObject o = new JSONObject(errorMessage);
        // If the key is absent, the name stays empty.
        String userName = "";
        if (o.has("userName")) {
            userName = o.getString("userName");
        }
        // If the JSON has no name or an empty one, the stored preference Lovefund_partenerName is
        // used instead, defaulting to an empty string.
        if (StringUtils.isEmpty(userName)) {
            userName = PreferencesUtils.getString(activity, "Lovefund_partenerName", "");
        }
        // No title is passed. The name fills the placeholder of the unbind message string.
        return showNotificatioinDialog(onAlertDialogClickListner, activity, null, activity.getString(R.string.love_fund_invitation_check_result_unbind, new Object[] { userName }));
    }

    private static MiratiaAlertDialog showAgreeBindDialogFragme(OnAlertDialogClickListner onAlertDialogClickListner, LoveFundBaseActivity activity, String errorMessage)
            throws JSONException
    {
        JSONObject o = new JSONObject(errorMessage);
        // Reads the lowercase key "username". If it is absent, the whole errorMessage text is used
        // as the name.
        String userName = errorMessage;
        if (o.has("username")) {
            userName = o.getString("username");
        }
        return showNotificatioinDialog(onAlertDialogClickListner, activity, activity.getString(R.string.love_fund_invitation_check_result_title), activity.getString(R.string.love_fund_invitation_check_result_agreebind, new Object[] { userName }));
    }

    /**
     * Creates a new dialog on each call, so callers get a separate instance every time. The dialog
     * is returned even when it could not be shown.
     */
    public static MiratiaAlertDialog showNotificatioinDialog(OnAlertDialogClickListner listener, BaseFragmentActivity activity, String title, String messages)
    {
        MiratiaAlertDialog factNotifyDialogFragment = new MiratiaAlertDialog();
        if (factNotifyDialogFragment.isShow()) {
            factNotifyDialogFragment.dismiss();
        }
        // Passes false to setCannable, so the alert is not cancelable.
        factNotifyDialogFragment.setCannable(false);
        factNotifyDialogFragment.setContent(title, messages);
        factNotifyDialogFragment.setShowButton(false, true);
        factNotifyDialogFragment.setConfirmText(activity.getString(R.string.invitation_confirm));
        factNotifyDialogFragment.setOnAlertDialogClickListner(listener);
        FragmentManager manager = activity.getSupportFragmentManager();
        // If the activity has no fragment manager, nothing is shown and the unshown dialog is
        // still returned.
        if (manager != null) {
            factNotifyDialogFragment.show(manager, "notificationFragment");
        }
        return factNotifyDialogFragment;
    }
}
