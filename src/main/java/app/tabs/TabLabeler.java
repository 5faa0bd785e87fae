package app.tabs;

/**
 * Sets the text of a tab when the tab layout is linked to its pager.
 */
public interface TabLabeler {
    void addLabel(TabItem tab, int position);
}
