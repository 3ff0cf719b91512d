/*
 * Room database for the City table, at schema version 3. On first use, a bundled archive asset is
 * copied to a temp file and unpacked into the weather cache directory. Room then builds its
 * database from that file. getInstance holds one shared instance created from the application
 * context. Existing version 2 databases pass through MIGRATION_2_3. initSearchCity fills the table
 * from a comma-separated text asset through the SearchCityDao, one row per line.
 */
package org.brilaria.leblanc.weather.core.app.location.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.brilaria.leblanc.weather.core.bean.City;

import app.core.env.AppContext;
import app.weather.util.WeatherCache;
import app.ui.base.feature.nativelib.ArchiveExtractor;

@Database(entities = City.class, exportSchema = false, version = 3)
public abstract class CloudWeatherDataBase
        extends RoomDatabase {
    /**
     * Room's own database name. createFromFile copies the unpacked file into this database only
     * when the database does not exist yet.
     */
    public static final String DB_NAME = "cw.db";
    public static volatile CloudWeatherDataBase instance;
    /**
     * Rebuilds City with id as the primary key and the integer columns as not null. It creates the
     * new table, copies every row across, drops the old table and renames the new one, so no rows
     * are lost.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE City_new (id TEXT not null, pid INTEGER not null, shortname TEXT, name TEXT, merger_name TEXT, level INTEGER not null, pinyin TEXT, code TEXT, zip_code TEXT, first TEXT, lng TEXT, lat TEXT, mapinfo_id INTEGER not null, code_prov INTEGER not null, name_prov TEXT, code_city INTEGER not null, name_city TEXT, code_coun INTEGER not null, name_coun TEXT, PRIMARY KEY(id))");
            database.execSQL("INSERT INTO City_new (id, pid, shortname, name, merger_name, level, pinyin, code, zip_code, first, lng, lat, mapinfo_id, code_prov, name_prov, code_city, name_city, code_coun, name_coun) SELECT id, pid, shortname, name, merger_name, level, pinyin, code, zip_code, first, lng, lat, mapinfo_id, code_prov, name_prov, code_city, name_city, code_coun, name_coun FROM City");
            database.execSQL("DROP TABLE City");
            database.execSQL("ALTER TABLE City_new RENAME TO City");
        }
    };

    /**
     * Overwrites targetPath with the asset's bytes, reading in 16384-byte chunks (1024 << 4) until
     * read returns -1.
     */
    public static void copyFromAssets(
            Context context,
            String assetName,
            String targetPath
    ) throws IOException {
        InputStream myInput = context.getAssets().open(assetName);
        FileOutputStream myOutput = new FileOutputStream(targetPath);
        byte[] buffer = new byte[1024 << 4];
        int length;
        while ((length = myInput.read(buffer)) != -1) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public static File getDbFilePath(Context context, File destFile) throws IOException {
        // The bundled asset is an archive: copy it to a temp file and unpack it into the database folder
        File tempDestFile = new File(app.weather.util.WeatherCache.getCacheDir(), "cw_temp.db");
        if (!tempDestFile.exists()) {
            tempDestFile.createNewFile();
        }
        copyFromAssets(
                context,
                "database/yd_cw.db",
                tempDestFile.getAbsolutePath()
        );
        // Any old file at the destination is deleted first, so only the freshly unpacked data is
        // there.
        if (destFile.exists()) {
            destFile.delete();
        }
        File targetParent = destFile.getParentFile();
        if (!targetParent.exists()) {
            targetParent.mkdirs();
        }
        ArchiveExtractor.extract(
                context,
                tempDestFile.getAbsolutePath(),
                targetParent.getAbsolutePath()
        );
        // The temp archive is not needed once it is unpacked, so it is deleted. The method returns
        // destFile itself.
        tempDestFile.delete();
        return destFile;
    }

    /**
     * An already unpacked cw.db in the cache directory is reused, so the asset is extracted only
     * when that file is missing. Any exception during extraction or building makes this return
     * null. allowMainThreadQueries lets DAO calls run on the UI thread.
     */
    public static CloudWeatherDataBase create(Context context) {
        try {
            File destFile = new File(app.weather.util.WeatherCache.getCacheDir(), "cw.db");
            File targetFile = destFile;
            if (!targetFile.exists()) {
                targetFile = getDbFilePath(context, destFile);
            }
            return Room.databaseBuilder(context, CloudWeatherDataBase.class, DB_NAME)
                    .createFromFile(targetFile)
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_2_3).build();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The check and creation both run under the class lock. If create returns null, instance stays
     * null and the next call tries again.
     */
    public static CloudWeatherDataBase getInstance() {
        synchronized (CloudWeatherDataBase.class) {
            if (instance == null) {
                synchronized (CloudWeatherDataBase.class) {
                    if (instance == null) {
                        instance = create(AppContext.getContext());
                    }
                }
            }
            return instance;
        }
    }

    public abstract SearchCityDao getSearchCityDao();

    /**
     * Each line is split on ", " into positional fields. Fields 0 to 11 must be present, and
     * fields 12 to 18 are read only when the line is long enough. For example, a 13-field line
     * sets mapinfo_id but no province, city or county data. Numeric fields that are blank are left
     * unset. A parse error or read failure stops the loop and is printed, but rows already
     * inserted stay.
     */
    public void initSearchCity(Context context) {
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open("init_city.prop"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            // One City object is reused for every line, and reset after each insert clears it so
            // values do not carry over to the next row.
            City city = new City();
            while ((line = bufReader.readLine()) != null) {
                String[] cityPros = line.split(", ");
                if (!TextUtils.isEmpty(cityPros[0].trim())) {
                    city.setId(cityPros[0]);
                }
                if (!TextUtils.isEmpty(cityPros[1].trim())) {
                    city.setPid(Integer.valueOf(cityPros[1]));
                }
                city.setShortname(cityPros[2]);
                city.setName(cityPros[3]);
                city.setMerger_name(cityPros[4]);
                if (!TextUtils.isEmpty(cityPros[5].trim())) {
                    city.setLevel(Integer.valueOf(cityPros[5]));
                }
                city.setPinyin(cityPros[6]);
                city.setCode(cityPros[7]);
                city.setZip_code(cityPros[8]);
                city.setFirst(cityPros[9]);
                city.setLng(cityPros[10]);
                city.setLat(cityPros[11]);
                if (cityPros.length > 12) {
                    if (!TextUtils.isEmpty(cityPros[12].trim())) {
                        city.setMapinfo_id(Long.valueOf(cityPros[12]));
                    }
                }
                if (cityPros.length > 13) {
                    if (!TextUtils.isEmpty(cityPros[13].trim())) {
                        city.setCode_prov(Long.valueOf(cityPros[13]));
                    }
                }
                if (cityPros.length > 14) {
                    city.setName_prov(cityPros[14]);
                }
                if (cityPros.length > 15) {
                    if (!TextUtils.isEmpty(cityPros[15].trim())) {
                        city.setCode_city(Long.valueOf(cityPros[15]));
                    }
                }
                if (cityPros.length > 16) {
                    city.setName_city(cityPros[16]);
                }
                if (cityPros.length > 17) {
                    if (!TextUtils.isEmpty(cityPros[17].trim())) {
                        city.setCode_coun(Long.valueOf(cityPros[17]));
                    }
                }
                if (cityPros.length > 18) {
                    city.setName_coun(cityPros[18]);
                }
                getInstance().getSearchCityDao().insert(city);
                city.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
