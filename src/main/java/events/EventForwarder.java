package events;

/** Holds the listener that named events are forwarded to, or null. */
public class EventForwarder {
    /**
     * Plain public field with no locking; assign it before any event is forwarded.
     */
    public Object listener;
}
