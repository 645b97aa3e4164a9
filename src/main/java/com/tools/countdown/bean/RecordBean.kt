/*
 * Carries one saved record and lets Android pass it between components as a Parcelable, with
 * hand-written write and read steps.
 */
package com.tools.countdown.bean

import android.os.Parcel
import android.os.Parcelable

data class RecordBean(
    val id: Int,
    val user_id: Int,
    val name: String?,
    val date: String,
    val device_type: Int,
    val create_time: String?,
    val update_time: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the constructor argument order read back in createFromParcel, or the
     * fields are misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(user_id)
        out.writeString(name)
        out.writeString(date)
        out.writeInt(device_type)
        out.writeString(create_time)
        out.writeString(update_time)
    }

    companion object CREATOR : Parcelable.Creator<RecordBean> {
        override fun createFromParcel(parcel: Parcel): RecordBean {
            // Reads in write order; date is never written as null, so the !! holds for parcels
            // made by writeToParcel.
            return RecordBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RecordBean?> {
            return arrayOfNulls(size)
        }

    }

}
