/*
 * Base request naming one vehicle by vin and a day range; subclasses add paging. @NotBlank rejects
 * an empty or whitespace-only vin as well as null.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 车辆Vin和起止日期请求参数
 */
public class VinDayParam {
    @NotBlank(message = "车辆vin不能为空")
    private String vin;

    /**
     * Validation checks each date on its own; the order of startDay and endDay is not compared
     * here.
     */
    @NotNull(message = "开始日期不能为空")
    private Date startDay;

    @NotNull(message = "结束日期不能为空")
    private Date endDay;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Date getStartDay() {
        return startDay;
    }

    public void setStartDay(Date startDay) {
        this.startDay = startDay;
    }

    public Date getEndDay() {
        return endDay;
    }

    public void setEndDay(Date endDay) {
        this.endDay = endDay;
    }
}
