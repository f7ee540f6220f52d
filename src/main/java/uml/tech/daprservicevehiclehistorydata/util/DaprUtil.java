/*
 * Spring component that wraps an injected Dapr client to call another app's method as a blocking
 * HTTP POST and convert the response to the requested type.
 */
package uml.tech.daprservicevehiclehistorydata.util;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprHttp;
import io.dapr.client.domain.HttpExtension;
import io.dapr.utils.TypeRef;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DaprUtil {
	final DaprClient client;

	public DaprUtil(final DaprClient client) {
		this.client = client;
	}

	public <T> T invokeMethod(final String appId,
	                          final String methodName,
	                          final Object body,
	                          final Map<String, String> headers,
	                          final TypeRef<T> type) {
		// Removes the entry from the caller's own map, so the map must be non-null and mutable.
		headers.remove("accept-encoding");

		final HttpExtension post = new HttpExtension(DaprHttp.HttpMethods.POST, null, headers);
		// The null argument sends no metadata, and block() holds the calling thread until the
		// response or an error arrives.
		return client.invokeMethod(appId, methodName, body, post, null, type).block();
	}
}
