/*
 * Contract for sound classes that turn a WeatherBean into the voice clips of one report section.
 */
package app.weather.voice;

import java.util.ArrayList;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

import voice.control.VoiceResource;

public interface VoiceProvider {

    ArrayList<VoiceResource> getVoices(WeatherBean bean);

}
