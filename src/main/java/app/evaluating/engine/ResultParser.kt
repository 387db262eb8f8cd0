/*
 * Turns the engine's JSON reply into result models. parseSentence reads the overall and
 * per-dimension scores plus one WordPart per word. parseWord reads the first word's text and one
 * PhonemePart per phoneme. Both expect a root object holding a result object, and they throw on
 * unparsable text, a missing key or a wrong type; EvaluatingUtil catches these exceptions and
 * treats the reply as unparsed.
 */
package app.evaluating.engine

import com.google.gson.JsonParser
import com.alvoro.lib_base_p_evaluating.Model.IEvaluatingResult
import com.alvoro.lib_st_offline_evaluating.Result.PhonemePart
import com.alvoro.lib_st_offline_evaluating.Result.SentenceResult
import com.alvoro.lib_st_offline_evaluating.Result.WordPart
import com.alvoro.lib_st_offline_evaluating.Result.WordResult

object ResultParser {

    /**
     * 解析句子评测结果
     *
     * resultText \ 评测返回的JSON结果
     *
     * return    \ 句子评测的结果模型
     */
    fun parseSentence(resultText: String): IEvaluatingResult {
        val jsonElement = JsonParser().parse(resultText)
        val jsonObject = jsonElement.asJsonObject
        val resultObj = jsonObject["result"].asJsonObject
        // Scores are read with asInt, so a fractional value such as 85.6 becomes 85.
        val overall = resultObj["overall"].asInt
        val rhythm = resultObj["rhythm"].asInt
        val fluency = resultObj["fluency"].asInt
        val integrity = resultObj["integrity"].asInt
        val duration = resultObj["duration"].asFloat
        val pron = resultObj["pronunciation"].asInt
        // Only the exact string fall gives true; any other value gives false, and a missing key
        // throws.
        val rear_tone = resultObj["rear_tone"].asString == "fall"
        val parts = arrayListOf<WordPart>()
        resultObj["words"].asJsonArray.apply {
            for (wordIndex in 0 until this.size()) {
                val word = this[wordIndex].asJsonObject
                // Each word's score comes from its own scores.overall, and words keep their JSON
                // order.
                val wordScore = word["scores"].asJsonObject["overall"].asInt
                val wordContent = word["word"].asString
                parts.add(WordPart(wordScore, wordContent))
            }
        }

        return SentenceResult(
            intScore = overall,
            fallTone = rear_tone,
            integrity = integrity,
            rhythm = rhythm,
            pronunciation = pron,
            fluency = fluency,
            duration = duration,
            parts = parts
        )
    }

    /**
     * 解析単词评测结果
     *
     * resultText \ 评测返回的JSON结果
     *
     * return    \ 单词评测的结果模型
     */
    fun parseWord(resultText: String): IEvaluatingResult {
        val jsonElement = JsonParser().parse(resultText)
        val jsonObject = jsonElement.asJsonObject
        val resultObj = jsonObject["result"].asJsonObject
        val overall = resultObj["overall"].asInt
        val pron = resultObj["pronunciation"].asInt
        // Only the first entry of words is used; an empty array throws here, and any later entries
        // are ignored.
        val word = resultObj["words"].asJsonArray[0].asJsonObject["word"].asString

        val parts = arrayListOf<PhonemePart>()
        // Phonemes keep their JSON order, and each one needs both a pronunciation key and a
        // phoneme key.
        resultObj["words"].asJsonArray[0].asJsonObject["phonemes"].asJsonArray
            .apply {
                for (wordIndex in 0 until this.size()) {
                    this[wordIndex].asJsonObject.apply {
                        val wPron = this["pronunciation"].asInt
                        val wContent = this["phoneme"].asString
                        val part = PhonemePart(
                            pronunciation = wPron,
                            phonemeText = wContent
                        )
                        parts.add(part)
                    }
                }
            }

        return WordResult(
            intScore = overall,
            pronunciation = pron,
            text = word,
            parts = parts
        )
    }

}
