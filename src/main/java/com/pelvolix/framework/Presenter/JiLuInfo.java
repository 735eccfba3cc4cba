/*
 * Serializable record of one appointment slot. It holds display fields for teacher, time, material
 * and status, a selection flag, and the three ids that GameAnswerPresenter reads to build each
 * item of an appointCourse request. Plain getters and setters hold all state with no checks, so
 * any value, null included, is stored as given. Being Serializable, it can be placed in an Intent
 * or Bundle.
 */
package com.pelvolix.framework.Presenter;

import java.io.Serializable;

public class JiLuInfo implements Serializable {
    /**
     * Defaults to false. It is read through isIsxuan(), the JavaBean getter form for a boolean
     * named isxuan.
     */
    private boolean isxuan;
    private String teacher_image;
    private String teacher_name;
    private String time;
    private String material_name_ch;
    private String material_name_en;
    private String status;
    private String nyr;
    private String  jidian;
    /**
     * Primitive, so it reads 0 until set, while every String field reads null.
     */
    private int  lie;
    /**
     * data_id, time_id and material_id go into the appointCourse body; a null one is omitted from
     * that slot's JSON object.
     */
    private String  data_id;
    private String  time_id;
    private String  material_id;

    public boolean isIsxuan() {
        return isxuan;
    }

    public void setIsxuan(boolean isxuan) {
        this.isxuan = isxuan;
    }

    public String getTeacher_image() {
        return teacher_image;
    }

    public void setTeacher_image(String teacher_image) {
        this.teacher_image = teacher_image;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getNyr() {
        return nyr;
    }

    public void setNyr(String nyr) {
        this.nyr = nyr;
    }

    public String getJidian() {
        return jidian;
    }

    public void setJidian(String jidian) {
        this.jidian = jidian;
    }

    public int getLie() {
        return lie;
    }

    public void setLie(int lie) {
        this.lie = lie;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getTime_id() {
        return time_id;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }
}
