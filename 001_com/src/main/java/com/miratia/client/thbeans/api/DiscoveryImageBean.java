/*
 * Describes where a tap on a discovery banner goes: the column, a target URL or a native class and
 * bundle, and parameters; the fields have no setters and are only read through getters.
 */
package com.miratia.client.thbeans.api;

import java.io.Serializable;
import java.util.List;

/**
 * 发现栏目图片(banner)的bean. Each entry describes where a tap on the image goes.
 */
public class DiscoveryImageBean implements Serializable {

    /**
     * Static nested, unlike ZhuantiBean's entities, so it needs no enclosing instance; it mirrors
     * TopicListEntity's fields, with a column id and title in place of a topic id and name.
     */
    public static class PayloadEntity implements Serializable {
        private String columnId;
        private String columnTitle;
        private String targetUrl;
        private boolean topicIsSecret;
        private int type;
        private String androidClassName;
        private String bundleId;
        private List<ZhuantiBean.TopicParam> paramers;

        public String getColumnId() {
            return columnId;
        }

        public String getColumnTitle() {
            return columnTitle;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public boolean isTopicIsSecret() {
            return topicIsSecret;
        }

        public int getType() {
            return type;
        }

        public String getAndroidClassName() {
            return androidClassName;
        }

        public String getBundleId() {
            return bundleId;
        }

        public List<ZhuantiBean.TopicParam> getParamers() {
            return paramers;
        }
    }
}
