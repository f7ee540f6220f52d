/*
 * Mutable request bean holding the filters and paging values for an alarm list query. Several
 * fields start with defaults, so an instance built with the no-argument constructor already holds
 * usable values before any setter runs.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter;

import javax.validation.constraints.NotNull;

/**
 * 车辆实时报警请求参数
 */
public class AlarmListParam {
    private String vin;

    /**
     * Starts as true, so cascading stays on unless a caller explicitly sets false or null.
     */
    private Boolean cascade = true;

    /**
     * Defaults to 0 rather than null, so reading it without a prior set still yields a number.
     */
    private Integer time = 0;

    /**
     * Has no default and stays null until set, unlike the neighbouring time field.
     */
    private Integer level;

    /**
     * The default of 1 already satisfies the not-null check, so validation fails with this message
     * only if a caller assigns null.
     */
    @NotNull(message = "页码不能为空")
    private Integer page = 1;

    /**
     * Same rule as page: the default of 20 passes, and only an explicit null triggers the message.
     */
    @NotNull(message = "每页条数不能为空")
    private Integer pageSize = 20;

    private Long orgId;

    private String categoryACode;

    private String categoryBCode;

    private String categoryCCode;

    private String vehicleModel;

    public Boolean getCascade() {
        return cascade;
    }

    public void setCascade(Boolean cascade) {
        this.cascade = cascade;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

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

    public String getCategoryACode() {
        return categoryACode;
    }

    public void setCategoryACode(String categoryACode) {
        this.categoryACode = categoryACode;
    }

    public String getCategoryBCode() {
        return categoryBCode;
    }

    public void setCategoryBCode(String categoryBCode) {
        this.categoryBCode = categoryBCode;
    }

    public String getCategoryCCode() {
        return categoryCCode;
    }

    public void setCategoryCCode(String categoryCCode) {
        this.categoryCCode = categoryCCode;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }
}
