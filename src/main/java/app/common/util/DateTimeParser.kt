/*
 * Parses a "year-month-day" string, with an optional "hour:minute" part after a space, into
 * integer fields and returns itself so calls can be chained.
 */
package app.common.util

class DateTimeParser{
    var year:Int = 0
      private set
    var month:Int = 0
      private set
    var day:Int = 0
      private set
    private var hour:Int = 0
    private var minute:Int = 0

    fun parse(datetime:String):DateTimeParser{
        val dts = datetime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val ds = dts[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        year = ds[0].toInt()
        month = ds[1].toInt()
        day = ds[2].toInt()
        // Without a time part, hour and minute keep their earlier values; too few parts or
        // non-digits throw.
        if (dts.size > 1) {
            val ts = dts[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            hour = ts[0].toInt()
            minute = ts[1].toInt()
        }
        return this
    }
}
