/*
 * Holds the search answer's type string and its list of Results; the list is null when the answer
 * has none.
 */
package org.brilaria.leblanc.weather.core.ui.city.bean;

import java.util.List;

/** Answer of the place search: "poi_type", "region_type" or "city_type", and the places. */
public class BaiduSearchResultBean {

    public String result_type;
    public List<Results> results;

    public String getResult_type() {
        return result_type;
    }

    public List<Results> getResults() {
        return results;
    }
}
