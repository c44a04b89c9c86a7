/*
 * Fetches the remote app configuration and keeps it in memory so the feature checks can report
 * which features are turned off. Each getDisabled check returns false while no config is held or
 * its disabled set is null. load always hands a config to its callback: the server's on success,
 * or a fallback built from every feature flagged disabledForCallFailure on error. cancel disposes
 * pending requests, so their callbacks no longer run.
 */
package nl.melbelia.mijnsimyo.data

import io.reactivex.disposables.CompositeDisposable

import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.AppConfigService
import nl.melbelia.mijnsimyo.utils.observeOnMain

object ApiAppConfig {
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var appConfig: AppConfigService.Config? = null

    /**
     * Null until the first load completes.
     */
    fun getDisabledFeatures(): Set<AppConfigService.Feature>? = appConfig?.disabled

    fun getDisabledFlutterChangeBundles(): Boolean =
        getDisabledFeatures()?.contains(AppConfigService.Feature.FlutterChangeBundles) ?: false

    fun getDisabledFlutterRetentionFlow(): Boolean =
        getDisabledFeatures()?.contains(AppConfigService.Feature.FlutterRetentionFlow) ?: false

    fun getDisabledFlutterUsageDetail(): Boolean =
        getDisabledFeatures()?.contains(AppConfigService.Feature.FlutterUsageDetail) ?: false

    fun getDisabledESimFlowStart(): Boolean =
        getDisabledFeatures()?.contains(AppConfigService.Feature.ESimFlowStart) ?: false

    fun getDisabledDataCap(): Boolean =
        getDisabledFeatures()?.contains(AppConfigService.Feature.DataCap) ?: false

    fun load(onDataReceived: (config: AppConfigService.Config?) -> Unit) {
        disposables.add(
            ApiClient.instance.appConfigApi.getConfig().observeOnMain(
                {
                    // Replaces any config stored by an earlier load.
                    appConfig = it
                    onDataReceived(appConfig)
                },
                {
                    // On failure, fall back to disabling the features marked for call failure
                    appConfig = AppConfigService.Config(
                        AppConfigService.Feature
                            .values()
                            .filter { f -> f.disabledForCallFailure }
                            .toSet()
                    )
                    // After a failure the fallback stays cached, so later checks report those
                    // features as disabled until a load succeeds.
                    onDataReceived(appConfig)
                }
            )
        )
    }

    fun cancel() {
        // clear disposes pending requests but leaves the container usable, so load can be called
        // again; the cached appConfig is kept.
        disposables.clear()
    }
}
