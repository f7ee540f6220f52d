/*
 * Single-field holder for a list of org id path strings, stored and returned by reference and null
 * until set.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.rpc;

import java.util.List;

public class TransOrgIdPathParam {
    private List<String> orgIdPath;

    public List<String> getOrgIdPath() {
        return orgIdPath;
    }

    public void setOrgIdPath(List<String> orgIdPath) {
        this.orgIdPath = orgIdPath;
    }
}
