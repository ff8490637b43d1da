/*
 * Holds two lists of string keys for shared cards: cards recorded as viewed and cards marked as
 * read. Both lists are loaded once into the single instance from the preferences store and kept in
 * memory. record and read append a key and save the whole list again, while isRecord and isRead
 * scan the in-memory list. Keys include the current user's id, so the same card gives a different
 * key for each user.
 */
package com.miratia.client.thutils.api.cache;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 1、保存查看了查看分享卡片的所有用户以及卡片，用户标记分享卡片是否是新分享的。
 * 2、保存用户已读过的分享卡列表，用户去除小红点的显示。
 */
public class ViewCardCache {
	/**
	 * One preferences store name with two keys, one per list.
	 */
	private static final String VIEW_CARD_CACHE = "view_card_cache";
	private static final String KEY_CACHE_VIEW_CARD = "key_cache_view_card";
	private static final String KEY_CACHE_READ_VIEW_CARD = "key_cache_read_view_card";
	private  List<String> mCache;
	private  List<String> mReadCache;
	private static volatile ViewCardCache instance;
	
	/**
	 * A stored value is used only if it is an ArrayList; anything else, or nothing, leaves an
	 * empty list, so both fields are non-null afterwards.
	 */
	private ViewCardCache(){
		if(mCache==null){
			Object obj = PreferencesUtils.findObject(VIEW_CARD_CACHE, KEY_CACHE_VIEW_CARD);
			if(obj!=null && obj instanceof ArrayList){
				mCache = (List<String>) obj;
			}
		}
		if(mCache==null){
			mCache = new ArrayList<String>();
		}
		if(mReadCache==null){
			Object obj = PreferencesUtils.findObject(VIEW_CARD_CACHE, KEY_CACHE_READ_VIEW_CARD);
			if(obj!=null && obj instanceof ArrayList){
				mReadCache = (List<String>) obj;
			}
		}
		if(mReadCache==null){
			mReadCache = new ArrayList<String>();
		}
	}
	
	/**
	 * Double-checked creation on a volatile field, so the lists are loaded from preferences once
	 * per process.
	 */
	public static ViewCardCache getInstance(){
		if(instance==null){
			synchronized (ViewCardCache.class) {
				if(instance==null){
					instance = new ViewCardCache();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Appends without checking for an existing key, so repeated calls store duplicates and the
	 * list only grows.
	 */
	public void record(ViewCard card){
		if(mCache!=null){
			mCache.add(getKey(card));
			PreferencesUtils.addObject(VIEW_CARD_CACHE, KEY_CACHE_VIEW_CARD, mCache);
		}
	}
	
	/**
	 * Linear search over the recorded keys using the current user's key for the card.
	 */
	public boolean isRecord(ViewCard card){
		if(mCache!=null){
			String key = getKey(card);
			Iterator<String> iterator = mCache.iterator();
			while(iterator.hasNext()){
				if(key.equals(iterator.next())){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Same append-and-save pattern as record, for the read list.
	 */
	public void read(ViewCard card){
		if(mReadCache!=null){
			mReadCache.add(getKey(card));
			PreferencesUtils.addObject(VIEW_CARD_CACHE, KEY_CACHE_READ_VIEW_CARD, mReadCache);
		}
	}
	
	public boolean isRead(ViewCard card){
		if(mReadCache!=null){
			String key = getKey(card);
			Iterator<String> iterator = mReadCache.iterator();
			while(iterator.hasNext()){
				if(key.equals(iterator.next())){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Joins the user id, card code and item ids with "-", for example user "u1", code "C" and
	 * items 5 and 7 give "u1-C-5-7"; a null code gives "u1-5-7", and an empty item list gives
	 * "u1-C-".
	 */
	private String getKey(ViewCard card){
		StringBuilder key = new StringBuilder();
		key.append(UserManager.getInstance().getUserInfo().getAppUserId());
		if(card.cardCode!=null){
			key.append("-").append(card.cardCode);
		}
		if(card.viewCardItems!=null){
			key.append("-");
			for(int i=0;i<card.viewCardItems.size();i++){
				key.append(card.viewCardItems.get(i).cardItemId);
				if(i<card.viewCardItems.size()-1){
					key.append("-");
				}
			}
		}
		return key.toString();
	}
}
