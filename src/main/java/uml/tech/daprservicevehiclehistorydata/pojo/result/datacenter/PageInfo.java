/*
 * Generic page of results: rows holds one page while total counts every matching row, so total can
 * exceed rows.size(), as with total 2 and one row.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter;

import java.util.List;

/**
 * 分页结果
 */
public class PageInfo<T> {
    private Integer total;

    private List<T> rows;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
