/*
 * store and placement are final and set at construction, while adUnit starts null and is assigned
 * later.
 */
package adload;

/**
 * One ad load: the store it goes to (an adstore.AdStore), the placement it is for (an
 * adevents.AdPlacement) and the unit that was loaded (an adunits.AdUnit).
 */
public class AdLoadTask {
    public final Object store;
    public final Object placement;
    public Object adUnit;

    public AdLoadTask(Object store, Object placement) {
        this.store = store;
        this.placement = placement;
    }
}
