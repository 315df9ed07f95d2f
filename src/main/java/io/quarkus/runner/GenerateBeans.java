package io.quarkus.runner;

import io.quarkus.arc.processor.BeanArchives;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.smallrye.config.inject.ConfigProducer;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthGroup;
import io.smallrye.health.api.HealthGroups;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.jboss.jandex.Index;
import org.jboss.jandex.Indexer;

/**
 * Build step, run by the Maven build in the process-classes phase: generates with the ArC processor
 * the beans that the health and OpenAPI handlers look up, into the classes folder given as the only
 * argument. ArC's container knows no other beans.
 */
public class GenerateBeans {
    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        Indexer indexer = new Indexer();
        for (Class<?> type : List.of(SmallRyeHealthReporter.class, LivenessHealthRegistry.class,
                ReadinessHealthRegistry.class, AsyncHealthCheckFactory.class, OpenApiDocumentService.class,
                ConfigProducer.class, Liveness.class, Readiness.class, Wellness.class, HealthGroup.class,
                HealthGroups.class, ConfigProperty.class)) {
            try (InputStream in = classLoader.getResourceAsStream(type.getName().replace('.', '/') + ".class")) {
                indexer.index(in);
            }
        }
        Index index = indexer.complete();
        BeanProcessor.builder()
                .setBeanArchiveIndex(BeanArchives.buildBeanArchiveIndex(classLoader, new ConcurrentHashMap<>(), index))
                .setApplicationIndex(index)
                // The handlers look the beans up at run time; no injection point keeps them.
                .setRemoveUnusedBeans(false)
                .setOutput(resource -> {
                    if (resource.getType() == ResourceOutput.Resource.Type.SERVICE_PROVIDER) {
                        Path services = dir.toPath().resolve("META-INF/services");
                        Files.createDirectories(services);
                        Files.write(services.resolve(resource.getName()), resource.getData());
                    } else {
                        resource.writeTo(dir);
                    }
                })
                .build()
                .process();
    }
}
