/*
 * Method annotation kept at run time so reflection can read its int value, used to pick the method
 * to call once permissions are granted.
 */
package com.miratia.client.thcommonui.api.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 当用户同意权限时进行回调的注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    int value();
}
