/*
 * Declares a class with one private no-argument method, loadMovieCategorys.
 */
package com.torsanix.utils;

public class Test {

    private void loadMovieCategorys() {
    }


}
