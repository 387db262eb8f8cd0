/*
 * Drives one recording-and-scoring cycle on the SkEgnManager instance and turns the engine's JSON
 * reply into callbacks. startEvaluating stores the evaluation type, from which the core type and
 * question type are derived on every read, and then starts recording with the inner
 * RecordListener. That listener tracks the recording flag and relays volume and start events. When
 * recording ends, it either drops the reply after cancelRecording, reports an error found in the
 * JSON, or hands the JSON to ResultParser. All user-facing callbacks are posted to the main
 * looper, so they run on the main thread in posting order. Each control call does nothing until
 * EngineState reports the engine initialized.
 */
package app.evaluating.engine

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.evaluating.callback.EvalCallback
import app.evaluating.callback.EvalType
import app.evaluating.callback.RecordCallback
import com.google.gson.JsonParser
import com.alvoro.lib_base_p_evaluating.Model.IEvaluatingResult
import com.tt.SkEgnManager
import com.tt.listener.OnRecordListener
import java.io.File
import kotlin.reflect.KProperty

class EvaluatingUtil(private val context: Context) {

              /**
               * 最新一条录音生成的文件在哪里？
               */
              val latestRecordPath: String?
                            get() {
                                          // Scans the record folder under the app's external files
                                          // directory; listFiles yields null when the folder is
                                          // missing, and the property then returns null.
                                          val recordFiles = File(context.getExternalFilesDir(null)?.path + "/record/")
                                              .listFiles()

                                          var latest = 0L
                                          var path: String? = null
                                          recordFiles?.forEach {
                                                        // The strict comparison keeps the first of several
                                                        // equally new files and never picks a file whose
                                                        // lastModified is 0; for times 5, 9, 9 the first
                                                        // file with 9 wins.
                                                        if (it.lastModified() - latest > 0) {
                                                             latest = it.lastModified()
                                                             path = it.path
                                                        }
                                          }

                                          return path
                            }

              /**
               * 当前是否正在录音？
               */
              val isRecording: Boolean
                            get() = recordListener.isRecordingActive()


              /**
               * 录音开始/中/结束回调
               */
              var recordCallback: RecordCallback? = null


              /**
               * 评测结果回调
               */
              var evalCallback: EvalCallback? = null


              /**
               * 录音回调
               */
              private val recordListener = RecordListener()


              /**
               * 录音开始/中/结束回调详情
               */
              inner class RecordListener : OnRecordListener {

                            /**
                             * 是否跳过下次结果回调？
                             */
                            private var skipResult: Boolean = false


                            /**
                             * 是否正在录音？
                             */
                            private var recording: Boolean = false


                            /**
                             * 用于在主线程中分发回调
                             */
                            private val handler = Handler(Looper.getMainLooper())

                            /**
                             * 设置跳过下次结果回调
                             */
                            fun skipNextResult() {
                                          // The flag is one-shot: the next onRecordEnd consumes
                                          // it, whichever recording that reply belongs to.
                                          skipResult = true
                            }

                            /**
                             * 清除：跳过下次结果回调
                             */
                            fun clearSkip() {
                                          // startEvaluating calls this so that a skip left from an
                                          // earlier cancel cannot swallow the new evaluation's
                                          // result.
                                          skipResult = false
                            }

                            /**
                             * 是否正在录音？
                             */
                            fun isRecordingActive(): Boolean {
                                          // This is set true in onRecordStart and false at the
                                          // start of onRecordEnd, including for skipped replies.
                                          return recording
                            }

                            /**
                             * 录音状态切换
                             *
                             * @param status    录音状态，2：触发自动停止录音条件
                             * @param intensity 录音音量
                             */
                            override fun onRecording(status: Int, intensity: Int) {
                                          println("###REC###  status：$status    intensity：$intensity")
                                          // Volume is forwarded on every call, including the call
                                          // that carries status 2.
                                          handler.post {
                                                        recordCallback?.onIntensityChanged(intensity)
                                          }
                                          // Status 2 means the engine's auto-stop condition fired;
                                          // calling stopRecording submits the recorded audio, just
                                          // as a manual stop does.
                                          if (status == 2) {
                                                        stopRecording()
                                          }
                            }


                            override fun onRecordStart() {
                                          // The flag is set before posting, so isRecording is
                                          // already true before the callback runs on the main
                                          // thread.
                                          recording = true
                                          handler.post {
                                                        recordCallback?.onRecordStart()
                                          }
                            }

                            override fun onRecordEnd(resultText: String) {
                                          // The flag is cleared first, so isRecording reads false
                                          // even when this reply is skipped.
                                          recording = false

                                          resultText.apply {

                                                        // A skipped reply produces neither onRecordEnd nor
                                                        // any evaluation callback, and the flag is reset
                                                        // here for the next recording.
                                                        if (skipResult) {
                                                             skipResult = false
                                                             return@apply // 如果跳过这次结果，则直接返回
                                                        }

                                                        // This is posted on the same handler before the
                                                        // error or result callback, so the main thread sees
                                                        // onRecordEnd first.
                                                        handler.post {
                                                             recordCallback?.onRecordEnd()
                                                        }

                                                        // 检测是否有错误报告
                                                        val error = extractError(this)
                                                        if (error != null) {
                                                             // Substring match, so the fixed message is used
                                                             // whenever this text appears anywhere in the code or
                                                             // message part. onError is posted through the
                                                             // handler to the main thread.
                                                             handler.post {
                                                                  if (error.contains("20015")) {
                                                                       evalCallback?.onError("试卷内容有误")
                                                                  } else {
                                                                       evalCallback?.onError(error)
                                                                  }
                                                             }
                                                             return@apply
                                                        }


                                                        // 转换为评测结果模型
                                                        val result = parseResult(this)
                                                        // A null result covers both a parser exception and a
                                                        // core type with no parser, such as para.eval; both
                                                        // reach the unsupported-format error below.
                                                        if (result != null) {
                                                             handler.post {
                                                                  evalCallback?.onResult(result)
                                                             }
                                                             return@apply
                                                        }

                                                        // 都不满足？？
                                                        handler.post {
                                                             evalCallback?.onError("当前评测格式尚未支持")
                                                        }
                                          }
                            }

                            /**
                             * 提取报告中的错误详情
                             *
                             * @param resultText 评测返回的JSON结果
                             * @return 如果没有错误存在，则返回null；否则返回错误详情
                             */
                            private fun extractError(resultText: String): String? {
                                          // Unparsable text or a non-object root throws here, and
                                          // onRecordEnd does not catch it.
                                          val jsonElement = JsonParser().parse(resultText)
                                          val jsonObject = jsonElement.asJsonObject
                                          // Only the presence of the error key decides the branch,
                                          // and errId must then also exist. For example, an object
                                          // with errId 20015 and error x yields Code:20015, a
                                          // newline, then Msg:x.
                                          return if (jsonObject.has("error")) {
                                                        val code = jsonObject["errId"].asString
                                                        val error = jsonObject["error"].asString
                                                        StringBuilder()
                                                            .append("Code:")
                                                            .append(code)
                                                            .append("\n")
                                                            .append("Msg:")
                                                            .append(error)
                                                            .toString()
                                          } else {
                                                        null
                                          }
                            }

                            /**
                             * 转换为评测结果模型
                             *
                             * resultJsonStr \ 评测返回的JSON结果
                             * return \ 结果模型
                             */
                            private fun parseResult(resultJsonStr: String): IEvaluatingResult? {
                                          println("开始解析评测数据：\n$resultJsonStr")

                                          // currentCoreType is read now, when the reply arrives,
                                          // so it reflects the type of the latest startEvaluating
                                          // call.
                                          return when (currentCoreType) {
                                                        "word.eval"  -> {
                                                             // Any parser exception, such as one from a missing
                                                             // key or a wrong type, becomes null here instead of
                                                             // propagating.
                                                             try {
                                                                  ResultParser.parseWord(resultJsonStr)
                                                             } catch (e: Exception) {
                                                                  null
                                                             }
                                                        }

                                                        "sent.eval"  -> {
                                                             try {
                                                                  ResultParser.parseSentence(resultJsonStr)
                                                             } catch (e: Exception) {
                                                                  null
                                                             }
                                                        }

                                                        "para.eval"  -> {
                                                             null
                                                        }

                                                        else         -> {
                                                             null
                                                        }

                                          }
                            }

              }


