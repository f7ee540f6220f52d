/*
 * Serves Dapr's service-invocation path /v1.0/invoke/{appId}/method/{method} by computing each
 * registered appId and method pair here from the JSON file on the classpath, whereas a real Dapr
 * sidecar forwards the request to the app with that id and relays that app's answer.
 */
package standin;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.io.resource.ResourceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 替身（stand-in）：Dapr 边车（daprd）及其后的 dapr-service-mysql-common、dapr-service-mysql-agri、
 * dapr-service-hbase、dapr-service-org 四个服务。用 JDK 的 HTTP 服务接收
 * POST /v1.0/invoke/{appId}/method/{method}，按 standin-data.json 的数据逐个请求算出 {status, message, data}，
 * 日期为毫秒时间戳；只有本服务调用的方法，其余一律 404。
 */
public class DaprSidecarStandIn {
    private static final String PREFIX = "/v1.0/invoke/";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final JSONObject data = JSONUtil.parseObj(ResourceUtil.readUtf8Str("standin-data.json"));

    private final Map<String, Function<JSONObject, Object>> methods = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(StrUtil.blankToDefault(System.getenv("DAPR_HTTP_PORT"), "3500"));
        start(port);
        System.out.println("Dapr 边车替身已启动，端口 " + port);
    }

    /**
     * 在本机端口上启动，port 为 0 时取空闲端口
     */
    public static HttpServer start(int port) throws IOException {
        DaprSidecarStandIn standIn = new DaprSidecarStandIn();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, exchange -> {
            String[] appMethod = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/method/+", 2);
            Function<JSONObject, Object> method = standIn.methods.get(appMethod[0] + " /" + (appMethod.length > 1 ? appMethod[1] : ""));
            String body = IoUtil.read(exchange.getRequestBody(), StandardCharsets.UTF_8);
            JSONObject answer = new JSONObject();
            if (method == null) {
                answer.set("errorCode", "ERR_DIRECT_INVOKE").set("message", "no such method: " + exchange.getRequestURI().getPath());
            } else {
                answer.set("status", 0).set("message", "success").set("data", method.apply(JSONUtil.parseObj(StrUtil.blankToDefault(body, "{}"))));
            }
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // A pair with no registered handler gets a 404 and an error body from this stub
            // itself, while a real sidecar passes the call on to the target app and returns
            // whatever that app answers.
            exchange.sendResponseHeaders(method == null ? 404 : 200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server;
    }

    private DaprSidecarStandIn() {
        methods.put("dapr-service-mysql-common /vehicleRealtimeData/selectDidByVin", b -> terminals(b.getStr("vin")).stream()
                .filter(t -> !t.containsKey("endTime")).map(t -> t.getStr("did")).findFirst().orElse(null));
        methods.put("dapr-service-mysql-common /vehicleManagement/selectVehicleTerminalUseListByVin", this::terminalUses);
        methods.put("dapr-service-hbase /hbase/canList", this::canList);
        methods.put("dapr-service-mysql-agri /vehicleHistoryData/selectStatTotalWorkArea", b -> new JSONObject()
                .set("totalWorkArea", works(b).stream().mapToDouble(w -> w.getDouble("workArea")).sum()));
        methods.put("dapr-service-mysql-agri /vehicleHistoryData/selectStatTotalWorkTime", b -> new JSONObject()
                .set("totalWorkTime", works(b).stream().mapToDouble(w -> w.getDouble("workTime")).sum()));
        methods.put("dapr-service-mysql-agri /vehicleHistoryData/selectHistoryWorkList", b -> page(works(b).stream().map(w -> new JSONObject()
                .set("startTime", millis(w.getStr("startTime"))).set("endTime", millis(w.getStr("endTime")))
                .set("workArea", w.getDouble("workArea")).set("workTime", w.getDouble("workTime"))).collect(Collectors.toList()), b));
        methods.put("dapr-service-mysql-agri /vehicleHistoryData/selectAlarmList", this::alarmList);
        methods.put("dapr-service-mysql-agri /alarmStatic/vehicleAlarmList", this::vehicleAlarmList);
        methods.put("dapr-service-mysql-agri /alarmStatic/vehicleModelAlarmList", b -> page(modelAlarms(b), b));
        methods.put("dapr-service-mysql-agri /alarmStatic/vehicleModelAlarmStatic", this::vehicleModelAlarmStatic);
        methods.put("dapr-service-org /org/transOrgIdPath", b -> b.getJSONArray("orgIdPath").toList(String.class).stream()
                .map(path -> new JSONObject().set("orgIdPath", path).set("orgNamePath", StrUtil.split(path, '/').stream()
                        .map(id -> org(Long.parseLong(id)).getStr("name")).collect(Collectors.joining("/"))))
                .collect(Collectors.toList()));
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private List<JSONObject> list(String name) {
        return data.getJSONArray(name).toList(JSONObject.class);
    }

    private JSONObject org(long id) {
        return list("orgs").stream().filter(o -> o.getLong("id") == id).findFirst().orElseThrow();
    }

    /**
     * 车辆或用户所在组织的路径
     */
    private String orgPathOf(JSONObject withOrgId) {
        return org(withOrgId.getLong("orgId")).getStr("path");
    }

    /**
     * 时间是否在请求的 from 至 to 之内
     */
    private static boolean within(String time, JSONObject b, String from, String to) {
        long t = millis(time);
        return t >= b.getLong(from) && t <= b.getLong(to);
    }

    /**
     * 组织路径是否为 root 本身或其下级
     */
    private static boolean under(String path, String root) {
        return path.equals(root) || path.startsWith(root + "/");
    }

    private List<JSONObject> terminals(String vin) {
        return list("vehicles").stream().filter(v -> v.getStr("vin").equals(vin))
                .flatMap(v -> v.getJSONArray("terminals").toList(JSONObject.class).stream()).collect(Collectors.toList());
    }

    /**
     * 与时段重叠的终端使用记录，裁到时段内，按开始时间升序
     */
    private List<JSONObject> terminalUses(JSONObject b) {
        long start = b.getLong("startTime");
        long end = b.getLong("endTime");
        List<JSONObject> uses = new ArrayList<>();
        for (JSONObject t : terminals(b.getStr("vin"))) {
            long useStart = millis(t.getStr("startTime"));
            long useEnd = t.containsKey("endTime") ? millis(t.getStr("endTime")) : Long.MAX_VALUE;
            if (useStart < end && useEnd > start) {
                uses.add(new JSONObject().set("did", t.getStr("did"))
                        .set("startTime", Math.max(useStart, start)).set("endTime", Math.min(useEnd, end)));
            }
        }
        return uses;
    }

    private static boolean passes(JSONObject row, JSONObject filter) {
        String value = row.getStr(filter.getStr("column"));
        if (value == null) {
            return !filter.getBool("filterIfMissing", false);
        }
        return "eq".equals(filter.getStr("op")) ? value.equals(filter.getStr("value")) : !value.isEmpty();
    }

    /**
     * 一个终端在时段内的can行，rowKey 为 did_时间，按 rowKey 排序后自 startRowKey 起取 pageSize 行
     */
    private List<Map<String, String>> canList(JSONObject b) {
        String did = b.getStr("did");
        boolean desc = b.getBool("desc", false);
        String startRowKey = b.getStr("startRowKey");
        List<JSONObject> filters = b.containsKey("filterList") ? b.getJSONArray("filterList").toList(JSONObject.class) : List.of();
        List<String> showColumns = b.containsKey("showColumns") ? b.getJSONArray("showColumns").toList(String.class) : List.of();
        JSONArray rows = data.getJSONObject("can").getJSONArray(did);
        Comparator<Map<String, String>> byRowKey = Comparator.comparing(r -> r.get("rowKey"));
        return (rows == null ? List.<JSONObject>of() : rows.toList(JSONObject.class)).stream()
                .filter(r -> within(r.getStr("time"), b, "gpsStartTime", "gpsEndTime")).filter(r -> filters.stream().allMatch(f -> passes(r, f)))
                .map(r -> {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("rowKey", did + "_" + r.getStr("time"));
                    r.forEach((column, value) -> {
                        if (!"time".equals(column) && (showColumns.isEmpty() || showColumns.contains(column))) {
                            row.put(column, value.toString());
                        }
                    });
                    return row;
                })
                .sorted(desc ? byRowKey.reversed() : byRowKey)
                .filter(r -> startRowKey == null || (desc ? r.get("rowKey").compareTo(startRowKey) <= 0 : r.get("rowKey").compareTo(startRowKey) >= 0))
                .limit(b.getInt("pageSize", 10)).collect(Collectors.toList());
    }

    /**
     * 车辆在 startDay 至 endDay 内开始的作业记录
     */
    private List<JSONObject> works(JSONObject b) {
        return list("works").stream().filter(w -> w.getStr("vin").equals(b.getStr("vin")))
                .filter(w -> within(w.getStr("startTime"), b, "startDay", "endDay"))
                .collect(Collectors.toList());
    }

    private static JSONObject page(List<?> rows, JSONObject b) {
        int pageSize = b.getInt("pageSize", 20);
        int from = Math.min(rows.size(), (b.getInt("page", 1) - 1) * pageSize);
        return new JSONObject().set("total", rows.size()).set("rows", rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /**
     * userId 所在组织及其下级组织的车辆
     */
    private List<JSONObject> visibleVehicles(JSONObject b) {
        return list("users").stream().filter(u -> u.getLong("id").equals(b.getLong("userId"))).findFirst()
                .map(this::orgPathOf)
                .map(root -> list("vehicles").stream().filter(v -> under(orgPathOf(v), root)).collect(Collectors.toList()))
                .orElse(List.of());
    }

    private List<JSONObject> alarmsOf(List<JSONObject> vehicles) {
        List<String> vins = vehicles.stream().map(v -> v.getStr("vin")).collect(Collectors.toList());
        return list("alarms").stream().filter(a -> vins.contains(a.getStr("vin"))).collect(Collectors.toList());
    }

    private JSONObject alarmList(JSONObject b) {
        Long orgId = b.getLong("orgId");
        String orgRoot = orgId == null ? null : orgPathOf(b);
        List<JSONObject> vehicles = visibleVehicles(b).stream()
                .filter(v -> b.getStr("vin") == null || v.getStr("vin").equals(b.getStr("vin")))
                .filter(v -> b.getStr("vehicleModel") == null || v.getStr("model").equals(b.getStr("vehicleModel")))
                .filter(v -> orgId == null || (b.getBool("cascade", true) ? under(orgPathOf(v), orgRoot) : v.getLong("orgId").equals(orgId)))
                .collect(Collectors.toList());
        List<JSONObject> rows = alarmsOf(vehicles).stream()
                .filter(a -> b.getInt("level") == null || a.getInt("level").equals(b.getInt("level")))
                .sorted(Comparator.comparing((JSONObject a) -> a.getStr("alarmTime")).reversed())
                .map(a -> new JSONObject().set("vin", a.getStr("vin")).set("alarmName", a.getStr("alarmName")).set("level", a.getInt("level"))
                        .set("alarmTime", millis(a.getStr("alarmTime")))
                        .set("orgPath", vehicles.stream().filter(v -> v.getStr("vin").equals(a.getStr("vin")))
                                .map(this::orgPathOf).findFirst().orElse(null)))
                .collect(Collectors.toList());
        return page(rows, b);
    }

    private JSONObject vehicleAlarmList(JSONObject b) {
        Map<String, Long> counts = alarmsOf(visibleVehicles(b)).stream().collect(Collectors.groupingBy(a -> a.getStr("vin"), Collectors.counting()));
        List<JSONObject> rows = counts.entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .map(e -> new JSONObject().set("vin", e.getKey()).set("total", e.getValue())).collect(Collectors.toList());
        return page(rows, b);
    }

    /**
     * 每个车型的告警次数、有告警的车辆数和告警率（有告警的车辆数 / 该车型车辆数），按告警次数降序
     */
    private List<JSONObject> modelAlarms(JSONObject b) {
        Map<String, List<JSONObject>> byModel = visibleVehicles(b).stream().collect(Collectors.groupingBy(v -> v.getStr("model"), LinkedHashMap::new, Collectors.toList()));
        List<JSONObject> rows = new ArrayList<>();
        byModel.forEach((model, vehicles) -> {
            List<JSONObject> alarms = alarmsOf(vehicles);
            long alarmVehicleNum = alarms.stream().map(a -> a.getStr("vin")).distinct().count();
            if (!alarms.isEmpty()) {
                rows.add(new JSONObject().set("vehicleModel", model).set("total", alarms.size())
                        .set("alarmVehicleNum", alarmVehicleNum).set("alarmRate", (double) alarmVehicleNum / vehicles.size()));
            }
        });
        rows.sort(Comparator.comparing((JSONObject r) -> r.getInt("total")).reversed());
        return rows;
    }

    private JSONObject vehicleModelAlarmStatic(JSONObject b) {
        List<JSONObject> rows = modelAlarms(b);
        JSONObject result = new JSONObject().set("total", rows.stream().mapToLong(r -> r.getLong("total")).sum());
        rows.stream().findFirst().ifPresent(r -> result.set("mostAlarmVehicleModel", r.getStr("vehicleModel")).set("mostAlarmVehicleModelTotal", r.getInt("total")));
        rows.stream().max(Comparator.comparing((JSONObject r) -> r.getDouble("alarmRate")))
                .ifPresent(r -> result.set("mostAlarmRateVehicleModel", r.getStr("vehicleModel")).set("mostAlarmVehicleModelRate", r.getDouble("alarmRate")));
        return result;
    }
}
