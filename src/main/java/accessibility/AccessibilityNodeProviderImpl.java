/*
 * Extends the adapter only to override the extra-data hook with a no-op, so any requested
 * extra-data key leaves the node info unchanged.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.dispatch3.ActionHandler;

public final class AccessibilityNodeProviderImpl extends AccessibilityNodeProviderAdapter {
    public AccessibilityNodeProviderImpl(ActionHandler helper) {
        super(helper);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // No extra data is added.
    }
}
