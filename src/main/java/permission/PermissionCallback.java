/*
 * Three no-argument events from the permission prompt; implementers decide what each action does.
 */
package permission;

/**
 * Callbacks of the notification-permission prompt: the prompt was turned down, the positive
 * action was taken (or the permission is to be checked again), and the prompt was shown.
 */
public interface PermissionCallback {
    void onNegativeClick();

    void onPositiveClick();

    void onShown();
}
