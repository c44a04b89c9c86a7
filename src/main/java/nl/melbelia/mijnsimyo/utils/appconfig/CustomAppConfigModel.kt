/*
 * Declares one app configuration as mutable properties, each with a default value.
 * AppConfigModelCategory groups each setting under "API related" or "Debug", and
 * AppConfigModelSort gives it a position number. Only the Debug settings also carry
 * AppConfigModelGlobal.
 */
package nl.melbelia.mijnsimyo.utils.appconfig

import com.lormero.dynamicappconfig.model.AppConfigBaseModel
import com.lormero.dynamicappconfig.model.AppConfigModelCategory
import com.lormero.dynamicappconfig.model.AppConfigModelGlobal
import com.lormero.dynamicappconfig.model.AppConfigModelSort

/**
 * Contains an application configuration (a set of settings defining the behavior of the application)
 */
@Suppress("unused")
class CustomAppConfigModel : AppConfigBaseModel() {
    private val name: String = "Production"

    @AppConfigModelCategory("API related")
    @AppConfigModelSort(10)
    var apiUrl: String = "https://appapi.mobile-provider.example/webapi/api/v1"

    @AppConfigModelCategory("API related")
    @AppConfigModelSort(20)
    var mijnUrl: String = "https://account.mobile-provider.example"

    @AppConfigModelCategory("API related")
    @AppConfigModelSort(25)
    var siteSpectUrl: String = "https://www.mobile-provider.example/__ssobj/api"

    @AppConfigModelCategory("API related")
    @AppConfigModelSort(30)
    var includeMockSecret: Boolean = false

    @AppConfigModelCategory("Debug")
    @AppConfigModelSort(10)
    @AppConfigModelGlobal
    var forceChatAvailable: Boolean = false

    /**
     * Debug sort numbers do not follow declaration order. enableProxy is declared second but has
     * the highest value, 60.
     */
    @AppConfigModelCategory("Debug")
    @AppConfigModelSort(60)
    @AppConfigModelGlobal
    var enableProxy: Boolean = false

    /**
     * The default is Disabled. CustomAppConfigMockESIM also offers Instant and Delayed.
     */
    @AppConfigModelCategory("Debug")
    @AppConfigModelSort(20)
    @AppConfigModelGlobal
    var mockESIM: CustomAppConfigMockESIM = CustomAppConfigMockESIM.Disabled

    /**
     * The default is SiteSpec. ForceOff and ForceOn are the other ABTestsConfig choices.
     */
    @AppConfigModelCategory("Debug")
    @AppConfigModelSort(30)
    @AppConfigModelGlobal
    var abTesting: ABTestsConfig = ABTestsConfig.SiteSpec

    @AppConfigModelCategory("Debug")
    @AppConfigModelSort(40)
    @AppConfigModelGlobal
    var flutterDesignMode: Boolean = false

    @AppConfigModelCategory("Debug")
    @AppConfigModelSort(50)
    @AppConfigModelGlobal
    var flutterDebugPanel: Boolean = false
}
