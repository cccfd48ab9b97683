package com.WelvaNix.Library.Utils;

/**
 * An activity that can tell whether it has been destroyed, also on API levels without
 * Activity.isDestroyed.
 */
public interface SimulatedDestroyActivity {

    boolean isDestroyed();
}
