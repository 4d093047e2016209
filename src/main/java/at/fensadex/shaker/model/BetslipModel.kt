/*
 * Stores, deletes and reads tips in the betslips table, where each row holds a game type and the
 * tip serialized as JSON; every method does its database work at call time, not on subscription,
 * and wraps the outcome in an Observable.
 */
package at.fensadex.shaker.model

import android.content.ContentValues

import at.fensadex.shaker.persistence.BetslipDbHelper
import at.fensadex.shaker.util.Utility

import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.NormalTip

import io.reactivex.Observable

import javax.inject.Inject

class BetslipModel @Inject constructor(val dbHelper: BetslipDbHelper) {

    fun <T: NormalTip> storeTip(tip: T): Observable<T> {
        val db = dbHelper.writableDatabase

        val values = ContentValues()
        values.put("game_type", tip.gameType)
        values.put("serialized_betslip", Utility.jsonSerialize(tip))

        // Insert the new row, returning the primary key value of the new row
        val newRowId = db.insert("betslips", null, values)
        // SQLiteDatabase.insert returns -1 when the insert fails, and that id then matches no row
        // in the update below.
        tip.id = newRowId

        // Update DB
        val whereClause = "_id = ?"
        val whereArgs = arrayOf(tip.id.toString())

        // The first JSON was written before the row id existed, so it is serialized again to
        // include the new id.
        values.put("serialized_betslip", Utility.jsonSerialize(tip))
        db.update("betslips", values, whereClause, whereArgs)

        return Observable.just(tip)
    }

    fun <T: NormalTip> deleteTip(tip: T): Observable<T> {
        val db = dbHelper.writableDatabase

        val whereClause = "_id = ?"
        val whereArgs = arrayOf(tip.id.toString())

        val deleted = db.delete("betslips", whereClause, whereArgs)
        // delete returns the number of rows removed; zero means no row had this id, which is
        // emitted as an error.
        if (deleted > 0) {
            return Observable.just(tip)
        } else {
            return Observable.error(java.lang.Exception("ERROR: delete favored tip didn't work"))
        }
    }

    fun <T: NormalTip> getTipsByGameType(gameType: String): Observable<List<T>> {
        val tipList = mutableListOf<T>()
        val db = dbHelper.writableDatabase
        val selectQuery = "SELECT * FROM betslips WHERE game_type = ?"

        val cursor = db.rawQuery(selectQuery, arrayOf(gameType)) ?: return Observable.just(emptyList())

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                // Only lotto and euromillionen rows are decoded, so any other game type yields an
                // empty list; the unchecked cast means T must match the requested game type.
                when (gameType) {
                    "lotto" -> {
                        // A null result from getObjFromJson skips the row instead of failing the
                        // whole read.
                        Utility.getObjFromJson(LottoNormalTip::class.java, cursor.getString(cursor.getColumnIndex("serialized_betslip")))?.let { tipList.add(it as T) }
                    }
                    "euromillionen" -> {
                        Utility.getObjFromJson(EuroNormalTip::class.java, cursor.getString(cursor.getColumnIndex("serialized_betslip")))?.let { tipList.add(it as T) }
                    }
                }
                cursor.moveToNext()
            }
            cursor.close()
        } else {
            cursor.close()
            return Observable.just(emptyList())
        }

        return Observable.just(tipList)
    }

}
