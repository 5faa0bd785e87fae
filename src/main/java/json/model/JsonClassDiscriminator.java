/*
 * Runtime-retained annotation carrying a discriminator property name, so reflection can read it
 * while the program runs.
 */
package json.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface JsonClassDiscriminator {
    /*
     * Name of the discriminator property
     */
    String discriminator();
}
