/*
 * Holds the scores of a whole sentence evaluation together with its per-word parts, and exposes
 * the overall score and the Sentence type through IEvaluatingResult. It travels between Android
 * components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and changing one side without the other misreads every later field.
 */
package com.alvoro.lib_st_offline_evaluating.Result

import android.os.Parcel
import android.os.Parcelable
import android.util.Pair
import app.evaluating.callback.EvalType
import com.alvoro.lib_base_p_evaluating.Model.IEvaluatingResult
import java.util.ArrayList

/**
 *
 * 文本章节（句子）测评结果
 */
class SentenceResult(
    private val intScore: Int,

    /**
     * 是否包含降调
     */
    val fallTone: Boolean,

    /**
     * 单词内容完整度
     */
    val integrity: Int,

    /**
     * 节奏
     */
    val rhythm: Int,

    /**
     * 发音分
     */
    val pronunciation: Int,

    /**
     * 流利度
     */
    val fluency: Int,

    /**
     * 录音时长
     */
    val duration: Float,

    /**
     *  单词部分列表
     */
    val parts: ArrayList<WordPart>

) : IEvaluatingResult(), Parcelable {

    override val type: EvalType?
        get() = EvalType.Sentence

    /**
     * The integer score is widened to Float, so 87 becomes 87.0.
     */
    override val score: Float
        get() = intScore.toFloat()

    /**
     * 颜色高亮后的文字列表
     */
    var colorTexts: List<Pair<String, Int>>? = null


    override fun toString(): String {
        return "SentenceResult(score=$intScore, isFallTone=$fallTone, integrity=$integrity, rhythm=$rhythm, pronunciation=$pronunciation, fluency=$fluency, duration=$duration, parts=$parts, colorTexts=$colorTexts)"
    }

    /**
     * fallTone is read from one byte, where any nonzero value means true; the word parts are
     * filled into a fresh list using WordPart's class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        ArrayList<WordPart>().apply { parcel.readList(this, WordPart::class.java.classLoader) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(intScore)
        parcel.writeByte(if (fallTone) 1 else 0)
        parcel.writeInt(integrity)
        parcel.writeInt(rhythm)
        parcel.writeInt(pronunciation)
        parcel.writeInt(fluency)
        parcel.writeFloat(duration)
        // writeList stores each WordPart through its own Parcelable code, which the reading
        // constructor relies on.
        parcel.writeList(parts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SentenceResult> {
        override fun createFromParcel(parcel: Parcel): SentenceResult {
            return SentenceResult(parcel)
        }

        override fun newArray(size: Int): Array<SentenceResult?> {
            return arrayOfNulls(size)
        }
    }
}
