/*
 * Describes one feed entry, with private fields and plain accessors. feedType chooses which group
 * of fields applies (picture/text, voice, mood or reminder), and eventType holds one of the LOVE_*
 * codes. Picture and mood data are kept in two forms, a List and a String. No method keeps the two
 * forms in step, so code that reads one form must also set it.
 */
package com.miratia.app.ifinance.share.love;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 爱情动态实体
 */
public class LoveFeed implements Serializable
{
    private String feedId;//feed Id
    private String appUserId;//用户Id
    private String userHeaderUrl;
    private String nickName;//用户昵称

    /**
     * updateDate and feedDate are separate fields, and no setter changes the other one.
     */
    private Date updateDate;// 更改时间
    private Date feedDate;//feed时间
    /**
     * Boxed Integer; comparing it with == to an int constant such as FEED_TYPE_VOICE unboxes it
     * and throws NullPointerException while it is unset.
     */
    private Integer feedType;//动态种类，见FEED_TYPE_*

    /**
     * Stored as a String, so it must be compared with the LOVE_* constants using equals, not ==.
     * For example, "200" read from input equals LOVE_REDEEM but need not be the same instance.
     */
    private String eventType;//爱情事件种类，见LOVE_*
    private Double eventAmount;// 事件金额
    /**
     * smallPictures and bigPictures are separate lists, and nothing here checks that they have the
     * same length or order.
     */
    private List<String> smallPictures;// 缩略图地址
    private List<String> bigPictures;// 原图地址
    /**
     * Each String-form field is set on its own; setting smallPictures leaves smallPicsUrlString
     * unchanged.
     */
    private String smallPicsUrlString;// 缩略图地址的String形式
    private String bigPicsUrlString;// 原图地址的String形式
    private String content; //feed内容
    private String longitude;//经度
    private String latitude;//纬度
    private String location;//地址
    private Integer replyNum;//评论数目

    private String soundUrl;//音频地址
    /**
     * The length is kept as text, so it has to be parsed before it can be used as a number.
     */
    private String soundLength;//声音时间s

    /**
     * moodTypes holds Integers and moodFigure holds Strings; they are not tied together, so
     * pairing them by index is up to the caller.
     */
    private List<Integer> moodTypes;//心情表情序号
    private List<String> moodFigure;//表情图片地址List
    private String moodTypesString;
    private String moodFiguresString;

    /**
     * Boxed like feedType, so a null remindType throws NullPointerException when unboxed against
     * the REMIND_TYPE_* ints.
     */
    private Integer remindType;//提醒类型，见REMIND_TYPE_*
    private String remindCloseUrl;//关闭提醒api地址
    private String remindOpenUrl;//开启提醒api地址
    private Integer remindTimes;//提醒时间
    private String monyWords;//文艺术语

    /*>>>爱情事件类型常量*/
    public static final String LOVE_SUBSCRIBE = "100";
    /**
     * Codes are compile-time String constants, so changing one here needs every class that uses it
     * to be recompiled.
     */
    public static final String LOVE_REDEEM = "200";
    public static final String LOVE_DAYRETURN = "110";
    public static final String LOVE_OPEN = "900";
    public static final String LOVE_MATCHING_SUCCESS = "910";
    /**
     * The achievement codes do not follow the order of their names: month is 920, day 921, year
     * 922.
     */
    public static final String LOVE_YEAR_ACHIEVEMENT = "922";
    public static final String LOVE_MONTH_ACHIEVEMENT = "920";
    public static final String LOVE_DAY_ACHIEVEMENT = "921";
    public static final String LOVE_FIRST_DEPOSIT = "940";
    public static final String LOVE_FIRST_DRAW = "960";

    /*>>>feed type常量*/
    public static final int FEED_TYPE_IMGTXT = 1;
    /**
     * These values are what feedType is compared against; a feedType outside 1 to 4 matches none
     * of them.
     */
    public static final int FEED_TYPE_VOICE = 2;
    public static final int FEED_TYPE_MOOD = 3;
    public static final int FEED_TYPE_REMIND = 4;
    /*>>>remind常量*/
    public static final int REMIND_TYPE_DRINK = 1;
    /**
     * These values are what remindType is compared against; they reuse 1 to 4 and overlap the
     * FEED_TYPE_* numbers, so the field a value came from decides its meaning.
     */
    public static final int REMIND_TYPE_THINK_ABOUT_ME = 2;
    public static final int REMIND_TYPE_REST = 3;
    public static final int REMIND_TYPE_MEDICINE = 4;

    public String getFeedId()
    {
        return feedId;
    }

    public void setFeedId(String feedId)
    {
        this.feedId = feedId;
    }

    public String getAppUserId()
    {
        return appUserId;
    }

    public void setAppUserId(String appUserId)
    {
        this.appUserId = appUserId;
    }

    public String getUserHeaderUrl() {return userHeaderUrl;}

    public void setUserHeaderUrl(String userHeaderUrl) {this.userHeaderUrl = userHeaderUrl;}

    public Date getFeedDate()
    {
        return feedDate;
    }

    public void setFeedDate(Date feedDate)
    {
        this.feedDate = feedDate;
    }

    public Integer getFeedType()
    {
        return feedType;
    }

    public void setFeedType(Integer feedType)
    {
        this.feedType = feedType;
    }

    /**
     * The static getters only return the matching public constants; they read no instance state
     * and can be called without an object.
     */
    public static int getFeedTypeImgtxt()
    {
        return FEED_TYPE_IMGTXT;
    }

    public static int getFeedTypeVoice()
    {
        return FEED_TYPE_VOICE;
    }

    public static int getFeedTypeMood()
    {
        return FEED_TYPE_MOOD;
    }

