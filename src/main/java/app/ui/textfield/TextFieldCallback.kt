/*
 * A four-argument callback whose classId picks one of three jobs. With 0 it hands changed text as
 * a String to a one-argument function, with 1 it writes the text into a TextField's state and
 * refreshes its visuals, and with any other id it binds a SupportSQLiteQuery's arguments to the
 * given SQLiteQuery and builds a SQLiteCursor. The target is cast without checks, so its type must
 * match the id. The text branches return Unit, and the query branch returns the cursor.
 */
package app.ui.textfield

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import hk.zenrotec.ui.textfield.TextField

class TextFieldCallback(val target: Any, val classId: Int): Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        val str: String;
        when (classId) {
            0 -> {
                val function1 = target as Function1<String, Unit>
                val str2 = obj as CharSequence?
                obj2 as Int
                // These casts only check that the three Int arguments really are Ints, since their
                // values are never used.
                obj3 as Int
                obj4 as Int
                // Null text becomes an empty string before it is passed on.
                str = str2?. toString() ?: ""
                function1.invoke(str)
            }
            1 -> {
                val textField = target as TextField
                val str3 = obj as CharSequence?
                obj2 as Int
                obj3 as Int
                obj4 as Int
                val value: TextFieldState = textField.state
                str = str3?.toString() ?: ""
                // New text clears any shown error
                textField.state = value.copy(text = str, error = "", isErrorMode = false)
                // The refreshes run after the new state is stored, so each one reads the updated
                // text and the cleared error.
                textField.updateCloseIcon()
                textField.updateHelperText()
                textField.updateBackground()
                textField.updateLabel()
            }
            else -> {
                val supportQuery = target as SupportSQLiteQuery
                obj as SQLiteDatabase?
                val driver = obj2 as SQLiteCursorDriver?
                val editTable = obj3 as String?
                val query = obj4 as SQLiteQuery?
                // sqlite-framework 2.5 keeps FrameworkSQLiteProgram internal; this binds straight
                // to the query the same way.
                val program = query!!
                supportQuery.bindTo(object : SupportSQLiteProgram {
                    override fun bindNull(index: Int) = program.bindNull(index)
                    override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
                    override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
                    override fun bindString(index: Int, value: String) = program.bindString(index, value)
                    override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
                    override fun clearBindings() = program.clearBindings()
                    override fun close() = program.close()
                })
                // The cursor wraps the same query the arguments were just bound to, and the
                // database argument is only cast.
                return SQLiteCursor(
                    driver,
                    editTable,
                    query)
            }
        }
        return Unit
    }
}
