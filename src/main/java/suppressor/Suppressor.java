package suppressor;

import kotlin.random.Random;

/**
 * The random number source that the platform layer hands out by default.
 */
public abstract class Suppressor extends Random {
}
