package nl.melbelia.mijnsimyo.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "accounts")
data class Account(
    @PrimaryKey var id: String,
    @ColumnInfo(name = "phoneNumber") var phoneNumber: String,
    @ColumnInfo(name = "isPrepaid") var prepaid: Boolean,
    @ColumnInfo(name = "clientNumber") var clientNumber: String?,
    @ColumnInfo(name = "isContractAccepted") var contractAccepted: Boolean,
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
     * Body properties are not constructor parameters, but Room still stores them as columns.
     */
    @ColumnInfo(name = "password") var password: String? = null
    @ColumnInfo(name = "pinCode") var pinCode: String? = null
    @ColumnInfo(name = "pinCodeAttemptsCount") var pinCodeAttemptsCount: Int = 0
    @ColumnInfo(name = "created") var created: Long = 0
    /**
     * Booleans are stored as INTEGER 0 or 1, matching the migration defaults.
     */
    @ColumnInfo(name = "eSimFlowFinished") var eSimFlowFinished: Boolean = false
    @ColumnInfo(name = "avatarId") var avatarId: String? = null
    @ColumnInfo(name = "hadDataCap") var hadDataCap: Boolean = false

    fun hasCustomPicture(): Boolean {
        // Custom if avatarId says so, or if no avatar is chosen but a picture URI exists.
        return ((avatarId == "custom")
                || (avatarId.isNullOrEmpty() && !pictureURI.isNullOrEmpty()))
    }

    fun hasPINCode(): Boolean {
        // Only a five-character PIN counts as set; null or any other length gives false.
        return pinCode?.length == 5
    }

}
