package com.alvoro.lib_base_p_evaluating.Model

import android.os.Parcelable
import app.evaluating.callback.EvalType

/**
 * 测评结果的Model定义接口
 */
abstract class IEvaluatingResult : Parcelable {

    /**
     * 测评结果所对应的类型
     */
    abstract val type: EvalType?

    /**
     * 测评结果分数
     */
    abstract val score: Float

}
