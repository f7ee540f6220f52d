/*
 * Drives each endpoint of the service through MockMvc with a JSON body and a user-id header, while
 * the dapr.http.port property points at a local HTTP server started on a free port before the
 * Spring context is built. Each assertion reads the Result envelope: every call must answer HTTP
 * 200, status is 0 for success and 503 for a rejected body, and data holds a page, a total or a
 * list of rows. The expected numbers come from the data that server answers with, worked out in
 * the comments beside each test.
 */
package uml.tech.daprservicevehiclehistorydata;

import static org.hamcrest.Matchers.closeTo;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import standin.DaprSidecarStandIn;

/**
 * 经 Dapr 边车替身（stubs/ 中的 standin.DaprSidecarStandIn 及其 standin-data.json）调用每个接口
 */
@SpringBootTest
@AutoConfigureMockMvc
class DaprServiceVehicleHistoryDataApplicationTests {
    /**
     * JSON members without the surrounding braces, so a test can wrap them alone or append page
     * fields after a comma; most tests share this one vehicle and window.
     */
    private static final String V1_MARCH = "\"vin\":\"V1\",\"startDay\":\"2024-03-01\",\"endDay\":\"2024-04-01\"";

    static {
        try {
            // Runs in the static initializer so the property is set once per JVM, before the
            // Spring test context reads its environment; port 0 lets the OS pick a free port,
            // which getAddress().getPort() reports after binding.
            System.setProperty("dapr.http.port", String.valueOf(DaprSidecarStandIn.start(0).getAddress().getPort()));
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so a failed bind surfaces as
            // an unchecked error that stops the class from loading.
            throw new UncheckedIOException(e);
        }
    }

    @Autowired
    MockMvc mockMvc;

    /**
     * Posts the body with the given user-id header and requires HTTP 200 on every call, including
     * the failing ones at the end, because rejections show up only in the body's status field.
     */
    private ResultActions call(String path, String userId, String body) throws Exception {
        return mockMvc.perform(post(path).header("user-id", userId).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk());
    }

    /**
     * Adds the success check on top of call; the failure tests use call directly because their
     * status is 503.
     */
    private ResultActions ok(String path, String userId, String body) throws Exception {
        return call(path, userId, body).andExpect(jsonPath("$.status").value(0));
    }

    @Test
    void totalWorkAreaSumsTheWorkInTheWindow() throws Exception {
        // 12.5 + 7.5，4 月 2 日那次在时段外
        ok("/dataCenter/totalWorkArea", "1", "{" + V1_MARCH + "}").andExpect(jsonPath("$.data.totalWorkArea").value(20.0));
    }

    @Test
    void totalWorkTimeSumsTheWorkInTheWindow() throws Exception {
        // Same window and works as the area test, summing work time instead: the sessions that
        // start inside the window add up to 13.0.
        ok("/dataCenter/totalWorkTime", "1", "{" + V1_MARCH + "}").andExpect(jsonPath("$.data.totalWorkTime").value(13.0));
    }

    /**
     * Engine hours are the last reading of column 4163 minus the first on the current terminal, in
     * seconds turned into hours: (54000 - 36000) / 3600 = 5.0, with the unit given as the Chinese
     * word for hours.
     */
    @Test
    void engineWorkTimeIsTheRiseOf4163InHours() throws Exception {
        // 当前终端 D12：最后一个有 4163 的行 54000，第一个 36000
        ok("/dataCenter/engineWorkTime", "1", "{" + V1_MARCH + "}")
                .andExpect(jsonPath("$.data.total").value((54000 - 36000) / 3600.0)).andExpect(jsonPath("$.data.unit").value("小时"));
    }

    @Test
    void totalMileageIsTheRiseOf4180() throws Exception {
        // Mileage is the last reading of column 4180 minus the first: 1262.0 - 1200.5 = 61.5 km.
        ok("/dataCenter/totalMileage", "1", "{" + V1_MARCH + "}")
                .andExpect(jsonPath("$.data.total").value(1262.0 - 1200.5)).andExpect(jsonPath("$.data.unit").value("km"));
    }

    @Test
    void historyWorkListPages() throws Exception {
        // With pageSize 1, page 2 starts at offset (2 - 1) * 1 = 1, so rows holds only the second
        // work, area 7.5, while total still counts both works in the window.
        ok("/dataCenter/historyWorkList", "1", "{" + V1_MARCH + ",\"page\":2,\"pageSize\":1}")
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.rows[0].workArea").value(7.5));
    }

    @Test
    void historyCanFillsThePageFromTheNextTerminalAndPagesOnInIt() throws Exception {
        // The first page has no startRowKey: three D11 rows come first and two D12 rows complete
        // it, so a page can cross terminals; showColumns keeps only column 4163, and data[3], the
        // first D12 row, holds 36000 as a string, the same first reading the engine hours test
        // uses.
        ok("/dataCenter/historyCan", "1", "{" + V1_MARCH + ",\"pageSize\":5,\"showColumns\":[\"4163\"]}")
                .andExpect(jsonPath("$.data[*].rowKey").value(contains("D11_20240302080000", "D11_20240303080000", "D11_20240305080000",
                        "D12_20240312080000", "D12_20240313080000")))
                .andExpect(jsonPath("$.data[3].4163").value("36000"));
        // The second request resumes at a D12 row key and gets that row first, so the start key is
        // inclusive; only four rows remain, fewer than pageSize.
        ok("/dataCenter/historyCan", "1", "{" + V1_MARCH + ",\"pageSize\":5,\"startRowKey\":\"D12_20240315080000\"}")
                .andExpect(jsonPath("$.data[*].rowKey").value(contains("D12_20240315080000", "D12_20240316080000",
                        "D12_20240318080000", "D12_20240320080000")));
    }

