/*
 * Declares a check of whether a described type is one the handler deals with.
 */
package validation;

import app.types.TypeDescriptor;

/**
 * Checks whether a value of the described type is what it handles.
 */
public interface RequestHandler {
    boolean matches(TypeDescriptor descriptor);
}
