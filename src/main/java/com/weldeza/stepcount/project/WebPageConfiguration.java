package com.weldeza.stepcount.project;

import android.content.Context;
import android.graphics.Color;

import org.brilaria.leblanc.base.AppConfigurationProvider;

/**
 * This program's answers to the about and web screens (found through ServiceLoader): the pages
 * live under the base URL of the system property stepcount.web.url.
 */
public final class WebPageConfiguration implements AppConfigurationProvider {

    public static String page(String name) {
        // The property is read on every call, so it must be set before a page is asked for;
        // page("privacy") gives the base followed by web/privacy, and a base without a trailing
        // slash runs straight into web/.
        return System.getProperty("stepcount.web.url", "http://localhost:8793/") + "web/" + name;
    }

    @Override
    public String provideUserAgreementUrl(Context context) {
        return page("agreement");
    }

    @Override
    public String providePrivacyPolicyUrl(Context context) {
        return page("privacy");
    }

    @Override
    public String providePersonalInfoManifestUrl(Context context) {
        return page("personal-info");
    }

    @Override
    public String provideThirdPartyInfoManifestUrl(Context context) {
        return page("third-party");
    }

    @Override
    public int providePrimaryColor(Context context) {
        // Color.rgb sets alpha to 255, so the colour is fully opaque.
        return Color.rgb(0x2E, 0x7D, 0x32);
    }

    @Override
    public String provideCopyright(Context context) {
        return context.getString(com.weldeza.stepcount.R.string.misc_copyright);
    }
}
