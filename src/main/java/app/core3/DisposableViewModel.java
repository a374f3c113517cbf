/*
 * ViewModel base that keeps RxJava subscriptions in one CompositeDisposable, which subclasses fill
 * through getDisposables, and disposes them when the ViewModel is cleared.
 */
package app.core3;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public abstract class DisposableViewModel extends ViewModel implements Disposable {
	public static final int $stable = 8;

	@NotNull
	private final CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public void dispose() {
		this.disposables.dispose();
	}

	@NotNull
	public final CompositeDisposable getDisposables() {
		return this.disposables;
	}

	@Override
	public boolean isDisposed() {
		return this.disposables.isDisposed();
	}

	@Override
	public void onCleared() {
		super.onCleared();
		// Once disposed, a CompositeDisposable disposes anything added later right away, so late
		// subscriptions don't stay active.
		dispose();
	}
}
