package com.pelvolix.mira.util;

import com.pelvolix.framework.Presenter.JiLuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Values handed from one screen to the next.
 */
public class Constants {
    public static String phone = "";
    public static String password = "";
    public static boolean islog;
    // The booking's teacher and chosen slots, set by the teacher screen for the material screens.
    public static String teacher_id = "";
    public static String teacher_image = "";
    public static String teacher_name = "";
    public static List<JiLuInfo> TEA_AND_MATER = new ArrayList<>();
}
