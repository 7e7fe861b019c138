package click

import android.view.View
import com.cb.peachu.home.activity.RankActivity

/** A rank tab's title: shows the rank page of its index. */
class TitleClickListener(private val activity: RankActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewBinding?.viewPager?.currentItem = index
    }
}
