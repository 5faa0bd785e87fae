package job;

/**
 * Told about the life of load jobs; it declares no methods of its own.
 */
public interface JobListener {
}
