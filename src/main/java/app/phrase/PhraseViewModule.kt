package app.phrase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.model.response.api.ApiResult
import app.net.client.ServiceFactory
import app.viewmodel.BaseViewModel
import app.promotion.PromotionContentRequest
import app.promotion.RandomNicknameRequest
import app.result.Result
import app.request2.ResultCallback
import app.startup3.StringDecoder
import com.weldeza.pharse.bean.PhraseBean
import com.weldeza.pharse.bean.RoboUserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.env.AppContext
import kotlin.random.Random

class PhraseViewModule : BaseViewModel() {

    val uiState: MutableLiveData<Result> = MutableLiveData()

    /**
     * 安全地从 Map 中获取 int 列表
     */
    private fun Map<String, *>.getIntList(key: String): List<Int>? {
        return if (containsKey(key)) {
            (get(key) as? ArrayList<Number>)?.map { it.toDouble().toInt() }
        } else {
            null
        }
    }

    fun addRobotUser(phraseIndex: Int, robotUser: RoboUserBean) {
        val phraseBean = PhraseBean(type = 2).apply {
            user = robotUser
        }
        PhraseStore.shownPhrases.add(phraseBean)
        uiState.value = Result.Success(
            false,
            PhraseStore.shownPhrases,
            PhraseStore.shownPhrases.size - 1,
            false
        )
    }

    fun delayTodoAfterTime(time: Long, action: (() -> Unit)?) {
        viewModelScope.launch {
            delay(time)
            withContext(Dispatchers.Main) {
                action?.invoke()
            }
        }
    }

    private fun parserPhrase(
        data: List<Any>,
        isLoadMore: Boolean,
        isOnlyLoadData: Boolean,
    ) {
        viewModelScope.launch {
            val newPhrases = mutableListOf<PhraseBean>()

            // 1. 解析和过滤
            for (item in data) {
                val json = item as? Map<String, Any?> ?: continue
                val typeValue = json[StringDecoder.decode("")]
                val type = (typeValue as? Double)?.toInt() ?: continue
                if (type != 1) continue

                val tempSNameArr = json.getStringList(StringDecoder.decode("")) ?: continue
                val wordArr = json.getStringList(StringDecoder.decode("")) ?: continue
                val paragraph = json.getInt(StringDecoder.decode("")) ?: 0
                val wordLibrary = type
                val punctuationArr =
                    json.getIntList(StringDecoder.decode("")) ?: continue


                // 2. 随机选择机器人用户
                val randomIndex =
                    if (PhraseStore.robotUsers.size > 0) {
                        Random.nextInt(PhraseStore.robotUsers.size)
                    } else 0

                val phraseBean = PhraseBean(
                    tempSNameArr = tempSNameArr,
                    wordArr = wordArr,
                    paragraph = paragraph,
                    wordLibrary = wordLibrary,
                    punctuationArr = punctuationArr,
                    type = 1
                ).apply {
                    user = PhraseStore.robotUsers.getOrNull(randomIndex)
                        ?: PhraseStore.robotUsers.getOrNull(0)
                }

                newPhrases.add(phraseBean)
            }

            // 3. 更新数据
            if (isLoadMore) {
                if (newPhrases.isNotEmpty()) {
                    PhraseStore.allPhrases.addAll(newPhrases)
                    //只加载数据
                    if (isOnlyLoadData) {
                        uiState.value = Result.Success(
                            false,
                            newPhrases,
                            PhraseStore.shownPhrases.size - 1,
                            false
                        )

                    } else {//加载后接着显示新数据
                        showNextPhrase()
                    }
                } else {
                    // 如果没有新短语，递归加载下一个
                    showNextPhrase()
                }
            } else {
                if (newPhrases.isEmpty()) {
                    uiState.value = Result.Closed.INSTANCE
                    return@launch
                }
                // 首次加载
                PhraseStore.allPhrases.clear()
                PhraseStore.allPhrases.addAll(newPhrases)
                PhraseStore.phraseIndex = 0
                PhraseStore.coinLevel = 1
                PhraseStore.shownPhrases.add(newPhrases[0])

                // 更新 UI 状态
                uiState.value = Result.Success(
                    false,
                    PhraseStore.shownPhrases,
                    0,
                    true
                )
            }
        }
    }


    /**
     * 安全地从 Map 中获取 String 列表
     */
    private fun Map<String, *>.getStringList(key: String): ArrayList<String>? {
        return if (containsKey(key)) {
            get(key) as? ArrayList<String>
        } else {
            null
        }
    }

