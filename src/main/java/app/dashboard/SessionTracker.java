package app.dashboard;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;

import app.dispatch.FlingAnimation;
import app.dispatch.FlingModel;
import app.fling.Constants;
import app.fling.FlingConstants;
import app.fling.FlingInfo;
import app.fling.Spline;
import app.metadata.AnnotationVisitor;
import app.metadata.ArrayVisitor;
import app.metadata.constant.Value;
import app.metadata.header.FileFacadeHeader;
import app.metadata.header.ValueSink;
import app.metadata.name.ClassId;
import app.metadata.name.Name;
import app.tagged.AppInstanceIdStore;
import app.tagged.ConsentSettings;
import app.tagged.EventLoggerImpl;
import app.tagged.EventPlan;
import app.tagged.SessionHost;
import app.tasks.OnCanceledListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.time.Clock;
import app.unit.Density;

// The type held in target depends on which constructor was used.
public final class SessionTracker implements AnnotationVisitor, OnSuccessListener, OnFailureListener, OnCanceledListener, FlingAnimation {
    /**
     * A FlingModel from the Density constructor, a CountDownLatch(1) from the no-arg one, or any
     * object from the Object constructor. Each method casts to the type it needs and throws
     * ClassCastException on any other type.
     */
    public final Object target;

    public SessionTracker(Object target) {
        this.target = target;
    }

    @Override
    public float velocityAt(float velocity, long playTimeNanos) {
        // Integer division truncates to whole milliseconds; for example 1,999,999 ns becomes 1 ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = ((FlingModel) this.target).flingInfo(velocity);
        long duration = info.duration;
        // A duration of zero or less counts as a finished fling, so progress is 1.0.
        float splineVelocity = Spline.of(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocity;
        // The sign comes from the initial velocity. Spline velocity times distance over duration
        // is per millisecond; ×1000 makes it per second.
        return Math.signum(info.initialVelocity) * splineVelocity * info.distance / duration * 1000.0F;
    }

    @Override
    public float positionAt(float initialValue, float velocity, long playTimeNanos) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingInfo info = ((FlingModel) this.target).flingInfo(velocity);
        long duration = info.duration;
        float progress = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
        float distance = info.distance;
        // Result is initialValue plus the signed distance, scaled by the spline position at this
        // progress.
        return Math.signum(info.initialVelocity) * distance * Spline.of(progress).position + initialValue;
    }

