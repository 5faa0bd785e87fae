/*
 * Holds one report Runnable in a public mutable field that the constructor sets and callers can
 * clear.
 */
package androidx.activity;

/**
 * Runs the pending "fully drawn" report of an activity once, on the next frame. c is the report
 * to run; it is cleared after running so it runs at most once.
 */
public final class h_2 {
    public Runnable c;

    public h_2(Runnable report) {
        this.c = report;
    }
}
