/*
 * Builds LoveFeed entries for the timeline and sends each one with LoveFundRpcService.addLoveFeed,
 * using the given token and listener. Each method sets a fixed feed type (4, 2 or 1) and fills in
 * only the fields that belong to that kind of entry.
 */
package com.miratia.client.lovefund.utils;

import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.client.lovefund.lovefund.beans.LocationItem;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;

import java.util.List;

public class UploadTimeLineEvent {

    public static void uploadTimeLineRemind(String token, int remindType, OnRpcListner listener) {
        LoveFeed loveFeed = new LoveFeed();
        loveFeed.setFeedType(4);
        loveFeed.setRemindType(remindType);
        LoveFundRpcService.addLoveFeed(listener, token, loveFeed);
    }

    public static void uploadTimeLineLoveTalkVoice(String token, Double eventAmount, String eventType, String soundUrl, String soundLength, OnRpcListner listener) {
        LoveFeed loveFeed = new LoveFeed();
        loveFeed.setFeedType(2);
        loveFeed.setEventAmount(eventAmount);
        loveFeed.setEventType(eventType);
        loveFeed.setSoundUrl(soundUrl);
        loveFeed.setSoundLength(soundLength);
        LoveFundRpcService.addLoveFeed(listener, token, loveFeed);
    }

    public static void uploadTimeLineLoveTalkTxtPic(String token, Double eventAmount, String eventType, String content, List<String> bigPics, LocationItem locationItem, OnRpcListner listener) {
        LoveFeed loveFeed = new LoveFeed();
        loveFeed.setFeedType(1);
        loveFeed.setEventAmount(eventAmount);
        loveFeed.setEventType(eventType);
        loveFeed.setContent(content);
        loveFeed.setBigPictures(bigPics);
        // The location is optional: the place name is copied whenever an item is given, and
        // coordinates only when it also has a point, converted to strings with String.valueOf.
        if (locationItem != null) {
            loveFeed.setLocation(locationItem.name);
            if (locationItem.point != null) {
                loveFeed.setLongitude(String.valueOf(locationItem.point.getLongitude()));
                loveFeed.setLatitude(String.valueOf(locationItem.point.getLatitude()));
            }
        }
        LoveFundRpcService.addLoveFeed(listener, token, loveFeed);
    }
}
