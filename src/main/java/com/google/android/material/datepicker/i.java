/*
 * Holds which selector a calendar shows; b only stores the new value and notifies nothing.
 */
package com.google.android.material.datepicker;

/**
 * Selector state of a date-picker calendar: g is the visible selector (1 day grid, 2 year list)
 * and b switches to another one.
 */
public class i {
    public int g = 1;

    public void b(int selector) {
        g = selector;
    }
}
