package app.dalbetia

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.media.tv.TvContract
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.tv.FocusTvInputService
import java.time.Instant

/** This app's TV input id, as the TV framework names FocusTvInputService. */
fun Context.tvInputId(): String = TvContract.buildInputId(ComponentName(this, FocusTvInputService::class.java))

/** The TvContract channel rows of this input, by the channel code that each row carries. */
fun Context.tvChannelRows(): Map<String, Long> {
    val rows = mutableMapOf<String, Long>()
    val projection = arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA)
    contentResolver.query(TvContract.buildChannelsUriForInput(tvInputId()), projection, null, null, null)?.use {
        while (it.moveToNext()) it.getBlob(1)?.let { code -> rows[String(code)] = it.getLong(0) }
    }
    return rows
}

/**
 * Writes [channels], then [more], as this input's TvContract channels: a known code keeps its row,
 * rows of codes no longer listed are deleted. Each row carries its channel code for FocusTvSession.
 */
fun Context.launchChannelSetup(channels: List<Channel>, more: List<Channel>) {
    val existing = tvChannelRows()
    val listed = channels + more
    listed.forEachIndexed { index, channel ->
        val values = ContentValues().apply {
            put(TvContract.Channels.COLUMN_INPUT_ID, tvInputId())
            put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_OTHER)
            put(TvContract.Channels.COLUMN_SERVICE_TYPE, TvContract.Channels.SERVICE_TYPE_AUDIO_VIDEO)
            put(TvContract.Channels.COLUMN_DISPLAY_NUMBER, (index + 1).toString())
            put(TvContract.Channels.COLUMN_DISPLAY_NAME, channel.title)
            put(TvContract.Channels.COLUMN_DESCRIPTION, channel.genre)
            put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA, channel.code.toByteArray())
        }
        val id = existing[channel.code]
        if (id == null) contentResolver.insert(TvContract.Channels.CONTENT_URI, values)
        else contentResolver.update(TvContract.buildChannelUri(id), values, null, null)
    }
    val codes = listed.map { it.code }.toSet()
    existing.filterKeys { it !in codes }.values.forEach { contentResolver.delete(TvContract.buildChannelUri(it), null, null) }
}

/** Writes the guide's programmes of [channels] into TvContract. */
suspend fun Context.launchEpgSetup(channels: List<Channel>) = TvProgramSync(this).syncPrograms(channels)

/** Replaces the TvContract programmes of this input's channel rows with the panel guide's. */
class TvProgramSync(private val context: Context) {
    suspend fun syncPrograms(channels: List<Channel>) {
        val repository = (context.applicationContext as? FocusTvApplication)?.appContainer?.getMediaRepository() ?: return
        val guide = repository.fetchEpgForChannels(channels)
        val rows = context.tvChannelRows()
        val resolver = context.contentResolver
        for (channel in channels) {
            val rowId = rows[channel.code] ?: continue
            // A channel that the guide doesn't list keeps the programmes it has.
            val programs = (guide[channel.code] ?: continue).mapNotNull { program ->
                val start = program.startTime?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                val end = program.endTime?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                // A programme without a readable start and end is left out.
                if (start == null || end == null) return@mapNotNull null
                ContentValues().apply {
                    put(TvContract.Programs.COLUMN_CHANNEL_ID, rowId)
                    put(TvContract.Programs.COLUMN_TITLE, program.title ?: program.showTitle ?: channel.title)
                    put(TvContract.Programs.COLUMN_EPISODE_TITLE, program.episodeTitle)
                    put(TvContract.Programs.COLUMN_SHORT_DESCRIPTION, program.description)
                    put(TvContract.Programs.COLUMN_POSTER_ART_URI, program.posterUrl ?: program.imageUrl)
                    put(TvContract.Programs.COLUMN_START_TIME_UTC_MILLIS, start)
                    put(TvContract.Programs.COLUMN_END_TIME_UTC_MILLIS, end)
                }
            }
            resolver.delete(TvContract.buildProgramsUriForChannel(rowId), null, null)
            if (programs.isNotEmpty()) resolver.bulkInsert(TvContract.Programs.CONTENT_URI, programs.toTypedArray())
        }
    }
}
