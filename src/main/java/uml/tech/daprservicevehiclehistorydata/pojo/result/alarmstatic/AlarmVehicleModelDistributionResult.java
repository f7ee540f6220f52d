/*
 * Result row pairing a vehicle model name with an integer total. Both fields start null and are
 * filled only through the setters.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.alarmstatic;

public class AlarmVehicleModelDistributionResult {

    private String vehicleModel;

    private Integer total;

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
