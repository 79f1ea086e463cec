package ir.bellezo.monajat.utils;

import android.support.v4.view.du;

/**
 * Declares no members of its own; it only extends du.
 */
public interface ViewListener extends du {
}
