/*
 * Builds a fixed, in-memory list of sample FilialMessage entries for the home page. The list holds
 * ten messages in two passes over message types "1" to "5". The first five are flagged new (isNew
 * 1), and the first four of those carry a subject. The second five are flagged read (isNew 0). In
 * every entry messageType and messageId hold the same number, and androidClassName names the
 * screen that type opens: 1 album detail, 2 tips detail, 3 plan list, 4 plan history, 5 parent
 * property.
 */
package com.miratia.client.parentfund.homepage.beans;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.filial.FilialMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:本地数据封装类
 */
public class BeansFactory {

    /**
     * The guarded log call never runs, since Boolean.FALSE unboxes to false, so the constructor's
     * only effect is that its code refers to ClassVerifier. No instance is needed to get the data,
     * because getFilialMessages is static.
     */
    public BeansFactory() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Creates a new list and new entries on every call, so a caller may change the result without
     * affecting later calls. All ten entries share the same image, bundleId and forwardType 1.
     * They differ only in type, texts, new flag and their params or url.
     */
    public static List<FilialMessage> getFilialMessages(){
        // Capacity 10 matches the ten entries added below, so the backing array never has to grow.
        List<FilialMessage> filialMessages =new ArrayList<FilialMessage>(10);
        // First pass: unread messages in type order 1 to 5, with the notification text kept in
        // feedbackMessage.
        FilialMessage  filialMessage = new FilialMessage();
        filialMessage.messageType = "1";
        filialMessage.messageSubject = "相册1";
        filialMessage.feedbackMessage = "相册被点赞";
        filialMessage.messageContent = "内容";
        filialMessage.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage.isNew = 1;
        filialMessage.messageId = 1;//1相册2tips
        filialMessage.androidClassName = "com.miratia.client.parentfund.album.ui.AlbumDetailActivity";
        filialMessage.bundleId = "18706013";
        filialMessage.forwardType = 1;
        // Type 1 entries carry params ("12" here, "13" in the read copy) and set no url. The type
        // 2 to 5 entries set url and leave params unset.
        filialMessage.params = "12";
        filialMessages.add(filialMessage);


        FilialMessage filialMessage3 = new FilialMessage();
        filialMessage3.messageId = 2;//1相册2tips
        filialMessage3.messageType = "2";
        filialMessage3.messageSubject = "tips带父母去旅行";
        filialMessage3.feedbackMessage = "TIPS被点赞";
        filialMessage3.messageContent = "内容";
        filialMessage3.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage3.isNew = 1;
        filialMessage3.androidClassName = "com.miratia.client.parentfund.tips.ui.TipsDetailActivity";
        filialMessage3.bundleId = "18706013";
        filialMessage3.forwardType = 1;
        filialMessage3.url = "http://www.sohu.com";
        filialMessages.add(filialMessage3);

        FilialMessage filialMessage2 =new FilialMessage();
        filialMessage2.messageId = 3;//1相册2tips
        filialMessage2.messageType = "3";
        filialMessage2.messageSubject = "我的计划";
        filialMessage2.feedbackMessage = "计划被点赞啦";
        filialMessage2.messageContent = "内容";
        filialMessage2.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage2.isNew = 1;
        filialMessage2.androidClassName = "com.miratia.client.parentfund.plan.ui.PlanListActivity";
        filialMessage2.bundleId = "18706013";
        filialMessage2.forwardType = 1;
        filialMessage2.url = "http://www.sohu.com";
        filialMessages.add(filialMessage2);

        FilialMessage filialMessage4 =new FilialMessage();
        filialMessage4.messageType = "4";
        filialMessage4.messageSubject = "历史计划";
        filialMessage4.feedbackMessage = "历史计划被点赞";
        filialMessage4.messageContent = "内容";
        filialMessage4.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage4.isNew = 1;
        filialMessage4.messageId = 4;
        filialMessage4.androidClassName = "com.miratia.client.parentfund.plan.ui.PlanHistoryListActivity";
        filialMessage4.bundleId = "18706013";
        filialMessage4.forwardType = 1;
        filialMessage4.url = "http://www.sohu.com";
        filialMessages.add(filialMessage4);

        // The type 5 entry of this pass sets no messageSubject, so that field keeps the default
        // FilialMessage gives it.
        FilialMessage filialMessage5 =new FilialMessage();
        filialMessage5.messageType = "5";
        filialMessage5.feedbackMessage = "存钱提醒";
        filialMessage5.messageContent = "进行存钱了";
        filialMessage5.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage5.isNew = 1;
        filialMessage5.messageId = 5;
        filialMessage5.androidClassName = "com.miratia.client.parentfund.parentproperty.ui.ParentFundPropertyActivity";
        filialMessage5.bundleId = "18706013";
        filialMessage5.forwardType = 1;
        filialMessage5.url = "http://www.sohu.com";
        filialMessages.add(filialMessage5);

        // Second pass repeats types 1 to 5 with isNew 0 and no subject, so a consumer gets one
        // unread and one read message for each type.
        FilialMessage  filialMessage21 = new FilialMessage();
        filialMessage21.messageType = "1";
        filialMessage21.feedbackMessage = "相册详情页";
        filialMessage21.messageContent = "您的相册被点赞啦。。。";
        filialMessage21.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage21.isNew = 0;
        filialMessage21.messageId = 1;//1相册2tips
        filialMessage21.androidClassName = "com.miratia.client.parentfund.album.ui.AlbumDetailActivity";
        filialMessage21.bundleId = "18706013";
        filialMessage21.forwardType = 1;
        filialMessage21.params = "13";
        filialMessages.add(filialMessage21);


        FilialMessage filialMessage31 = new FilialMessage();
        filialMessage31.messageId = 2;//1相册2tips
        filialMessage31.messageType = "2";
        filialMessage31.feedbackMessage = "tips详情";
        filialMessage31.messageContent = "tips";
        filialMessage31.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage31.isNew = 0;
        filialMessage31.androidClassName = "com.miratia.client.parentfund.tips.ui.TipsDetailActivity";
        filialMessage31.bundleId = "18706013";
        filialMessage31.forwardType = 1;
        filialMessage31.url = "http://www.sohu.com";
        filialMessages.add(filialMessage31);

        FilialMessage filialMessage21_2 =new FilialMessage();
        filialMessage21_2.messageId = 3;//1相册2tips
        filialMessage21_2.messageType = "3";
        filialMessage21_2.feedbackMessage = "计划界面";
        filialMessage21_2.messageContent = "待完成的计划";
        filialMessage21_2.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage21_2.isNew = 0;
        filialMessage21_2.androidClassName = "com.miratia.client.parentfund.plan.ui.PlanListActivity";
        filialMessage21_2.bundleId = "18706013";
        filialMessage21_2.forwardType = 1;
        filialMessage21_2.url = "http://www.sohu.com";
        filialMessages.add(filialMessage21_2);


        FilialMessage filialMessage21_3 =new FilialMessage();
        filialMessage21_3.messageType = "4";
        filialMessage21_3.feedbackMessage = "历史计划";
        filialMessage21_3.messageContent = "内容";
        filialMessage21_3.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage21_3.isNew = 0;
        filialMessage21_3.messageId = 4;
        filialMessage21_3.androidClassName = "com.miratia.client.parentfund.plan.ui.PlanHistoryListActivity";
        filialMessage21_3.bundleId = "18706013";
        filialMessage21_3.forwardType = 1;
        filialMessage21_3.url = "http://www.sohu.com";
        filialMessages.add(filialMessage21_3);

        FilialMessage filialMessage21_4 =new FilialMessage();
        filialMessage21_4.messageType = "5";
        filialMessage21_4.feedbackMessage = "测试数据";
        filialMessage21_4.messageContent = "内容";
        filialMessage21_4.img = "http://pic36.nipic.com/20131217/6704106_233034463381_2.jpg";
        filialMessage21_4.isNew = 0;
        filialMessage21_4.messageId = 5;
        filialMessage21_4.androidClassName = "com.miratia.client.parentfund.parentproperty.ui.ParentFundPropertyActivity";
        filialMessage21_4.bundleId = "18706013";
        filialMessage21_4.forwardType = 1;
        filialMessage21_4.url = "http://www.sohu.com";
        filialMessages.add(filialMessage21_4);

        // Entries keep insertion order: indexes 0 to 4 are the unread types 1 to 5, and indexes 5
        // to 9 are the read ones.
        return filialMessages;
    }

}
