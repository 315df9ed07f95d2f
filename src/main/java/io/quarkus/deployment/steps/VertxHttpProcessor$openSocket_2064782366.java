/*
 * Starts the HTTP server at startup by calling the recorder's startServer. It passes the Vert.x
 * supplier, the shutdown context, the build-time and runtime HTTP config, an I/O-thread supplier
 * and an empty websocket sub-protocol list. The flags are fixed: NORMAL launch mode, startVirtual
 * false, startSocket true, and not an auxiliary application. Any throwable from the call is
 * rethrown unchanged through sneakyThrow, because neither deploy nor deploy_0 declares checked
 * exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        try {
            slots[1] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            slots[2] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            // This empty list, referenced again from slot 4, is passed as the websocket
            // sub-protocols.
            slots[3] = new java.util.ArrayList();
            slots[4] = slots[3];
            slots[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            Object vertxSupplier = context.getValue("proxykey48");
            // The shutdown context is looked up by its class name as the key, unlike the numbered
            // proxy keys used elsewhere.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object buildTimeConfig = slots[1];
            Object httpConfiguration = slots[2];
            LaunchMode launchMode = LaunchMode.NORMAL;
            Boolean startVirtual = false;
            Boolean startSocket = true;
            Object ioThreads = context.getValue("proxykey24");
            Object websocketSubProtocols = slots[4];
            Boolean auxiliaryApplication = false;
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) slots[0]).startServer(
                (java.util.function.Supplier) vertxSupplier, 
                (io.quarkus.runtime.ShutdownContext) shutdownContext, 
                (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig) buildTimeConfig, 
                (io.quarkus.vertx.http.runtime.HttpConfiguration) httpConfiguration, 
                launchMode, 
                startVirtual, 
                startSocket, 
                (java.util.function.Supplier) ioThreads, 
                (java.util.List) websocketSubProtocols, 
                auxiliaryApplication);
        } 
        catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only gives this catch block an
            // ending without a return path.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is and keeps
        // its type.
        throw (T) throwable;
    }

}
