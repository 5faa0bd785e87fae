/*
 * Extends the type descriptor with the class id of a class type.
 */
package types;

import app.types.TypeDescriptor;
import reflect.ClassId;

/**
 * Describes a type that is a class, named by its class id.
 */
public interface ClassTypeDescriptor extends TypeDescriptor {
    ClassId getClassId();
}