    /**
     * 安全地从 Map 中获取 int 值
     */
    private fun Map<String, *>.getInt(key: String): Int? {
        return if (containsKey(key)) {
            (get(key) as? Double)?.toInt()
        } else {
            null
        }
    }

    fun loadRobotUsers() {
        ServiceFactory.INSTANCE.createTasksRepository(AppContext.context)
            .execTask(RandomNicknameRequest(), object : ResultCallback<ApiResult<List<RoboUserBean>>> {
                override fun onResult(response: ApiResult<List<RoboUserBean>>?) {
                    val data = response?.data
                    if (data.isNullOrEmpty()) {
                        onError(response, -10001, StringDecoder.decode(""))
                        return
                    }
                    PhraseStore.robotUsers.addAll(data)
                    requestPhrases(false, false)
                }

                override fun onError(response: ApiResult<List<RoboUserBean>>?, code: Int, msg: String?) {
                    uiState.value = Result.Flagged(false)
                }
            })
    }

    /**
     * 请求短语
     */
    fun requestPhrases(isLoadMore: Boolean = false, isPreload: Boolean = false) {
        // 首次加载或预加载时先发出 Idle 状态
        if (!isLoadMore || isPreload) {
            uiState.value = Result.Idle.INSTANCE
        }

        ServiceFactory.INSTANCE.createTasksRepository(AppContext.context)
            .execTask(PromotionContentRequest(), object : ResultCallback<ApiResult<List<Any>>> {

                override fun onResult(response: ApiResult<List<Any>>?) {
                    val data = response?.data
                    if (data == null) {
                        // 处理错误情况
                        onError(null, -10001, StringDecoder.decode(""))
                        return
                    }
                    parserPhrase(data, isLoadMore, isPreload)
                }

                override fun onError(response: ApiResult<List<Any>>?, code: Int, msg: String?) {
                    // 处理错误情况
                    uiState.value = Result.Flagged(isLoadMore)
                }
            })

    }

    /**
     * 显示下一个短语
     */
    fun showNextPhrase() {
        if (PhraseStore.coinLevel >= 3) {//显示满了3个提示全部显示
            return
        }

        if (PhraseStore.allPhrases.size <= PhraseStore.phraseIndex + 1) {
            // 已经到最后一个了，重新请求
            requestPhrases(true)
            return
        }

        PhraseStore.phraseIndex++
        PhraseStore.coinLevel++
        PhraseStore.shownPhrases.add(PhraseStore.allPhrases[PhraseStore.phraseIndex])

        //到了点击的位置，显示点击块
        if (PhraseStore.phraseIndex >= PhraseStore.coinLevel && PhraseStore.coinLevel == 1) {
            uiState.value = Result.Success(
                false,
                PhraseStore.shownPhrases,
                PhraseStore.shownPhrases.size - 1,
                true
            )
            return
        }

        if (PhraseStore.coinLevel >= 3) {
            uiState.value = Result.Success(
                false,
                PhraseStore.shownPhrases,
                PhraseStore.shownPhrases.size - 1,
                true,
            )
            return
        }

        if (PhraseStore.allPhrases.size <= PhraseStore.phraseIndex + 1) {
            // 已经到最后一个了，更新UI状态
            uiState.value = Result.Success(
                false,
                PhraseStore.shownPhrases,
                PhraseStore.shownPhrases.size - 1,
                true,
            )

            // 重新请求
            requestPhrases(true)
            return
        } else {

            PhraseStore.phraseIndex++
            PhraseStore.coinLevel++
            PhraseStore.shownPhrases.add(PhraseStore.allPhrases[PhraseStore.phraseIndex])
        }

        // 更新UI状态
        uiState.value = Result.Success(
            false,
            PhraseStore.shownPhrases,
            PhraseStore.shownPhrases.size - 1,
            true,
        )
    }

    //全部打开了
    fun resetPhraseIndex() {
        PhraseStore.coinLevel = 0
    }


    fun appendRemainingPhrases() {
        // 拼接剩余已有片段
        val remain = PhraseStore.allPhrases.subList(
            (PhraseStore.phraseIndex + 1).coerceAtMost(PhraseStore.allPhrases.size),
            PhraseStore.allPhrases.size
        )
        PhraseStore.shownPhrases.addAll(remain)

        // 更新UI状态
        uiState.value = Result.Success(
            false,
            PhraseStore.shownPhrases,
            0,
            true
        )
    }

}
