/*
 * Reads the voice broadcast schedule from the voice_control.prop store and picks the folder that
 * each phase (opening, background music, ending) should use today. The constructor calls load,
 * which parses the feature JSON into three lists only when the enable flag is 1. The get*Folder
 * methods then scan their list for the first entry whose date range holds today, and fall back to
 * the configured VoicePaths default. The lists are filled at construction of the shared instance
 * and change only if load is called again.
 */
package voice.control.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.common.config.PropertyStore;
import app.util.common.DateRange;
import voice.control.util.VoicePaths;

/**
 * 灵动语音播报排期
 */
@SuppressLint("LongLogTag")
public class VoiceSchedule extends PropertyStore {

    public static VoiceSchedule sInstance = null;

    /**
     * Entries from the begin array, in array order; since pickFolder takes the first match, order
     * settles overlapping ranges.
     */
    public ArrayList<ScheduleItem> beginList = new ArrayList<>();

    public ArrayList<ScheduleItem> bgmList = new ArrayList<>();

    public ArrayList<ScheduleItem> endList = new ArrayList<>();

    /**
     * 构造器
     */
    public VoiceSchedule(Context context) {
        super(context, "voice_control.prop");
        // 加载排期
        this.load();
    }

    /**
     * 获取类实例
     */
    public static VoiceSchedule getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VoiceSchedule.class) {
                if (sInstance == null) {
                    // The application context is stored so the singleton does not pin an Activity.
                    sInstance = new VoiceSchedule(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * 批量挑选当前目录
     */
    public final String pickFolder(ArrayList<ScheduleItem> scheduleList, String def) {
        // 循环排期对象，找到第一个时间命中的播放当前目录
        if (scheduleList.size() > 0) {
            // Today is formatted with year, month and day Chinese unit characters; this is the
            // string form handed to DateRange.isInRange.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            String today = format.format(new Date());
            for (ScheduleItem scheduleItem : scheduleList) {
                // Entries missing any of the three fields are skipped, not treated as errors.
                if (!TextUtils.isEmpty(scheduleItem.startTime)
                        && !TextUtils.isEmpty(scheduleItem.endTime)
                        && !TextUtils.isEmpty(scheduleItem.folderName)) {
                    if (DateRange.isInRange(today, scheduleItem.startTime, scheduleItem.endTime)) {
                        return scheduleItem.folderName;
                    }
                }
            }
        }
        // Reached for an empty list or when no entry covers today.
        return def;
    }

    /**
     * 批量解析排期列表
     */
    public final void parseList(String node, JSONObject json, ArrayList<ScheduleItem> scheduleList) throws JSONException {
        // A missing node leaves the list unchanged. A non-array node throws JSONException, which
        // ends load with only the lists parsed so far filled.
        if (json.has(node)) {
            JSONArray array = json.getJSONArray(node);
            if (array != null && array.length() != 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    ScheduleItem item = new ScheduleItem();
                    // Absent keys leave fields null, so pickFolder later skips the item.
                    if (object.has("folder_name")) {
                        item.folderName = object.getString("folder_name");
                    }
                    if (object.has("start_time")) {
                        item.startTime = object.getString("start_time");
                    }
                    if (object.has("end_time")) {
                        item.endTime = object.getString("end_time");
                    }
                    scheduleList.add(item);
                }
            }
        }
    }

    /**
     * 获取开局话术文件目录
     */
    public String getBeginFolder() {
        // Falls back to the configured begin path when no scheduled folder covers today.
        return this.pickFolder(this.beginList, VoicePaths.getBeginPath());
    }

    /**
     * 获取视频背景音乐目录
     */
    public String getBgmFolder() {
        return this.pickFolder(this.bgmList, VoicePaths.getBgmPath());
    }

    /**
     * 获取结束话术文件目录
     */
    public String getEndFolder() {
        return this.pickFolder(this.endList, VoicePaths.getEndPath());
    }

    /**
     * 读取属性节点
     */
    public final String getFeatureJson() {
        String json = this.getString("feature", "");
        return json;
    }

    /**
     * 开局话术开关
     */
    public boolean isBeginEnabled() {
        // Only the exact value 1 turns a switch on; a missing key reads as 0.
        int value = this.getInt("begin_enable", 0);
        return value == 1;
    }

    /**
     * 全局可用
     */
    public boolean isEnabled() {
        int value = this.getInt("enable", 0);
        return value == 1;
    }

    /**
     * 结束话术开关
     */
    public boolean isEndEnabled() {
        int value = this.getInt("end_enable", 0);
        return value == 1;
    }

    /**
     * 加载排期
     */
    public final void load() {
        // With the global switch off, the lists are left as they were, so on first load every
        // getter returns its default path.
        if (!this.isEnabled()) {
            return;
        }
        String json = this.getFeatureJson();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // Cleared first so that a repeated load does not append duplicates.
            this.clearLists();
            JSONObject root = new JSONObject(json);
            this.parseList("begin", root, this.beginList);
            this.parseList("bgm", root, this.bgmList);
            this.parseList("end", root, this.endList);
        } catch (JSONException e) {
        }
    }

    /**
     * 清空全部排期目录集合
     */
    public final void clearLists() {
        this.beginList.clear();
        this.bgmList.clear();
        this.endList.clear();
    }
}
