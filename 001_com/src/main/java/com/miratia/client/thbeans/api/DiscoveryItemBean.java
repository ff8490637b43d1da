/*
 * Serializable response for the discovery column list. It holds a return code, a message and a
 * success value, plus a list of PayloadEntity items, one per column. Each item holds the column's
 * id, name, redirect URL, icon URL and corner image URL, plus a boolean secret flag. success is
 * stored as a String rather than a boolean, so any check on it has to compare text.
 */
package com.miratia.client.thbeans.api;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;
import java.util.List;

/**
 * @描述：发现栏目列表的bean
 */
public class DiscoveryItemBean implements Serializable {

    private String retCode;
    private String retMsg;
    private String success;
    private List<PayloadEntity> payload;

    public DiscoveryItemBean() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in the bean.
     * It is null until setPayload is called.
     */
    public List<PayloadEntity> getPayload() {
        return payload;
    }

    public void setPayload(List<PayloadEntity> payload) {
        this.payload = payload;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * PayloadEntity is an inner class, not a static one, so every instance keeps a reference to
     * its enclosing DiscoveryItemBean. Serializing an item therefore also serializes that outer
     * bean. Creating an item directly requires an outer instance, written as outer.new
     * PayloadEntity().
     */
    public class PayloadEntity implements Serializable {

        private String discoveryColumnId;
        private String discoveryColumnRedirectUrl;
        private String discoveryColumnIconUrl;
        private String discoveryColumnName;
        private String discoveryColumnCornerImgUrl;
        /**
         * A primitive, so it reads false until it is set, rather than null like the String fields.
         */
        private boolean discoveryColumnIsSecret;

        public PayloadEntity() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        public String getDiscoveryColumnId() {
            return discoveryColumnId;
        }

        public void setDiscoveryColumnId(String discoveryColumnId) {
            this.discoveryColumnId = discoveryColumnId;
        }

        public String getDiscoveryColumnRedirectUrl() {
            return discoveryColumnRedirectUrl;
        }

        public void setDiscoveryColumnRedirectUrl(String discoveryColumnRedirectUrl) {
            this.discoveryColumnRedirectUrl = discoveryColumnRedirectUrl;
        }

        public String getDiscoveryColumnIconUrl() {
            return discoveryColumnIconUrl;
        }

        public void setDiscoveryColumnIconUrl(String discoveryColumnIconUrl) {
            this.discoveryColumnIconUrl = discoveryColumnIconUrl;
        }

        public String getDiscoveryColumnName() {
            return discoveryColumnName;
        }

        public void setDiscoveryColumnName(String discoveryColumnName) {
            this.discoveryColumnName = discoveryColumnName;
        }

        public String getDiscoveryColumnCornerImgUrl() {
            return discoveryColumnCornerImgUrl;
        }

        public void setDiscoveryColumnCornerImgUrl(String discoveryColumnCornerImgUrl) {
            this.discoveryColumnCornerImgUrl = discoveryColumnCornerImgUrl;
        }

        public boolean isDiscoveryColumnIsSecret() {
            return discoveryColumnIsSecret;
        }

        public void setDiscoveryColumnIsSecret(boolean discoveryColumnIsSecret) {
            this.discoveryColumnIsSecret = discoveryColumnIsSecret;
        }
    }
}
