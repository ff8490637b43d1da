package com.miratia.client.thutils.api;

public class ArrayUtils {

    /**
     * null and an array of length 0 are both empty.
     */
    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
