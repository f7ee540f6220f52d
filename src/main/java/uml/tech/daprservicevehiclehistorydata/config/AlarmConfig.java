/*
 * Builds one AlarmSdk bean from two application properties, a URL and a cron expression. Startup
 * fails if either property is missing, since the placeholders have no defaults.
 */
package uml.tech.daprservicevehiclehistorydata.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import uml.tech.bigdata.sdkconfig.AlarmSdk;

@Configuration
public class AlarmConfig {
    @Value("${config.alarm.url}")
    private String configAlarmUrl;

    @Value("${config.alarm.cron}")
    private String configAlarmCron;

    @Bean
    public AlarmSdk alarmSdk() {
        return new AlarmSdk(configAlarmUrl,configAlarmCron);
    }
}
