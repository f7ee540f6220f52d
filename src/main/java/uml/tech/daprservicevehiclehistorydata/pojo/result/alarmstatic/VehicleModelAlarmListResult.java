/*
 * Per-model alarm figures: a model name, a total fault count, the number of faulty vehicles and a
 * fault rate, all boxed and null until set. The rate is stored as given and is not derived here
 * from the two counts.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.alarmstatic;

public class VehicleModelAlarmListResult {
    private String vehicleModel;

    /**
     * 总故障次数
     */
    private Integer total;

    /**
     * 故障车辆数量
     */
    private Integer alarmVehicleNum;

    /**
     * 故障率
     */
    private Double alarmRate;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getAlarmVehicleNum() {
        return alarmVehicleNum;
    }

    public void setAlarmVehicleNum(Integer alarmVehicleNum) {
        this.alarmVehicleNum = alarmVehicleNum;
    }

    public Double getAlarmRate() {
        return alarmRate;
    }

    public void setAlarmRate(Double alarmRate) {
        this.alarmRate = alarmRate;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }
}
