/*
 * Holds a single word's evaluation: its overall score, its pronunciation score, the word text and
 * its phoneme parts. Callers see it as an IEvaluatingResult of type Word, and it is sent between
 * components as a Parcelable. Fields are written and read in the same order: score, pronunciation,
 * text, parts.
 */
package com.alvoro.lib_st_offline_evaluating.Result

import android.os.Parcel
import android.os.Parcelable
import app.evaluating.callback.EvalType
import com.alvoro.lib_base_p_evaluating.Model.IEvaluatingResult
import java.util.ArrayList

/**
 *
 * 单词测评结果
 */
class WordResult(
    private val intScore: Int,
    /**
     * 单词总准确度发音分
     */
    val pronunciation: Int,
    /**
     * 测评单词的文字
     */
    val text: String?,
    /**
     * 单词部分列表
     */
    val parts: ArrayList<PhonemePart>
) : IEvaluatingResult(), Parcelable {

    override val type: EvalType?
        get() = EvalType.Word

    /**
     * Reported as Float to fit IEvaluatingResult, so 92 becomes 92.0.
     */
    override val score: Float
        get() = intScore.toFloat()


    override fun toString(): String {
        return "WordResult(score=$intScore, pronunciation=$pronunciation, text='$text', parts=$parts)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(intScore)
        parcel.writeInt(pronunciation)
        parcel.writeString(text)
        parcel.writeList(parts)
    }

    /**
     * Unlike WordPart, text stays nullable here, so a null written to the parcel comes back as
     * null; phoneme parts are read into a new list with PhonemePart's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        ArrayList<PhonemePart>().apply { parcel.readList(this, PhonemePart::class.java.classLoader) }
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordResult> {
        override fun createFromParcel(parcel: Parcel): WordResult {
            return WordResult(parcel)
        }

        override fun newArray(size: Int): Array<WordResult?> {
            return arrayOfNulls(size)
        }
    }
}
