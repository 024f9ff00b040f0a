/*
 * Callbacks for the removal of a floating magnet view and for clicks on it.
 */
package com.ixvera.eggwood.base.floatingview;

public interface MagnetViewListener {

    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