    public static int getFeedTypeRemind()
    {
        return FEED_TYPE_REMIND;
    }

    public String getEventType()
    {
        return eventType;
    }

    public void setEventType(String eventType)
    {
        this.eventType = eventType;
    }

    /**
     * Returns the same String instance as LOVE_SUBSCRIBE, because the constant is interned.
     */
    public static String getLoveSubscribe()
    {
        return LOVE_SUBSCRIBE;
    }

    public static String getLoveRedeem()
    {
        return LOVE_REDEEM;
    }

    public static String getLoveDayreturn()
    {
        return LOVE_DAYRETURN;
    }

    public static String getLoveOpen()
    {
        return LOVE_OPEN;
    }

    public static String getLoveMatchingSuccess()
    {
        return LOVE_MATCHING_SUCCESS;
    }

    public static String getLoveYearAchievement()
    {
        return LOVE_YEAR_ACHIEVEMENT;
    }

    public static String getLoveMonthAchievement()
    {
        return LOVE_MONTH_ACHIEVEMENT;
    }

    public static String getLoveDayAchievement()
    {
        return LOVE_DAY_ACHIEVEMENT;
    }

    public static String getLoveFirstDeposit()
    {
        return LOVE_FIRST_DEPOSIT;
    }

    public static String getLoveFirstDraw()
    {
        return LOVE_FIRST_DRAW;
    }

    public Double getEventAmount()
    {
        return eventAmount;
    }

    public void setEventAmount(Double eventAmount)
    {
        this.eventAmount = eventAmount;
    }

    public List<String> getSmallPictures()
    {
        return smallPictures;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through
     * getSmallPictures.
     */
    public void setSmallPictures(List<String> smallPictures)
    {
        this.smallPictures = smallPictures;
    }

    public List<String> getBigPictures()
    {
        return bigPictures;
    }

    public void setBigPictures(List<String> bigPictures)
    {
        this.bigPictures = bigPictures;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getLongitude()
    {
        return longitude;
    }

    public void setLongitude(String longitude)
    {
        this.longitude = longitude;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public void setLatitude(String latitude)
    {
        this.latitude = latitude;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public Integer getReplyNum()
    {
        return replyNum;
    }

    public void setReplyNum(Integer replyNum)
    {
        this.replyNum = replyNum;
    }

    public String getSoundUrl()
    {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl)
    {
        this.soundUrl = soundUrl;
    }

    public String getSoundLength()
    {
        return soundLength;
    }

    public void setSoundLength(String soundLength)
    {
        this.soundLength = soundLength;
    }

    public List<Integer> getMoodTypes()
    {
        return moodTypes;
    }

    /**
     * Stores the given list as it is; moodTypesString is not rebuilt from it.
     */
    public void setMoodTypes(List<Integer> moodTypes)
    {
        this.moodTypes = moodTypes;
    }

    public List<String> getMoodFigure()
    {
        return moodFigure;
    }

    public void setMoodFigure(List<String> moodFigure)
    {
        this.moodFigure = moodFigure;
    }

    public Integer getRemindType()
    {
        return remindType;
    }

    public void setRemindType(Integer remindType)
    {
        this.remindType = remindType;
    }

    /**
     * Like the feed-type accessors, these return the REMIND_TYPE_* constants unchanged.
     */
    public static int getRemindTypeDrink()
    {
        return REMIND_TYPE_DRINK;
    }

    public static int getRemindTypeThinkAboutMe()
    {
        return REMIND_TYPE_THINK_ABOUT_ME;
    }

    public static int getRemindTypeRest()
    {
        return REMIND_TYPE_REST;
    }

    public static int getRemindTypeMedicine()
    {
        return REMIND_TYPE_MEDICINE;
    }

    public String getRemindCloseUrl()
    {
        return remindCloseUrl;
    }

    public void setRemindCloseUrl(String remindCloseUrl)
    {
        this.remindCloseUrl = remindCloseUrl;
    }

    public String getRemindOpenUrl()
    {
        return remindOpenUrl;
    }

    public void setRemindOpenUrl(String remindOpenUrl)
    {
        this.remindOpenUrl = remindOpenUrl;
    }

    public Integer getRemindTimes()
    {
        return remindTimes;
    }

    public void setRemindTimes(Integer remindTimes)
    {
        this.remindTimes = remindTimes;
    }

    public String getNickName() {return nickName;}

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getMonyWords()
    {
        return monyWords;
    }

    public void setMonyWords(String monyWords)
    {
        this.monyWords = monyWords;
    }

    public String getSmallPicsUrlString()
    {
        return smallPicsUrlString;
    }

    /**
     * Sets only the String form; smallPictures keeps whatever list it had.
     */
    public void setSmallPicsUrlString(String smallPicsUrlString)
    {
        this.smallPicsUrlString = smallPicsUrlString;
    }

    public String getBigPicsUrlString()
    {
        return bigPicsUrlString;
    }

    public void setBigPicsUrlString(String bigPicsUrlString)
    {
        this.bigPicsUrlString = bigPicsUrlString;
    }

    public String getMoodTypesString()
    {
        return moodTypesString;
    }

    public void setMoodTypesString(String moodTypesString)
    {
        this.moodTypesString = moodTypesString;
    }

    public String getMoodFiguresString()
    {
        return moodFiguresString;
    }

    /**
     * Sets only the String form of the mood figures; moodFigure is unchanged.
     */
    public void setMoodFiguresString(String moodFiguresString)
    {
        this.moodFiguresString = moodFiguresString;
    }

    public Date getUpdateDate() {return updateDate;}

    public void setUpdateDate(Date updateDate) {this.updateDate = updateDate;}
}
