/*
 * Selects which core type and parser EvaluatingUtil uses per evaluation.
 */
package app.evaluating.callback

/**
 * 评测类型：单词、句子、段落
 */
enum class EvalType {
              Word,
              Sentence,
              Paragraph
}
