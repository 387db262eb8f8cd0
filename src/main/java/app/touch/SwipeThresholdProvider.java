/*
 * Supplies a float distance used as a move threshold.
 */
package app.touch;

public interface SwipeThresholdProvider {
    float getMoveThreshold();
}
