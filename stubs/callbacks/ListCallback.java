// Stand-in for a Play Billing library listener that receives a list of details; no SDK.
package callbacks;

import java.util.List;

public interface ListCallback {
    void onResult(List list);
}
