/*
 * Holds one material's id, two name strings and a status, each a String with a plain getter and
 * setter and no checks.
 */
package com.pelvolix.mira.model;

public class MaterialAllList {

    private String material_id;

    private String material_name_ch;

    private String material_name_en;

    /**
     * status is free text; callers must match exact strings, and unlike the GetLivePlanList types,
     * this class is not Serializable.
     */
    private String status;

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getMaterial_name_ch() {
        return material_name_ch;
    }

    public void setMaterial_name_ch(String material_name_ch) {
        this.material_name_ch = material_name_ch;
    }

    public String getMaterial_name_en() {
        return material_name_en;
    }

    public void setMaterial_name_en(String material_name_en) {
        this.material_name_en = material_name_en;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
