package com.jalrador.sdk.inquiry.permissions.activity;

/**
 * Callback interface for when the result of launching an activity is available.
 *
 * @param <O> the type of the output
 */
public interface ActivityResultCallback<O> {
    /**
     * Called when the result is available.
     *
     * @param result the result returned via the registered
     *               {@link ActivityResultContract}.
     */
    void onActivityResult(@SuppressWarnings("unused") O result);
}
