/*
 * Helper functions for an Android app, grouped in one stateless object: text checks and
 * formatting, dates rendered as Chinese month-and-day text, intents that open a browser or an app
 * market, clipboard writes, cache sizing and deletion, and capturing views to bitmaps. The cache
 * functions work together: getTotalCacheSize sums the internal and external cache folders through
 * getFolderSize and formats the total with formatSize, while clearCache deletes the same two
 * folders through deleteRecursive. The only shared state is the CHINESE_DIGITS table, which
 * toChineseDate reads and getChineseDigits hands out.
 */
package com.talmedex.bubuduoduo.util

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ScrollView
import com.talmedex.bjlib.util.ToastUtil
import java.io.File
import java.math.BigDecimal
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date

object CommonUtils {


    /**
     * The index equals the numeral's value from 0 to 10, so index 10 holds the single character
     * for ten.
     */
    private val CHINESE_DIGITS: CharArray = "零一二三四五六七八九十".toCharArray()

    /**
     * Appends the key four times, because 0..3 is inclusive, then encodes it as UTF-8. For
     * example, "ab" becomes "abababab", which is 8 bytes.
     */
    fun repeatKeyToBytes(key: String): ByteArray {
        val sb = StringBuilder()
        for (i in 0..3) {
            sb.append(key)
        }
        val keyRepeated= sb.toString()
        return keyRepeated.toByteArray()
    }

    fun getMipmapDrawable(context: Context, name: String): Drawable? {
        val res = context.resources
        // getIdentifier takes a fully qualified "package:mipmap/name" string and returns 0 when no
        // such resource exists, so a missing name yields null.
        val drawableId = res.getIdentifier(context.packageName + ":mipmap/" + name, null, null)
        return if (drawableId > 0) res.getDrawable(drawableId) else null
    }

    fun isPhoneNumber(number: String): Boolean {
        // Null, empty and the literal text "null" are rejected first. The pattern then needs
        // exactly 11 digits: a 1, then one of 3 to 9, then nine more digits. For example,
        // "13812345678" matches and "12812345678" does not.
        return if (!number.isNotEmptyString()) false else number.matches("[1][3456789]\\d{9}".toRegex())
    }

    fun openUrl(context: Context, targetUrl: String) {
        if (TextUtils.isEmpty(targetUrl) || targetUrl.startsWith("file://")) {
            ToastUtil.show("$targetUrl 该链接无法使用浏览器打开。")
            return
        }
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val url = Uri.parse(targetUrl)
        intent.data = url
        context.startActivity(intent)
    }

    fun parseDate(strDate: String): Date? {
        // Uses the default locale and time zone. With a ParsePosition, a bad string does not throw
        // ParseException but gives null.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dateFormat.parse(strDate, ParsePosition(0))
    }

    fun gotoMarket(context: Context?) {
        try {
            val uri = Uri.parse("market://details?id=" + context?.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK lets the intent start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.show("您的手机没有安装Android应用市场")
            e.printStackTrace()
        }

    }

    fun getTodayMonthDay(): String {
        val date = Date()
        // Uses the default locale and time zone, giving two-digit month then day; for example, 5
        // March gives "0305".
        val sdf = SimpleDateFormat("MMdd")
        return sdf.format(date)
    }

    /**
     * Returns the shared array itself, so writes through it change what toChineseDate prints.
     */
    fun getChineseDigits(): CharArray {
        return CHINESE_DIGITS
    }

    fun toChineseDate(date: String): String {
        var dateTime = date
        // Plain text replacement of the two characters "\D", not a regex
        dateTime = dateTime.replace("\\D", "")
        val sb = StringBuilder()
        // The first two characters are read as the month and everything from index 3 as the day,
        // so index 2 is taken as a separator. The input needs at least three characters or
        // substring throws. A part that is not a number is skipped. For example, "12-05" gives
        // month 12, which is 十 plus the digit for 2.
        dateTime.substring(0, 2).toIntOrNull()?.let {
            if (it <= 10) {
                sb.append(CHINESE_DIGITS[it])
            } else {
                sb.append("十").append(CHINESE_DIGITS[it % 10])
            }
            sb.append("月")
        }
        // Days 1 to 10 use a single numeral and 11 to 19 use ten plus the units digit. From 20 up,
        // the tens digit, then ten, then a nonzero units digit are written. For example, 20 gives
        // 二十 and 31 gives 三十一.
        dateTime.substring(3).toIntOrNull()?.let {
            if (it <= 10) {
                sb.append(CHINESE_DIGITS[it])
            } else if (it < 20) {
                sb.append("十").append(CHINESE_DIGITS[it % 10])
            } else {
                sb.append(CHINESE_DIGITS[it / 10])
                sb.append("十")
                val n = it % 10
                if (n != 0) {
                    sb.append(CHINESE_DIGITS[n])
                }
            }
            sb.append("日")
        }
        return sb.toString()
    }

    fun copyToClipboard(context: Context, text: String) {
        // Both branches strip leading and then trailing characters at or below ' ', the same rule
        // as String.trim. i switches from scanning the start to scanning the end. For example, "
        // hi\n" becomes "hi", and an all-blank string leaves start past end, so the copied text is
        // empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
            var start = 0
            var end = text.length - 1
            var i = 0
            while (start <= end) {
                val c = text[if (i == 0) start else end]
                val wasSpace = c <= ' '
                if (i == 0) {
                    if (!wasSpace) {
                        i = 1
                    } else {
                        start++
                    }
                } else {
                    if (!wasSpace) {
                        break
                    }
                    end--
                }
            }
            cmb.text = text.subSequence(start, end + 1).toString()
        } else {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var start = 0
            var end = text.length - 1
            var i = 0
            while (start <= end) {
                val c = text[if (i == 0) start else end]
                val wasSpace = c <= ' '
                if (i == 0) {
                    if (!wasSpace) {
                        i = 1
                    } else {
                        start++
                    }
                } else {
                    if (!wasSpace) {
                        break
                    }
                    end--
                }
            }
            cmb.text = text.subSequence(start, end + 1).toString()
        }
    }

