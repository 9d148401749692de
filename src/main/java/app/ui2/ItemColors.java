/*
 * Six item colour getters covering enabled, disabled, focused and pressed states.
 */
package app.ui2;

public interface ItemColors {
    u.q0_2 getDisabledContainerColor();

    u.q0_2 getDisabledContentColor();

    u.q0_2 getEnabledContainerColor();

    u.q0_2 getEnabledContentColor();

    u.q0_2 getFocusedColor();

    u.q0_2 getPressedColor();
}
