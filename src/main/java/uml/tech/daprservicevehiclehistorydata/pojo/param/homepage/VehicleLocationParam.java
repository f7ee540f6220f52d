/*
 * Holds two optional integer filters, online status and alarm status. Both default to null, so
 * either can be left unset, and no range is checked here.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.homepage;

public class VehicleLocationParam {
    private Integer onlineStatus;

    private Integer alarmStatus;

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public Integer getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(Integer alarmStatus) {
        this.alarmStatus = alarmStatus;
    }
}
