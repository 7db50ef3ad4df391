/*
 * Declares an empty final class with no fields or methods.
 */
package com.cydevan.angrybirds.tw;

public final class Manifest {
}
