/*
 * Mutable state for one sentence-evaluation item: display title, text, position index, evaluation
 * result and four flags. Setters return this so calls can be chained, for example new
 * SentenceEvalParams().setIndex(2).setText(s).setVisible(true). The title has no setter and keeps
 * its constructor value.
 */
package app.sentence;

import com.alvoro.lib_base_p_evaluating.Model.IEvaluatingResult;

public class SentenceEvalParams {
    public boolean enabled;
    public boolean selected;
    public boolean visible;
    public boolean finished;
    public int index;
    public String text;
    public String title;
    public IEvaluatingResult result;

    /**
     * Defaults: enabled, not selected, hidden, unfinished, index 0, empty text, and a null result
     * until setResult is called.
     */
    public SentenceEvalParams() {
        // Fixed title meaning "sentence evaluation".
        this.title = "句子评测";
        this.enabled = true;
        this.selected = false;
        this.visible = false;
        this.finished = false;
        this.index = 0;
        this.text = "";
    }

    public IEvaluatingResult getResult() {
        return result;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Stores the result by reference and leaves finished unchanged, so callers set that flag
     * separately.
     */
    public SentenceEvalParams setResult(IEvaluatingResult result) {
        this.result = result;
        return this;
    }

    public SentenceEvalParams setFinished(boolean finished) {
        this.finished = finished;
        return this;
    }

    public SentenceEvalParams setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SentenceEvalParams setText(String text) {
        this.text = text;
        return this;
    }

    public SentenceEvalParams setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public SentenceEvalParams setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public SentenceEvalParams setIndex(int index) {
        this.index = index;
        return this;
    }

}
