/*
 * Receives either a parsed evaluation result or an error message.
 */
package app.evaluating.callback

import com.alvoro.lib_base_p_evaluating.Model.IEvaluatingResult

interface EvalCallback {

              fun onResult(result : IEvaluatingResult)

              fun onError(error:String)

}
