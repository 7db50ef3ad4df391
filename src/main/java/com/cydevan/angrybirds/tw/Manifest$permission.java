/*
 * Holds the app's own permission name as a compile-time string constant.
 */
package com.cydevan.angrybirds.tw;

public final class Manifest$permission {

        public final static String C2D_MESSAGE = "com.cydevan.angrybirds.tw.permission.C2D_MESSAGE";
    }
