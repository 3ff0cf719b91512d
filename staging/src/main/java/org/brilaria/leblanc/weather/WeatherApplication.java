/*
 * Finishes startup once the user agrees to the privacy policy. After the parent's handling, it
 * passes the version code to ConfigReader. It then initialises ModuleManager with the configured
 * process name and sets up GuideManager with a cancelable guide config.
 */
package org.brilaria.leblanc.weather;

import org.brilaria.leblanc.base.LeblancApplication;

import permission.guide.config.GuideConfig;
import permission.guide.config.GuideManager;

import device.env.ConfigReader;

import app.ui.base.CodeLabel;
import app.weather.city.ModuleManager;

public abstract class WeatherApplication
        extends LeblancApplication<CodeLabel> {
    @Override
    public void onPrivacyPolicyAgreedByUser() {
        super.onPrivacyPolicyAgreedByUser();
        ConfigReader.setValues(new String[]{String.valueOf(getAppConfiguration().getVersionCode())});
        ModuleManager.init(this, getAppConfiguration().getProcessName());
        GuideConfig.ConfigBuilder configBuilder = new GuideConfig.ConfigBuilder();
        configBuilder.setCancelable(true);
        GuideConfig config = configBuilder.build();
        GuideManager.init(config);
    }
}
