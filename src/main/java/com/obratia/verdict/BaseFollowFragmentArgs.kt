/*
 * Carries BaseFollowFragment's two navigation arguments, userID as a string and type, and converts
 * them to and from a Bundle or SavedStateHandle under the keys "userID" and "type". When a key is
 * absent, reading falls back to "0" for userID and FOLLOWING for type. When a key is present but
 * holds null, reading throws IllegalArgumentException. The type is stored as Parcelable when
 * FollowType implements it, and otherwise as Serializable.
 */
package com.obratia.verdict

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BaseFollowFragmentArgs(
    val userID: String = "0",
    val type: FollowType = FollowType.FOLLOWING
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("userID", this.userID)
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. If it
        // implements neither, no "type" key is written, and fromBundle later falls back to
        // FOLLOWING.
        if (Parcelable::class.java.isAssignableFrom(FollowType::class.java)) {
            __result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FollowType::class.java)) {
            __result.putSerializable("type", this.type as Serializable)
        }
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["userID"] = this.userID
        if (Parcelable::class.java.isAssignableFrom(FollowType::class.java)) {
            __result["type"] = this.type as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(FollowType::class.java)) {
            __result["type"] = this.type as Serializable
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BaseFollowFragmentArgs {
            // Set before any read so that a Parcelable or Serializable type value can be rebuilt
            // with this class's loader.
            bundle.classLoader = BaseFollowFragmentArgs::class.java.classLoader
            val __userID : String = if (bundle.containsKey("userID")) {
                bundle.getString("userID")
                    ?:
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
            } else {
                "0"
            }
            // Nullable because a present key can hold null. That case is rejected by the check
            // below rather than by the cast.
            val __type : FollowType? = if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(FollowType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FollowType::class.java)) {
                    // If the stored value is of another class, this cast throws
                    // ClassCastException.
                    bundle.get("type") as FollowType?
                } else {
                    throw UnsupportedOperationException(FollowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                FollowType.FOLLOWING
            }
            if (__type == null) {
                throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                        }
            return BaseFollowFragmentArgs(__userID, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BaseFollowFragmentArgs {
            // Applies the same defaults and null rules as fromBundle, without the class loader
            // step.
            val __userID : String = if (savedStateHandle.contains("userID")) {
                savedStateHandle.get<String>("userID")
                        ?:
                        throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
            } else {
                "0"
            }
            val __type : FollowType? = if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(FollowType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FollowType::class.java)) {
                    savedStateHandle.get<FollowType>("type")
                } else {
                    throw UnsupportedOperationException(FollowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                FollowType.FOLLOWING
            }
            if (__type == null) {
                throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                        }
            return BaseFollowFragmentArgs(__userID, __type)
                }
                     }
                }
