/*
 * Callback contract with one method that receives an int request code.
 */
package com.pelvolix.mira.util;

public interface PictureCallBack {
    void getCallBack(int requestCode);
}
