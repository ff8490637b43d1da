package com.miratia.client.thbeans.api;

import java.io.Serializable;
import java.util.List;

/**
 * 专题跳转的bean: a topic (H5 page or native page of a bundle) and the key/value parameters passed
 * to it. The nested classes are inner classes, created through an enclosing instance, e.g.
 * new ZhuantiBean().new PayloadEntity().new TopicListEntity().
 */
public class ZhuantiBean implements Serializable {

    public class PayloadEntity implements Serializable {

        public class TopicListEntity implements Serializable {
            private String id;
            private String topicName;
            private String targetUrl;
            /**
             * True when the target URL must carry the user's encrypted data.
             */
            private boolean topicIsSecret;
            /**
             * The kind of jump (H5 page or native page), as the skip managers read it.
             */
            private int type;
            private String androidClassName;
            private String bundleId;
            private List<TopicParam> paramers;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            public boolean isTopicIsSecret() {
                return topicIsSecret;
            }

            public void setTopicIsSecret(boolean topicIsSecret) {
                this.topicIsSecret = topicIsSecret;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAndroidClassName() {
                return androidClassName;
            }

            public void setAndroidClassName(String androidClassName) {
                this.androidClassName = androidClassName;
            }

            public String getBundleId() {
                return bundleId;
            }

            public void setBundleId(String bundleId) {
                this.bundleId = bundleId;
            }

            public List<TopicParam> getParamers() {
                return paramers;
            }

            public void setParamers(List<TopicParam> paramers) {
                this.paramers = paramers;
            }
        }
    }

    /**
     * One parameter of a topic; in JSON {"key": "...", "value": "..."}.
     */
    public class TopicParam implements Serializable {
        private String key;
        private String value;

        public TopicParam(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
