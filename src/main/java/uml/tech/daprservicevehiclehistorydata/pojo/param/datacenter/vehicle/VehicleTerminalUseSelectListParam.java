/*
 * Query input for the terminals a vehicle used within a time window. It carries full timestamps
 * rather than days and has no validation annotations, so nothing here rejects a null field.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.vehicle;

import java.util.Date;

/**
 * 按车辆Vin和时间查询终端使用记录的参数
 */
public class VehicleTerminalUseSelectListParam {
    private String vin;

    private Date startTime;

    private Date endTime;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
