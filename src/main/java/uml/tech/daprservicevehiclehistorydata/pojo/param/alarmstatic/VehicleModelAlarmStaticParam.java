package uml.tech.daprservicevehiclehistorydata.pojo.param.alarmstatic;

/**
 * 车型告警统计请求参数，统计范围取自请求头中的当前用户
 */
public class VehicleModelAlarmStaticParam {
}
