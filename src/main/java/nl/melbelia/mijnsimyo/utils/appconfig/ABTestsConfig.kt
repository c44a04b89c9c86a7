/*
 * Three choices for A/B testing, held in the config model's abTesting setting.
 */
package nl.melbelia.mijnsimyo.utils.appconfig

enum class ABTestsConfig {
    SiteSpec, ForceOff, ForceOn
}
