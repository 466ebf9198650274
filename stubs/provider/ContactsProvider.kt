// Stand-in for the phone's contacts provider.
package provider

import android.content.*
import android.database.MatrixCursor
import android.net.Uri
import android.provider.*
import java.util.concurrent.CopyOnWriteArrayList

class ContactsProvider : ContentProvider() {
    private val rows = CopyOnWriteArrayList<ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(ContentValues(values))
        context!!.contentResolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    // _ID is the row's number, from 1.
    override fun query(uri: Uri, columns: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(columns).apply {
            // Ignores selection, arguments and order, while the phone's provider filters and
            // sorts.
            rows.forEachIndexed { i, row -> addRow(columns!!.map { if (it == BaseColumns._ID) i + 1 else row.get(it) }) }
        }

    override fun getType(uri: Uri) = null

    /**
     * Changes nothing, while the phone's provider updates matching rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
