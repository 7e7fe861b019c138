/*
 * Shows a chat card count passed in the "card_num" intent extra and runs a looping pulse animation
 * on animView. Tapping the send button opens the StoreServiceProvider pay-insufficient dialog. The
 * animator is created lazily, started in initView and cancelled in onDestroy so it stops updating
 * views after the activity ends.
 */
package com.cb.peachu.mine.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import com.cb.base.BaseActivity
import com.cb.peachu.mine.R
import com.cb.peachu.mine.databinding.ActivityChatCardBinding
import com.cb.router.provider.StoreServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.library.common.structure.BaseNoUIPresenter
import app.callback.BaseView

class ChatCardActivity  : BaseActivity<BaseNoUIPresenter, BaseView>() {

    private val valueAnim: ValueAnimator by lazy {
        // Animates the scale from 1.4 down to 1.0, then back again, since the repeat mode is
        // REVERSE.
        ValueAnimator.ofFloat(1.4f, 1.0f)
    }

    private var binding : ActivityChatCardBinding? = null

    override fun getLayoutResId(): Int = R.layout.activity_chat_card

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this).init()
    }

    override fun initViewBinding(v: View?) {
        // Binding stays null when no view is passed, so every later access uses safe calls and is
        // skipped.
        binding = v?.let { ActivityChatCardBinding.bind(it) }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields null, which shows as empty text.
        val cardNumStr = intent.getStringExtra("card_num")
        binding?.tvChatCardNum?.text = cardNumStr

        valueAnim.apply {
            addUpdateListener {
                val animVal = it.animatedValue as Float
                // Alpha is 1 minus the fraction but never below 0.2, so fraction 0.5 gives 0.5 and
                // fraction 0.9 gives 0.2.
                val alpha = Math.max(1 - it.animatedFraction, 0.2f)
                binding?.animView?.scaleX = animVal
                binding?.animView?.scaleY = animVal
                binding?.animView?.alpha = alpha
            }
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        binding?.btnSend?.setOnClickListener {
            StoreServiceProvider.showPayInsufficientDialog(this, "8205")
        }

        binding?.ivBack?.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        valueAnim.cancel()
    }
}
