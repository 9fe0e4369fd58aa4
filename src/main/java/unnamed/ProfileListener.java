/*
 * Callback that moves a profile's position marker to a distance value.
 */
package unnamed;

public interface ProfileListener {
   void setPosition(float value);
}