    /**
     * The later startDay leaves only D12 rows in the window.
     */
    @Test
    void traceKeepsTheFirstPointTheTurnsOfMoreThan18DegreesAndTheLastPoint() throws Exception {
        // 定位中且有卫星数的行，倒序：0316 (116.02,39.04)、0315 (116.01,39.03)、0314 (116.00,39.02)、0313 (116.00,39.01)、0312 (116.00,39.00)；
        // 首点 0316 留下，0316-0315-0314 同一方向跳过，0316-0314-0313 在 0314 处转 45° 留 0314，0314-0313-0312 同向跳过，末点 0312 只留一次
        ok("/dataCenter/trace", "1", "{\"vin\":\"V1\",\"startDay\":\"2024-03-11\",\"endDay\":\"2024-04-01\"}")
                .andExpect(jsonPath("$.data[*].rowKey").value(contains("D12_20240316080000", "D12_20240314080000", "D12_20240312080000")));
    }

    @Test
    void historyCanAndTraceOfAVinWithoutTerminalsAreEmpty() throws Exception {
        // V9 has no terminals, yet both endpoints still answer status 0 with an empty list rather
        // than an error.
        ok("/dataCenter/historyCan", "1", "{\"vin\":\"V9\",\"startDay\":\"2024-03-01\",\"endDay\":\"2024-04-01\"}")
                .andExpect(jsonPath("$.data").value(empty()));
        ok("/dataCenter/trace", "1", "{\"vin\":\"V9\",\"startDay\":\"2024-03-01\",\"endDay\":\"2024-04-01\"}")
                .andExpect(jsonPath("$.data").value(empty()));
    }

    @Test
    void alarmListShowsTheUsersAlarmsNewestFirstWithOrgNames() throws Exception {
        // User 2 sees three alarms; pageSize 2 returns the two newest, and orgPath arrives as
        // organization names joined by '/', not as ids.
        ok("/dataCenter/alarmList", "2", "{\"pageSize\":2}")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.rows[*].alarmName").value(contains("电瓶电压低", "机油压力低")))
                .andExpect(jsonPath("$.data.rows[0].orgPath").value("总部/华北分公司"));
    }

    @Test
    void vehicleAlarmListCountsPerVinMostFirst() throws Exception {
        // The empty body leaves page and pageSize at their defaults of 1 and 20; V2 and V3 tie at
        // 2 alarms and appear in vin order.
        ok("/alarmStatic/vehicleAlarmList", "1", "{}")
                .andExpect(jsonPath("$.data.rows[*].vin").value(contains("V1", "V2", "V3")))
                .andExpect(jsonPath("$.data.rows[*].total").value(contains(3, 2, 2)));
    }

    /**
     * alarmRate is 2 / 3 = 0.666..., a double, so it is compared within 1e-9 rather than exactly.
     */
    @Test
    void vehicleModelAlarmListGivesCountVehiclesAndRatePerModel() throws Exception {
        // M100：V1、V2 有告警，V4 没有
        ok("/alarmStatic/vehicleModelAlarmList", "1", "{}")
                .andExpect(jsonPath("$.data.rows[0].vehicleModel").value("M100")).andExpect(jsonPath("$.data.rows[0].total").value(5))
                .andExpect(jsonPath("$.data.rows[0].alarmVehicleNum").value(2)).andExpect(jsonPath("$.data.rows[0].alarmRate").value(closeTo(2 / 3.0, 1e-9)));
    }

    @Test
    void vehicleModelAlarmStaticNamesTheModelsWithMostAlarmsAndHighestRate() throws Exception {
        // For user 2, total 3 is the sum of alarm counts over all models, M100 has the most
        // alarms, and 0.5 is the highest share of vehicles with alarms in any one model.
        ok("/alarmStatic/vehicleModelAlarmStatic", "2", "{}")
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.mostAlarmVehicleModel").value("M100"))
                .andExpect(jsonPath("$.data.mostAlarmVehicleModelRate").value(0.5));
    }

    @Test
    void anInvalidBodyNamesItsFields() throws Exception {
        // An empty body fails validation on the three required fields of VinDayParam; the answer
        // keeps HTTP 200 but carries status 503 and a message naming each field.
        call("/dataCenter/totalWorkArea", "1", "{}").andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.message").value(containsString("vin")))
                .andExpect(jsonPath("$.message").value(containsString("startDay")))
                .andExpect(jsonPath("$.message").value(containsString("endDay")));
    }

    @Test
    void aBodyThatIsNotJsonAnswersWithATrace() throws Exception {
        // A body that is not JSON cannot be read into the parameter object; the reply carries
        // status 503 and the exception's class name in trace.
        call("/dataCenter/alarmList", "1", "not json").andExpect(jsonPath("$.status").value(503))
                .andExpect(jsonPath("$.trace").value(containsString("HttpMessageNotReadableException")));
    }
}
