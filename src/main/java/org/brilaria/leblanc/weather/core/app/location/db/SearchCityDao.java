/*
 * Room data-access interface over the City table: one insert plus three read queries, all
 * returning rows of the same City entity.
 */
package org.brilaria.leblanc.weather.core.app.location.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.City;

/** Lookups on the City table of the city database. */
@Dao
public interface SearchCityDao {

    /**
     * A row whose primary key id already exists is overwritten, so inserting a known city updates
     * it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(City city);

    /** Cities whose name contains the keyword. */
    @Query("SELECT * FROM City WHERE name LIKE '%' || :name || '%'")
    List<City> queryCityByName(String name);

    /** The city of a county-level administrative code (the located adCode). */
    @Query("SELECT * FROM City WHERE code_coun = :adCode LIMIT 1")
    City getCityByAdCode(long adCode);

    /** Every city (the location stand-in's reverse lookup). */
    @Query("SELECT * FROM City")
    List<City> getAll();
}
