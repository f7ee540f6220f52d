/*
 * Summary of alarm statistics across vehicle models: an overall count, the model with the most
 * faults and its count, and the model with the highest fault rate and its rate. All values are set
 * from outside; nothing is computed in this class.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.alarmstatic;

public class VehicleModelAlarmStatic {

    /**
     * 总警告次数
     */
    private Long total;

    /**
     * 故障最多的车型
     */
    private String mostAlarmVehicleModel;

    /**
     * 故障最多的车型的故障次数
     */
    private Integer mostAlarmVehicleModelTotal;

    /**
     * 故障率最高的车型
     */
    private String mostAlarmRateVehicleModel;

    /**
     * 故障率最高的车型的故障率
     */
    private Double mostAlarmVehicleModelRate;

    public Long getTotal() {
        return total;
    }

    /**
     * Accepts only a Long or null, so an int sum must be converted to long before it is passed
     * here.
     */
    public void setTotal(Long total) {
        this.total = total;
    }

    public String getMostAlarmVehicleModel() {
        return mostAlarmVehicleModel;
    }

    public void setMostAlarmVehicleModel(String mostAlarmVehicleModel) {
        this.mostAlarmVehicleModel = mostAlarmVehicleModel;
    }

    public Integer getMostAlarmVehicleModelTotal() {
        return mostAlarmVehicleModelTotal;
    }

    public void setMostAlarmVehicleModelTotal(Integer mostAlarmVehicleModelTotal) {
        this.mostAlarmVehicleModelTotal = mostAlarmVehicleModelTotal;
    }

    public String getMostAlarmRateVehicleModel() {
        return mostAlarmRateVehicleModel;
    }

    public void setMostAlarmRateVehicleModel(String mostAlarmRateVehicleModel) {
        this.mostAlarmRateVehicleModel = mostAlarmRateVehicleModel;
    }

    public Double getMostAlarmVehicleModelRate() {
        return mostAlarmVehicleModelRate;
    }

    public void setMostAlarmVehicleModelRate(Double mostAlarmVehicleModelRate) {
        this.mostAlarmVehicleModelRate = mostAlarmVehicleModelRate;
    }
}
