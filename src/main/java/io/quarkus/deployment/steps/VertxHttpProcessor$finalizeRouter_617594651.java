/*
 * Builds the final HTTP routing at startup. It creates a graceful-shutdown handler and shares it
 * through the startup context, mounts the framework router on the main router under "/q/", and
 * wraps one handler from the context into a single-entry filter list. It then passes these, with
 * config objects and fixed flags, to the recorder's finalizeRouter. Both routers are read from the
 * keys that the initializeRouter task writes, so this step relies on those values already being in
 * the same context. The slots array only carries values between steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Nine slots cover indexes 0 to 8, the highest index used in deploy_0.
        deploy_0(context, new Object[9]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object recorderObject = slots[0];
        Object gracefulShutdownHandler = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).createGracefulShutdownHandler();
        // The handler is published in the context and read back below as the shutdown filter for
        // finalizeRouter, so the same instance is used in both places.
        context.putValue("proxykey81", gracefulShutdownHandler);
        // proxykey78 holds the main router and proxykey79 the framework router, as set by
        // initializeRouter; the next call mounts the framework router on the main one with the
        // "/q/" prefix.
        Object mainRouter = context.getValue("proxykey78");
        Object frameworkRouter = context.getValue("proxykey79");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).mountFrameworkRouter((io.quarkus.runtime.RuntimeValue) mainRouter, (io.quarkus.runtime.RuntimeValue) frameworkRouter, "/q/");
        // Capacity 1 matches the single filter this list ends up holding.
        slots[3] = new java.util.ArrayList(1);
        // The handler stored under proxykey28 becomes a filter with priority 300, and that filter
        // is the only entry in the list passed to finalizeRouter.
        slots[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        Object filterObject = slots[1];
        Object filterHandler = context.getValue("proxykey28");
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) filterObject).setHandler((io.vertx.core.Handler) filterHandler);
        Integer filterPriority = 300;
        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) filterObject).setPriority(filterPriority);
        slots[2] = filterObject;
        Object filterList = slots[3];
        Object filterEntry = slots[2];
        ((java.util.Collection) filterList).add(filterEntry);
        slots[4] = filterList;
        // The config arguments are static fields on Config, read when this step runs; the empty
        // Optional fills the parameter that follows the live-reload config.
        slots[5] = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        slots[6] = java.util.Optional.empty();
        slots[7] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        slots[8] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey67");
        Object routerConsumer = context.getValue("proxykey70");
        Object filters = slots[4];
        Object vertxSupplier = context.getValue("proxykey48");
        Object liveReloadConfig = slots[5];
        Object emptyOptional = slots[6];
        // This is the same main router that received the framework mount above.
        Object routerValue = context.getValue("proxykey78");
        // Launch mode NORMAL and a false body-handler flag are fixed values here, not read from
        // config.
        LaunchMode launchMode = LaunchMode.NORMAL;
        Boolean requireBodyHandler = false;
        Object httpConfiguration = slots[7];
        Object shutdownFilter = context.getValue("proxykey81");
        Object shutdownConfig = slots[8];
        Object executor = context.getValue("proxykey45");
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).finalizeRouter(
            (io.quarkus.arc.runtime.BeanContainer) beanContainer, 
            (java.util.function.Consumer) routerConsumer, 
            (java.util.List) filters, 
            (java.util.function.Supplier) vertxSupplier, 
            (io.quarkus.runtime.LiveReloadConfig) liveReloadConfig, 
            (java.util.Optional) emptyOptional, 
            (io.quarkus.runtime.RuntimeValue) routerValue, 
            "/", 
            launchMode, 
            requireBodyHandler, 
            null, 
            (io.quarkus.vertx.http.runtime.HttpConfiguration) httpConfiguration, 
            (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) shutdownFilter, 
            (io.quarkus.runtime.shutdown.ShutdownConfig) shutdownConfig, 
            (java.util.concurrent.Executor) executor);
    }
}
