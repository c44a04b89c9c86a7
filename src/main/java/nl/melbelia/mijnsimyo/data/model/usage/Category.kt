/*
 * Names two usage categories as an enum: Internet and VoiceSms.
 */
package nl.melbelia.mijnsimyo.data.model.usage

enum class Category {
    Internet,
    VoiceSms
}
