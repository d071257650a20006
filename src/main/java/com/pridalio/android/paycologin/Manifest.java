/*
 * Holds one permission name string, the same value as the angrysaga Manifest constant.
 */
package com.pridalio.android.paycologin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lanrolin.angrysaga.permission.C2D_MESSAGE";
    }
}
