/*
 * Concrete B_2 whose j returns true unconditionally.
 */
package androidx.lifecycle;

public final class A_2 extends B_2 {

    public A_2(C_2 holder, E_2 listener) {
        super(holder, listener);
    }

    @Override
    public final boolean j() {
        return true;
    }
}
