/*
 * Action that marks an event by writing true into the first slot of a shared boolean array. The
 * mode changes nothing about that write: every case, the default included, ends by setting
 * flags[0] to true.
 */
package app.callbacks;

import com.code.bibleproject.activity.CoinShopActivity;
import com.code.bibleproject.activity.ExchangeShopActivity;
import com.code.bibleproject.activity.QuizActivity;

import ads.Action;

/**
 * An {@link Action} that sets the first element of the given flag array to {@code true}
 * when its {@link #invoke()} method is called.
 */
public final class FlagSetterCallback implements Action {
    public final int mode;
    /**
     * Held by reference, so the write in invoke is visible to every other holder of the same
     * array. It needs at least one element, or invoke throws ArrayIndexOutOfBoundsException.
     */
    public final boolean[] flags;

    public FlagSetterCallback(boolean[] flags, int mode) {
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public void invoke() {
        boolean[] flags = this.flags;
        switch (mode) {
            case 0: {
                int defaultValue = CoinShopActivity.DEFAULT_STATE;
                flags[0] = true;
                break;
            }
            case 1: {
                int initialCount = ExchangeShopActivity.FREE_OPTION_INDEX;
                flags[0] = true;
                break;
            }
            case 2: {
                int rotationStep = QuizActivity.rotationStep;
                flags[0] = true;
                break;
            }
            case 3: {
                int rotationStep = QuizActivity.rotationStep;
                flags[0] = true;
                break;
            }
            case 4: {
                int rotationStep = QuizActivity.rotationStep;
                flags[0] = true;
                break;
            }
            default:
                flags[0] = true;
                break;
        }

    }
}
