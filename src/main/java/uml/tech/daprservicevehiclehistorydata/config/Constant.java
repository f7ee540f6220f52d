/*
 * Holds shared values: Dapr application ids used as call targets, boxed integer constants, a
 * no-data message, and helpers that read numeric ids from request headers.
 */
package uml.tech.daprservicevehiclehistorydata.config;

import java.util.Map;

public class Constant {
    public final static String hbaseAppId = "dapr-service-hbase";

    public final static String MySQLCommon = "dapr-service-mysql-common";
    public final static String MySQLAgri = "dapr-service-mysql-agri";
    public final static String DaprServiceOrg = "dapr-service-org";


    public final static Integer I0 = 0;
    public final static Integer I1 = 1;
    public final static Integer I2 = 2;
    public final static Integer I3 = 3;
    public final static Integer I4 = 4;
    public final static Integer I5 = 5;
    public final static Integer I6 = 6;
    public final static Integer I7 = 7;
    public final static Integer I8 = 8;
    public final static Integer I9 = 9;

    public final static String MESSAGE_NO_DATA = "暂无数据";

    /**
     * Falls back to user id 1 when the user-id header is absent. A present but non-numeric value
     * makes parseLong throw NumberFormatException; when called from a controller, that becomes a
     * 503 Result in GlobalExceptionHandler.
     */
    public static Long getUserId(Map<String, String> headers) {
        return Long.parseLong(headers.getOrDefault("user-id", "1"));
    }
    public static Long getOrgId(Map<String, String> headers) {
        return Long.parseLong(headers.getOrDefault("org-id", "1"));
    }

    public static Long getRootOrgId(Map<String, String> headers) {
        return Long.parseLong(headers.getOrDefault("root-org-id", "1"));
    }
}
