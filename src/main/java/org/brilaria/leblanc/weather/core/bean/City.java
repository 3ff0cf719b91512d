/*
 * Room entity and Serializable holder of one city row, so the same object is stored in the City
 * table, queried by SearchCityDao and passed between pages. Identity rests on id alone, because
 * equals and hashCode compare nothing else. getSection derives a list index label from first or
 * pinyin. reset returns every field to its construction value so a single instance can be
 * refilled.
 */
package org.brilaria.leblanc.weather.core.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A city row of the city database (CloudWeatherDataBase), also the city the weather pages keep. */
@Entity(tableName = "City")
public class City implements Serializable {

    @PrimaryKey
    @NonNull
    public String id = "";
    public int pid;
    public String shortname;
    public String name;
    public String merger_name;
    public int level;
    public String pinyin;
    public String code;
    public String zip_code;
    public String first;
    public String lng;
    public String lat;
    public long mapinfo_id;
    public long code_prov;
    public String name_prov;
    public long code_city;
    public String name_city;
    /**
     * The column that SearchCityDao.getCityByAdCode matches against.
     */
    public long code_coun;
    public String name_coun;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public String getShortname() { return shortname; }
    public void setShortname(String shortname) { this.shortname = shortname; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMerger_name() { return merger_name; }
    public void setMerger_name(String merger_name) { this.merger_name = merger_name; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getZip_code() { return zip_code; }
    public void setZip_code(String zip_code) { this.zip_code = zip_code; }
    public String getFirst() { return first; }
    public void setFirst(String first) { this.first = first; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public long getMapinfo_id() { return mapinfo_id; }
    public void setMapinfo_id(long mapinfo_id) { this.mapinfo_id = mapinfo_id; }
    public long getCode_prov() { return code_prov; }
    public void setCode_prov(long code_prov) { this.code_prov = code_prov; }
    public String getName_prov() { return name_prov; }
    public void setName_prov(String name_prov) { this.name_prov = name_prov; }
    public long getCode_city() { return code_city; }
    public void setCode_city(long code_city) { this.code_city = code_city; }
    public String getName_city() { return name_city; }
    public void setName_city(String name_city) { this.name_city = name_city; }
    public long getCode_coun() { return code_coun; }
    public void setCode_coun(long code_coun) { this.code_coun = code_coun; }
    public String getName_coun() { return name_coun; }
    public void setName_coun(String name_coun) { this.name_coun = name_coun; }

    /** Index letter for the sectioned city list: the first letter, else the pinyin's. */
    public String getSection() {
        // Falls back to pinyin only when first is null or empty.
        String s = first != null && !first.isEmpty() ? first : pinyin;
        // Upper-cases the whole chosen string: first "b" gives "B"; an empty first with pinyin
        // "abc" gives "ABC"; if both are null or empty the result is "#".
        return s == null || s.isEmpty() ? "#" : s.toUpperCase();
    }

    /** Clears every field, so the import can reuse one object per line. */
    public void reset() {
        // id goes back to "" rather than null, matching a new object, so equals and hashCode keep
        // working on a reset instance.
        id = "";
        pid = 0;
        shortname = null;
        name = null;
        merger_name = null;
        level = 0;
        pinyin = null;
        code = null;
        zip_code = null;
        first = null;
        lng = null;
        lat = null;
        mapinfo_id = 0;
        code_prov = 0;
        name_prov = null;
        code_city = 0;
        name_city = null;
        code_coun = 0;
        name_coun = null;
    }

    @Override
    public boolean equals(Object o) {
        // Two cities with the same id are equal even if every other field differs, so a set or map
        // keeps one entry per id.
        return o instanceof City && id.equals(((City) o).id);
    }

    @Override
    public int hashCode() {
        // Derived from id alone so it stays consistent with equals.
        return id.hashCode();
    }
}
