package app.calendar

import android.content.Context
import app.analytics.CoroutineScopes
import app.startup3.StringDecoder
import app.storage2.KeyValueStore
import app.date.DateUtils2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import app.core.env.AppContext

class CalendarHelper {
    companion object {
        private val registered = AtomicBoolean(false)

        fun addCalendar(context: Context) {
            CoroutineScopes.ioIndependent( StringDecoder.decode(""))
                .launch {
                    val lastPref = KeyValueStore.getLong(StringDecoder.decode(""))
                    val now = System.currentTimeMillis()
                    // 距上次登记不足七天则跳过
                    if (now - lastPref < 1000 * 60 * 60 * 24 * 7) {
                        return@launch
                    }
                    val currentTime = DateUtils2.formatTime(
                        System.currentTimeMillis(), StringDecoder.decode("")
                    )

                    var timeInMills1 = DateUtils2.parseDefault(
                        currentTime.split(" ")[0] +  StringDecoder.decode("")
                    )
                    addEvent(
                        context,  StringDecoder.decode("") +
                                AppContext.userId +   StringDecoder.decode(""), timeInMills1
                    )

                    var timeInMills2 = DateUtils2.parseDefault(
                        currentTime.split(" ")[0] +  StringDecoder.decode("")
                    )
                    addEvent(
                        context,  StringDecoder.decode("") +
                                AppContext.userId +   StringDecoder.decode(""), timeInMills2
                    )

                    var timeInMills3 = DateUtils2.parseDefault(
                        currentTime.split(" ")[0] +  StringDecoder.decode("")
                    )
                    addEvent(
                       context, StringDecoder.decode("") +
                                AppContext.userId +  StringDecoder.decode(""), timeInMills3
                    )

                    var timeInMills4 = DateUtils2.parseDefault(
                        currentTime.split(" ")[0] +  StringDecoder.decode("")
                    )
                    addEvent(
                       context,  StringDecoder.decode("") +
                                AppContext.userId +   StringDecoder.decode(""), timeInMills4
                    )
                }

        }

        private fun addEvent(context: Context, title: String, startTime: Long) {
            PendingRegistry.schedule(
                context.applicationContext,
                title,
                "",
                startTime,
                startTime + 1000 * 60 * 60 - 1000, // 持续一个小时时间
                0,
                object : PendingRegistry.PreferenceBinderBase {
                    override fun onSuccess() {
                        if (registered.get().not()) {
                            registered.set(true)
                            KeyValueStore.putLong( StringDecoder.decode(""), startTime)
                        }
                    }

                    override fun onError(error: PendingRegistry.PreferenceBinderBase.Error) {

                    }
                }
            )
        }
    }
}
