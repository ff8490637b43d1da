/*
 * Turns one item of type T into the String to display.
 */
package com.miratia.client.thcommonui.api.wheelview;

/**
 * ThWheelView的Adapter中的Data转换时的数据数据
 */

public interface WheelDataStringConverter<T> {

    String convert(T data);
}
