/*
 * Alarm statistics paging input extended with the current user's id, so one object carries both
 * the page settings and the user to the query.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.alarmstatic.rpc;

import uml.tech.daprservicevehiclehistorydata.pojo.param.alarmstatic.VehicleAlarmListParam;

/**
 * 告警统计查询参数，带当前用户
 */
public class MysqlVehicleAlarmListParam extends VehicleAlarmListParam {
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
