/*
 * Holds one shared default constant, an Integer set to 9.
 */
package app.config;

public final class AppDefaults {
    public static final Integer DEFAULT_VALUE = 9;
}
