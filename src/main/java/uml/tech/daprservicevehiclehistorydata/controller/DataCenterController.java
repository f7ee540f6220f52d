/*
 * Exposes POST endpoints under /dataCenter that answer vehicle history queries by calling other
 * services through DaprUtil.invokeMethod, forwarding the caller's request headers on every call.
 * Some endpoints hand their body straight to the agri MySQL service and return its Result
 * unchanged. Others first resolve the vehicle's device id or device usage periods from its VIN,
 * then read CAN rows from the HBase service's /hbase/canList. engineWorkTime and totalMileage
 * subtract the oldest reading of one column in the date window from the newest; historyCan and
 * trace page across usage periods in list order, and trace then thins the track by turning angle
 * via getAngleByGradient.
 */
package uml.tech.daprservicevehiclehistorydata.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import io.dapr.utils.TypeRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.sdkconfig.ProtocolSdk;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.AlarmListParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.ColumnFilter;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.HistoryCanParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.HistoryWorkListParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.TraceParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.VinDayParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.rpc.CanParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.rpc.MysqlAlarmListParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.rpc.TransOrgIdPathParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.rpc.VinParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.datacenter.vehicle.VehicleTerminalUseSelectListParam;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.AlarmListResult;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.HistoryWorkListResult;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.PageInfo;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.Result;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.Total;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.TotalWorkAreaResult;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.TotalWorkTimeResult;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.rpc.TransOrgIdPathResult;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.vehicle.VehicleTerminalUseResult;
import uml.tech.daprservicevehiclehistorydata.util.DaprUtil;

/**
 * Keeps no per-request state: the fields are the injected collaborators and a logger, so each
 * request builds its own parameter objects and concurrent requests share nothing mutable here.
 */
@RestController
@CrossOrigin
@RequestMapping("/dataCenter")
public class DataCenterController {

    /**
     * Carries every downstream call in this class; each call names the target app id, the method
     * path, the body, the caller's headers and a TypeRef that decodes the generic Result.
     */
    final DaprUtil daprUtil;
    private final ProtocolSdk protocolSdk;
    Log log = LogFactory.get();

    /**
     * Constructor injection, so both collaborators are final and set before any endpoint runs.
     */
    public DataCenterController(DaprUtil daprUtil, ProtocolSdk protocolSdk) {
        this.daprUtil = daprUtil;
        this.protocolSdk = protocolSdk;
    }


    /**
     * 工作统计-总作业面积
     * 根据车辆Vin和时间（起止日期）取总作业面积
     *
     * @param headers 请求头
     * @param body    请求参数
     * @return {@link Result}<{@link TotalWorkAreaResult}>
     */
    @PostMapping(value = "/totalWorkArea")
    public Result<TotalWorkAreaResult> totalWorkArea(@RequestHeader Map<String, String> headers, @RequestBody @Validated VinDayParam body) {
        // Passes the validated body and headers through unchanged; status, message and data come
        // back exactly as the agri MySQL service returns them.
        return daprUtil.invokeMethod("dapr-service-mysql-agri", "/vehicleHistoryData/selectStatTotalWorkArea", body, headers, new TypeRef<Result<TotalWorkAreaResult>>() {
        });
    }

    /**
     * 工作统计-总作业时长
     * 根据车辆Vin和时间（起止日期）取总作业时长
     *
     * @param headers 请求头
     * @param body    请求参数
     * @return {@link Result}<{@link TotalWorkTimeResult}>
     */
    @PostMapping(value = "/totalWorkTime")
    public Result<TotalWorkTimeResult> totalWorkTime(@RequestHeader Map<String, String> headers, @RequestBody @Validated VinDayParam body) {
        // Same pass-through as totalWorkArea, only the target method path and the result type
        // differ.
        return daprUtil.invokeMethod("dapr-service-mysql-agri", "/vehicleHistoryData/selectStatTotalWorkTime", body, headers, new TypeRef<Result<TotalWorkTimeResult>>() {
        });
    }

