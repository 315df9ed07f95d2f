/*
 * Runs one shared instance of the service on a fixed port for all tests. The configuration is set
 * through system properties before start, and each test calls routes with the JDK HTTP client.
 * Tests without an order annotation run first. The stop test runs last because it closes the port
 * the others need.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ConnectException;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Starts the program as Quarkus.run does, through ApplicationImpl, and calls its routes over HTTP. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {
    private static final int PORT = 8081;
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static ApplicationImpl app;

    @BeforeAll
    static void start() {
        // Set before app.start because readConfig runs inside doStart and reads system properties
        // then.
        System.setProperty("quarkus.http.port", String.valueOf(PORT));
        System.setProperty("quarkus.http.cors", "true");
        // This server URL is expected to appear in the OpenAPI document checked below.
        System.setProperty("mp.openapi.servers", "http://localhost:" + PORT);
        app = new ApplicationImpl();
        app.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        app.stop();
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path));
    }

    @Test
    void servesTheIndexPageAndAnswersUnknownPathsWith404() throws Exception {
        // "/" is served because staticResourcePaths adds the folder path for index.html.
        HttpResponse<String> index = send(request("/"));
        assertEquals(200, index.statusCode());
        assertTrue(index.body().contains("<title>HTTP service</title>"));
        // An unknown path passes through the dispatcher and the static files to the 404 answer.
        assertEquals(404, send(request("/missing")).statusCode());
    }

    @Test
    void healthRoutesAnswerUpUnderQ() throws Exception {
        for (String path : List.of("/q/health", "/q/health/live", "/q/health/ready", "/q/health/group", "/q/health/well")) {
            HttpResponse<String> health = send(request(path));
            assertEquals(200, health.statusCode(), path);
            assertTrue(health.headers().firstValue("content-type").orElse("").startsWith("application/json"), path);
            assertTrue(health.body().contains("\"status\": \"UP\""), path);
        }
        // Unknown health groups and the bare /health path are not routed, so both answer 404.
        assertEquals(404, send(request("/q/health/nope")).statusCode());
        assertEquals(404, send(request("/health")).statusCode());
    }

    @Test
    void openApiAnswersYamlByDefaultAndJsonOnRequest() throws Exception {
        HttpResponse<String> yaml = send(request("/q/openapi"));
        assertEquals(200, yaml.statusCode());
        assertTrue(yaml.body().contains("openapi: 3.0.3"));
        assertTrue(yaml.body().contains("url: http://localhost:" + PORT));
        assertTrue(send(request("/q/openapi?format=json")).body().contains("\"openapi\" : \"3.0.3\""));
        // An unknown format still answers 200; its body is not checked.
        assertEquals(200, send(request("/q/openapi?format=bogus")).statusCode());
    }

    @Test
    void corsFilterAnswersAPreflight() throws Exception {
        HttpResponse<String> preflight = send(request("/q/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org").header("Access-Control-Request-Method", "GET"));
        // The origin is echoed back because CORS was turned on before start.
        assertEquals("http://example.org", preflight.headers().firstValue("access-control-allow-origin").orElse(null));
    }

    @Test
    @Order(Order.DEFAULT + 1)
    void stopClosesThePort() {
        app.stop();
        // Once stopped, nothing listens on the port, so opening a connection fails.
        assertThrows(ConnectException.class, () -> new Socket("localhost", PORT).close());
    }
}
