/*
 * Keeps one Google sign-in client per process, built on the application context and asking for the
 * email besides the default profile. signIn hands the client's intent to the given activity, whose
 * onActivityResult gets the account under REQUEST_CODE.
 */
package signin

import android.app.Activity
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** Google sign-in: starts the sign-in screen, whose result comes back under [REQUEST_CODE]. */
class SignInHelper private constructor(context: Context) {
    private val client: GoogleSignInClient = GoogleSignIn.getClient(
        context, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
    )

    fun signIn(activity: Activity) = activity.startActivityForResult(client.signInIntent, REQUEST_CODE)

    companion object {
        /** LoginActivity reads the result under this code. */
        const val REQUEST_CODE = 9001
        private var helper: SignInHelper? = null

        // Synchronized so that concurrent first calls build only one client; the context passed to
        // later calls is not used.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInHelper =
            helper ?: SignInHelper(context.applicationContext).also { helper = it }
    }
}
