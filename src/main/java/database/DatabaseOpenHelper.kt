package database

import android.content.Context
import com.cb.rtm.im.DatabaseConfig
import com.database.im.DaoMaster
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper as GreenDaoOpenHelper

/**
 * Opens the IM database that config names: a new file gets every table, and a file of another
 * schema version is rebuilt (its rows are dropped).
 */
class DatabaseOpenHelper(context: Context, config: DatabaseConfig) :
    GreenDaoOpenHelper(context, config.name, config.version) {

    override fun onCreate(db: Database) {
        DaoMaster.createAllTables(db, false)
    }

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        DaoMaster.dropAllTables(db, true)
        onCreate(db)
    }
}
