/*
 * Runs a screen that links a Google account to the current user or unlinks it. The action button
 * either starts the Google sign-in intent or, when already linked, asks to sign out. The sign-in
 * result comes back through onActivityResult, is kept in googleAccount, and goes to the view model
 * as a test-bind request. The bindData observer then uses the user's prior binding and the
 * returned openid_status to bind directly, ask for confirmation, or accept the link as already
 * made. A successful link writes the account details into the shared viewState.gpInfo and
 * AppPrefs, and sign-out clears the same fields. unbindFlag tracks the linked state and drives the
 * button.
 */
package com.task.money.ui.activity

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.moneychalo.chalo.R
import com.task.money.databinding.ActivityLoginBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.base.BaseActivity
import com.task.money.ui.dialog.AccountActionDialog
import com.task.money.ui.dialog.ConfirmDialogListener
import com.task.money.ui.state.GpBindViewModel
import com.task.money.utils.AppPrefs
import com.task.money.utils.LocaleUtils
import com.task.money.utils.LogUtil
import com.task.money.utils.ResourceUtils
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.observe
import lib.basic.ext.runOnSubThread
import lib.basic.ui.arch.ArchConfig
import lib.basic.utils.ToastUtil
import java.util.concurrent.TimeUnit
import net.security.device.api.SecurityDevice

class LoginActivity : BaseActivity() {

    private var binding: ActivityLoginBinding? = null
    /**
     * Created in initView; signOutGoogle and launchGoogleSignIn force-unwrap it, so they must only
     * run after initView.
     */
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Set only by handleSignInResult; until then every profile field read from it falls back to an
     * empty string.
     */
    private var googleAccount: GoogleSignInAccount? = null

    /**
     * Matched in onActivityResult so that only the sign-in intent's result is handled.
     */
    private val requestCode = 1000
    private var pageFrom: String? = null

    private val viewModel: GpBindViewModel by lazy {
        getActivityViewModel(GpBindViewModel::class.java)
    }

    override fun getDataBindingConfig(): ArchConfig {
        // The locale is refreshed before the layout is inflated, so its strings resolve in the
        // current locale.
        LocaleUtils.refreshLocale(this)
        // 6: view model variable, 5: event handler variable
        return ArchConfig(R.layout.activity_login, 6, viewModel).addVariable(5, this)
    }


