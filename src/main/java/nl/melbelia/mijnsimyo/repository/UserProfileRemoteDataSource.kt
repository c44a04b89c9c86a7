/*
 * Exposes the user profile endpoints of apiClient.userProfileApi as suspend calls that each return
 * a DataResult, handing the service call to the inherited getResponse as a lambda together with a
 * fixed error message, so the request runs only when getResponse invokes it.
 */
package nl.melbelia.mijnsimyo.repository

import nl.melbelia.mijnsimyo.data.DataResult
import nl.melbelia.mijnsimyo.utils.apiclient.ApiClient
import nl.melbelia.mijnsimyo.utils.apiclient.service.UserProfileService

class UserProfileRemoteDataSource(apiClient: ApiClient) : RemoteDataSource(apiClient) {
    private val userProfileService = apiClient.userProfileApi

    suspend fun getUserProfile(): DataResult {
        return getResponse({ userProfileService.getUserProfile() }, "Error .....")
    }

    /**
     * Both values go into one UserProfilePut body as given, nulls included.
     */
    suspend fun putUserProfileName(profileName: String?, avatarId: String?): DataResult {
        return getResponse({ userProfileService.putUserProfile(UserProfileService.UserProfilePut(profileName, avatarId)) },
            "Error .....")
    }

    suspend fun getProfilePicture(): DataResult {
        return getResponse({ userProfileService.getProfilePicture() }, "Error .....")
    }

    suspend fun putProfilePicture(base64: String?): DataResult {
        return getResponse({ userProfileService.putProfilePicture(UserProfileService.UserProfilePicture(base64, null)) },
            "Error .....")
    }
}
