package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Twenty-seven slots cover indexes 0 to 26, one for each intermediate value below.
        deploy_0(context, new Object[27]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        Object mainVertxSupplier = context.getValue("proxykey48");
        Object recorderObject = slots[0];
        // This first router is stored as proxykey78, which finalizeRouter reads as the main
        // router.
        Object mainRouter = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).initializeRouter((java.util.function.Supplier) mainVertxSupplier);
        context.putValue("proxykey78", mainRouter);
        Object frameworkVertxSupplier = context.getValue("proxykey48");
        // A second, separate router is built from the same supplier. It must be stored before the
        // routes below are added, because every framework route reads its router back from
        // proxykey79.
        Object frameworkRouter = ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).initializeRouter((java.util.function.Supplier) frameworkVertxSupplier);
        context.putValue("proxykey79", frameworkRouter);
        slots[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object openapiRoute = slots[1];
        ((io.quarkus.vertx.http.runtime.BasicRoute) openapiRoute).setPath("/openapi");
        slots[2] = openapiRoute;
        Object openapiRouter = context.getValue("proxykey79");
        Object openapiRouteFunction = slots[2];
        // The OpenAPI handler comes from the context, while each health handler below is
        // constructed directly in this method.
        Object openapiHandler = context.getValue("proxykey41");
        // BLOCKING is used for every framework-router route here; only the two main-router routes
        // use NORMAL.
        io.quarkus.vertx.http.runtime.HandlerType openapiType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).addRoute((io.quarkus.runtime.RuntimeValue) openapiRouter, (java.util.function.Function) openapiRouteFunction, (io.vertx.core.Handler) openapiHandler, openapiType);
        slots[3] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object healthRoute = slots[3];
        ((io.quarkus.vertx.http.runtime.BasicRoute) healthRoute).setPath("/health");
        slots[4] = healthRoute;
        // Each health handler is written to two slots, and the second slot is the one passed to
        // addRoute.
        slots[5] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        slots[6] = slots[5];
        Object healthRouter = context.getValue("proxykey79");
        Object healthRouteFunction = slots[4];
        Object healthHandler = slots[6];
        io.quarkus.vertx.http.runtime.HandlerType healthType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).addRoute((io.quarkus.runtime.RuntimeValue) healthRouter, (java.util.function.Function) healthRouteFunction, (io.vertx.core.Handler) healthHandler, healthType);
        // Liveness, readiness, group and wellness follow the same steps as the health route:
        // create a BasicRoute, set its path, construct the handler, and add it to the proxykey79
        // router as BLOCKING.
        slots[7] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object livenessRoute = slots[7];
        ((io.quarkus.vertx.http.runtime.BasicRoute) livenessRoute).setPath("/health/live");
        slots[8] = livenessRoute;
        slots[9] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        slots[10] = slots[9];
        Object livenessRouter = context.getValue("proxykey79");
        Object livenessRouteFunction = slots[8];
        Object livenessHandler = slots[10];
        io.quarkus.vertx.http.runtime.HandlerType livenessType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).addRoute((io.quarkus.runtime.RuntimeValue) livenessRouter, (java.util.function.Function) livenessRouteFunction, (io.vertx.core.Handler) livenessHandler, livenessType);
        slots[11] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object readinessRoute = slots[11];
        ((io.quarkus.vertx.http.runtime.BasicRoute) readinessRoute).setPath("/health/ready");
        slots[12] = readinessRoute;
        slots[13] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        slots[14] = slots[13];
        Object readinessRouter = context.getValue("proxykey79");
        Object readinessRouteFunction = slots[12];
        Object readinessHandler = slots[14];
        io.quarkus.vertx.http.runtime.HandlerType readinessType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).addRoute((io.quarkus.runtime.RuntimeValue) readinessRouter, (java.util.function.Function) readinessRouteFunction, (io.vertx.core.Handler) readinessHandler, readinessType);
        slots[15] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object groupRoute = slots[15];
        ((io.quarkus.vertx.http.runtime.BasicRoute) groupRoute).setPath("/health/group");
        slots[16] = groupRoute;
        slots[17] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        slots[18] = slots[17];
        Object groupRouter = context.getValue("proxykey79");
        Object groupRouteFunction = slots[16];
        Object groupHandler = slots[18];
        io.quarkus.vertx.http.runtime.HandlerType groupType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).addRoute((io.quarkus.runtime.RuntimeValue) groupRouter, (java.util.function.Function) groupRouteFunction, (io.vertx.core.Handler) groupHandler, groupType);
        slots[19] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object wellnessRoute = slots[19];
        ((io.quarkus.vertx.http.runtime.BasicRoute) wellnessRoute).setPath("/health/well");
        slots[20] = wellnessRoute;
        slots[21] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        slots[22] = slots[21];
        Object wellnessRouter = context.getValue("proxykey79");
        Object wellnessRouteFunction = slots[20];
        Object wellnessHandler = slots[22];
        io.quarkus.vertx.http.runtime.HandlerType wellnessType = io.quarkus.vertx.http.runtime.HandlerType.BLOCKING;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).addRoute((io.quarkus.runtime.RuntimeValue) wellnessRouter, (java.util.function.Function) wellnessRouteFunction, (io.vertx.core.Handler) wellnessHandler, wellnessType);
        slots[23] = new io.quarkus.vertx.http.runtime.BasicRoute();
        Object rootRoute = slots[23];
        ((io.quarkus.vertx.http.runtime.BasicRoute) rootRoute).setPath("/");
        // Order 10001 is set only on the two main-router routes; the framework routes keep
        // BasicRoute's default order.
        Integer rootOrder = 10001;
        ((io.quarkus.vertx.http.runtime.BasicRoute) rootRoute).setOrder(rootOrder);
        slots[24] = rootRoute;
        Object rootRouter = context.getValue("proxykey78");
        Object rootRouteFunction = slots[24];
        Object rootHandler = context.getValue("proxykey76");
        io.quarkus.vertx.http.runtime.HandlerType rootType = io.quarkus.vertx.http.runtime.HandlerType.NORMAL;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).addRoute((io.quarkus.runtime.RuntimeValue) rootRouter, (java.util.function.Function) rootRouteFunction, (io.vertx.core.Handler) rootHandler, rootType);
        slots[25] = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The wildcard route repeats the root route's handler, handler type and order of 10001,
        // changing only the path.
        Object wildcardRoute = slots[25];
        ((io.quarkus.vertx.http.runtime.BasicRoute) wildcardRoute).setPath("/*");
        Integer wildcardOrder = 10001;
        ((io.quarkus.vertx.http.runtime.BasicRoute) wildcardRoute).setOrder(wildcardOrder);
        slots[26] = wildcardRoute;
        Object wildcardRouter = context.getValue("proxykey78");
        Object wildcardRouteFunction = slots[26];
        Object wildcardHandler = context.getValue("proxykey76");
        io.quarkus.vertx.http.runtime.HandlerType wildcardType = io.quarkus.vertx.http.runtime.HandlerType.NORMAL;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) recorderObject).addRoute((io.quarkus.runtime.RuntimeValue) wildcardRouter, (java.util.function.Function) wildcardRouteFunction, (io.vertx.core.Handler) wildcardHandler, wildcardType);
    }
}
