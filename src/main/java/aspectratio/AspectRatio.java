/*
 * Display modes for the video view, each carrying the int code that AspectRatioController passes
 * to setDisplayAspectRatio.
 */
package aspectratio;

public enum  AspectRatio {
    ASPECT_RATIO_ORIGIN(0),
    ASPECT_RATIO_FIT_PARENT(1),
    ASPECT_RATIO_PAVED_PARENT(2),
    ASPECT_RATIO_16_9(3),
    ASPECT_RATIO_4_3(4);

    public int value;

    AspectRatio(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
