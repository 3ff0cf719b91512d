/*
 * Routes each Call2 request between a remote and a local ServiceApi, choosing a network fetch, a
 * cached read or an error callback from ConnectivityPolicy and the request's cache params. Work
 * runs in one supervised coroutine scope that any caller shares through getInstance. Remote
 * results whose params are marked isCached are written back through saveTask. A null local result
 * falls back to the remote source when the device is online. Any uncaught failure in the scope
 * cancels pending tasks on both sources.
 */
package app.net.api

import android.content.Context
import api.Call2
import app.request2.ResultCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.startup3.StringDecoder

class TasksRepository constructor(
    private val context: Context,
    private val remoteSource: ServiceApi,
    private val localSource: ServiceApi
) : ServiceApi {

    private val name: String = StringDecoder.decode("N1c3AxBkIRgMRS0cDEQ9")
    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings, so the scope still
     * accepts new execTask work after an exception reaches handleException.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + CoroutineName(name) + CoroutineExceptionHandler { coroutineContext,
      throwable ->
        handleException(coroutineContext, throwable)
    })

    /**
     * Passed to shouldRefresh and set back to false at the end of each launched execTask body.
     */
    private var isExecuting = false

    companion object {
        @Volatile
        private var INSTANCE: TasksRepository? = null
        fun getInstance(
            context: Context,
            remoteSource: ServiceApi,
            localSource: ServiceApi
        ): TasksRepository {
            // Double-checked locking on the companion object: after the first call, later calls
            // get the same instance and their arguments are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TasksRepository(
                    context,
                    remoteSource,
                    localSource
                ).also { INSTANCE = it }
            }
        }
    }

    /**
     * Remote is written first; if it throws, the local save does not run.
     */
    override suspend fun saveTask(key: String, tag: String?, result: Any?) {
        remoteSource.saveTask(key, tag, result)
        localSource.saveTask(key, tag, result)

    }

    override suspend fun cancelTask() {
        remoteSource.cancelTask()
        localSource.cancelTask()
    }

    override fun <T> execTask(call: Call2<T>, callback: ResultCallback<T>) {
        // When canRetry returns true, the callback gets code -2 at once on the caller's thread and
        // no coroutine is launched.
        if (ConnectivityPolicy.INSTANCE.canRetry(call)) {
            callback.onError(null, -2, StringDecoder.decode("h47gjs+XoubG08vLi4bHj/eeov/V39PciqHwgfmirNfk0dvF"))
            return
        }

        scope.launch {
            val cacheParams = call.request().params.response
            // Order matters: online with a due refresh goes remote on Main, otherwise any cache
            // params read local on IO, otherwise code -3 on Main.
            when {
                !ConnectivityPolicy.INSTANCE.isOffline(context) &&
                    ConnectivityPolicy.INSTANCE.shouldRefresh(cacheParams, isExecuting) -> {
                    withContext(Dispatchers.Main) {
                        getTasksFromRemoteDataSource(call, callback)
                    }
                }

                cacheParams != null -> {
                    withContext(Dispatchers.IO) {
                        getTasksFromLocal(call, callback)
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        callback.onError(null, -3, StringDecoder.decode("hIvVj9iqodTh0/zQ"))
                    }
                }
            }
            // Runs after whichever branch's withContext block returns.
            isExecuting = false
        }
    }

    // Any uncaught failure in the scope cancels the pending tasks of both sources
    fun handleException(coroutineContext: CoroutineContext, throwable: Throwable) {
        scope.launch { cancelTask() }
    }


    /**
     * Every result from the local source is passed on through a coroutine on Main, whether it is a
     * hit, a remote fallback or an error.
     */
    private suspend fun <T> getTasksFromLocal(call: Call2<T>, callback: ResultCallback<T>) {
        localSource.execTask(call, object : ResultCallback<T> {
            override fun onResult(t: T) {
                scope.launch(Dispatchers.Main) {
                    if (t != null) {
                        callback.onResult(t)
                    } else {
                        // 如果没有有效的缓存，就请求远程网络数据
                        if (ConnectivityPolicy.INSTANCE.isOffline(context)) {
                            //无网络
                            callback.onError(null, -3, StringDecoder.decode("hIvVj9iqodTh0/zQ"))
                        } else {
                            getTasksFromRemoteDataSource(call, callback)
                        }
                    }
                }
            }

            override fun onError(t: T?, code: Int, msg: String?) {
                scope.launch(Dispatchers.Main) {
                    callback.onError(t, code, msg)
                }
            }
        })
    }

    private suspend fun <T> getTasksFromRemoteDataSource(
        call: Call2<T>,
        callback: ResultCallback<T>
    ) {
        val cacheParams = call.request().params.response
        remoteSource.execTask(call, object : ResultCallback<T> {
            override fun onResult(t: T) {
                // 缓存到本地数据库
                if (cacheParams != null && cacheParams.isCached) {
                    scope.launch(Dispatchers.IO) {
                        saveTask(
                            cacheParams.url ?: "",
                            cacheParams.message ?: "",
                            cacheParams.data ?: ""
                        )
                    }
                }

                callback.onResult(t)
            }

            // Remote errors pass through unchanged and nothing is cached.
            override fun onError(t: T?, code: Int, msg: String?) {
                callback.onError(t, code, msg)
            }
        })
    }

}
