/*
 * CAN history request: the row-key paging, column choice and vin/day fields of TraceParam plus a
 * time-order flag that starts as ascending.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter;

/**
 * 历史can请求参数
 */
public class HistoryCanParam extends TraceParam {
    /**
     * 时间排序，true为降序
     */
    private Boolean desc = false;

    public Boolean getDesc() {
        return desc;
    }

    public void setDesc(Boolean desc) {
        this.desc = desc;
    }
}
