package app.resource;

/**
 * One tag of the micro-course tag bar: its text, and a fixed width in px for a tag cut off at the
 * end of the bar (none for a tag that wraps its text).
 */
public class TagItem {
    public String text;
    public int width = -1;

    public TagItem(String text) {
        this.text = text;
    }

    public TagItem(String text, int width) {
        this.text = text;
        this.width = width;
    }

    public String getText() {
        return text;
    }

    public boolean hasWidth() {
        return width >= 0;
    }

    public int getWidth() {
        return width;
    }
}
