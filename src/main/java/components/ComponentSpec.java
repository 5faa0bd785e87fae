/*
 * Pairs a component's name with the factory that builds it on request.
 */
package components;

/**
 * A registered component: its name and the factory that builds it.
 */
public final class ComponentSpec {
    public final String name;
    public final InstanceFactory factory;

    public ComponentSpec(String name, InstanceFactory factory) {
        this.name = name;
        this.factory = factory;
    }
}
