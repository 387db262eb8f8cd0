package aspectratio;

/**
 * What a PlayerController's owner hears from it; Video2View hands it an empty one.
 */
public interface ControllerCallback {
}
