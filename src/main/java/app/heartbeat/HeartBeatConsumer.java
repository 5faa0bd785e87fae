package app.heartbeat;

/**
 * A component that wants daily heartbeats to be recorded.
 */
public interface HeartBeatConsumer {
}
