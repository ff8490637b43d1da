package com.miratia.client.testing;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.client.thrpcservice.api.RpcManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * A test's own server answers: a folder of {@code <operation type>.json} files that the RpcService
 * stand-in reads (system property miratia.rpc.data.dir). RPC work runs on the calling thread, so a
 * test sees its answer once it idles the main looper. The arguments of each operation called are
 * kept, so a test can check what an action sent.
 */
public class ServerData extends ExternalResource {
    private static final String PREFIX = "com.miratia.app.ifinance.";
    private final TemporaryFolder folder = new TemporaryFolder();
    private final Map<String, Object[]> sent = new HashMap<>();

    @Override
    protected void before() throws Throwable {
        folder.create();
        System.setProperty("miratia.rpc.data.dir", folder.getRoot().getAbsolutePath());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RpcService rpc = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        Recorder recorder = new Recorder();
        rpc.addRpcInterceptor(OperationType.class, recorder);
        // RpcManager is a process-wide singleton that keeps the service of the first test's
        // application; later tests of the same class call through that one.
        RpcService kept = RpcManager.SINGLE.getmRpcService();
        if (kept != null && kept != rpc) {
            kept.addRpcInterceptor(OperationType.class, recorder);
        }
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

    /** The arguments of the last call of {@code com.miratia.app.ifinance.<operation>}; null if none. */
    public Object[] sent(String operation) {
        return sent.get(PREFIX + operation);
    }

    private final class Recorder implements RpcInterceptor {
        @Override
        public boolean preHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz,
                                 Method method, Object[] args, Annotation annotation,
                                 ThreadLocal<Map<String, Object>> extParams) {
            sent.put(((OperationType) annotation).value(), args);
            return true;
        }

        @Override
        public boolean postHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz,
                                  Method method, Object[] args, Annotation annotation) {
            return true;
        }

        @Override
        public boolean exceptionHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue,
                                       Class<?> clazz, Method method, Object[] args, RpcException exception,
                                       Annotation annotation) {
            return true;
        }
    }
}