              /**
               * 当前的题型
               */
              private val currentQType by QTypeDelegate()

              /**
               * 评测类型；参考值
               * Word         \ 单词
               * Sentence     \ 句子
               * Paragraph    \ 段落
               */
              private inner class QTypeDelegate {
                            // This is recomputed from evalType on each read of currentQType, and
                            // startEvaluating passes the value to startRecord.
                            operator fun getValue(thisRef: EvaluatingUtil, property: KProperty<*>): Int {
                                          return when (evalType) {
                                                        EvalType.Word      -> {
                                                             0
                                                        }

                                                        EvalType.Sentence  -> {
                                                             0
                                                        }

                                                        EvalType.Paragraph -> {
                                                             0
                                                        }

                                          }
                            }
              }


              /**
               * 评测类型：单词、句子
               */
              private var evalType = EvalType.Word


              /**
               * 当前的核心评测类型
               */
              private val currentCoreType by CoreTypeDelegate()

              /**
               * 评测类型；参考值
               * Word         \ 单词
               * Sentence     \ 句子
               * Paragraph    \ 段落
               */
              private inner class CoreTypeDelegate {
                            // This is recomputed from evalType on every read; these strings are
                            // what startRecord receives and what parseResult matches on.
                            operator fun getValue(thisRef: EvaluatingUtil, property: KProperty<*>): String {
                                          return when (evalType) {
                                                        EvalType.Word      -> {
                                                             "word.eval"
                                                        }

                                                        EvalType.Sentence  -> {
                                                             "sent.eval"
                                                        }

                                                        EvalType.Paragraph -> {
                                                             "para.eval"
                                                        }

                                          }
                            }
              }


              /**
               * 开始评测
               *
               * text \ 参考文本数据
               */
              fun startEvaluating(text: String, type: EvalType) {
                            // Before initialization finishes, this returns silently and neither
                            // callback fires.
                            if (!EngineState.isEngineInitialized()) {
                                          return
                            }

                            // This must come before the currentCoreType and currentQType reads
                            // below, which derive from it.
                            evalType = type
                            recordListener.clearSkip()
                            SkEgnManager.getInstance(context.applicationContext)
                                .startRecord(currentCoreType, text, currentQType, recordListener)
              }


              /**
               * 取消评测，当前录音将被废弃
               */
              fun cancelRecording() {
                            if (!EngineState.isEngineInitialized()) {
                                          return
                            }

                            // This must come before stopRecord so that the flag is already set
                            // when this recording's reply reaches onRecordEnd.
                            recordListener.skipNextResult()
                            SkEgnManager.getInstance(context.applicationContext)
                                .stopRecord()
              }


              /**
               * 手动停止评测，将提交当前所有已录制的数据进行评测
               */
              fun stopRecording() {
                            if (!EngineState.isEngineInitialized()) {
                                          return
                            }

                            // Unlike cancelRecording, this leaves the skip flag alone, so the
                            // reply goes through error and result handling; onRecording also calls
                            // this on auto-stop.
                            SkEgnManager.getInstance(context.applicationContext)
                                .stopRecord()
              }

}
