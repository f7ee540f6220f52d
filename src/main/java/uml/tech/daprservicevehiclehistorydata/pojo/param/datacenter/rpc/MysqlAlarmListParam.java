/*
 * Alarm list query input: the fields of AlarmListParam plus the current user's id as a nullable
 * Long.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.rpc;

import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.AlarmListParam;

/**
 * 告警列表查询参数，带当前用户
 */
public class MysqlAlarmListParam extends AlarmListParam {
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
