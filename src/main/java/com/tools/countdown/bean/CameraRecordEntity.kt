/*
 * Parcelable wrapper for a list of CameraRecordBean, stored as a count followed by each bean's own
 * nested encoding.
 */
package com.tools.countdown.bean

import android.os.Parcel
import android.os.Parcelable

data class CameraRecordEntity(
    val list:MutableList<CameraRecordBean>
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each bean writes its own date, count and records, so the stream nests two
        // length-prefixed lists. An empty list writes just 0.
        dest.writeInt(list.size)
        for(i in list){
            i.writeToParcel(dest,flags)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CameraRecordEntity>{
            override fun createFromParcel(source: Parcel): CameraRecordEntity {
                return CameraRecordEntity(
                    MutableList(source.readInt()) {
                        CameraRecordBean.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<CameraRecordEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
