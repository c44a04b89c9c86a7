/*
 * Maps one row of the accounts table, keyed by ID, and adds checks for a custom picture and a
 * complete PIN. Password, PIN and PIN attempts are @Ignore fields, so Room neither stores nor
 * reloads them. The three columns added by migrations sit in the body, with defaults that match
 * their migration SQL. A nested DataModels holder, reached through one static companion instance,
 * is shared by every Account rather than belonging to a row.
 */
package nl.melbelia.mijnsimyo.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date
import nl.melbelia.mijnsimyo.data.model.subscription.Portfolio
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionOptionsDataModel
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionUserSelectionDataModel
import nl.melbelia.mijnsimyo.data.model.usage.UsageDataModel
import nl.melbelia.mijnsimyo.utils.Constants

@Entity(tableName = "accounts")
data class Account(
    @PrimaryKey @ColumnInfo(name = "ID") var id: String,
    @ColumnInfo(name = "phoneNumber") var phoneNumber: String,
    @ColumnInfo(name = "prepaid") var prepaid: Boolean,
    @ColumnInfo(name = "clientNumber") var clientNumber: String?,
    @ColumnInfo(name = "contractAccepted") var contractAccepted: Boolean,
    @ColumnInfo(name = "firstName") var firstName: String?,
    @ColumnInfo(name = "lastName") var lastName: String?,
    @ColumnInfo(name = "pictureModifiedDate") var pictureModifiedDate: Date?,
    @ColumnInfo(name = "userName") var userName: String?,
    @ColumnInfo(name = "pictureURI") var pictureURI: String?,
    @ColumnInfo(name = "parentId") var parentId: String?,
    @ColumnInfo(name = "hasFingerPrint") var hasFingerPrint: Boolean? = false,
    @ColumnInfo(name = "hasQuickUsage") var hasQuickUsage: Boolean?,
    @ColumnInfo(name = "hasFingerPrintOnPurchase") var hasFingerPrintOnPurchase: Boolean?
) {
    /**
     * The secrets are kept in secured storage (UserManager loads and saves them), not in the table.
     */
    @Ignore var password: String? = null
    @Ignore var pinCode: String? = null
    @Ignore var pinCodeAttemptsCount: Int = 0
    @ColumnInfo(name = "created") var created: Long = 0
    @ColumnInfo(name = "eSimFlowFinished") var eSimFlowFinished: Boolean = false
    @ColumnInfo(name = "avatarId") var avatarId: String? = null
    @ColumnInfo(name = "hadDataCap") var hadDataCap: Boolean = false

    /**
     * True when avatarId is exactly "custom", or when no avatar id is set but a picture URI is.
     * For example, a null avatarId with a pictureURI gives true, while avatarId "cat" with a
     * pictureURI gives false.
     */
    fun hasCustomPicture(): Boolean {
        return ((avatarId == "custom")
                || (avatarId.isNullOrEmpty() && !pictureURI.isNullOrEmpty()))
    }

    /**
     * False when pinCode is null or its length differs from Constants.PIN_DIGITS_COUNT. Only the
     * length is checked, not whether the characters are digits.
     */
    fun hasPINCode(): Boolean {
        return pinCode?.length == Constants.PIN_DIGITS_COUNT
    }

    /**
     * The data models that the screens of the signed-in account share.
     */
    class DataModels {
        var overviewDataModel: Any? = null
        /**
         * Never null: it starts as an empty model, unlike the nullable portfolio and options
         * models.
         */
        var usageDataModel: UsageDataModel = UsageDataModel()
        var subscriptionPortfolioDataModel: Portfolio? = null
        var subscriptionOptionsDataModel: SubscriptionOptionsDataModel? = null
        var subscriptionUserSelectionDataModel: SubscriptionUserSelectionDataModel = SubscriptionUserSelectionDataModel()
    }

    companion object {
        /**
         * One DataModels instance serves the whole process, and Java callers reach it through a
         * static getter.
         */
        @JvmStatic
        val dataModels = DataModels()
    }

}
