/*
 * Holds a single field, totalWorkTime, which the tests read as data.totalWorkTime in the JSON
 * reply.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter;

/**
 * 总作业时长
 */
public class TotalWorkTimeResult {
    private Double totalWorkTime;

    public Double getTotalWorkTime() {
        return totalWorkTime;
    }

    public void setTotalWorkTime(Double totalWorkTime) {
        this.totalWorkTime = totalWorkTime;
    }
}
