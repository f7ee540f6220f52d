/*
 * Exposes three alarm-statistics POST endpoints that run no queries themselves. Each one validates
 * the JSON body, copies it into an RPC parameter object and stamps the caller's user id from the
 * headers. It then forwards the call, with the original headers, to the dapr-service-mysql-agri
 * application on the same path and returns that Result unchanged. Invalid bodies never reach these
 * methods; GlobalExceptionHandler answers them with status 503.
 */
package uml.tech.daprservicevehiclehistorydata.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import io.dapr.utils.TypeRef;

import java.util.Map;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.bigdata.sdkconfig.ProtocolSdk;
import uml.tech.daprservicevehiclehistorydata.config.Constant;
import uml.tech.daprservicevehiclehistorydata.pojo.param.alarmstatic.VehicleAlarmListParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.alarmstatic.VehicleModelAlarmStaticParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.alarmstatic.rpc.MysqlVehicleAlarmListParam;
import uml.tech.daprservicevehiclehistorydata.pojo.param.alarmstatic.rpc.MysqlVehicleModelAlarmListParam;
import uml.tech.daprservicevehiclehistorydata.pojo.result.alarmstatic.VehicleAlarmListResult;
import uml.tech.daprservicevehiclehistorydata.pojo.result.alarmstatic.VehicleModelAlarmListResult;
import uml.tech.daprservicevehiclehistorydata.pojo.result.alarmstatic.VehicleModelAlarmStatic;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.PageInfo;
import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.Result;
import uml.tech.daprservicevehiclehistorydata.util.DaprUtil;

@RestController
@CrossOrigin
@RequestMapping("/alarmStatic")
public class AlarmStaticController {

    final DaprUtil daprUtil;

    private final ProtocolSdk protocolSdk;

    Log log = LogFactory.get();

    public AlarmStaticController(DaprUtil daprUtil, ProtocolSdk protocolSdk) {
        this.daprUtil = daprUtil;
        this.protocolSdk = protocolSdk;
    }


    @PostMapping("/vehicleAlarmList")
    public Result<PageInfo<VehicleAlarmListResult>> vehicleAlarmList(@RequestHeader Map<String, String> headers, @RequestBody @Valid VehicleAlarmListParam body) {
        MysqlVehicleAlarmListParam mysqlVehicleAlarmListParam = new MysqlVehicleAlarmListParam();
        // The true flag makes Hutool match property names without regard to case.
        BeanUtil.copyProperties(body, mysqlVehicleAlarmListParam, true);
        // Set after the copy so the header value (default 1) wins over any userId the body
        // carried.
        mysqlVehicleAlarmListParam.setUserId(Constant.getUserId(headers));
        // The anonymous TypeRef subclass keeps the full generic type
        // Result<PageInfo<VehicleAlarmListResult>>, which erasure would otherwise lose, so the
        // reply can be deserialized into it.
        return daprUtil.invokeMethod(Constant.MySQLAgri, "/alarmStatic/vehicleAlarmList", mysqlVehicleAlarmListParam, headers, new TypeRef<Result<PageInfo<VehicleAlarmListResult>>>() {});
    }

    @PostMapping("/vehicleModelAlarmList")
    public Result<PageInfo<VehicleModelAlarmListResult>> vehicleModelAlarmList(@RequestHeader Map<String, String> headers, @RequestBody @Valid VehicleAlarmListParam body) {
        MysqlVehicleModelAlarmListParam mysqlVehicleModelAlarmListParam = new MysqlVehicleModelAlarmListParam();
        BeanUtil.copyProperties(body, mysqlVehicleModelAlarmListParam, true);
        mysqlVehicleModelAlarmListParam.setUserId(Constant.getUserId(headers));
        return daprUtil.invokeMethod(Constant.MySQLAgri, "/alarmStatic/vehicleModelAlarmList", mysqlVehicleModelAlarmListParam, headers, new TypeRef<Result<PageInfo<VehicleModelAlarmListResult>>>() {});
    }

    @PostMapping("/vehicleModelAlarmStatic")
    public Result<VehicleModelAlarmStatic> vehicleModelAlarmStatic(@RequestHeader Map<String, String> headers, @RequestBody @Valid VehicleModelAlarmStaticParam body) {
        MysqlVehicleModelAlarmListParam mysqlVehicleModelAlarmListParam = new MysqlVehicleModelAlarmListParam();
        // Reuses the model-list RPC parameter type, so only the properties it shares with
        // VehicleModelAlarmStaticParam are carried over.
        BeanUtil.copyProperties(body, mysqlVehicleModelAlarmListParam, true);
        mysqlVehicleModelAlarmListParam.setUserId(Constant.getUserId(headers));
        // Expects a single VehicleModelAlarmStatic back rather than a page.
        return daprUtil.invokeMethod(Constant.MySQLAgri, "/alarmStatic/vehicleModelAlarmStatic", mysqlVehicleModelAlarmListParam, headers, new TypeRef<Result<VehicleModelAlarmStatic>>() {});
    }

}
