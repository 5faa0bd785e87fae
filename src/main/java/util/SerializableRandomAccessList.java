/*
 * Abstract list base that adds the RandomAccess marker and Serializable to AbstractList;
 * subclasses must supply get and size.
 */
package util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class SerializableRandomAccessList extends AbstractList implements RandomAccess, Serializable {
    /**
     * A fixed UID keeps the serialized form's id from depending on the default computed from class
     * details.
     */
    private static final long serialVersionUID = 0;
}
