/*
 * Result row pairing one vin with an integer total, boxed so that an unset total reads as null
 * rather than zero.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.alarmstatic;

public class VehicleAlarmListResult {

    private String vin;

    private Integer total;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
