/*
 * One schedule entry: a date range and the folder used during it.
 */
package voice.control.schedule;

/**
 * 排期相对于单天节点
 */
public class ScheduleItem {

    public String startTime;

    public String endTime;

    public String folderName;


}
