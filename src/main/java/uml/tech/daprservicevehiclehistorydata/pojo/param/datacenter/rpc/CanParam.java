/*
 * Request bean for a paged data query on one device, with a time window, sort flag, start row key,
 * column selection and filters. The defaults give a window running from a fixed start date up to
 * the moment the object was built.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.rpc;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.ColumnFilter;

public class CanParam {

    /**
     * Bean validation rejects this value when it is null, empty or only whitespace.
     */
    @NotNull
    @NotBlank
    private String did;

    @NotNull
    private Date gpsStartTime = DateUtil.parseDate("2018-01-01");

    /**
     * Captured at construction rather than at query time, so an unset end is the instant the bean
     * was created.
     */
    private Date gpsEndTime = DateTime.now();

    private Boolean desc = false;

    /**
     * Validation accepts 1 through 86400 inclusive; the default 10 passes, while 0 or 86401 fail.
     * The setter itself does not enforce the range.
     */
    @Min(1)
    @Max(86400)
    private Integer pageSize = 10;

    private String startRowKey;

    /**
     * Both lists start null and are stored by reference, with no copying.
     */
    private List<String> showColumns;

    private List<ColumnFilter> filterList;

    private Boolean parseValue = false;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Date getGpsStartTime() {
        return gpsStartTime;
    }

    public void setGpsStartTime(Date gpsStartTime) {
        this.gpsStartTime = gpsStartTime;
    }

    public Date getGpsEndTime() {
        return gpsEndTime;
    }

    public void setGpsEndTime(Date gpsEndTime) {
        this.gpsEndTime = gpsEndTime;
    }

    public Boolean getDesc() {
        return desc;
    }

    public void setDesc(Boolean desc) {
        this.desc = desc;
    }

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

    public List<ColumnFilter> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<ColumnFilter> filterList) {
        this.filterList = filterList;
    }

    public Boolean getParseValue() {
        return parseValue;
    }

    public void setParseValue(Boolean parseValue) {
        this.parseValue = parseValue;
    }
}
