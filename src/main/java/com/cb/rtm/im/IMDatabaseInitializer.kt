/*
 * Opens the writable IM database when androidx.startup runs this initializer, then gives one
 * shared session to the conversation, message, user and Firebase event database managers. Those
 * managers have no session until this has run.
 */
package com.cb.rtm.im

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.cb.rtm.im.db.ConversationDbManager
import com.cb.rtm.im.db.FirebaseEventDbManager
import com.cb.rtm.im.db.IMMessageDbManager
import com.cb.rtm.im.db.IMUserDbManager
import com.database.im.DaoMaster
import database.DatabaseOpenHelper

class IMDatabaseInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        Log.i("IMInitializer", "create")
        val helper = DatabaseOpenHelper(context, DatabaseConfig())
        val db = helper.writableDb
        val session = DaoMaster(db).newSession()
        ConversationDbManager.getInstance().session = session
        IMMessageDbManager.getInstance().session = session
        IMUserDbManager.getInstance().session = session
        FirebaseEventDbManager.getInstance().session = session
        return true;
    }

    /**
     * The list is empty, so no other initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
