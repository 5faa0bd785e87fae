/*
 * Declares an abstract, empty subclass; all behaviour comes from its superclass.
 */
package accessibility;

public abstract class AppEventsBaseR extends com.facebook.appevents.i {
}
