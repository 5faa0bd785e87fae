/*
 * Bridges the platform accessibility node provider to an ActionHandler. Node creation, focus
 * lookup and actions are forwarded to the handler. The compat node wrappers it returns are
 * unwrapped to platform nodes, and a null wrapper becomes a null node. Text search is not
 * delegated and always returns null.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.dispatch3.ActionHandler;

import java.util.List;

public class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final ActionHandler helper;

    public AccessibilityNodeProviderAdapter(ActionHandler helper) {
        this.helper = helper;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat wrapper = helper.createFallbackTarget(virtualViewId);
        return wrapper == null ? null : wrapper.unwrap();
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // The focus kind goes straight to the handler; a null wrapper becomes a null node, meaning
        // no node holds that focus.
        AccessibilityNodeInfoCompat wrapper = helper.createDefaultTarget(focus);
        return wrapper == null ? null : wrapper.unwrap();
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle args) {
        // The handler's boolean is returned unchanged as the answer to whether the action was
        // performed.
        return helper.handleCommand(virtualViewId, action, args);
    }
}
