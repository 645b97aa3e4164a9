/*
 * Parcelable record for one camera device. writeToParcel and CREATOR write and read its fields one
 * by one in the same fixed order.
 */
package com.tools.countdown.bean

import android.os.Parcel
import android.os.Parcelable

data class CameraBean(
    val id: Int,
    val app_id: Int,
    val user_id: Int,
    val device_id: String,
    val camera_device_id: String, //摄像头ID
    val name: String?,
    val create_time: String?,
    val update_time: String?,
    val room_id: Int,
    val camera_user_id: Int
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values carry no names, so this order must match the reads in createFromParcel
     * exactly: three Ints, five Strings, then two Ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(app_id)
        dest.writeInt(user_id)
        dest.writeString(device_id)
        dest.writeString(camera_device_id)
        dest.writeString(name)
        dest.writeString(create_time)
        dest.writeString(update_time)
        dest.writeInt(room_id)
        dest.writeInt(camera_user_id)
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks it up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraBean> {
            override fun createFromParcel(source: Parcel): CameraBean {
                // Reads run in write order. The !! on device_id and camera_device_id throws
                // NullPointerException if null was read there, while name and the two time strings
                // may stay null.
                return CameraBean(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<CameraBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
