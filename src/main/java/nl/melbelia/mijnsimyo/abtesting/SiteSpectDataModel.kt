/*
 * Gson-mapped SiteSpect response holding a site id, cookies and campaigns. Each campaign is an
 * experiment whose variation group holds live variables, read through typed getters. Experiment
 * and VariationGroup are inner classes, so each instance keeps a reference to its enclosing
 * object.
 */
package nl.melbelia.mijnsimyo.abtesting

import com.google.gson.annotations.SerializedName

data class SiteSpectDataModel(
        @SerializedName("Site_ID")
        val siteId: String?,
        @SerializedName("cookies")
        val cookies: Map<String, String>,
        @SerializedName("Campaigns")
        val experiments: List<SiteSpectDataModel.Experiment>?
) {
    inner class Experiment(
            @SerializedName("ID")
            val id: Int,
            @SerializedName("Name")
            val name: String,
            @SerializedName("VariationGroup")
            val variationGroup: VariationGroup
    ) {
        fun getBooleanVariable(key: String): Boolean? {
            // The safe cast yields null when the map is missing, the key is absent or the value
            // has another type. For example, the string "true" gives null.
            return variationGroup.liveVariables?.get(key) as? Boolean?
        }

        fun getStringVariable(key: String): String? {
            return variationGroup.liveVariables?.get(key) as? String?
        }

        fun getLiveVariables(): Map<String, Any>? {
            return variationGroup.liveVariables
        }

        inner class VariationGroup(
                @SerializedName("ID")
                val id: Int,
                @SerializedName("Name")
                val name: String,
                @SerializedName("Control")
                val control: Boolean,
                @SerializedName("AsmtCounted")
                val asmtCounted: Boolean,
                @SerializedName("Metrics")
                val metrics: List<Map<String, Any>>,
                @SerializedName("VariationGroup_LiveVariables")
                val liveVariables: Map<String, Any>?
        )
    }
}
