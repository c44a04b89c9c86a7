// Stand-in for com.lormero.dynamicappconfig.model.AppConfigModelGlobal, written for this project from
// its callers (the maker's in-app config library is not available). Marks a config model field as an
// app-wide setting (shown as "global" by ManageAppConfigActivity); values are applied like any other field.
package com.lormero.dynamicappconfig.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AppConfigModelGlobal {
}
