/*
 * One condition on a named column of CAN data. The operator and its operand are free strings that
 * nothing here validates.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter;

/**
 * can查询的列条件
 */
public class ColumnFilter {
    private String column;

    private String op;

    private String value;

    /**
     * A boxed Boolean, so null stays distinct from false and the receiver must supply its own
     * default.
     */
    private Boolean filterIfMissing;

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getFilterIfMissing() {
        return filterIfMissing;
    }

    public void setFilterIfMissing(Boolean filterIfMissing) {
        this.filterIfMissing = filterIfMissing;
    }
}
