/*
 * Holds two independent String values, data and weeke, read and written through plain accessors
 * without validation.
 */
package com.pelvolix.mira.model;

public class SelecTimeInfo {

    private String data;

    private String weeke;

    public String getWeeke() {
        return weeke;
    }

    public void setWeeke(String weeke) {
        this.weeke = weeke;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