    /**
     * 发动整机时长
     * 根据车辆Vin和时间（起止日期）取发动机工作时长
     *
     * @param headers 请求头
     * @param body    请求参数
     * @return {@link Result}
     */
    @PostMapping(value = "/engineWorkTime")
    public Result<Total> engineWorkTime(@RequestHeader Map<String, String> headers, @RequestBody @Validated VinDayParam body) {
        // Only the data of this Result is filled here; the total is the difference between the
        // newest and oldest values of column 4163 in the day range, converted by dividing by 3600.
        Result<Total> result = new Result<>();
        Total total = new Total();
        total.setUnit("小时");
        // The did is resolved from the VIN alone through getDidByVin; the day range is applied
        // only to the HBase query below.
        String did = this.getDidByVin(headers, body.getVin());
        Double last = 0D;
        Double first = 0D;

        CanParam canParam = new CanParam();
        canParam.setDid(did);
        canParam.setGpsStartTime(body.getStartDay());
        canParam.setGpsEndTime(body.getEndDay());
        // Descending order with page size 1 and a notEmpty filter on column 4163 yields only the
        // newest row in the window that has a value there; the same param object is reused below
        // with the order flipped to get the oldest such row.
        canParam.setDesc(true);
        canParam.setPageSize(1);
        canParam.setShowColumns(Collections.singletonList("4163"));
        ColumnFilter columnFilter = new ColumnFilter();
        columnFilter.setColumn("4163");
        columnFilter.setOp("notEmpty");
        columnFilter.setFilterIfMissing(true);
        canParam.setFilterList(Collections.singletonList(columnFilter));

        Result<List<TreeMap<String, String>>> lastCanResult = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
        });
        // A non-zero status, an empty list or a blank value leaves last at 0.
        if (lastCanResult.getStatus().equals(0)) {
            List<TreeMap<String, String>> data = lastCanResult.getData();
            if (CollUtil.isNotEmpty(data)) {
                String s = data.get(0).get("4163");
                if (StrUtil.isNotEmpty(s)) {
                    last = Double.parseDouble(s);
                }
            }
        }
        // This must come after the first call because it mutates the shared param; the sort order
        // is the only thing that changes between the two queries.
        canParam.setDesc(false);
        Result<List<TreeMap<String, String>>> firstCanResult = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
        });
        if (firstCanResult.getStatus().equals(0)) {
            List<TreeMap<String, String>> data = firstCanResult.getData();
            if (CollUtil.isNotEmpty(data)) {
                String s = data.get(0).get("4163");
                if (StrUtil.isNotEmpty(s)) {
                    first = Double.parseDouble(s);
                }
            }
        }
        // Worked example: last 540000 and first 532800 differ by 7200, and 7200 / 3600 reports
        // 2.0. A zero difference skips the division and reports 0.
        Double d = last - first;
        if (!d.equals(0D)) {
            d = d / 3600.0;
        }
        total.setTotal(d);
        result.setData(total);
        return result;
    }

    /**
     * 总里程
     * 根据车辆Vin和时间（起止日期）取总里程
     *
     * @param headers 请求头
     * @param body    请求参数
     * @return {@link Result}
     */
    @PostMapping(value = "/totalMileage")
    public Result<Total> totalMileage(@RequestHeader Map<String, String> headers, @RequestBody @Validated VinDayParam body) {
        // Same two-query pattern as engineWorkTime on column 4180, with unit km and no conversion
        // of the difference.
        Result<Total> result = new Result<>();
        Total total = new Total();
        total.setUnit("km");
        String did = this.getDidByVin(headers, body.getVin());
        Double last = 0D;
        Double first = 0D;

        // One param serves both queries: descending first for the newest non-empty 4180 row, then
        // ascending for the oldest.
        CanParam canParam = new CanParam();
        canParam.setDid(did);
        canParam.setGpsStartTime(body.getStartDay());
        canParam.setGpsEndTime(body.getEndDay());
        canParam.setDesc(true);
        canParam.setPageSize(1);
        canParam.setShowColumns(Collections.singletonList("4180"));
        ColumnFilter columnFilter = new ColumnFilter();
        columnFilter.setColumn("4180");
        columnFilter.setOp("notEmpty");
        columnFilter.setFilterIfMissing(true);
        canParam.setFilterList(Collections.singletonList(columnFilter));

        Result<List<TreeMap<String, String>>> lastCanResult = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
        });
        if (lastCanResult.getStatus().equals(0)) {
            List<TreeMap<String, String>> data = lastCanResult.getData();
            if (CollUtil.isNotEmpty(data)) {
                String s = data.get(0).get("4180");
                if (StrUtil.isNotEmpty(s)) {
                    last = Double.parseDouble(s);
                }
            }
        }
        // Must run after the descending call, since it flips the order on the shared param.
        canParam.setDesc(false);
        Result<List<TreeMap<String, String>>> firstCanResult = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
        });
        if (firstCanResult.getStatus().equals(0)) {
            List<TreeMap<String, String>> data = firstCanResult.getData();
            if (CollUtil.isNotEmpty(data)) {
                String s = data.get(0).get("4180");
                if (StrUtil.isNotEmpty(s)) {
                    first = Double.parseDouble(s);
                }
            }
        }
        // Worked example: newest 12530.5 minus oldest 12480.0 reports 50.5; when only one query
        // found a value, the other side counts as 0, so the raw reading itself is reported.
        total.setTotal(last - first);
        result.setData(total);
        return result;
    }


    /**
     * 作业历史
     * 根据车辆Vin和时间（起止日期）取作业历史列表
     */
    @PostMapping(value = "/historyWorkList")
    public Result<PageInfo<HistoryWorkListResult>> historyWorkList(@RequestHeader Map<String, String> headers, @RequestBody @Validated HistoryWorkListParam body) {

        // Pass-through to the agri MySQL service; paging fields travel inside the body and the
        // PageInfo comes back unchanged.
        return daprUtil.invokeMethod("dapr-service-mysql-agri", "/vehicleHistoryData/selectHistoryWorkList", body, headers, new TypeRef<Result<PageInfo<HistoryWorkListResult>>>() {
        });
    }


    /**
     * 历史can
     * 根据车辆Vin和时间（起止日期）取历史can列表
     *
     * @param headers 请求头
     * @param body    请求参数
     * @return {@link Result}<{@link List}<{@link TreeMap}<{@link String}, {@link String}>>>
     */
    @PostMapping(value = "/historyCan")
    public Result<List<TreeMap<String, String>>> historyCan(@RequestHeader Map<String, String> headers, @RequestBody @Validated HistoryCanParam body) {
        // The VIN lookup with the request's days returns device usage periods (a did with its own
        // start and end); each HBase query is bounded by one period's start and end rather than by
        // the request's days.
        Result<List<TreeMap<String, String>>> result = new Result<>();
        //根据vin 及时间 查询 did
        VehicleTerminalUseSelectListParam param = new VehicleTerminalUseSelectListParam();
        param.setVin(body.getVin());
        param.setStartTime(body.getStartDay());
        param.setEndTime(body.getEndDay());
        Result<List<VehicleTerminalUseResult>> vinDidsResult = daprUtil.invokeMethod("dapr-service-mysql-common", "/vehicleManagement/selectVehicleTerminalUseListByVin", param, headers, new TypeRef<Result<List<VehicleTerminalUseResult>>>() {
        });
        // A non-zero status or an empty period list falls to the else branch, which copies the
        // lookup's status and message and returns an empty list.
        if (vinDidsResult.getStatus() == 0 && CollUtil.isNotEmpty(vinDidsResult.getData())) {
            VehicleTerminalUseResult useDevice = vinDidsResult.getData().get(0);

            CanParam canParam = new CanParam();
            canParam.setDesc(body.getDesc());
            canParam.setPageSize(body.getPageSize());
            canParam.setShowColumns(body.getShowColumns());
            canParam.setParseValue(true);
            // With no startRowKey this is a first page, read from the first period in the list.
            if (StrUtil.isBlank(body.getStartRowKey())) {
                canParam.setDid(useDevice.getDid());
                canParam.setGpsStartTime(useDevice.getStartTime());
                canParam.setGpsEndTime(useDevice.getEndTime());
                result = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
                });
            } else {
                // A continuation key is matched to its period by the did followed by an underscore
                // as a prefix; with a single period, or when no did matches, the first period is
                // used.
                if (vinDidsResult.getData().size() > 1) {

                    for (VehicleTerminalUseResult useResult : vinDidsResult.getData()) {
                        if (body.getStartRowKey().startsWith(useResult.getDid() + "_")) {
                            useDevice = useResult;
                            break;
                        }
                    }
                }
                canParam.setDid(useDevice.getDid());
                canParam.setGpsStartTime(useDevice.getStartTime());
                canParam.setGpsEndTime(useDevice.getEndTime());
                // The HBase query resumes from the given row key inside the chosen period.
                canParam.setStartRowKey(body.getStartRowKey());
                result = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
                });

            }
            // Fills a short page from the following periods in list order: with pageSize 20 and 12
            // rows found, the next period is asked for 8 rows from its start, since startRowKey is
            // cleared. A period that fails or returns nothing is passed over, and the loop moves
            // on until the page is full or no period follows.
            while (result.getData().size() < body.getPageSize() && vinDidsResult.getData().indexOf(useDevice) + 1 < vinDidsResult.getData().size()) {
                useDevice = vinDidsResult.getData().get(vinDidsResult.getData().indexOf(useDevice) + 1);
                canParam.setStartRowKey(null);
                canParam.setDid(useDevice.getDid());
                canParam.setGpsStartTime(useDevice.getStartTime());
                canParam.setGpsEndTime(useDevice.getEndTime());
                canParam.setPageSize(body.getPageSize() - result.getData().size());
                Result<List<TreeMap<String, String>>> nextResult = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
                });
                if (nextResult.getStatus() == 0 && CollUtil.isNotEmpty(nextResult.getData())) {
                    result.getData().addAll(nextResult.getData());
                }
            }
        } else {
            result.setStatus(vinDidsResult.getStatus());
            result.setMessage(vinDidsResult.getMessage());
            result.setData(new ArrayList<>());
        }
        return result;
    }


    /**
     * 轨迹
     * 根据车辆Vin和时间（起止日期）取轨迹列表
     *
     * @param headers 请求头
     * @param body    请求参数
     * @return {@link Result}<{@link List}<{@link TreeMap}<{@link String}, {@link String}>>>
     */
    @PostMapping(value = "/trace")
    public Result<List<TreeMap<String, String>>> trace(@RequestHeader Map<String, String> headers, @RequestBody @Validated TraceParam body) {
        // datas collects the rows kept after thinning, and it replaces the returned data at the
        // end on every path.
        Result<List<TreeMap<String, String>>> result = new Result<>();
        ArrayList<TreeMap<String, String>> datas = new ArrayList<>();
        //根据vin 及时间 查询 did
        VehicleTerminalUseSelectListParam param = new VehicleTerminalUseSelectListParam();
        param.setVin(body.getVin());
        param.setStartTime(body.getStartDay());
        param.setEndTime(body.getEndDay());
        Result<List<VehicleTerminalUseResult>> vinDidsResult = daprUtil.invokeMethod("dapr-service-mysql-common", "/vehicleManagement/selectVehicleTerminalUseListByVin", param, headers, new TypeRef<Result<List<VehicleTerminalUseResult>>>() {
        });
        if (vinDidsResult.getStatus() == 0 && CollUtil.isNotEmpty(vinDidsResult.getData())) {
            VehicleTerminalUseResult useDevice = vinDidsResult.getData().get(0);
            CanParam canParam = new CanParam();
            // Descending order, with longitude, latitude and satellite count always requested;
            // extra columns are merged through a HashSet, so duplicates drop and the caller's
            // column order is not kept.
            canParam.setDesc(true);
            if (CollUtil.isEmpty(body.getShowColumns())) {
                canParam.setShowColumns(Arrays.asList("2602", "2603", "3014"));
            } else {
                HashSet<String> columnSet = new HashSet<>();
                columnSet.addAll(body.getShowColumns());
                columnSet.addAll(Arrays.asList("2602", "2603", "3014"));
                ArrayList<String> columnList = new ArrayList<>();
                columnList.addAll(columnSet);
                canParam.setShowColumns(columnList);
            }
            canParam.setPageSize(body.getPageSize());
            // All four filters are sent together, so only rows that carry satellite count,
            // longitude and latitude and pass the 2601 positioning filter come back.
            List<ColumnFilter> columnFilters = new ArrayList<>();
            //卫星数
            ColumnFilter columnFilter = new ColumnFilter();
            columnFilter.setColumn("3014");
            columnFilter.setOp("notEmpty");
            columnFilter.setFilterIfMissing(true);
            columnFilters.add(columnFilter);
            //经度
            columnFilter = new ColumnFilter();
            columnFilter.setOp("notEmpty");
            columnFilter.setFilterIfMissing(true);
            columnFilter.setColumn("2602");
            columnFilters.add(columnFilter);
            //纬度
            columnFilter = new ColumnFilter();
            columnFilter.setOp("notEmpty");
            columnFilter.setFilterIfMissing(true);
            columnFilter.setColumn("2603");
            columnFilters.add(columnFilter);
            //定位中
            columnFilter = new ColumnFilter();
            // The second setOp replaces the first, so this filter is sent as column 2601 eq with
            // value 0.
            columnFilter.setOp("notEmpty");
            columnFilter.setFilterIfMissing(true);
            columnFilter.setColumn("2601");
            columnFilter.setOp("eq");
            columnFilter.setValue("0");
            columnFilters.add(columnFilter);
            canParam.setFilterList(columnFilters);
            canParam.setParseValue(true);
            // Same period selection and page filling as historyCan, with this fixed filter set
            // applied to every period's query.
            if (StrUtil.isBlank(body.getStartRowKey())) {
                canParam.setDid(useDevice.getDid());
                canParam.setGpsStartTime(useDevice.getStartTime());
                canParam.setGpsEndTime(useDevice.getEndTime());
                result = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
                });
            } else {
                if (vinDidsResult.getData().size() > 1) {

                    for (VehicleTerminalUseResult useResult : vinDidsResult.getData()) {
                        if (body.getStartRowKey().startsWith(useResult.getDid() + "_")) {
                            useDevice = useResult;
                            break;
                        }
                    }
                }
                canParam.setDid(useDevice.getDid());
                canParam.setGpsStartTime(useDevice.getStartTime());
                canParam.setGpsEndTime(useDevice.getEndTime());
                canParam.setStartRowKey(body.getStartRowKey());
                result = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
                });

            }
            while (result.getData().size() < body.getPageSize() && vinDidsResult.getData().indexOf(useDevice) + 1 < vinDidsResult.getData().size()) {
                useDevice = vinDidsResult.getData().get(vinDidsResult.getData().indexOf(useDevice) + 1);
                canParam.setStartRowKey(null);
                canParam.setDid(useDevice.getDid());
                canParam.setGpsStartTime(useDevice.getStartTime());
                canParam.setGpsEndTime(useDevice.getEndTime());
                canParam.setPageSize(body.getPageSize() - result.getData().size());
                Result<List<TreeMap<String, String>>> nextResult = daprUtil.invokeMethod("dapr-service-hbase", "/hbase/canList", canParam, headers, new TypeRef<Result<List<TreeMap<String, String>>>>() {
                });
                if (nextResult.getStatus() == 0 && CollUtil.isNotEmpty(nextResult.getData())) {
                    result.getData().addAll(nextResult.getData());
                }
            }
        } else {
            // On a failed or empty lookup the status and message are copied and the empty datas
            // list is returned.
            result.setStatus(vinDidsResult.getStatus());
            result.setMessage(vinDidsResult.getMessage());
            result.setData(datas);
        }
        // Thinning runs only on status 0; otherwise the data is still replaced by the empty datas
        // list at the end.
        if (result.getStatus().equals(0)) {
            List<TreeMap<String, String>> data = result.getData();
            if (CollUtil.isNotEmpty(data)) {
                //3点
                if (data.size() > 2) {
                    // Points 1, 2 and 3 form a sliding window: 1 is the last kept point, 2 the
                    // candidate vertex and 3 the current row. The first row is always kept, and
                    // each row is read for columns 2602 and 2603, which the notEmpty filters
                    // request.
                    double lon1 = 0D;
                    double lat1 = 0D;
                    double lon2 = 0D;
                    double lat2 = 0D;
                    double lon3 = 0D;
                    double lat3 = 0D;
                    for (int i = 0; i < data.size(); i++) {
                        TreeMap<String, String> row = data.get(i);

                        if (i == 0) {
                            lon1 = Double.parseDouble(row.get("2602"));
                            lat1 = Double.parseDouble(row.get("2603"));
                            datas.add(row);
                        } else if (i == 1) {
                            lon2 = Double.parseDouble(row.get("2602"));
                            lat2 = Double.parseDouble(row.get("2603"));
                        } else if (i == 2) {
                            lon3 = Double.parseDouble(row.get("2602"));
                            lat3 = Double.parseDouble(row.get("2603"));
                        } else {
                            lon3 = Double.parseDouble(row.get("2602"));
                            lat3 = Double.parseDouble(row.get("2603"));
                        }
                        // From the third row on, the turn at point 2 is measured; above 18 degrees
                        // the row of point 2 (index i - 1) is kept and becomes the new anchor,
                        // otherwise it is dropped and the anchor stays. Example: segment slopes 2
                        // and 3 give |atan(-1/7)| of about 8.1 degrees, so the middle row is
                        // dropped.
                        if (i > 1) {
                            double angle = getAngleByGradient(lon1, lat1, lon2, lat2, lon3, lat3);
                            if (angle > 18) {
                                datas.add(data.get(i - 1));
                                lon1 = lon2;
                                lat1 = lat2;

                                lon2 = lon3;
                                lat2 = lat3;
                            } else {
                                //角度不大于18则跳过
                                lon2 = lon3;
                                lat2 = lat3;
                            }
                            // The last row is always added, so any run of more than two rows keeps
                            // at least its first and last points.
                            if (i == data.size() - 1) {
                                datas.add(row);
                            }
                        }
                    }
                } else {
                    // Two rows or fewer have no vertex to test and are all kept in order.
                    for (TreeMap<String, String> row : data) {
                        datas.add(row);
                    }
                }
            }
        }
        result.setData(datas);
        return result;
    }


    /**
     * 告警列表查询
     *
     * @param headers 请求头
     * @param body    请求参数
     * @return {@link Result}<{@link PageInfo}<{@link AlarmListResult}>>
     */
    @PostMapping(value = "/alarmList")
    public Result<PageInfo<AlarmListResult>> alarmList(@RequestHeader Map<String, String> headers, @RequestBody @Validated AlarmListParam body) {
        MysqlAlarmListParam mysqlAlarmListParam = new MysqlAlarmListParam();
        // Property names are matched ignoring case; the user id is then read from the user-id
        // header, 1 when the header is absent, and a non-numeric value makes Long.parseLong throw
        // before any call is made.
        BeanUtil.copyProperties(body, mysqlAlarmListParam, true);
        //当前用户
        mysqlAlarmListParam.setUserId(Long.parseLong(headers.getOrDefault("user-id", "1")));
        Result<PageInfo<AlarmListResult>> pageInfoResult = daprUtil.invokeMethod("dapr-service-mysql-agri", "/vehicleHistoryData/selectAlarmList", mysqlAlarmListParam, headers, new TypeRef<Result<PageInfo<AlarmListResult>>>() {
        });
        // Enrichment runs only when the status is 0, the total is non-zero and rows are present;
        // in every other case the service's Result is returned untouched.
        if (ObjectUtil.isNotNull(pageInfoResult.getStatus()) && pageInfoResult.getStatus().equals(0)) {
            PageInfo<AlarmListResult> data = pageInfoResult.getData();
            if (!data.getTotal().equals(0)) {
                List<AlarmListResult> rows = data.getRows();
                if (CollUtil.isNotEmpty(rows)) {
                    // The org id paths of all rows, duplicates included, go to the org service in
                    // one call.
                    List<String> orgIdPaths = new ArrayList<>();
                    for (AlarmListResult row : rows) {
                        orgIdPaths.add(row.getOrgPath());
                    }
                    TransOrgIdPathParam transOrgIdPathParam = new TransOrgIdPathParam();
                    transOrgIdPathParam.setOrgIdPath(orgIdPaths);
                    Result<List<TransOrgIdPathResult>> listResult = daprUtil.invokeMethod("dapr-service-org", "/org/transOrgIdPath", transOrgIdPathParam, headers, new TypeRef<Result<List<TransOrgIdPathResult>>>() {
                    });
                    if (listResult.getStatus().equals(0)) {
                        List<TransOrgIdPathResult> transOrgIdPathResults = listResult.getData();
                        if (CollUtil.isNotEmpty(transOrgIdPathResults)) {
                            // Each row is compared with every translation; a match replaces its id
                            // path with the name path, a later match overwrites an earlier one,
                            // and unmatched rows keep the id path. If the translation call fails
                            // or returns nothing, the rows go back unchanged.
                            for (int i = 0; i < rows.size(); i++) {
                                AlarmListResult row = rows.get(i);
                                for (TransOrgIdPathResult tr : transOrgIdPathResults) {
                                    if (row.getOrgPath().equals(tr.getOrgIdPath())) {
                                        row.setOrgPath(tr.getOrgNamePath());
                                        rows.set(i, row);
                                    }
                                }
                            }
                        }
                    }
                    pageInfoResult.getData().setRows(rows);
                }
            }
        }
        return pageInfoResult;
    }


    /**
     * 根据vin获取did
     *
     * @param headers 请求头
     * @param vin     车辆vin码
     * @return {@link String}
     */
    private String getDidByVin(Map<String, String> headers, String vin) {
        // Returns an empty string rather than null when the status is not 0 or no did comes back,
        // so callers always receive a non-null value.
        String did = "";
        VinParam vinParam = new VinParam();
        vinParam.setVin(vin);
        Result<String> result = daprUtil.invokeMethod("dapr-service-mysql-common", "/vehicleRealtimeData/selectDidByVin", vinParam, headers, new TypeRef<Result<String>>() {
        });
        if (result.getStatus().equals(0) && StrUtil.isNotEmpty(result.getData())) {
            did = result.getData();
        }
        return did;
    }


    /**
     * 梯度计算点角度
     *
     * @param lon0 经度 0
     * @param lat0 纬度 0
     * @param lon1 经度 1
     * @param lat1 纬度 1
     * @param lon2 经度 2
     * @param lat2 纬度 2
     * @return 两段连线的夹角（度）
     */
    private double getAngleByGradient(Double lon0, Double lat0, Double lon1, Double lat1, Double lon2, Double lat2) {
        if (lon0 == lon1 && lat0 == lat1) {
            return 0;
        }
        if (lon1 == lon2 && lat1 == lat2) {
            return 0;
        }

        // Slopes are the change in longitude over the change in latitude; a zero change in
        // latitude divides to an infinity, which the cases below handle.
        Double k1 = (lon0 - lon1) / (lat0 - lat1);
        Double k2 = (lon1 - lon2) / (lat1 - lat2);
        // When one segment's slope is infinite, the angle is taken from the other slope alone as
        // |atan(1/k)|, the angle of that line from the infinite-slope direction.
        if (k1 == Double.POSITIVE_INFINITY) {
            return Math.abs(Math.atan(1 / k2) * 180 / Math.PI);
        }
        if (k1 == Double.NEGATIVE_INFINITY) {
            return Math.abs(Math.atan(1 / k2) * 180 / Math.PI);
        }
        // Example: points (0,0), (1,1), (2,1) give k1 = 1 and k2 = -Infinity, so this branch
        // returns atan(1) = 45 degrees.
        if (k2 == Double.POSITIVE_INFINITY) {
            return Math.abs(Math.atan(1 / k1) * 180 / Math.PI);
        }
        if (k2 == Double.NEGATIVE_INFINITY) {
            return Math.abs(Math.atan(1 / k1) * 180 / Math.PI);
        }
        // Equal slopes mean the two segments lie on parallel lines, reported as 0; slopes whose
        // product is -1 are perpendicular, reported as 90.
        if (k1 == k2) {
            return 0;
        }
        if (k1 * k2 == -1) {
            return 90;
        }
        // 夹角公式 tan = (k1 - k2) / (1 + k1 * k2)
        Double tan = (k1 - k2) / (1 + k1 * k2);
        // atan keeps the result between -90 and 90 and abs folds it into 0 to 90, so this is the
        // acute angle between the two lines, which trace compares with 18.
        double angle = (Math.atan(tan) * 180) / Math.PI;
        return Math.abs(angle);
    }

}
