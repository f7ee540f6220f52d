/*
 * One row of the alarm list: the vehicle, the alarm name, a numeric level, the alarm time and the
 * organization path of the vehicle.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter;

import java.util.Date;

/**
 * 告警列表行
 */
public class AlarmListResult {
    private String vin;

    private String alarmName;

    private Integer level;

    private Date alarmTime;

    /**
     * The endpoint test expects organization names joined by '/' here, such as a two-level path of
     * head office and branch, not ids.
     */
    private String orgPath;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Date getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(Date alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }
}
