// Stand-in for com.lormero.dynamicappconfig.manager.AppConfigBaseManager, written for this project from
// its callers (the maker's in-app config library is not available). Kotlin, not Java, because the app's
// CustomAppConfigManager overrides `baseModelInstance` as a Kotlin property, which a Java getter cannot
// offer. It holds the model instance the selected config is applied to (AppConfigStorage applies it).
package com.lormero.dynamicappconfig.manager

import com.lormero.dynamicappconfig.model.AppConfigBaseModel

abstract class AppConfigBaseManager {
    /** A new model holding the default ("production") values; every read makes a new instance. */
    abstract val baseModelInstance: AppConfigBaseModel

    private var current: AppConfigBaseModel? = null

    /** The model holding the selected config's values; the defaults until a config is applied. */
    val currentConfigInstance: AppConfigBaseModel
        get() = current ?: baseModelInstance.also { current = it }
}
