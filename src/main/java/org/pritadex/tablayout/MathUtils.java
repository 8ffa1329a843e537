/*
 * Clamps a float or int into the inclusive range low to high.
 */
package org.pritadex.tablayout;

class MathUtils {
    static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
