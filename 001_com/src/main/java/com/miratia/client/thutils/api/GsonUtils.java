/*
 * Exposes static conversions between Java objects and JSON, whether text, a Reader, a JsonReader
 * stream or a JsonElement tree. All of them delegate to one shared Gson built with GsonBuilder
 * defaults and created on first use.
 */
package com.miratia.client.thutils.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * @Document GsonUtils
 * @Description Gson工具类
 */

public class GsonUtils {
    /**
     * Get single Gson object instance
     *
     * @return Gson instance
     */
    private static Gson getSingleton() {
        return SingletonHolder.mGson;
    }

    /**
     * 这个内部类用来创建 Gson 实例
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialized, and the Gson built, only when getSingleton first reads
         * this field; JVM class initialization makes that happen once even under concurrent first
         * calls.
         */
        private static Gson mGson = new GsonBuilder().create();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return getSingleton().fromJson(json, classOfT);
    }

    /**
     * The Type overloads keep generic arguments that a Class loses, for example new
     * TypeToken<List<String>>(){}.getType() to get a List<String> back.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return getSingleton().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader reader, Class<T> classOfT) {
        return getSingleton().fromJson(reader, classOfT);
    }

    public static <T> T fromJson(Reader reader, Type typeOfT) {
        return getSingleton().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) {
        return getSingleton().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(JsonElement json, Class<T> classOfT) {
        return getSingleton().fromJson(json, classOfT);
    }

    public static <T> T fromJson(JsonElement json, Type typeOfT) {
        return getSingleton().fromJson(json, typeOfT);
    }

    /**
     * With default settings null fields are left out of the output, and a null argument yields the
     * text null.
     */
    public static String toJson(Object o) {
        return getSingleton().toJson(o);
    }

    public static String toJson(Object o, Type typeOfT) {
        return getSingleton().toJson(o, typeOfT);
    }

    public static String toJson(JsonElement jsonElement) {
        return getSingleton().toJson(jsonElement);
    }

    public static JsonElement toJsonTree(Object src) {
        return getSingleton().toJsonTree(src);
    }

    public static JsonElement toJsonTree(Object src, Type typeOfSrc) {
        return getSingleton().toJsonTree(src, typeOfSrc);
    }
}
