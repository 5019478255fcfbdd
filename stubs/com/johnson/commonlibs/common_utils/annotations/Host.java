/*
 * Stand-in for the commonlibs annotation (outside code that no registry serves): names the base
 * URL of an AppURL endpoint class. ServiceGenerator reads it at run time.
 */
package com.johnson.commonlibs.common_utils.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Host {
    String value();
}
