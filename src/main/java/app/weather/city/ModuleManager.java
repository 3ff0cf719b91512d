/*
 * Keeps process-wide single instances of the city manager and the city database manager, created
 * lazily on first request. Each new instance goes through register, which calls its init() before
 * adding it to modules, so each manager is initialised once however often it is requested. init
 * sets up toast support first, then forces both managers to exist.
 */
package app.weather.city;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.location.CityDbManager;
import app.weather.bus.Initializable;
import app.weather.util.ToastUtil;
import device.env.ProcessNameUtils;

public final class ModuleManager {

    /**
     * Constant false, so the process-name log in init never prints.
     */
    public static final Boolean DEBUG = false;

    public static List<Initializable> modules = new ArrayList<>();

    public static CityManager cityManager = null;

    public static CityDbManager cityDbManager = null;

    public static String processName = "";

    public static CityManager getCityManager() {
        if (cityManager == null) {
            cityManager = new CityManager();
            register(cityManager);
        }

        return cityManager;
    }

    public static CityDbManager getCityDbManager() {
        if (cityDbManager == null) {
            cityDbManager = new CityDbManager();
            register(cityDbManager);
        }

        return cityDbManager;
    }

    /**
     * Stores the given process name; the name read from the system is used only by the debug log.
     */
    public static void init(Context context, String processName) {
        final String currentProcessName = ProcessNameUtils.getProcessName();
        if (DEBUG) Log.d("ModuleMgr", "Module---processName--->" + currentProcessName);

        ModuleManager.processName = processName;

        init(context);
    }

    public static void init(Context context) {
        ToastUtil.init(context);
        getCityManager();
        getCityDbManager();
    }

    public static void register(Initializable module) {
        module.init();
        modules.add(module);
    }

}
