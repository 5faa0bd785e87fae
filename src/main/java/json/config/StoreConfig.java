package json.config;

/**
 * Settings a JSON container is built with; the containers here only carry it.
 */
public class StoreConfig {
}
