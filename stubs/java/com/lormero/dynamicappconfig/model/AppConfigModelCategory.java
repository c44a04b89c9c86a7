// Stand-in for com.lormero.dynamicappconfig.model.AppConfigModelCategory, written for this project from its
// callers (the maker's in-app config library is not available). Marks a config model field; read by
// reflection in AppConfigBaseModel to order and group the fields shown by ManageAppConfigActivity.
package com.lormero.dynamicappconfig.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AppConfigModelCategory {
    String value();
}
