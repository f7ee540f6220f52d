/*
 * Pairs an organization id path with the same path spelled as names. Keeping both in one object
 * ties each name path to the id path it came from.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.rpc;

/**
 * 组织id路径与组织名称路径
 */
public class TransOrgIdPathResult {
    private String orgIdPath;

    private String orgNamePath;

    public String getOrgIdPath() {
        return orgIdPath;
    }

    public void setOrgIdPath(String orgIdPath) {
        this.orgIdPath = orgIdPath;
    }

    public String getOrgNamePath() {
        return orgNamePath;
    }

    public void setOrgNamePath(String orgNamePath) {
        this.orgNamePath = orgNamePath;
    }
}
