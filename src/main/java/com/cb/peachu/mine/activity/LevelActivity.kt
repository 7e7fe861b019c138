/*
 * Shows the user's level screen. It watches the presenter's user data and, whenever that data
 * arrives with level info, sets the level icon, the level name, and a progress bar and text for
 * the experience gathered towards the next level.
 */
package com.cb.peachu.mine.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.callback.BaseView
import com.cb.base.BaseActivity
import com.cb.mine.MinePresenter
import com.cb.peachu.mine.R

/** The user's level: its icon, and the experience gathered towards the next level. */
class LevelActivity : BaseActivity<MinePresenter, BaseView>() {
    override fun getLayoutResId(): Int = R.layout.activity_level

    override fun createPresenter(): MinePresenter = initPresenter(MinePresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.level_title)
    }

    override fun initData() {
        presenter.userLiveData.observe(this) { data ->
            val levels = data?.user_levels_info ?: return@observe
            // The current experience may hold a decimal or fail to parse: "120.7" becomes 120,
            // while null or "abc" becomes 0.
            val current = levels.empirical_cur?.toFloatOrNull()?.toInt() ?: 0
            findViewById<ImageView>(R.id.iv_level)
                .setImageResource(resources.getIdentifier("ic_level_${levels.user_levels}", "drawable", packageName))
            findViewById<TextView>(R.id.tv_level).text = getString(R.string.level_name, levels.user_levels)
            findViewById<ProgressBar>(R.id.pb_level).apply {
                // The bar's max is the level's experience value and its progress is the current
                // figure, for example 120 of 200, the same pair the text below shows.
                max = levels.empirical_value
                progress = current
            }
            findViewById<TextView>(R.id.tv_level_exp).text = getString(R.string.level_exp, current, levels.empirical_value)
        }
    }
}
