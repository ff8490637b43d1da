package com.belrofen.template.interfaces;

/**
 * Lets a view mask or reveal values, offering short and long mask strings.
 */
public interface IValueHidable {
    public static final String HIDE_SHORT_STR = "****";
    public static final String HIDE_LONG_STR = "******";

    public void showOrHideValue(boolean show);
}
