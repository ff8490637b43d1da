/*
 * Lets a view mask or reveal its values; both mask strings are equal.
 */
package com.miratia.app.local.home;

public interface IValueHidable {
    String HIDE_LONG_STR = "****";
    String HIDE_SHORT_STR = "****";

    void showOrHideValue(boolean isShow);
}
