/*
 * Spring configuration that builds one ProtocolSdk bean from the protocol URL and cron expression
 * read from application properties.
 */
package uml.tech.daprservicevehiclehistorydata.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import uml.tech.bigdata.sdkconfig.ProtocolSdk;

@Configuration
public class ProtocolConfig {

    @Value("${config.protocol.url}")
    String configProtocolUrl;

    @Value("${config.protocol.cron}")
    String configProtocolCron;

    @Bean
    public ProtocolSdk protocolSdk() {
        // Both fields are injected before this factory method runs; the URL is passed first and
        // the cron second.
        return new ProtocolSdk(configProtocolUrl,configProtocolCron);
    }
}
