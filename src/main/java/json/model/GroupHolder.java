package json.model;

/**
 * Group of serializers a JSON container looks types up in; the containers here only carry it.
 */
public class GroupHolder {
}
