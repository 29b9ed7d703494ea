package com.torsanix;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Robolectric with System.exit intercepted where the app calls it (logout on home, the reset
 * dialog): the call returns at once and leaves its status in the system property {@link #EXIT}, so
 * the app's code runs to its end without ending the test JVM.
 */
public class ExitInterceptingRunner extends RobolectricTestRunner {

    public static final String EXIT = "torsanix.exitStatus";

    public ExitInterceptingRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    public static void exit(int status) {
        System.setProperty(EXIT, String.valueOf(status));
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedClass("com.torsanix.home.NavHomeScreen")
                .addInstrumentedClass("com.torsanix.settings.fragment.ResetDataFragment").build();
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        List<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new ExitInterceptor());
        return all;
    }

    /** Made by Robolectric through its no-argument constructor. */
    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            super(new MethodRef(System.class, "exit"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (theClass, value, params) -> {
                exit((Integer) params[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(ExitInterceptingRunner.class, "exit", type);
        }
    }
}
