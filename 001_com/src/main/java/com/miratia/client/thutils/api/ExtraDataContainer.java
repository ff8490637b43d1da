/*
 * Process-wide holder that lets one screen store a Serializable under a string key for a later
 * screen to read once. getInstance lazily creates the shared instance with double-checked locking
 * on the volatile field. setInstance replaces that instance, which drops anything stored in the
 * old map.
 */
package com.miratia.client.thutils.api;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.io.Serializable;

/**
 * app跳转中需要传递的数据容器，取出后即移除；
 */
public class ExtraDataContainer {

    private static volatile ExtraDataContainer instance;
    ArrayMap<String,Object>mMap=null;
    public static final String KEY_BANK_PAY = "key_bank_pay";

    ExtraDataContainer(){
        mMap=new ArrayMap<>();
    }
    public static ExtraDataContainer getInstance(){
        if(instance == null){
            synchronized (ExtraDataContainer.class){
                if(instance == null){
                    instance = new ExtraDataContainer();
                }
            }
        }
        return instance;
    }
    public static void setInstance(ExtraDataContainer obj){
        instance = obj;
    }

    /**
     * Reading removes the entry, so a second read of the same key returns null.
     */
    public Serializable getSerializableExtra(@Nullable String key){
        Object obj=mMap.get(key);
        if(obj == null) return null;
        Serializable result=null;
        try {
            mMap.remove(key);
            result=(Serializable)obj;
        }catch (ClassCastException e){
        }
        return result;
    }
    public void putExtra(String key, Serializable value){
        mMap.put(key,value);
    }
}
