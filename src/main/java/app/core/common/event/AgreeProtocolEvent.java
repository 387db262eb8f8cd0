package app.core.common.event;

/**
 * Posted once the user has agreed to the protocols. Has no fields or methods, so instances carry
 * no state.
 */
public class AgreeProtocolEvent {
}
