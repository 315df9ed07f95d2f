/*
 * Starts and stops the HTTP service. main hands control to Quarkus.run, which loads this class by
 * name. doStart reads the configuration and sets up logging. It then builds the executor, Vert.x,
 * the bean container, and the CORS, OpenAPI, static-file and dispatch handlers, storing each under
 * the key the startup tasks read. It runs the router tasks, registers the shutdown listeners, and
 * opens the socket last. doStop closes the same context, so it needs a successful doStart first.
 */
package io.quarkus.runner;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter_617594651;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter_2005395277;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.runtime.shutdown.ShutdownListener;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.stream.Stream;

/**
 * The start of the program, loaded by name by {@link Quarkus#run(String...)}. doStart puts every
 * value that the three startup tasks read into a new {@link StartupContext} and runs the tasks;
 * doStop shuts them down.
 */
public class ApplicationImpl extends Application {
    /**
     * Created in doStart and closed in doStop; it holds every value passed between the startup
     * steps.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        // Marks the point that the startup time printed at the end of doStart is measured from.
        Timing.staticInitStarted(false);
        try {
            // Must run first: every Config field read below is null until it does.
            Config.readConfig();
            // Logging is set up right after the configuration because it reads LogConfig and
            // LogBuildTimeConfig from it.
            new LoggingSetupRecorder().initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, List.of(), List.of(),
                    List.of(), new RuntimeValue<>(Optional.empty()));
            context = new StartupContext();
            context.setCommandLineArguments(args);
            // The executor, Vert.x and ArC all register their cleanup with this one shutdown
            // context, so closing the startup context in doStop undoes all of them.
            ShutdownContext shutdown = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode mode = LaunchMode.NORMAL;
            VertxCoreRecorder vertxCore = new VertxCoreRecorder();
            // The executor is built before Vert.x because configureVertx takes it as its last
            // argument.
            ExecutorService executor = new ExecutorRecorder().setupRunTime(shutdown, Config.ThreadPoolConfig, mode,
                    vertxCore.createThreadFactory(), vertxCore.executionContextHandler());
            // These key strings are the names the deploy tasks look values up by; renaming one
            // breaks that lookup.
            context.putValue("proxykey45", executor);
            context.putValue("proxykey48", vertxCore.configureVertx(Config.VertxConfiguration, mode, shutdown, List.of(), executor));
            context.putValue("proxykey24", vertxCore.calculateEventLoopThreads(Config.VertxConfiguration));
            ArcRecorder arc = new ArcRecorder();
            context.putValue("proxykey67", arc.initBeanContainer(arc.getContainer(shutdown), List.of()));
            context.putValue("proxykey28", new CORSRecorder().corsHandler(Config.HttpConfiguration_2));
            context.putValue("proxykey41", new OpenApiRecorder().handler(Config.OpenApiRuntimeConfig));
            StaticResourcesRecorder staticResources = new StaticResourcesRecorder();
            // staticInit is given the scanned paths before start builds the handler from them.
            staticResources.staticInit(staticResourcePaths());
            context.putValue("proxykey70", staticResources.start());
            // The application's request dispatcher. There are no resource classes, so it hands
            // every request on to the next route: the static resources, then Vert.x's 404.
            context.putValue("proxykey76", (Handler<RoutingContext>) RoutingContext::next);
            // The order is fixed: build the router, finalize it, register shutdown listeners, and
            // only then open the socket, so no request arrives before its routes exist.
            new VertxHttpProcessor$initializeRouter_2005395277().deploy(context);
            new VertxHttpProcessor$finalizeRouter_617594651().deploy(context);
            // The listener under proxykey81 is read only after both router tasks have run. A value
            // of another type fails here with a ClassCastException.
            new ShutdownRecorder().setListeners(List.of((ShutdownListener) context.getValue("proxykey81")), Config.ShutdownConfig);
            new VertxHttpProcessor$openSocket_2064782366().deploy(context);
        } catch (Exception e) {
            // Any failure, checked or not, is rethrown with the application's name, e.g. "Failed
            // to start http-service".
            throw new IllegalStateException("Failed to start " + getName(), e);
        }
        // Reached only after a successful start, since every failure above is rethrown.
        Timing.printStartupTime(getName(), "1.0", "2.0.0.Final", "cdi, smallrye-health, smallrye-openapi, vertx", "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Application.stop has already run ShutdownRecorder.runShutdown (the graceful wait).
        context.close();
    }

    @Override
    public String getName() {
        return "http-service";
    }

    /** The paths of the files under META-INF/resources, and each folder that holds an index.html. */
    private static Set<String> staticResourcePaths() throws Exception {
        // META-INF/resources must be on the class path of this class's loader, or there is no URI
        // to resolve.
        URI uri = ApplicationImpl.class.getClassLoader().getResource(StaticResourcesRecorder.META_INF_RESOURCES).toURI();
        // Inside a packaged jar the URI has the "jar" scheme and can only be walked through a zip
        // file system; otherwise the folder is an ordinary path.
        Path root = "jar".equals(uri.getScheme())
                ? FileSystems.newFileSystem(uri, Map.of()).getPath(StaticResourcesRecorder.META_INF_RESOURCES)
                : Path.of(uri);
        Set<String> paths = new HashSet<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Each file becomes a root-relative path with forward slashes, e.g. css\site.css on
            // Windows becomes "/css/site.css".
            files.filter(Files::isRegularFile).map(file -> "/" + root.relativize(file).toString().replace('\\', '/')).forEach(path -> {
                paths.add(path);
                // "/docs/index.html" also adds "/docs/", and "/index.html" adds "/"; the set drops
                // any duplicates.
                if (path.endsWith("/index.html")) {
                    paths.add(path.substring(0, path.length() - "index.html".length()));
                }
            });
        }
        return paths;
    }
}
