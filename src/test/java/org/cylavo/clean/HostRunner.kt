package org.cylavo.clean

import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the host, doing what Android does at a start: the manifest's content providers
 * (androidx.startup's, which starts WorkManager, and the others) are created before
 * Application.onCreate. Robolectric leaves that step out unless asked.
 *
 * Each test is also a new process, as every start is on a phone: Robolectric keeps one class
 * loader for all tests of a JVM, so the libraries' process-wide singletons would outlive the
 * Application they were made for (androidx.startup would not run its initializers for the next
 * one, WorkManager would keep the first test's Application and database, and the process
 * lifecycle would keep the activity counts of earlier tests). They start empty again here.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        newProcess(sandbox.robolectricClassLoader)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    private fun newProcess(loader: ClassLoader) {
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        fun type(name: String) = Class.forName(name, true, loader)

        field(type("androidx.startup.AppInitializer"), "sInstance").set(null, null)
        val workManager = type("androidx.work.impl.WorkManagerImpl")
        field(workManager, "sDelegatedInstance").set(null, null)
        field(workManager, "sDefaultInstance").set(null, null)
        (field(type("androidx.lifecycle.LifecycleDispatcher"), "initialized").get(null) as AtomicBoolean).set(false)

        val process = type("androidx.lifecycle.ProcessLifecycleOwner")
        val owner = field(process, "newInstance").get(null)
        field(process, "startedCounter").setInt(owner, 0)
        field(process, "resumedCounter").setInt(owner, 0)
        field(process, "pauseSent").setBoolean(owner, true)
        field(process, "stopSent").setBoolean(owner, true)
        val registry = type("androidx.lifecycle.LifecycleRegistry")
            .getConstructor(type("androidx.lifecycle.LifecycleOwner")).newInstance(owner)
        field(process, "registry").set(owner, registry)
    }
}
