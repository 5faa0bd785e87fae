/*
 * Holds one binding object, set once and typed only as Object.
 */
package holder;

/**
 * A view holder and the binding (a layout.LayoutBinding) of its views.
 */
public class ViewHolderBinding {
    public final Object binding;

    public ViewHolderBinding(Object binding) {
        this.binding = binding;
    }
}
