/*
 * Runtime-retained annotation holding a string array of names, readable through reflection.
 */
package json.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonNames {
    String[] names();
}
