/*
 * Parcelable pair of a step position and a step count. writeToParcel writes stepPos and then
 * stepCount as two ints, and the private Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package nl.melbelia.mijnsimyo.controller.fragments.data

import android.os.Parcel
import android.os.Parcelable

class StepsInfo(val stepPos: Int, val stepCount: Int) : Parcelable {

    private constructor(parcel: Parcel) : this(
            stepPos = parcel.readInt(),
            stepCount = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stepPos)
        parcel.writeInt(stepCount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StepsInfo> {
        override fun createFromParcel(parcel: Parcel): StepsInfo {
            return StepsInfo(parcel)
        }

        override fun newArray(size: Int): Array<StepsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
