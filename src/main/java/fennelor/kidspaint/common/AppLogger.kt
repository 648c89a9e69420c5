/*
 * Logging facade that stays silent until configure turns it on. Each level call goes through
 * logAt, parseLog and printLog. parseLog pulls out a throwable, decides whether the first argument
 * is a per-call tag, and joins the rest into one message. printLog writes to Logcat only for warn
 * and error, so debug, info and verbose calls produce no output. The short aliases log, e, i and w
 * route to the same levels.
 */
package fennelor.kidspaint.common

import android.util.Log
import java.util.Arrays
import kotlin.jvm.JvmStatic

object AppLogger {
    private val defaultTag: String = "++++++"

    /**
     * Volatile so that a configure call on one thread is seen by logging calls on other threads.
     */
    @Volatile
    private var enabled: Boolean = false

    @Volatile
    private var tag: String = defaultTag

    @JvmStatic
    fun debug(vararg msg: Any) = logAt(Log.DEBUG, *msg)

    @JvmStatic
    fun error(vararg msg: Any) = logAt(Log.ERROR, *msg)

    @JvmStatic
    fun configure(enabled: Boolean, tag: String = defaultTag) {
        this.enabled = enabled
        // A blank tag falls back to defaultTag, so later calls never log under an empty tag.
        this.tag = tag.ifBlank { defaultTag }
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun init() {
    }

    /** The logger itself, for callers that reach it as a field. */
    @JvmField
    val instance: AppLogger = this

    // Short names callers use for the levels above.
    @JvmStatic
    fun log(vararg msg: Any) = debug(*msg)

    @JvmStatic
    fun e(vararg msg: Any) = error(*msg)

    @JvmStatic
    fun i(vararg msg: Any) = info(*msg)

    @JvmStatic
    fun w(vararg msg: Any) = warn(*msg)

    @JvmStatic
    fun validateTag(tag: String) {
        if (!enabled) {
            return
        }
        orDefaultTag(tag)
    }

    @JvmStatic
    fun info(vararg msg: Any) = logAt(Log.INFO, *msg)

    @JvmStatic
    fun verbose(vararg msg: Any) = logAt(Log.VERBOSE, *msg)

    @JvmStatic
    fun warn(vararg msg: Any) = logAt(Log.WARN, *msg)

    private fun logAt(priority: Int, vararg msg: Any) {
        if (!enabled) {
            return
        }

        val parsedLog = parseLog(*msg)
        printLog(
            priority = priority,
            tag = parsedLog.tag,
            content = parsedLog.message,
            throwable = parsedLog.throwable,
        )
    }

    private fun parseLog(vararg msg: Any): ParsedLog {
        if (msg.isEmpty()) {
            return ParsedLog(tag = tag, message = "", throwable = null)
        }

        // Throwables are kept apart from the text: the last one becomes the attached stack trace,
        // and none of them appear in the message.
        val throwable = findThrowable(*msg)
        val args = withoutThrowables(*msg)
        if (args.isEmpty()) {
            return ParsedLog(tag = tag, message = "", throwable = throwable)
        }

        // Example: error("Paint", "load failed", ex) logs under tag Paint with message "load
        // failed" and ex attached, while error("load failed") uses the configured tag.
        return if (hasTagPrefix(args)) {
            ParsedLog(
                tag = orDefaultTag(args[0] as? String),
                message = formatMessage(*args.drop(1).toTypedArray()),
                throwable = throwable,
            )
        } else {
            ParsedLog(
                tag = tag,
                message = formatMessage(*args),
                throwable = throwable,
            )
        }
    }

    private fun findThrowable(vararg msg: Any): Throwable? {
        // Scans from the end, so when several throwables are passed the last one wins.
        for (index in msg.indices.reversed()) {
            val item = msg[index]
            if (item is Throwable) {
                return item
            }
        }
        return null
    }

    private fun withoutThrowables(vararg msg: Any): Array<Any?> {
        if (msg.isEmpty()) {
            return emptyArray()
        }

        return msg.filter { item -> item !is Throwable }.toTypedArray()
    }

    private fun hasTagPrefix(args: Array<Any?>): Boolean {
        // A lone string is always the message and never a tag.
        if (args.size <= 1) {
            return false
        }

        val firstArg = args[0] as? String ?: return false
        // A tag candidate must be non-blank, at most 80 characters long, and free of spaces and of
        // the full-width and Latin sentence punctuation listed below; anything that reads like
        // prose is treated as message text.
        if (firstArg.isBlank() || firstArg.length > 80) {
            return false
        }

        return !firstArg.contains("，") &&
            !firstArg.contains("。") &&
            !firstArg.contains("！") &&
            !firstArg.contains("？") &&
            !firstArg.contains("、") &&
            !firstArg.contains(" ") &&
            !firstArg.contains(". ") &&
            !firstArg.contains(", ")
    }

    private fun orDefaultTag(tagValue: String?): String {
        return if (tagValue.isNullOrBlank()) tag else tagValue
    }

    private fun formatMessage(vararg msg: Any?): String {
        if (msg.isEmpty()) {
            return ""
        }

        val builder = StringBuilder()
        msg.forEachIndexed { index, item ->
            if (index > 0) {
                // Items are joined with single spaces, so debug("x", 3) yields "x 3".
                builder.append(" ")
            }
            builder.append(formatItem(item))
        }
        return builder.toString()
    }

    private fun formatItem(item: Any?): String {
        // Primitive and object arrays print their elements, so intArrayOf(1, 2) becomes [1, 2]
        // instead of an identity string.
        return when (item) {
            null -> "null"
            is Array<*> -> Arrays.toString(item)
            is IntArray -> Arrays.toString(item)
            is LongArray -> Arrays.toString(item)
            is FloatArray -> Arrays.toString(item)
            is DoubleArray -> Arrays.toString(item)
            is BooleanArray -> Arrays.toString(item)
            is CharArray -> Arrays.toString(item)
            is ByteArray -> Arrays.toString(item)
            is ShortArray -> Arrays.toString(item)
            else -> item.toString()
        }
    }

    private fun printLog(priority: Int, tag: String, content: String, throwable: Throwable?) {
        // 仅输出警告和错误级别的日志
        when (priority) {
            Log.WARN -> {
                // The overload that takes the throwable adds its stack trace to the Logcat entry.
                if (throwable == null) {
                    Log.w(tag, content)
                } else {
                    Log.w(tag, content, throwable)
                }
            }

            Log.ERROR -> {
                if (throwable == null) {
                    Log.e(tag, content)
                } else {
                    Log.e(tag, content, throwable)
                }
            }
        }
    }

    private data class ParsedLog(
        val tag: String,
        val message: String,
        val throwable: Throwable?,
    )
}
