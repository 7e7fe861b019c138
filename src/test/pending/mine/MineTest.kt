package com.cb.mine

import androidx.recyclerview.widget.RecyclerView
import com.cb.peachu.mine.R
import com.cb.peachu.mine.activity.CallLogsActivity
import com.cb.sign.SignInTest.Companion.idleUntil
import com.cb.sign.SignInTest.Companion.visitorLogin
import org.junit.Test
import org.robolectric.Robolectric

// Waits for issue 5's refresh layout and issue 9's call/records endpoint; joins MineTest then.
class CallLogsPending {
    @Test
    fun callLogsLoadPageOneThenPageTwo() {
        val account = visitorLogin()
        @Suppress("UNCHECKED_CAST")
        val records = account.extra.getOrPut("callRecords") { ArrayList<Map<String, Any>>() } as MutableList<Map<String, Any>>
        repeat(25) { records.add(mapOf("anchor_id" to 1, "nickname" to "Host $it", "avatar" to "", "channel" to "c$it", "created_at" to "2026-01-01 10:00:00")) }
        val logs = Robolectric.buildActivity(CallLogsActivity::class.java).setup().get()
        val list = logs.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter?.itemCount?.takeIf { it == 20 } }
        logs.onLoadMore(logs.findViewById(R.id.refreshLayout))
        idleUntil { list.adapter?.itemCount?.takeIf { it == 25 } }
    }
}
