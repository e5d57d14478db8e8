package org.cylavo.clean.service;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@code MainService}, written in place of the one the Hilt annotation
 * processor would generate (only dagger-compiler runs in this build). It extends
 * {@code LifecycleService} and
 * injects the service once, through {@code MainService_GeneratedInjector} on the service
 * component, in onCreate before the base's onCreate runs.
 */
public abstract class Hilt_MainService extends LifecycleService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainService_GeneratedInjector) this.generatedComponent()).injectMainService(UnsafeCasts.<MainService>unsafeCast(this));
    }
  }
}
