package com.obmero.util.constants;

import com.obmero.base.BaseApplication;

public class UrlConstants {

    /**
     * The shop server, without a trailing slash; the system property "obmero.baseUrl" overrides
     * the default.
     */
    public static String BaseUrl = System.getProperty("obmero.baseUrl", "https://www.app.example").replaceAll("/+$", "");

    /**
     * The same installation id as BaseApplication.getInstallationId(), so the cart and its badge agree.
     */
    public static String DEVICE_ID = BaseApplication.getInstallationId();

    // R.color.title_black and white as ARGB values for setTextColor.
    public static int COLORTITLEBLACK = 0xFF333333;
    public static int COLORBUTTONTEXTWHITE = 0xFFFFFFFF;
}
