/*
 * A single summed amount with its unit as text; the engine hours and mileage tests expect hours
 * and km.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter;

/**
 * 合计值及其单位
 */
public class Total {
    private Double total;

    private String unit;

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
