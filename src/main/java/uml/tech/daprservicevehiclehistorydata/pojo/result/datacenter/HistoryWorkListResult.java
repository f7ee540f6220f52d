/*
 * One work session of a vehicle: its start and end time with the area covered and the time spent.
 * Both measures are boxed Doubles, so a missing value stays null instead of 0.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter;

import java.util.Date;

/**
 * 作业历史
 */
public class HistoryWorkListResult {
    private Date startTime;

    private Date endTime;

    private Double workArea;

    /**
     * Stored as its own value and not computed from startTime and endTime here.
     */
    private Double workTime;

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

    public Double getWorkArea() {
        return workArea;
    }

    public void setWorkArea(Double workArea) {
        this.workArea = workArea;
    }

    public Double getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Double workTime) {
        this.workTime = workTime;
    }
}
