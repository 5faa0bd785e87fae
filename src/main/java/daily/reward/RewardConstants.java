/*
 * Per-day tables indexed 0 to 6, where index 6 is the chest day.
 */
package daily.reward;

public abstract class RewardConstants {
    public static final int[] REWARD_AMOUNTS = {120, 120, 120, 120, 120, 120, 500};
    public static final int[] BONUS_COINS = {0, 0, 0, 0, 0, 0, 5};
}