    /**
     * Declared inside the object, so callers use it inside CommonUtils or with the object in
     * scope.
     */
    fun String?.isNotEmptyString(): Boolean {
        return if (this != null && this != "" && this != "null" && this.isNotEmpty()) {
            true
        } else {
            false
        }
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // Scans the installed list one by one and stops at the first exact package name match.
        val packageInfoList = context.packageManager.getInstalledPackages(0)
        if (packageInfoList != null) {
            for (i in packageInfoList.indices) {
                if (packageInfoList[i].packageName == packageName) {
                    return true
                }
            }
        }
        return false

    }

    @Throws(Exception::class)
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        try {
            if (file != null) {
                val fileList = file.listFiles()
                for (i in fileList.indices) {
                    size += if (fileList[i].isDirectory) {
                        getFolderSize(fileList[i])
                    } else {
                        fileList[i].length()
                    }
                }
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    fun getTotalCacheSize(context: Context): String {
        var cacheSize: Long = 0
        try {
            cacheSize = getFolderSize(context.cacheDir)
            // The external cache is only counted when external storage is mounted, the same
            // condition clearCache uses.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                cacheSize += getFolderSize(context.externalCacheDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return formatSize(cacheSize.toDouble())
    }

    /**
     * Divides by 1024 per unit and rounds half up to two decimals. For example, 1536 bytes gives
     * 1.5, shown as "1.50K". Anything under 1024 bytes is "0K". The first three branches build the
     * BigDecimal from the double's decimal string, while the TB branch builds it from the double
     * itself.
     */
    private fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }

    private fun deleteRecursive(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) {
            return false
        }
        // Children are deleted first because File.delete fails on a non-empty directory. The first
        // failure stops the walk and returns false, leaving the rest on disk. The folder passed in
        // is deleted too.
        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.list())
                if (!deleteRecursive(File(fileOrDirectory, child)))
                    return false

        return fileOrDirectory.delete()
    }


    fun clearCache(context: Context) {
        // The return values are ignored, so a partial delete is silent.
        deleteRecursive(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteRecursive(context.externalCacheDir)
        }
    }

    fun captureViewGroup(v: ViewGroup): Bitmap {
        var h = 0
        val childCount = v.childCount
        for (i in 0 until childCount) {
            // The height is the sum of the children's measured heights, which matches children
            // stacked vertically. The width is the group's current laid-out width.
            h += v.getChildAt(i).measuredHeight
        }
        val bitmap = Bitmap.createBitmap(v.width, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // draw() leaves out the group's own scroll, so the content is captured from its top.
        // RGB_565 has no alpha, so the white fill shows wherever the view draws nothing.
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        return bitmap
    }

    fun captureScrollView(scrollView: ScrollView): Bitmap {
        val childCount = scrollView.childCount
        var height = 0
        // A ScrollView's child holds the full content, so summing laid-out child heights sizes the
        // bitmap for content beyond the visible area.
        for (i in 0..childCount - 1) {
            height += scrollView.getChildAt(i).height
        }
        val bitmap = Bitmap.createBitmap(scrollView.width,
                height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * The width is the wider of the two and the height is their sum. For example, 100x50 over
     * 60x30 gives 100x80, with the second bitmap drawn at x = 20, y = 50.
     */
    private fun mergeBitmapsVertically(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap {
        val width = Math.max(bitmap1.width, bitmap2.width)
        val height = bitmap1.height + bitmap2.height
        // Create a new bitmap with the combined dimensions
        val mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Create a canvas to draw on the new bitmap
        val canvas = Canvas(mergedBitmap)
        // Draw a white background
        canvas.drawColor(Color.WHITE)
        // Draw the first bitmap at the top
        canvas.drawBitmap(bitmap1, 0f, 0f, null)
        // Draw the second bitmap centered horizontally below the first
        canvas.drawBitmap(bitmap2, (width - bitmap2.width) / 2f, bitmap1.height.toFloat(), null)
        return mergedBitmap
    }
}
