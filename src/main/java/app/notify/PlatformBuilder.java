/*
 * Shared mutable state of one build, with every field typed Object, so each reader casts the
 * fields it needs.
 */
package app.notify;

/**
 * The state of one platform notification build: the platform builder, the extras and custom views
 * applied by hand below API 24, and the compat builder it was made from (owner).
 */
public class PlatformBuilder {
    public Object builder;
    public Object extras;
    public Object owner;
    public Object context;
    public Object contentView;
    public Object bigContentView;
    public Object headsUpContentView;
}
