/*
 * Holds one permission name string as a nested static constant.
 */
package com.lanrolin.angrysaga;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lanrolin.angrysaga.permission.C2D_MESSAGE";
    }
}
