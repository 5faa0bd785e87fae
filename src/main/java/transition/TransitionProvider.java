/*
 * Maps the data source an image came from to the transition used to show it.
 */
package transition;

import com.bumptech.glide.load.DataSource;

/**
 * Picks how an image appears, by where it was loaded from.
 */
public interface TransitionProvider {
    ViewTransition build(DataSource dataSource);
}
