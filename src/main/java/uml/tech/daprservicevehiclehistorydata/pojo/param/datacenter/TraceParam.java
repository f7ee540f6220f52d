/*
 * Track request built on VinDayParam that pages by row key instead of by page number. A null
 * startRowKey means the first page, and showColumns narrows which fields each row returns.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 轨迹请求参数
 */
public class TraceParam extends VinDayParam {
    /**
     * Defaults to 10, unlike the 20 of the numbered-page params; an explicit null fails
     * validation.
     */
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize = 10;

    /**
     * 分页起始的rowKey
     */
    private String startRowKey;

    /**
     * 要显示的字段
     */
    private List<String> showColumns;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartRowKey() {
        return startRowKey;
    }

    public void setStartRowKey(String startRowKey) {
        this.startRowKey = startRowKey;
    }

    public List<String> getShowColumns() {
        return showColumns;
    }

    public void setShowColumns(List<String> showColumns) {
        this.showColumns = showColumns;
    }
}
