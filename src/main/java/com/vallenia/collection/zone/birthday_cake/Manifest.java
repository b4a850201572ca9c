/*
 * Holds the custom C2D_MESSAGE permission name as a constant.
 */
package com.vallenia.collection.zone.birthday_cake;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.vallenia.collection.zone.birthday_cake.permission.C2D_MESSAGE";
    }
}
