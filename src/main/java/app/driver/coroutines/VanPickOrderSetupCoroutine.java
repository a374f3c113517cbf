/*
 * Runs once inside a CoroutineScope to connect a VanPickOrderFragment to its view model. It adds
 * the fragment's itemListChangedCallback to the view model's selectedRegions, then launches eleven
 * child coroutines, one per VanPick collector class, each given the fragment. The scope arrives
 * through create, which stores it in a fresh instance, and invoke always goes through create. The
 * children use the given scope with an empty extra context and default start, so they run
 * concurrently and are cancelled along with that scope. This block itself returns Unit at once.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// Registers the property callback and starts the fragment's collectors in the given scope
public final class VanPickOrderSetupCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Set only by create; an instance not built through create leaves it null when invokeSuspend
     * reads it.
     */
    public Object scope;
    public final VanPickOrderFragment fragment;

    public VanPickOrderSetupCoroutine(VanPickOrderFragment vanPickOrderFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = vanPickOrderFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        Object obj2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        int stableFlags = VanPickOrderFragment.stableFlags;
        VanPickOrderFragment fragment = this.fragment;
        // Registered before any collector is launched; this block does not remove the callback
        // again.
        fragment.getViewModel().selectedRegions.addOnPropertyChangedCallback(fragment.itemListChangedCallback);
        // launch returns right away, so all eleven children are started without waiting on one
        // another, and none is guaranteed to run before another.
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickStatusCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickLoadCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickSignatureCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickAddressCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickFilterCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickAlertCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickRosterCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickErrorCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickNavigationCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickDetailsCollector(fragment, null));
        BuildersKt.launch($this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VanPickEnrouteCollector(fragment, null));
        return Unit.INSTANCE;
    }

    /**
     * Binds p1, the receiving scope, into a new instance so each run reads its own scope field.
     */
    public final Continuation<Unit> create(Object p1, Continuation completion) {
        VanPickOrderSetupCoroutine vanPickOrderSetupCoroutine = new VanPickOrderSetupCoroutine(this.fragment, completion);
        vanPickOrderSetupCoroutine.scope = p1;
        return (Continuation<Unit>) (Object) vanPickOrderSetupCoroutine;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((VanPickOrderSetupCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
