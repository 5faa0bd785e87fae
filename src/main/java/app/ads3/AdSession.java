/*
 * Holds one shared static raw map and one raw list, with no logic.
 */
package app.ads3;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AdSession {
  public static final HashMap entries = new HashMap();
  public static final ArrayList pending = new ArrayList();
}
