/*
 * Boots the Spring application; scanning from this package picks up the configuration, advice,
 * aspect and controller classes below it.
 */
package uml.tech.daprservicevehiclehistorydata;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class DaprServiceVehicleHistoryDataApplication {
	public static void main(String[] args) {
		SpringApplication.run(DaprServiceVehicleHistoryDataApplication.class, args);
	}
}
