package com.cb.peachu.programkit

import app.view.CallbackConsumer
import android.content.Context
import com.cb.peachu.R
import com.cb.router.provider.StoreServiceProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The offer to unlock the pro features, open for [seconds]: the time left counts down once a
 * second and the dialog closes at zero; the button opens the VIP store.
 */
class UnlockProDialog(context: Context, private val seconds: Long) :
    GuideDialog(context, "", context.getString(R.string.unlock_pro_button)) {
    private var timer: Disposable? = null

    init {
        setOnButtonClick {
            dismiss()
            StoreServiceProvider.showVipChargeDialog(context, 0, null)
        }
        setOnDismissListener { timer?.dispose() }
    }

    override fun onStart() {
        super.onStart()
        onTick(this, -1)
        timer = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(CallbackConsumer(this, 3))
    }

    companion object {
        /** Tick n (from 0) comes n + 1 seconds after the start. */
        @JvmStatic
        fun onTick(dialog: UnlockProDialog, tick: Long) {
            val left = dialog.seconds - tick - 1
            if (left <= 0) dialog.dismiss()
            else dialog.message.text = dialog.context.getString(R.string.unlock_pro_text, left)
        }
    }
}
