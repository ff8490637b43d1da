// Stand-in for the mPaaS framework annotation com.alipay.mobile.framework.service.annotation.SignCheck:
// marks an RPC method whose request the gateway signs (a marker here).
package com.alipay.mobile.framework.service.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SignCheck {
}
