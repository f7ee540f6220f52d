/*
 * Carries one required integer energy type with no default, so a bare instance fails validation
 * with the given message.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.paramanalyse;

import javax.validation.constraints.NotNull;

public class CustomParamListParam {
    @NotNull(message = "能源类型不能为空")
    private Integer energyType;

    public Integer getEnergyType() {
        return energyType;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }
}
