/*
 * Launches pages of the red-packet bundle (BundleID.BONUS) and rewrites older topic entries so
 * they use the unified bonus-center page. Each to* method writes a type code (14, 15 or 16) and
 * optional card or group values into a Bundle, then calls startApp. transformBonusManager checks a
 * topic entity's bundle id and class name against six known old targets. On a match it returns a
 * fresh entity from createBonusManagerEntity, carrying group type 0 for experience cash or 1 for
 * red packets. Anything else is returned as it came.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *@Fields 红包包
 */
public class BonusSkipInterface extends BaseSkipInterface {
	/**红包组类型-->体验金*/
	public static final int BONUS_GROUP_TYPE_EXPERIENCE = 0;
	/**红包组类型-->红包*/
	public static final int BONUS_GROUP_TYPE_REDCARD = 1;
	/**默认红包组，直接进入红包*/
	public static final int BONUS_GROUP_TYPE_DEFAULT = 99;
	/**
	 * 旧的跳转页面，统一转换为15的跳转方式
	 */
	private static final String OLD_CARD_USERLOGIN = "com.miratia.client.userlogin.cardManager.CardManagerActivity";
	/**
	 * These four fully qualified names are only compared with getAndroidClassName in
	 * transformBonusManager. They must match the strings stored in topic data exactly, because
	 * equals is case-sensitive.
	 */
	private static final String OLD_EXPERIENCE_USERLOGIN="com.miratia.client.userlogin.experienceCash.ExperienceCashActivity";
	private static final String OLD_EXPERIENCE="com.miratia.client.bonus.app.experienceCash.ExperienceCashActivity";
	private static final String OLD_CARD="com.miratia.client.bonus.app.cardManager.CardManagerActivity";
	/**新 红包key 15*/
	public static final int BONUS_MANAGER = 15;
	/**新 历史红包 16*/
	public static final int BONUS_MANAGER_HISTORY = 16;
    /** 红包用途详情 */
    public static final int CASH_DETAILS = 14;
    
    /**
     * createBonusManagerEntity writes this key as a string topic parameter, while the
     * toBonusManager and history overloads write it into the Bundle as an int.
     */
    public static final String EXTRA_KEY_CARDGROUPTYPE="cardGroupType";
    /**红包id key*/
    public static final String EXTRA_KEY_CARD_ID = "cardId";
    /**收益清单key*/
    public static final String EXTRA_KEY_PROFIT="profit";
    /**疑问解答key*/
    public static final String EXTRA_KEY_QUESTION="question";
	/**
	 * 将其他跳转红包包的方式统一做转换
	 */
	public static ZhuantiBean.PayloadEntity.TopicListEntity transformBonusManager(ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity) {
		if(topicListEntity==null){
			return null;
		}
		// 18706001 and 18706031 are the values of BundleID.USERLOGIN and BundleID.BONUS. A
		// matching bundle id with an unknown class name falls through, and the entity is returned
		// unchanged.
		if("18706001".equals(topicListEntity.getBundleId())){//登录bundle里的旧页面
			if(OLD_EXPERIENCE_USERLOGIN.equals(topicListEntity.getAndroidClassName())){
				return createBonusManagerEntity(BonusSkipInterface.BONUS_GROUP_TYPE_EXPERIENCE);
			}else if(OLD_CARD_USERLOGIN.equals(topicListEntity.getAndroidClassName())){
				return createBonusManagerEntity(BONUS_GROUP_TYPE_REDCARD);
			}
		}else if("18706031".equals(topicListEntity.getBundleId())){//如果直接跳转红包bundle里面的
			if(OLD_EXPERIENCE.equals(topicListEntity.getAndroidClassName())){
				return createBonusManagerEntity(BONUS_GROUP_TYPE_EXPERIENCE);
			}else if(OLD_CARD.equals(topicListEntity.getAndroidClassName())){
				return createBonusManagerEntity(BONUS_GROUP_TYPE_REDCARD);
			}
		}else if(StringUtils.isEmpty(topicListEntity.getBundleId())){//本地动态跳转
			if("activity_experience_cash".equals(topicListEntity.getAndroidClassName())){
				return createBonusManagerEntity(BonusSkipInterface.BONUS_GROUP_TYPE_EXPERIENCE);
			}else if("activity_card_center".equals(topicListEntity.getAndroidClassName())){
				return createBonusManagerEntity(BONUS_GROUP_TYPE_REDCARD);
			}
		}
		return topicListEntity;
	}
	
	/**将原跳转方式转成15的跳转方式*/
	private static ZhuantiBean.PayloadEntity.TopicListEntity createBonusManagerEntity(int cardGroupType) {
		ZhuantiBean bean = new ZhuantiBean();
		// PayloadEntity and TopicListEntity are inner classes, so each needs an enclosing
		// instance. The extra ZhuantiBean objects here exist only to supply one.
		ZhuantiBean.PayloadEntity payloadEntity = bean.new PayloadEntity();
		ZhuantiBean.PayloadEntity.TopicListEntity entity = payloadEntity.new TopicListEntity();
		// No bundle id is set on the new entity. Only the class name and the single cardGroupType
		// parameter are filled in.
		entity.setAndroidClassName("activity_bonus_center");
		List<ZhuantiBean.TopicParam> topicParams=new ArrayList<ZhuantiBean.TopicParam>();
		ZhuantiBean topicParam = new  ZhuantiBean();
		ZhuantiBean.TopicParam cardGroupTypeParam = topicParam.new TopicParam(
				BonusSkipInterface.EXTRA_KEY_CARDGROUPTYPE,  cardGroupType+"");
		topicParams.add(cardGroupTypeParam);
		entity.setParamers(topicParams);
		return entity;
	}
    
    /**
     * toward for bonus details.
     * 
     * @param bundleId
     * @param cardId 跳转
     */
    public static void toBonusDetails(String bundleId, long cardId) {
        Bundle data = new Bundle();
        // The card id is written with putLong, so the bonus page must read cardId with getLong.
        data.putInt(EXTRA_KEY_TYPE, CASH_DETAILS);
        data.putLong(EXTRA_KEY_CARD_ID, cardId);
        BonusSkipInterface.startApp(bundleId, BundleID.BONUS,
                data);

    }
    
    /** 跳转红包包 */
    public static void toBonusManager(String bundleId) {
        Bundle data = new Bundle();
        // No cardGroupType is written here, so the receiver finds that key absent, unlike with the
        // two-argument overload.
        data.putInt(EXTRA_KEY_TYPE, BONUS_MANAGER);

        BonusSkipInterface.startApp(bundleId, BundleID.BONUS,
                data);
    }
    
    /**跳红包包 1 2 切换*/
    public static void toBonusManager(String bundleId,int groupType) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_KEY_TYPE, BONUS_MANAGER);
        data.putInt(EXTRA_KEY_CARDGROUPTYPE, groupType);
        BonusSkipInterface.startApp(bundleId, BundleID.BONUS,
                data);
    }
    
	/** 跳转历史红包 */
	public static void toBonusManagerHistory(String bundleId, int groupType) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_KEY_TYPE, BONUS_MANAGER_HISTORY);
        data.putInt(EXTRA_KEY_CARDGROUPTYPE, groupType);
        BonusSkipInterface.startApp(bundleId, BundleID.BONUS,
                data);
	}
}
