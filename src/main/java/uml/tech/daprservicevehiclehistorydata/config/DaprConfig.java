/*
 * Exposes one DaprClient built with builder defaults, so its sidecar connection comes from the
 * Dapr SDK's default settings.
 */
package uml.tech.daprservicevehiclehistorydata.config;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprClientBuilder;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DaprConfig {
    @Bean
    public DaprClient daprClient() {
        return new DaprClientBuilder().build();
    }
}
