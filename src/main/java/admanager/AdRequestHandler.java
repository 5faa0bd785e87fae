/*
 * Takes a holder plus the request's Glide Options and returns the holder to use in its place.
 */
package admanager;

import com.bumptech.glide.load.Options;

import engine.ResourceHolder;

/**
 * Turns a loaded resource into the resource that is shown.
 */
public interface AdRequestHandler {
    ResourceHolder wrap(ResourceHolder resource, Options options);
}
