/*
 * Carries one navigation argument, preloadDeposit, and converts it to and from a Bundle or a
 * SavedStateHandle under the same key.
 */
package com.obratia.verdict

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DepositFragmentArgs(
  val preloadDeposit: String = ""
) : NavArgs {
  /**
   * Always writes the key, so fromBundle on the result gives back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("preloadDeposit", this.preloadDeposit)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("preloadDeposit", this.preloadDeposit)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DepositFragmentArgs {
      bundle.classLoader = DepositFragmentArgs::class.java.classLoader
      val __preloadDeposit : String?
      if (bundle.containsKey("preloadDeposit")) {
        __preloadDeposit = bundle.getString("preloadDeposit")
        if (__preloadDeposit == null) {
          throw IllegalArgumentException("Argument \"preloadDeposit\" is marked as non-null but was passed a null value.")
        }
      } else {
        __preloadDeposit = ""
      }
      return DepositFragmentArgs(__preloadDeposit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepositFragmentArgs {
      val __preloadDeposit : String?
      if (savedStateHandle.contains("preloadDeposit")) {
        __preloadDeposit = savedStateHandle["preloadDeposit"]
        if (__preloadDeposit == null) {
          throw IllegalArgumentException("Argument \"preloadDeposit\" is marked as non-null but was passed a null value")
        }
      } else {
        __preloadDeposit = ""
      }
      return DepositFragmentArgs(__preloadDeposit)
    }
  }
}
