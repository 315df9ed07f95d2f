/*
 * Holds the configuration roots as static fields shared by the whole program. Each field stays
 * null until readConfig runs. readConfig builds and registers the runtime configuration for normal
 * launch mode. It then creates each root and fills it in place. A second call replaces every field
 * with freshly filled objects.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

/**
 * The configuration roots that the startup tasks and the start read, each under the name they read
 * it by. {@link #readConfig()} fills them from application.properties, system properties and
 * environment variables.
 */
public final class Config {
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VertxConfiguration VertxConfiguration;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static LogConfig LogConfig;
    public static LogBuildTimeConfig LogBuildTimeConfig;

    private Config() {
    }

    public static void readConfig() {
        // Registered before any root is filled, because ConfigInstantiator reads values from the
        // registered configuration.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        HttpBuildTimeConfig = fill(new HttpBuildTimeConfig());
        HttpConfiguration_2 = fill(new HttpConfiguration());
        LiveReloadConfig_2 = fill(new LiveReloadConfig());
        ShutdownConfig = fill(new ShutdownConfig());
        ThreadPoolConfig = fill(new ThreadPoolConfig());
        VertxConfiguration = fill(new VertxConfiguration());
        OpenApiRuntimeConfig = fill(new OpenApiRuntimeConfig());
        LogConfig = fill(new LogConfig());
        LogBuildTimeConfig = fill(new LogBuildTimeConfig());
    }

    /**
     * Fills the given object in place and returns that same object, so each field is created and
     * assigned in one statement.
     */
    private static <T> T fill(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }
}
