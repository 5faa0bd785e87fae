/*
 * A static holder for the advertising id and its status; the private constructor keeps it from
 * being instantiated.
 */
package app.device;

/**
 * The advertising id and its status, read at start-up from FILE_NAME_APP and refreshed once Play
 * services answer. Status 1: tracking allowed, 0: limited, 2: not available.
 */
public final class DeviceInfo {
    public static String adId = "";
    /**
     * This starts at the int default 0, which reads as limited until it is set.
     */
    public static int adIdStatus;

    private DeviceInfo() {
    }
}
