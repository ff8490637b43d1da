/*
 * Serializable result holding a token string and a boolean simulator analysis result, with plain
 * accessors. The token is null and the boolean false until they are set.
 */
package com.miratia.client.thbeans.api;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

/**
 * @desc 神奇的实验室服务端返回结果
 */
public class JaqResultBean implements Serializable{
    /**
     * jaqToken
     */
    private String jaqToken;
    //分析结果
    private boolean simulatorResult;

    public JaqResultBean() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public String getJaqToken() {
        return jaqToken;
    }

    public void setJaqToken(String jaqToken) {
        this.jaqToken = jaqToken;
    }

    /**
     * Returns false both when false was reported and when no value was ever set.
     */
    public boolean isSimulatorResult() {
        return simulatorResult;
    }

    public void setSimulatorResult(boolean simulatorResult) {
        this.simulatorResult = simulatorResult;
    }
}
