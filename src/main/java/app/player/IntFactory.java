package app.player;

import fe.a_2;

import o1.f1_2;

import w.i2_2;

/**
 * Type 0 builds an f1_2 from value, and any other type builds an i2_2.
 */
public final class IntFactory implements a_2 {
    public final int type;
    public final int value;

    public IntFactory(int value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new f1_2(this.value);
            default:
                return new i2_2(this.value);
        }
    }
}
