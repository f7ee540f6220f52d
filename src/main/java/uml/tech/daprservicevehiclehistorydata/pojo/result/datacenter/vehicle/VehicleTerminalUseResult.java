/*
 * One period of terminal use by a vehicle, with the terminal given by did and the period bounded
 * by startTime and endTime as full timestamps.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.vehicle;

import java.util.Date;

/**
 * 车辆使用终端的时段
 */
public class VehicleTerminalUseResult {
    private String did;

    private Date startTime;

    private Date endTime;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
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
