/*
 * Lets Room store Date values as epoch-millisecond Long columns and read them back, passing null
 * through unchanged both ways.
 */
package nl.melbelia.mijnsimyo.data.converter

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let {
             Date(value)
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
