package com.jalrador.sdk.inquiry.permissions.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ActivityResultContract} defines a contract for requesting another
 * activity. This contract:
 * <ul>
 *     <li>Converts an input into an {@link Intent} to launch the desired activity using
 *     {@link #createIntent(Context, Object)}</li>
 *     <li>Converts the result obtained from the activity into an output
 *     using {@link #parseResult(int, Intent)}.</li>
 * </ul>
 *
 * @param <I> the type of the input required to launch an activity.
 * @param <O> the type of the output from an activity.
 */
public abstract class ActivityResultContract<I, O> {

	/**
	 * Builds the Intent that launches the target activity for the given input, using context where
	 * needed.
	 */
	abstract public Intent createIntent(Context context, I input);

	/**
	 * Parse the activity result.
	 *
	 * @param resultCode The integer result code returned by the child activity
	 *                   through its setResult().
	 * @param intent     An Intent, which can return result data to the caller
	 *                   (various data can be attached to Intent "extras").
	 * @return the output from the activity.
	 */
	abstract public O parseResult(int resultCode, @Nullable Intent intent);


	/**
	 * An optional method you can override to return a synchronous
	 * {@link SynchronousResult} if the contract itself can determine the
	 * result without needing to actually use the {@link Intent}.
	 *
	 * @param context the {@link Context} your contract should use, if necessary
	 * @param input   the input to the contract
	 * @return a non-null {@link SynchronousResult} if you can determine the result
	 * without needing to actually launch the activity; {@code null} to
	 * not provide a synchronous result.
	 */
	public ActivityResultContract.SynchronousResult<O> getSynchronousResult(@NonNull Context context, @SuppressWarnings("unused") I input) {
		// The default gives no synchronous result, so unless a subclass overrides this, the output
		// has to come from launching the activity and passing its result through parseResult.
		return null;
	}

	/**
	 * A synchronous result to return from
	 * {@link #getSynchronousResult(Context, Object)}.
	 *
	 * @param <T> the nullable type of the {@link ActivityResultContract}
	 */
	public static final class SynchronousResult<T> {
		private final T mValue;

		/**
		 * value may be null. Wrapping it still counts as a synchronous result.
		 */
		public SynchronousResult(T value) {
			mValue = value;
		}

		@Nullable
		public T getValue() {
			return mValue;
		}
	}

}
