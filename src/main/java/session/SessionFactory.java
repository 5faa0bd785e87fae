/*
 * Picks the Session by PlatformInfo.apiLevel: LegacySession below 34, and ModernSession(0) when
 * the level is 34 or more, or null.
 */
package session;

import core.LegacySession;
import core.Session;
import factory.BaseSessionFactory;
import modern.ModernSession;

public class SessionFactory extends BaseSessionFactory {
    @Override
    public final Session createSession() {
        Integer v = PlatformInfo.apiLevel;
        if (v != null && v < 34) {
            return new LegacySession();
        }
        return new ModernSession(0);
    }
}
