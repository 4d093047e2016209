/*
 * Keeps betslips in one SQLite table, one row per betslip with its game type and its serialized
 * text. The platform helper calls onCreate to build the table on a fresh install, and onUpgrade or
 * onDowngrade when the stored version differs from DATABASE_VERSION. Both of those paths run the
 * same data migration, which edits the serialized text in place and leaves the schema as it is.
 */
package at.fensadex.shaker.persistence

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BetslipDbHelper @Inject constructor(context: Context): SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        const val TAG = "BetslipDbHelper"
        // If it would be necessary to modify the betslip db, don't forget to change the database verion!
        const val DATABASE_VERSION = 2
        const val DATABASE_NAME = "Betslip.db"
        const val TABLE_NAME = "betslips"
        const val COLUMN_NAME_GAME_TYPE = "game_type"
        const val COLUMN_NAME_SERIALIZED_BETSLIP = "serialized_betslip"
    }

    /**
     * _id is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out.
     */
    private val SQL_CREATE_ENTRIES =
            "CREATE TABLE $TABLE_NAME ("+
                    "_id INTEGER PRIMARY KEY, "+
                    "$COLUMN_NAME_GAME_TYPE TEXT, " +
                    "$COLUMN_NAME_SERIALIZED_BETSLIP TEXT)"

    private val SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS $TABLE_NAME"


    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(SQL_CREATE_ENTRIES)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

        Log.d(TAG, "onUpgarde START $oldVersion -> $newVersion")

        // Each statement adds a tipType entry right after the gameType entry in every matching
        // row, e.g. '"gameType":"lotto",' becomes
        // '"gameType":"lotto","tipType":"LottoNormalTip",'. The version numbers are not checked,
        // so each call runs both statements.
        try {
            db.execSQL("""UPDATE betslips SET serialized_betslip = 
REPLACE(serialized_betslip, '"gameType":"lotto",', '"gameType":"lotto","tipType":"LottoNormalTip",') 
WHERE game_type = 'lotto';""")

            db.execSQL("""UPDATE betslips SET serialized_betslip = 
REPLACE(serialized_betslip, '"gameType":"euromillionen",', '"gameType":"euromillionen","tipType":"EuroNormalTip",') 
WHERE game_type = 'euromillionen';""")

        } catch (exception: SQLException) {
            // The SQLException is only printed, so onUpgrade still returns normally.
            exception.printStackTrace()
        }

        Log.d(TAG, "onUpgarde END $oldVersion -> $newVersion")
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // A downgrade runs the same text migration as an upgrade.
        onUpgrade(db, oldVersion, newVersion)
    }
}
