/*
 * Holds the score and text of one word within a sentence evaluation and carries them across
 * Android Parcels, writing and reading the int first and then the string.
 */
package com.alvoro.lib_st_offline_evaluating.Result

import android.os.Parcel
import android.os.Parcelable

/**
 * 单词部分测评结果
 */
class WordPart(
    /**
     * 单词部分分数
     */
    val score: Int,

    /**
     * 当前部分的文字信息
     */
    val partText: String
) : Parcelable {

    /**
     * A null string from the parcel is replaced by an empty string, keeping partText non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun toString(): String {
        return "WordPart(score=$score, partText=$partText)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(score)
        parcel?.writeString(partText)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WordPart) return false

        if (score != other.score) return false
        if (partText != other.partText) return false

        return true
    }

    /**
     * Combines score and partText so that equal parts give equal hashes; for example, score 2 and
     * a text hash of 5 give 31*2+5 = 67.
     */
    override fun hashCode(): Int {
        var result = score
        result = 31 * result + partText.hashCode()
        return result
    }


    companion object CREATOR : Parcelable.Creator<WordPart> {
        override fun createFromParcel(parcel: Parcel): WordPart {
            return WordPart(parcel)
        }

        override fun newArray(size: Int): Array<WordPart?> {
            return arrayOfNulls(size)
        }
    }


}
