/*
 * Holds a single field, totalWorkArea, which the tests read as data.totalWorkArea in the JSON
 * reply.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter;

/**
 * 总作业面积
 */
public class TotalWorkAreaResult {
    private Double totalWorkArea;

    public Double getTotalWorkArea() {
        return totalWorkArea;
    }

    public void setTotalWorkArea(Double totalWorkArea) {
        this.totalWorkArea = totalWorkArea;
    }
}
