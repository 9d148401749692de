package tv

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri

/**
 * A stand-in for the system's TV provider (TvContract, authority "android.media.tv"), which
 * Robolectric doesn't have. It is not the real provider: two in-memory tables, channel and program,
 * served on the TvContract URIs (/channel, /channel/#, /program, /program/#) with the `input` and
 * `channel` query parameters. Deleting a channel deletes its programmes. Register it with
 * `Robolectric.setupContentProvider(TvProviderStandIn::class.java, TvContract.AUTHORITY)`.
 */
class TvProviderStandIn : ContentProvider() {
    private val tables = mapOf("channel" to mutableMapOf<Long, ContentValues>(), "program" to mutableMapOf())
    private var nextId = 1L

    override fun onCreate() = true

    /**
     * Always null here, where the real provider gives the channel and program MIME types.
     */
    override fun getType(uri: Uri): String? = null

    /** The rows that [uri] names: one row by id, or the table filtered by its query parameters. */
    private fun rows(uri: Uri): MutableMap<Long, ContentValues> {
        val table = tables.getValue(uri.pathSegments[0])
        if (uri.pathSegments.size > 1) return table.filterKeys { it == ContentUris.parseId(uri) }.toMutableMap()
        val input = uri.getQueryParameter(TvContract.PARAM_INPUT)
        val channel = uri.getQueryParameter(TvContract.PARAM_CHANNEL)
        return table.filterValues {
            (input == null || it.getAsString(TvContract.Channels.COLUMN_INPUT_ID) == input) &&
                (channel == null || it.getAsString(TvContract.Programs.COLUMN_CHANNEL_ID) == channel)
        }.toMutableMap()
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        tables.getValue(uri.pathSegments[0])[id] = ContentValues(values).apply { put("_id", id) }
        return ContentUris.withAppendedId(uri, id)
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val rows = rows(uri).values
        val columns = projection ?: rows.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val rows = rows(uri)
        values?.let { new -> rows.values.forEach { it.putAll(new) } }
        return rows.size
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val rows = rows(uri)
        val table = tables.getValue(uri.pathSegments[0])
        rows.keys.forEach { id ->
            table.remove(id)
            if (uri.pathSegments[0] == "channel") tables.getValue("program").values.removeIf { it.getAsLong(TvContract.Programs.COLUMN_CHANNEL_ID) == id }
        }
        return rows.size
    }
}
