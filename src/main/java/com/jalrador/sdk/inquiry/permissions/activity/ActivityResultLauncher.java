/*
 * Abstract base for launchers tied to an ActivityResultContract; subclasses implement the
 * two-argument launch, unregister and getContract.
 */
package com.jalrador.sdk.inquiry.permissions.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A launcher for a previously-{@link SimpleActivityResultRegistry#register prepared call}
 * to start the process of executing an {@link ActivityResultContract}.
 *
 * @param <I> type of the input required to launch
 */
public abstract class ActivityResultLauncher<I> {

	/**
	 * Equivalent to launch(input, null), so subclasses need implement only the overload that takes
	 * options.
	 */
	public void launch(@SuppressWarnings("unused") I input) {
		launch(input, null);
	}

	public abstract void launch(@SuppressWarnings("unused") I input, @Nullable ActivityOptionsCompat options);

	public abstract void unregister();

	@NonNull
	public abstract ActivityResultContract<I, ?> getContract();
}