    /**
     * onCanceled, onFailure and onSuccess all count down the same latch of count 1. Any outcome
     * releases waiters, and further calls change nothing.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public float getStartValue() {
        return 0.0F;
    }

    @Override
    public long durationNanosAt(float velocity) {
        // exp(logDecay / (rate − 1)) is in seconds. ×1000 gives milliseconds, truncated to long,
        // and ×1,000,000 gives nanoseconds. For example 0.5 → 500 → 500,000,000 ns.
        return (long) (Math.exp(((FlingModel) this.target).logDecay(velocity) / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0) * 1000000L;
    }

    @Override
    public float finalPosition(float initialValue, float velocity) {
        FlingModel flingModel = (FlingModel) this.target;
        double logDecay = flingModel.logDecay(velocity);
        double decelerationRate = FlingConstants.DECELERATION_RATE;
        double scale = flingModel.gravity * flingModel.coefficient;
        // Distance is scale × exp(rate / (rate − 1) × logDecay), and its sign comes from velocity.
        float distance = (float) (Math.exp(decelerationRate / (decelerationRate - 1.0) * logDecay) * scale);
        return Math.signum(velocity) * distance + initialValue;
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Acts only when the session has expired at the current wall time. It then starts a new one
     * only if the process is in the foreground.
     */
    public void startSessionIfForeground() {
        SessionHost host = (SessionHost) target;
        host.requireInit();
        EventLoggerImpl eventLoggerInternal = (EventLoggerImpl) host.logger;
        ConsentSettings sessionTracker = eventLoggerInternal.consent;
        EventLoggerImpl.requireSettings(sessionTracker);
        Clock clock = eventLoggerInternal.clock;
        clock.getClass();
        if (sessionTracker.isExpired(System.currentTimeMillis())) {
            ConsentSettings settings = eventLoggerInternal.consent;
            EventLoggerImpl.requireSettings(settings);
            // The flag is set before the foreground check. A background process leaves it set, so
            // the next updateSession starts the session.
            settings.sessionFlag.set(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is the foreground importance level.
            if (processInfo.importance == 100) {
                EventPlan planHost = eventLoggerInternal.plan;
                EventLoggerImpl.requirePlan(planHost);
                planHost.logger.debug("Detected application was in foreground");
                clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * time is in wall-clock milliseconds. Expiry is checked first, and only then is sessionTimer
     * set to time.
     */
    public void updateSession(long time) {
        SessionHost host = (SessionHost) target;
        host.requireInit();
        host.requireReady();
        EventLoggerImpl eventLoggerInternal = (EventLoggerImpl) host.logger;
        ConsentSettings sessionTracker = eventLoggerInternal.consent;
        EventLoggerImpl.requireSettings(sessionTracker);
        if (sessionTracker.isExpired(time)) {
            EventLoggerImpl.requireSettings(sessionTracker);
            sessionTracker.sessionFlag.set(true);
            eventLoggerInternal.getSessionLifecycle().start();
        }
        EventLoggerImpl.requireSettings(sessionTracker);
        sessionTracker.sessionTimer.set(time);
        // Also starts a session when an earlier call set the flag but did not start one.
        if (sessionTracker.sessionFlag.get()) {
            startSession(time);
        }
    }

    /**
     * Does nothing while the logger is disabled, and in that case the flag stays as it was.
     */
    public void startSession(long time) {
        SessionHost host = (SessionHost) target;
        host.requireInit();
        EventLoggerImpl eventLoggerInternal = (EventLoggerImpl) host.logger;
        if (eventLoggerInternal.isEnabled()) {
            ConsentSettings sessionTracker = eventLoggerInternal.consent;
            EventLoggerImpl.requireSettings(sessionTracker);
            sessionTracker.sessionTimer.set(time);
            eventLoggerInternal.clock.getClass();
            // This realtime value is used only for the debug log line.
            long realtime = SystemClock.elapsedRealtime();
            EventPlan planHost = eventLoggerInternal.plan;
            EventLoggerImpl.requirePlan(planHost);
            planHost.logger.debugWithTime(realtime, "Session started, time");
            // The session id is the time in seconds; for example 12,345,678 ms gives 12,345.
            // Sessions started within the same second share an id.
            long sessionId = time / 1000L;
            Long boxedSessionId = sessionId;
            AppInstanceIdStore appInstanceIdStore = eventLoggerInternal.store;
            EventLoggerImpl.requireStore(appInstanceIdStore);
            appInstanceIdStore.recordSessionStart(time, boxedSessionId, "auto", "_sid");
            EventLoggerImpl.requireSettings(sessionTracker);
            sessionTracker.sessionId.set(sessionId);
            // The flag is cleared only after the new id is stored, so a failure before this point
            // leaves a restart pending.
            sessionTracker.sessionFlag.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            EventLoggerImpl.requireStore(appInstanceIdStore);
            appInstanceIdStore.recordEvent(time, bundle, "auto", "_s");
            String referrer = sessionTracker.referrerStore.getReferrer();
            // The "_ssr" event is logged only for a non-empty referrer; null and "" skip it.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                EventLoggerImpl.requireStore(appInstanceIdStore);
                appInstanceIdStore.recordEvent(time, bundle2, "auto", "_ssr");
            }
        }
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void visitPrimitiveValue(Name name, Value value) {
    }

    @Override
    public AnnotationVisitor visitAnnotation(ClassId classId, Name name) {
        // Returning null skips nested annotations.
        return null;
    }

    @Override
    public void visit(Name descriptor, Object item) {
        FileFacadeHeader header = (FileFacadeHeader) this.target;
        String name = descriptor.asString();
        // version is taken only when it is an int[]; any other value leaves the previous one.
        // multifileClassName becomes null for any non-String.
        if ("version".equals(name)) {
            if (item instanceof int[]) {
                header.version = (int[]) item;
                return;
            }
        } else if ("multifileClassName".equals(name)) {
            header.multifileClassName = item instanceof String ? (String) item : null;
        }
    }

    @Override
    public ArrayVisitor visitArray(Name name) {
        String string = name.asString();
        // "data" and "filePartClassNames" share sink 0, and "strings" uses sink 1. All other
        // arrays are ignored.
        if (!"data".equals(string) && !"filePartClassNames".equals(string)) {
            if ("strings".equals(string)) {
                return new ValueSink(this, 1);
            }
            return null;
        }
        return new ValueSink(this, 0);
    }

    @Override
    public void visitEnum(Name name, ClassId enumClassId, Name enumEntryName) {
    }

    public SessionTracker(Density density) {
        float gravity = Constants.GRAVITY;
        FlingModel flingModel = new FlingModel();
        flingModel.gravity = gravity;
        float densityValue = density.getDensity();
        float decelerationRate = FlingConstants.DECELERATION_RATE;
        // Example: density 2.0 gives 2 × 386.0878 × 160 × 0.84 ≈ 103,780.
        flingModel.coefficient = densityValue * 386.0878F * 160.0F * 0.84F;
        this.target = flingModel;
    }

    public SessionTracker() {
        // A count of 1 means the first callback of any kind releases every waiter.
        this.target = new CountDownLatch(1);
    }
}
