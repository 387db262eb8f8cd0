package app.state;

/**
 * Has no fields or methods, so instances carry no state.
 */
public class Placeholder {
}
