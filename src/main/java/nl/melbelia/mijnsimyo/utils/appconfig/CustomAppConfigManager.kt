package nl.melbelia.mijnsimyo.utils.appconfig

import com.lormero.dynamicappconfig.manager.AppConfigBaseManager
import com.lormero.dynamicappconfig.model.AppConfigBaseModel

/**
 * Application configuration manager for switching between configured app configurations and providing the current
 * configuration model for usage
 */
@Suppress("unused")
class CustomAppConfigManager : AppConfigBaseManager() {
    companion object {
        /**
         * A singleton shared instance for convenience
         */
        public var instance: CustomAppConfigManager = CustomAppConfigManager()

        /**
         * Get the current config
         */
        public fun currentConfig(): CustomAppConfigModel {
            // Prefer forced config
            val forcedConfig = instance.forcedConfigModel
            // A forced model always wins over the selected config. Nothing here sets it back to
            // null, so it stays in force for this instance.
            if (forcedConfig != null) {
                return forcedConfig
            }

            // Otherwise return current config
            val currentConfigInstance = instance.currentConfigInstance
            // This cast relies on baseModelInstance creating CustomAppConfigModel instances.
            return currentConfigInstance as CustomAppConfigModel
        }
    }

    private var forcedConfigModel: CustomAppConfigModel? = null

    /**
     * Force setting a model as the current config
     */
    @Suppress("unused")
    fun setForcedConfigModel(model: CustomAppConfigModel) {
        this.forcedConfigModel = model
    }

    /**
     * Override the return model
     */
    public override val baseModelInstance: AppConfigBaseModel
        get() = CustomAppConfigModel()
}
