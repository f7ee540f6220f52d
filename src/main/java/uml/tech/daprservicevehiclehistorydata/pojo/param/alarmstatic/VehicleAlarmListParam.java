/*
 * Paging input for alarm statistics; page defaults to 1 and pageSize to 20, so a body that omits
 * them passes the @NotNull checks, while an explicit null fails.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.alarmstatic;

import javax.validation.constraints.NotNull;

/**
 * 告警统计分页请求参数
 */
public class VehicleAlarmListParam {
    @NotNull(message = "页码不能为空")
    private Integer page = 1;

    @NotNull(message = "每页条数不能为空")
    private Integer pageSize = 20;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
