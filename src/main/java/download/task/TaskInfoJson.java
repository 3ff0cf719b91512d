package download.task;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.startup3.StringDecoder;

public class TaskInfoJson {

  static {
    StringDecoder.decode("");
  }

  public static String toJson(List<TaskInfo> taskList) {
    if (taskList == null || taskList.size() == 0) {
      return "";
    }
    final JSONArray jsonArray = new JSONArray();
    for (TaskInfo info : taskList) {
      JSONObject json = new JSONObject();
      try {
        json.put(StringDecoder.decode(""), info.index);
        json.put(StringDecoder.decode(""), info.startPos);
        json.put(StringDecoder.decode(""), info.endPos);
        json.put(StringDecoder.decode(""), info.status);
        json.put(StringDecoder.decode(""), info.retryAfter);
        json.put(StringDecoder.decode(""), info.currentByte);
        json.put(StringDecoder.decode(""), info.failNum);
        json.put(StringDecoder.decode(""), info.httpCode);
        json.put(StringDecoder.decode(""), info.startIndex);
        json.put(StringDecoder.decode(""), info.endIndex);
        json.put(StringDecoder.decode(""), info.currentIndex);
        jsonArray.put(json);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return jsonArray.toString();
  }

  public static List<TaskInfo> parseJson(List<TaskInfo> newTaskList, String jsonStr) {
    if (TextUtils.isEmpty(jsonStr)) {
      return null;
    }
    try {
      JSONArray jsonArray = new JSONArray(jsonStr);
      if (newTaskList == null) {
        newTaskList = new ArrayList<>();
      }
      TaskInfo info;
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        info = new TaskInfo();
        info.index = jsonObject.optInt(StringDecoder.decode(""));
        info.currentByte = jsonObject.optLong(StringDecoder.decode(""));
        info.status = jsonObject.optInt(StringDecoder.decode(""));
        info.startPos = jsonObject.optLong(StringDecoder.decode(""));
        info.endPos = jsonObject.optLong(StringDecoder.decode(""));
        info.failNum = jsonObject.optInt(StringDecoder.decode(""));
        info.retryAfter = jsonObject.optLong(StringDecoder.decode(""));
        info.httpCode = jsonObject.optInt(StringDecoder.decode(""));
        info.startIndex = jsonObject.optInt(StringDecoder.decode(""));
        info.endIndex = jsonObject.optInt(StringDecoder.decode(""));
        info.currentIndex = jsonObject.optInt(StringDecoder.decode(""));
        mergeTask(newTaskList, info);
      }
      return newTaskList;
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
  }

  public static void mergeTask(List<TaskInfo> taskList, TaskInfo info) {
    int index = -1;
    for (int i = 0; i < taskList.size(); i++) {
      if (taskList.get(i).equals(info)) {
        index = i;
        break;
      }
    }
    if (index == -1) {
      taskList.add(info);
    } else {
      taskList.get(index).copyData(info);
    }
  }

  public static class TaskInfo implements Serializable {
    public int index = -1;
    public long startPos;
    public long endPos;
    public int status;
    public long currentByte;
    public int failNum;
    public long retryAfter;
    public int httpCode;
    public int startIndex;
    public int endIndex;
    public int currentIndex;

    public void copyData(TaskInfo newInfo) {
      if (newInfo == null) {
        return;
      }
      this.index = newInfo.index;
      this.startPos = newInfo.startPos;
      this.endPos = newInfo.endPos;
      this.currentByte = newInfo.currentByte;
      this.status = newInfo.status;
      this.failNum = newInfo.failNum;
      this.retryAfter = newInfo.retryAfter;
      this.httpCode = newInfo.httpCode;
      this.startIndex = newInfo.startIndex;
      this.endIndex = newInfo.endIndex;
      this.currentIndex = newInfo.currentIndex;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof TaskInfo) {
        TaskInfo other = (TaskInfo) obj;
        return other.index == this.index;
      }
      return super.equals(obj);
    }

    @Override
    public String toString() {
      return StringDecoder.decode("") + index +
              StringDecoder.decode("") + startPos +
              StringDecoder.decode("") + endPos +
              StringDecoder.decode("") + status +
              StringDecoder.decode("") + currentByte +
              StringDecoder.decode("") + failNum +
              StringDecoder.decode("") + retryAfter;
    }
  }
}
