package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

/**
 * A {@link Closeable} that is closed when its lifecycle is destroyed.
 */
public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {
    /**
     * ON_DESTROY makes the lifecycle call close automatically; this close declares no IOException,
     * unlike Closeable's.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
