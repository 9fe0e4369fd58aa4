/*
 * Throws IllegalArgumentException with the given message prefix when a value lies outside the
 * inclusive range or is NaN.
 */
package unnamed;

class RangeCheck {

    static void checkRange(float value, float min, float max, String message) {
        if (value < min || value > max) {
            throw new IllegalArgumentException(message + value);
        } else if (Float.isNaN(value)) {
            throw new IllegalArgumentException(message + "NaN");
        }
    }
}
