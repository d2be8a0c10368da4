package com.lc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a protocol handler: {@code lcd://<module>/<method>}. The Lf$$Container$$Protocol$$* tables
 * register each marked class under the same group and name.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Protocol {
    String method();

    String module();
}
