/*
 * Contract with one method, onBackPressed, whose boolean result goes back to the caller.
 */
package com.pelvolix.mira.util;

public interface HandleBackInterface {
    boolean onBackPressed();
}