    override fun initView() {
        binding = getDataBinding() as ActivityLoginBinding
        // Seeds the linked state from the persisted flag, so an already linked user sees the
        // sign-out button at once.
        viewModel.unbindFlag.value = AppPrefs.gpLogin
        googleSignInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .build()
        )
        pageFrom = intent.extras?.getString("page_from")
        // The entry event fires only when the launching intent carried page_from; its first
        // argument is "1" if already linked and "0" otherwise.
        pageFrom?.let {
            TaskEventTracker.trackProfileLoginEnter(
                if (AppPrefs.gpLogin) "1" else "0",
                it
            )
        }
    }

    override fun onInit() {

        viewModel.unbindFlag.observe {
            // True means linked: the button shows sign-out text with the solid style; false
            // restores the sign-in style.
            if (it) {
                binding?.actionText?.text = getString(R.string.sign_out)
                binding?.actionText?.background =
                    ResourceUtils.getDrawable(R.drawable.shape_btn_soild)
                binding?.actionText?.setTextColor(ResourceUtils.getColor(R.color.sign_out))
            } else {
                binding?.actionText?.text = getString(R.string.sign_in)
                binding?.actionText?.background =
                    ResourceUtils.getDrawable(R.drawable.sp_card_confirm)
                binding?.actionText?.setTextColor(
                    ResourceUtils.getColor(R.color.sp_card_confirm)
                )
            }
        }

        viewModel.bindingFlag.observe {
            // True after a bind request succeeds; the account details are copied into shared state
            // and persisted before the screen closes.
            if (it) {
                viewState.gpInfo.value?.apply {
                    isGpLogin = true
                    userName = googleAccount?.displayName ?: ""
                    userEmail = googleAccount?.email ?: ""
                    userIconUrl = googleAccount?.photoUrl?.toString() ?: ""
                }

                TaskEventTracker.trackProfileLoginLoginSuccess()
                AppPrefs.setGpLogin(true)
                AppPrefs.setGpName(googleAccount?.displayName ?: "")
                AppPrefs.setGpUrl(googleAccount?.photoUrl?.toString() ?: "")
                AppPrefs.setGpEmail(googleAccount?.email ?: "")

                // A coin value of "0" gives the plain toast; any other value is spliced between
                // the two reward strings, so "50" yields toast1 + "50" + toast2.
                if (viewState.userData.value?.platBindGpCoin == "0") {
                    ToastUtil.showToastShort(getString(R.string.login_suc_toast))
                } else {
                    ToastUtil.showToastShort(
                        "${getString(R.string.login_suc_reward_toast1)}" +
                                viewState.userData.value?.platBindGpCoin + getString(R.string.login_suc_reward_toast2)
                    )
                }
                // The session is refreshed and the button switched to linked before the screen
                // finishes with RESULT_OK.
                viewState.refreshSession()
                viewModel.unbindFlag.value = true
                setResult(RESULT_OK)
                finish()
            } else {
                ToastUtil.showToastShort(getString(R.string.binding_fail))
            }
        }
        // Receives the testGpBind result. The user counts as never bound only when bindGpOpenid is
        // exactly 0; if userData is null, the else branch runs.
        viewModel.bindData.observe { data ->
            val isNeverBind = viewState.userData.value?.bindGpOpenid == 0
            if (isNeverBind) {
                // Status 1 asks first: confirming binds this account, cancelling signs out and
                // reopens sign-in so another account can be chosen.
                if (data.openid_status == 1) {
                    AccountActionDialog("google_bind_clean")
                        .setListener(object : ConfirmDialogListener {
                            override fun onConfirm() {
                                bindGoogleId(googleAccount?.id ?: "")
                            }

                            override fun onCancel() {
                                signOutGoogle()
                                launchGoogleSignIn()
                            }
                        }).show(supportFragmentManager, "SignTipDialog")
                } else if (data.openid_status == 304) {
                    bindGoogleId(googleAccount?.id ?: "")
                } else if (data.openid_status == 404) {
                    bindGoogleId(googleAccount?.id ?: "")
                }
            } else {
                // For a previously bound user, 304 is treated as already linked: the same local
                // updates as a successful bind run, with no bind request.
                if (data.openid_status == 304) {
                    viewModel.unbindFlag.value = true
                    viewState.gpInfo.value?.apply {
                        isGpLogin = true
                        userName = googleAccount?.displayName ?: ""
                        userEmail = googleAccount?.email ?: ""
                        userIconUrl = googleAccount?.photoUrl?.toString() ?: ""
                    }

                    TaskEventTracker.trackProfileLoginLoginSuccess()
                    AppPrefs.setGpLogin(true)
                    AppPrefs.setGpName(googleAccount?.displayName ?: "")
                    AppPrefs.setGpUrl(googleAccount?.photoUrl?.toString() ?: "")
                    AppPrefs.setGpEmail(googleAccount?.email ?: "")

                    viewState.refreshSession()
                    if (viewState.userData.value?.platBindGpCoin == "0") {
                        ToastUtil.showToastShort(getString(R.string.login_suc_toast))
                    } else {
                        ToastUtil.showToastShort(
                            "${getString(R.string.login_suc_reward_toast1)}" +
                                    viewState.userData.value?.platBindGpCoin + getString(R.string.login_suc_reward_toast2)
                        )
                    }
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // Any other status opens a confirmation dialog. On confirm, 404 binds at once
                    // and other statuses need a second confirmation. Cancelling the second dialog
                    // only signs out, while cancelling the first also reopens sign-in.
                    AccountActionDialog("google_bind_clean").setListener(object :
                        ConfirmDialogListener {
                        override fun onConfirm() {
                            if (data.openid_status == 404) {
                                bindGoogleId(googleAccount?.id ?: "")
                            } else {
                                AccountActionDialog("google_bind_clean_sure")
                                    .setListener(object : ConfirmDialogListener {
                                        override fun onConfirm() {
                                            bindGoogleId(googleAccount?.id ?: "")
                                        }

                                        override fun onCancel() {
                                            signOutGoogle()
                                        }
                                    })
                                    .show(supportFragmentManager, "SignTipDialog")
                            }
                        }

                        override fun onCancel() {
                            signOutGoogle()
                            launchGoogleSignIn()
                        }
                    }).show(supportFragmentManager, "SignTipDialog")
                }
            }
        }
    }

    /**
     * Logs the account's profile fields with the id token masked, then binds with the account id,
     * using an empty string when the id is null.
     */
    private fun logAccountInfo(account: GoogleSignInAccount?) {
        account?.let {
            it.displayName
            it.givenName
            it.familyName
            it.email
            it.id
            it.photoUrl
            LogUtil.log(
                "mlq",
                "GoogleSignInAccount:displayName ${it.displayName}" +
                        "  givenName ${it.givenName} familyName ${it.familyName} " +
                        "email ${it.email} id ${it.id} idToken ${if (it.idToken == null) null else "***"}" +
                        " photoUrl ${it.photoUrl}"
            )
            bindGoogleId(it.id ?: "")
        }
    }

    private fun bindGoogleId(id: String) {
        // The device token is fetched on a sub thread with zero delay, with this activity passed
        // as owner. The bind is requested only when a token result exists and its code equals
        // 10000; otherwise no request is sent and no flag changes here.
        runOnSubThread(0, TimeUnit.SECONDS, this) {
            val result = SecurityDevice.getInstance().deviceToken
            if (result != null && 10000 == result.code) {
                LogUtil.log("AliyunDevice", "token: " + result.token)
                viewModel.bindGp(
                    viewState.userData.value?.uid ?: "",
                    "com.moneychalo.chalo",
                    "gp",
                    "bind",
                    id,
                    result.token,
                    googleAccount?.photoUrl?.toString() ?: ""
                )
            }
        }
    }

    private fun launchGoogleSignIn() {
        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        // A cached sign-in is signed out before the intent starts. Sign-out is asynchronous, and
        // its completion also resets the linked state through onSignOutComplete.
        if (account != null) {
            signOutGoogle()
        }
        startActivityForResult(googleSignInClient!!.signInIntent, requestCode)
    }

    private fun signOutGoogle() {
        googleSignInClient!!.signOut().addOnCompleteListener {
            onSignOutComplete(this, it)
        }
    }

    /**
     * getResult throws ApiException when sign-in failed. On success, the account is stored before
     * the test-bind request, because the bindData observer reads googleAccount when that result
     * arrives.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            googleAccount = account
            LogUtil.log("mlq", "handleSignInResult" + account?.displayName)
            LogUtil.log("mlq", "handleSignInResult  photoUrl" + account?.photoUrl)
            viewModel.testGpBind(
                viewState.userData.value?.uid ?: "",
                "com.moneychalo.chalo",
                "gp",
                "test",
                account?.id ?: "",
                googleAccount?.photoUrl?.toString() ?: ""
            )
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            LogUtil.log("mlq", "signInResult:failed code=" + e.statusCode)
            LogUtil.log("mlq", "signInResult:failed code=" + e)
            LogUtil.log("mlq", "signInResult:failed code=" + e.message)
            logAccountInfo(null)
        }
    }

    public override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Only the sign-in request code is handled; the task from getSignedInAccountFromIntent is
        // already complete when returned.
        if (reqCode == requestCode) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    override fun onBackPressed() {
        // The caller receives RESULT_OK on back, whether or not an account was linked.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Bound to the layout as a click handler through the activity variable; it matches
     * onBackPressed by returning RESULT_OK.
     */
    val backClickListener = ClickBindingFactory.create {
        setResult(RESULT_OK)
        finish()
    }

    val signClickListener = ClickBindingFactory.create {
        // When linked, a confirmation dialog is shown, and confirming signs out, toasts and
        // finishes without setting a result; when unlinked, sign-in starts.
        if (viewModel.unbindFlag.value == true) {
            AccountActionDialog("sing_out")
                .setListener(object : ConfirmDialogListener {
                    override fun onConfirm() {
                        signOutGoogle()
                        TaskEventTracker.trackProfileLoginLogoutClick()
                        ToastUtil.showToastLong(getString(R.string.login_out_toast))
                        finish()
                    }

                    override fun onCancel() {

                    }
                })
                .show(supportFragmentManager, "SignTipDialog")
        } else {
            launchGoogleSignIn()
            TaskEventTracker.trackProfileLoginLoginClick()
        }
    }

    companion object {
        /**
         * Takes the activity explicitly because it lives in the companion. It runs whether the
         * sign-out task succeeded or failed, clearing gpInfo, the persisted profile and
         * unbindFlag, which switches the button back to sign-in.
         */
        private fun onSignOutComplete(activity: LoginActivity, task: Task<Void>) {
            activity.viewState.gpInfo.value?.apply {
                isGpLogin = false
                userName = ""
                userEmail = ""
                userIconUrl = ""
            }
            //signOut success | failure
            LogUtil.log("mlq", "google signOut")
            TaskEventTracker.trackProfileLoginLoginClick()
            activity.viewModel.unbindFlag.value = false
            AppPrefs.setGpLogin(false)
            AppPrefs.setGpName("")
            AppPrefs.setGpUrl("")
            AppPrefs.setGpEmail("")
        }
    }

}
