/*
 * Mutable holder that pairs a parameter name with a list of numeric values, using plain getters
 * and setters with no validation.
 */
package uml.tech.daprservicevehiclehistorydata.pojo.result.paramanalyse;

import java.util.List;

public class ParamAnalyse {

    private String paramName;
    /**
     * The setter stores this list by reference, and the getter returns that same list; it stays
     * null until set.
     */
    private List<Double> paramValue;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public List<Double> getParamValue() {
        return paramValue;
    }

    public void setParamValue(List<Double> paramValue) {
        this.paramValue = paramValue;
    }
}
