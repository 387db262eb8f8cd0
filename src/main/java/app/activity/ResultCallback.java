package app.activity;

/**
 * What a ResultHandler hands its activity results to.
 */
public interface ResultCallback {
}
