package com.miratia.client.testing;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * A test's own server answers: a folder of {@code <operation type>.json} files that the RpcService
 * stand-in reads (system property miratia.rpc.data.dir). RPC work runs on the calling thread, so a
 * test sees its answer once it idles the main looper.
 */
public class ServerData extends ExternalResource {
    private static final String PREFIX = "com.miratia.app.ifinance.";
    private final TemporaryFolder folder = new TemporaryFolder();

    @Override
    protected void before() throws Throwable {
        folder.create();
        System.setProperty("miratia.rpc.data.dir", folder.getRoot().getAbsolutePath());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
        System.clearProperty("miratia.rpc.data.dir");
        folder.delete();
    }

    /** Answers the operation {@code com.miratia.app.ifinance.<operation>} with this JSON. */
    public ServerData answer(String operation, String json) throws IOException {
        File file = new File(folder.getRoot(), PREFIX + operation + ".json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }
}
