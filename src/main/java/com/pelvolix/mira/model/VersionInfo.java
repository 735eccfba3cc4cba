package com.pelvolix.mira.model;

import java.io.Serializable;

/**
 * App-level answers of the server: the splash ad, the app config (service and company contacts),
 * the latest version, and an announcement's detail in list.
 */
public class VersionInfo implements Serializable {

    private String adImageUrl;
    private String link_route;
    private String link_value;
    private String serviceqq;
    private String servicetel;
    private String companywebsite;
    private String companytel;
    private String companyemail;
    private int versionCode;
    private String url;
    private String description;
    private int forces;
    private GetLivePlanList.GetTeacherList list;

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getLink_route() {
        return link_route;
    }

    public String getLink_value() {
        return link_value;
    }

    public String getServiceqq() {
        return serviceqq;
    }

    public String getServicetel() {
        return servicetel;
    }

    public String getCompanywebsite() {
        return companywebsite;
    }

    public String getCompanytel() {
        return companytel;
    }

    public String getCompanyemail() {
        return companyemail;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public int getForces() {
        return forces;
    }

    public GetLivePlanList.GetTeacherList getList() {
        return list;
    }
}
