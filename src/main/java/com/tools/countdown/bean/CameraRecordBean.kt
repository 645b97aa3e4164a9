/*
 * Parcelable group of RecordBean entries under an optional date string. It is written as the date,
 * then a count, then each record's own fields.
 */
package com.tools.countdown.bean

import android.os.Parcel
import android.os.Parcelable

data class CameraRecordBean(
    val date:String?,
    val list:MutableList<RecordBean>,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        // The size is written before the records so createFromParcel knows how many to read; for
        // example, 3 records give the Int 3 followed by three RecordBean bodies.
        dest.writeInt(list.size)
        for(i in list){
            i.writeToParcel(dest, flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraRecordBean>{
            override fun createFromParcel(source: Parcel): CameraRecordBean {
                return CameraRecordBean(
                    source.readString(),
                    MutableList(source.readInt()) {
                        RecordBean.CREATOR.createFromParcel(source)
                    }
                )
            }
            override fun newArray(size: Int): Array<CameraRecordBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
