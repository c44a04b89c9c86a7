/*
 * A go-back event carrying an optional id and back-stack tag.
 */
package nl.melbelia.mijnsimyo.data.events

data class GoBackAction(
    val id: String?,
    val popBackStackTag: String?,
) : Action() {
    override fun perform(): Boolean {
        TODO("Not yet implemented")
    }
}
