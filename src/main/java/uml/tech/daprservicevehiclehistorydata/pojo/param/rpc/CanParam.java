/*
 * Carries the parameters of a paged, time-bounded query of one device's records: the device id, a
 * time window, the sort order, the page size, a starting row key, the columns to show, column
 * filters and a flag for parsing values. Most fields have defaults, so a caller only needs to set
 * did. The defaults are a fixed start date, an ascending sort, ten rows per page and no value
 * parsing. Bean Validation annotations require a non-blank did, a non-null start time and a page
 * size in range.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.rpc;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.ColumnFilter;

/**
 * The pageSize limit is 60 * 60 * 24 = 86400 rows. The end-time default is taken when each
 * instance is built, not when the query runs.
 */
public class CanParam {
    /**
     * 设备id
     */
    @NotNull
    @NotBlank
    private String did;
    /**
     * 查询数据的起始时间
     */
    @NotNull
    private Date gpsStartTime = DateUtil.parseDate("2018-01-01");
    /**
     * 查询数据的结束时间
     */
    private Date gpsEndTime = DateTime.now();

    /**
     * 时间排序，true为降序，false为升序，默认为false
     */
    private Boolean desc = false;

    /***
     * 每次查询的数据量
     */
    @Min(1)
    @Max(60 * 60 * 24)
    private Integer pageSize = 10;

    /**
     * 查询分页起始的rowKey
     */
    private String startRowKey;
    /**
     * 查询要显示的字段
     */
    private List<String> showColumns;

    /**
     * 查询条件
     */
    private List<ColumnFilter> filterList;

    /**
     * 是否反解析数据
     */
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

    /**
     * Unless it is set, this returns the moment the object was constructed, so a reused instance
     * keeps an old end time.
     */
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

    /**
     * The setter itself does no range check: 0 or 100000 is stored as is and is rejected only when
     * a validator runs on the object.
     */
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

    /**
     * Passing null here replaces the false default, so code that unboxes this value must handle
     * null.
     */
    public void setParseValue(Boolean parseValue) {
        this.parseValue = parseValue;
    }
}
