/*
 * Turns each UserProfileRemoteDataSource call into a Flow<DataResult> through the inherited
 * createFlow, passing the suspend call as a lambda along with a coolDown value.
 */
package nl.melbelia.mijnsimyo.repository

import kotlinx.coroutines.flow.Flow
import nl.melbelia.mijnsimyo.data.DataResult

class UserProfileRepository(private val remoteDataSource: UserProfileRemoteDataSource) : Repository() {
    /**
     * Every method here defaults coolDown to -1L and forwards it unchanged, so createFlow decides
     * how that value is treated.
     */
    fun getUserProfile(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.getUserProfile() }, coolDown)
    }
    fun updateUserProfileName(profileName: String?, avatarId: String?, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.putUserProfileName(profileName, avatarId) }, coolDown)
    }
    fun getProfilePicture(coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.getProfilePicture() }, coolDown)
    }
    fun updateProfilePicture(base64: String?, coolDown: Long = -1L): Flow<DataResult> {
        return createFlow({ remoteDataSource.putProfilePicture(base64) }, coolDown)
    }
}
