/*
 * Builds a LoginDataModel from a SessionsService.Session so the session can stand in for a login
 * result. The session's account fields are copied across, and the model is then marked
 * initialized. A null session yields null.
 */
package nl.melbelia.mijnsimyo.data.converter

import androidx.room.TypeConverter
import nl.melbelia.mijnsimyo.model.common.LoginDataModel
import nl.melbelia.mijnsimyo.utils.apiclient.service.SessionsService

object LoginModelConverter {

    @TypeConverter
    fun fromSession(value: SessionsService.Session?): LoginDataModel? {
        return value?.let {
            val model = LoginDataModel()
            // The session carries no status code or credentials, so these are set to fixed empty
            // values rather than left at the model's own defaults.
            model.statusCodeLogin = 0
            model.phoneNumber = ""
            model.password = ""
            // The session's usr value becomes the client number.
            model.clientNumber = it.usr
            model.firstName = it.firstName
            model.lastName = it.lastName
            model.sessionToken = it.sessionToken
            model.isPrepaid = it.prepaid
            model.ratePlan = it.ratePlan
            model.isContractAccepted = it.contractAccepted
            model.setSubscriptionDurationType(it.subscriptionDurationType)
            model.contractStatus = it.contractStatus
            model.esimCode = it.esimCode
            model.portDateConfirmed = it.portDateConfirmed
            model.seIsEsim(it.isEsim)
            model.profile = it.profile
            model.setInitialized(true)
            return model
        }
    }

}
