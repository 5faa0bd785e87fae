/*
 * A final, raw ArrayList subtype with no members of its own, so it behaves just as ArrayList does.
 */
package app.callbacks;

import java.util.ArrayList;

public final class PageList extends ArrayList {
}
