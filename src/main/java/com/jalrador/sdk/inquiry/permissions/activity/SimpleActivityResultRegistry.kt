/*
 * Links generated request codes to a result contract and callback, so an activity can start
 * intents or permission requests and route each result back to its callback. register allocates a
 * code, stores the pair under it and returns a launcher that uses that code. A result reaches a
 * callback only through dispatchResult, and only while its code is registered; unregister removes
 * the code so later results are refused.
 */
package com.jalrador.sdk.inquiry.permissions.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * A simple registry for activity results that does not persist continuations across
 * process death.
 */
class SimpleActivityResultRegistry(private val activity: ComponentActivity) {

    /**
     * Keeps the contract with its callback so a raw result is parsed by the same contract that
     * built the intent.
     */
    private class ContractAndCallback<O>(
        val contract: ActivityResultContract<*, O>,
        val callback: ActivityResultCallback<O>
    )

    /**
     * Set of live codes; dispatch checks it before the map, so both must be updated together.
     */
    private val mRequestCodes = mutableSetOf<Int>()

    private val mRequestCodeToCallback: MutableMap<Int, ContractAndCallback<*>> =
        mutableMapOf()

    /**
     * Codes start at 1000 and only increase: the first register call gets 1000 and the second
     * 1001. Freed codes are never reused.
     */
    private val mNextRequestCode = AtomicInteger(1000)

    fun dispatchResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        /**
         * Returning false lets the caller pass codes this registry does not own to other handlers.
         */
        if (requestCode !in mRequestCodes) {
            return false
        }
        val pendingResult = mRequestCodeToCallback[requestCode] ?: return false

        doDispatch(pendingResult, resultCode, data)
        return true
    }

    /**
     * The type parameter ties the parsed result type to the callback type, so no cast is needed
     * here.
     */
    private fun <O> doDispatch(
        contractAndCallback: ContractAndCallback<O>,
        resultCode: Int,
        data: Intent?
    ) {
        val result = contractAndCallback.contract.parseResult(
            resultCode,
            data
        )
        contractAndCallback.callback.onActivityResult(result)
    }

    /**
     * Delivers a result that is already parsed, as the synchronous path in launch does, so
     * parseResult is skipped.
     */
    internal fun <O> dispatchResult(requestCode: Int, result: O): Boolean {
        if (requestCode !in mRequestCodes) {
            return false
        }
        val pendingResult = mRequestCodeToCallback[requestCode] ?: return false

        val callback = pendingResult.callback
        if (callback is ActivityResultCallback<*>) {
            // The cast is unchecked; it holds only if the caller passes a value of the contract's
            // output type.
            @Suppress("UNCHECKED_CAST")
            val typedCallback = callback as ActivityResultCallback<O>
            typedCallback.onActivityResult(result)
            return true
        }

        return false
    }

    /**
     * Once both entries are removed, every dispatchResult call for this code returns false.
     */
    internal fun unregister(requestCode: Int) {
        mRequestCodes.remove(requestCode)
        mRequestCodeToCallback.remove(requestCode)
    }

    /**
     * Register a callback.
     */
    fun <I, O> register(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {

        // Generate a requestCode to use with the ActivityLauncher
        val requestCode = mNextRequestCode.getAndIncrement()
        mRequestCodes.add(requestCode)

        // Bind the requestCode to the callback
        mRequestCodeToCallback[requestCode] =
            ContractAndCallback(contract, callback)

        return object: ActivityResultLauncher<I>() {
            override fun launch(input: I, options: ActivityOptionsCompat?) {
                // Results known without launching are delivered later on the main thread
                val synchronousResult = contract.getSynchronousResult(activity, input)
                // Posting defers the callback until after launch returns. If the launcher is
                // unregistered before the post runs, the result is dropped.
                if (synchronousResult != null) {
                    Handler(activity.mainLooper).post {
                        dispatchResult(
                            requestCode,
                            synchronousResult.value
                        )
                    }
                    return
                }

                val intent = contract.createIntent(activity, input)
                val action = intent.action
                // Permission intents are not started as activities; the permission list is taken
                // from the intent and passed to requestPermissions under the same code.
                if (action == "androidx.activity.result.contract.action.REQUEST_PERMISSIONS") {
                    val permissions =
                        intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                            ?: return
                    val notGranted: MutableList<String> = ArrayList()
                    for (permission in permissions) {
                        // Each permission is checked for this process's pid and uid.
                        if (activity.checkPermission(
                                permission,
                                Process.myPid(),
                                Process.myUid()
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            notGranted.add(permission)
                        }
                    }
                    // Only permissions that are not yet granted are requested; if every one is
                    // already granted, all of them are requested so a result is still delivered.
                    ActivityCompat.requestPermissions(
                        activity,
                        if (notGranted.isNotEmpty()) notGranted.toTypedArray() else permissions,
                        requestCode
                    )
                } else {
                    // Any other intent is started for a result; the options bundle is null when no
                    // options were given.
                    activity.startActivityForResult(
                        intent, requestCode, options?.toBundle()
                    )
                }
            }

            override fun unregister() {
                this@SimpleActivityResultRegistry.unregister(requestCode)
            }

            override fun getContract(): ActivityResultContract<I, O> {
                return contract
            }
        }
    }
}
