/*
 * Provider whose kind selects the result of get: kind 0 yields the ProvidedInstance singleton, and
 * every other kind yields a Context taken from the holder.
 */
package app.core3;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Provider;

import app.binding2.NullCheckUtils;

import app.provided.ProvidedInstance;

import hk.zenrotec.gogodriver.ZenroTecDriverApplication;

public final class ContextProvider implements Provider {
	public final int kind;
	public final AppContextHolder owner;

	public ContextProvider(AppContextHolder appContextHolder, int i) {
		this.kind = i;
		this.owner = appContextHolder;
	}

	@Override
	public final Object get() {
		AppContextHolder appContextHolder = this.owner;
		switch (this.kind) {
			case 0:
				// Only dereferences owner, so a null holder fails here with NullPointerException.
				appContextHolder.getClass();
				return ProvidedInstance.INSTANCE;
			default:
				// When the holder's context is the ZenroTecDriverApplication and it reports a
				// current Activity, that Activity is returned instead; otherwise the holder's own
				// context goes back.
				Context context = appContextHolder.getAppContext();
				ZenroTecDriverApplication application = null;
				if (context instanceof ZenroTecDriverApplication) {
					application = (ZenroTecDriverApplication) context;
				}
				if (application != null) {
					Activity currentActivity = application.getCurrentActivity();
					if (currentActivity != null) {
						context = currentActivity;
					}
				}
				NullCheckUtils.INSTANCE.checkProvidesReturn(context);
				return context;
		}
	}
}
