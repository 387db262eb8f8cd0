/*
 * Holds the score and text of one phoneme in an evaluated word and carries them across Android
 * Parcels; the Parcel constructor and writeToParcel must handle the int first and then the string,
 * in the same order.
 */
package com.alvoro.lib_st_offline_evaluating.Result

import android.os.Parcel
import android.os.Parcelable

/**
 * 单词中某个音素部分的测评结果
 */
class PhonemePart(
    val pronunciation: Int,
    val phonemeText: String
) : Parcelable {

    /**
     * A null string read from the parcel becomes an empty string, so phonemeText is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun toString(): String {
        return "PhonemePart(pronunciation=$pronunciation, phonemeText=$phonemeText)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(pronunciation)
        parcel?.writeString(phonemeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhonemePart) return false

        if (pronunciation != other.pronunciation) return false
        if (phonemeText != other.phonemeText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pronunciation
        result = 31 * result + phonemeText.hashCode()
        return result
    }


    /**
     * Named CREATOR so that Android's Parcelable lookup finds it; WordResult reads its list of
     * these through readList.
     */
    companion object CREATOR : Parcelable.Creator<PhonemePart> {
        override fun createFromParcel(parcel: Parcel): PhonemePart {
            return PhonemePart(parcel)
        }

        override fun newArray(size: Int): Array<PhonemePart?> {
            return arrayOfNulls(size)
        }
    }


}
