/*
 * Binds a single name, abc_max_action_buttons, to the compile-time int constant 2131296256.
 */
package com.jalberel.newfind.main;

public final class R$integer {
    public R$integer() {
    }
    public static final int abc_max_action_buttons = 2131296256;
}
