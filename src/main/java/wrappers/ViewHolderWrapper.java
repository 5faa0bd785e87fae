/*
 * A TypeDescriptor that also exposes, through getWrapped, the descriptor it wraps.
 */
package wrappers;

import app.types.TypeDescriptor;

/**
 * Describes a type by wrapping the descriptor of another.
 */
public interface ViewHolderWrapper extends TypeDescriptor {
    TypeDescriptor getWrapped();
}
