// Stand-in for the app's shop server, part of ShopServer: the Robolectric runner that starts it for tests and the
// start command and resets it to its seed before each test.
package com.obmero.stub.server;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs a test (or the start command) under Robolectric against one shop server stand-in per JVM: starts it on a free
 * port, points the app's server settings (obmero.baseUrl, obmero.wxApiUrl) at it, keeps this package (and Gson, which
 * its state is made of) out of the sandbox so tests see the same server state, and before each test resets that state
 * to its seed and clears the static state that a new app process would not have (Picasso's singleton, the HTTP client
 * bound to the previous test's Application).
 */
public class ServerTestRunner extends RobolectricTestRunner {
    private static final String[][] PROCESS_STATICS = {
            {"com.squareup.picasso.Picasso", "singleton"},
            {"com.obmero.internet.RetrofitUtils", "client"},
            {"com.obmero.internet.RetrofitUtils", "apiUrl"},
    };

    public ServerTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        ShopServer server = ShopServer.shared();
        String base = server.baseUrl().replaceAll("/$", "");
        System.setProperty("obmero.baseUrl", base);
        System.setProperty("obmero.wxApiUrl", base);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.obmero.stub.server")
                .doNotAcquirePackage("com.google.gson")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ShopServer.shared().reset();
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        for (String[] s : PROCESS_STATICS) {
            Class<?> c = sandbox.getRobolectricClassLoader().loadClass(s[0]);
            if (unsafe.shouldBeInitialized(c)) {
                continue; // not used yet in this sandbox: nothing to clear
            }
            Field f = c.getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
