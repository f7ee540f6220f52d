/*
 * Response envelope for every endpoint. A new Result reports success until status is set, data
 * carries the payload, and message and trace describe a failure, such as the 503 replies in the
 * tests.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter;

/**
 * 统一返回结果，status 为 0 表示成功
 */
public class Result<T> {
    private Integer status = 0;

    private String message;

    private String trace;

    private T data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
