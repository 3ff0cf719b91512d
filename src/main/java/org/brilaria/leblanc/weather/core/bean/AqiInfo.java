/*
 * Holds a title with its float reading, set in the constructor and read through getTitle and
 * getValue.
 */
package org.brilaria.leblanc.weather.core.bean;

/** One pollutant column of the air-quality page. */
public class AqiInfo {

    public String title;
    public float value;

    public AqiInfo(String title, float value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }
}
