/*
 * Wraps one vin, which bean validation rejects when null, empty or whitespace only; the setter
 * itself checks nothing.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.rpc;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class VinParam {
    @NotNull
    @NotBlank
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
