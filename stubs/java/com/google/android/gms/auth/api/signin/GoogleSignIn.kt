// Stand-in for Google Sign-In (sign-in service): the sign-in screen is whoever answers signInIntent; an answer carrying "email"/"idToken" extras signs in, anything else fails as cancelled.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val EXTRA_EMAIL = "email"
    const val EXTRA_ID_TOKEN = "idToken"
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
        val idToken = data?.getStringExtra(EXTRA_ID_TOKEN)
        if (email == null && idToken == null) {
            return Tasks.forException(ApiException(Status(SIGN_IN_CANCELLED)))
        }
        val account = GoogleSignInAccount.zaa(
            email, idToken, email, null, null, null, null, 0L, email ?: "account", emptySet()
        )
        return Tasks.forResult(account)
    }
}
