/*
 * Holds nothing; both constructors are empty and ignore their int argument.
 */
package iterators;

public class DefaultHolder {

  public DefaultHolder() {}

  public DefaultHolder(int i) {}

}
