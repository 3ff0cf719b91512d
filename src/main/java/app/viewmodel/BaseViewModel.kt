package app.viewmodel

import androidx.lifecycle.ViewModel
import app.net.api.TasksRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    lateinit var tasksRepository: TasksRepository

    public override fun onCleared() {
        if (!::tasksRepository.isInitialized) return
        CoroutineScope(Dispatchers.Main.immediate).launch {
            tasksRepository.cancelTask()
        }
    }

    fun assignTasksRepository(tasksRepository: TasksRepository) {
        this.tasksRepository = tasksRepository
    }
}
